package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Checks a permission of the permission list by its type id; answers 3 when it is granted, 0 when not.
 * Types the system can't report (auto start, lock screen display, background pop-up) answer 0.
 */
public class PermissionChecker2 {

    public static int checkPermissionStatus(Context context, int type, int mode) {
        if (context == null) {
            return 0;
        }
        boolean granted;
        switch (type) {
            case 1:
                granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
                break;
            case 2:
                granted = NotificationManagerCompat.from(context).areNotificationsEnabled();
                break;
            case 31:
                granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context);
                break;
            default:
                granted = false;
        }
        return granted ? 3 : 0;
    }
}
