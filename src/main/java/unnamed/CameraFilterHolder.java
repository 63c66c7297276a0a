/*
 * Builds a camera Filter from a class name read from a CameraView styled attribute, and uses
 * StringProvider when that fails.
 */
package unnamed;

import android.content.res.TypedArray;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.R;
import com.otaliastudios.cameraview.filter.Filter;

public class CameraFilterHolder {
    public Filter filter = null;

    public CameraFilterHolder(@NonNull TypedArray array) {
        String className = array.getString(R.styleable.CameraView_cameraFilter);
        // A missing attribute, an unknown class, a class without a public no-argument constructor
        // or one that is not a Filter all fall through to the StringProvider filter.
        try {
            Class<?> clazz = Class.forName(className);
            this.filter = (Filter) clazz.newInstance();
        } catch (Exception e) {
            this.filter = new StringProvider();
        }
    }

    @NonNull
    public Filter getFilter() {
        return this.filter;
    }
}
