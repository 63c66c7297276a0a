package unnamed;

import android.content.Context;
import android.widget.Toast;

/** The maker's toast helper under the names its callers use: a toast made for a text, or shown at once. */
public class CdidUploader {
    public static Toast bannerHostRef(Context context, String text, int duration) {
        return ToastUtils2.makeText(context, text, duration);
    }

    public static Toast makeToast(Context context, String text, int duration) {
        return ToastUtils2.makeText(context, text, duration);
    }

    /** Shows the text at once, long or short. */
    public static void upload(Context context, String text, boolean longDuration) {
        ToastUtils2.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
