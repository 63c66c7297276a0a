package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Receives a loaded resource together with the view target it belongs to.
 */
public interface DrawableTarget<R> {

    /**
     * @param resource the loaded resource
     * @param target   view target
     */
    boolean onLoaded(R resource, DrawableTarget.TargetView target);

    interface TargetView {

        View getView();

        @Nullable
        Drawable getDrawable();

        void setDrawable(Drawable drawable);
    }
}
