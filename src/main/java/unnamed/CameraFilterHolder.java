package unnamed;

import android.content.res.TypedArray;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.R$styleable;

public class CameraFilterHolder {
    public CameraFilter2 filter = null;

    public CameraFilterHolder(@NonNull TypedArray array) {
        String className = array.getString(R$styleable.CameraView_cameraFilter);
        try {
            Class<?> clazz = Class.forName(className);
            this.filter = (CameraFilter2) clazz.newInstance();
        } catch (Exception e) {
            this.filter = new StringProvider();
        }
    }

    @NonNull
    public CameraFilter2 getFilter() {
        return this.filter;
    }
}
