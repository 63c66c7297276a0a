package unnamed;

import android.content.Context;
import android.graphics.Rect;

/** Holds the toast that points at a permission switch while the user is on a settings page. */
public class AppContextHolder2 {

    private static final AppContextHolder2 INSTANCE = new AppContextHolder2();

    private final ToastController toast = new ToastHelper();

    public static AppContextHolder2 getInstance() {
        return INSTANCE;
    }

    public void show(Context context, Rect rect, int type) {
        toast.init(context);
        toast.show(rect, type);
    }

    public void clear() {
        toast.cancel();
    }

    public void release() {
        toast.release();
    }
}
