package unnamed;

import android.content.Context;
import android.graphics.Rect;

/** A toast that points at a permission switch on a settings page. */
public interface ToastController {

    void init(Context context);

    void show(Rect rect, int type);

    void cancel();

    void release();
}
