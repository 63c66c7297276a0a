package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.test.rommatch.entity.AutoPermission;

import java.util.ArrayList;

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

    public static int checkState(Context context, int type, int mode) {
        return checkPermissionStatus(context, type, mode);
    }

    /** Marks each permission of the list granted (1) or not (3) as the system reports it now; returns the list. */
    public static ArrayList<AutoPermission> filterPermissions(ArrayList<AutoPermission> permissions) {
        Context context = PermissionManager.getInstance().getAppContext();
        for (AutoPermission permission : permissions) {
            permission.setStatus(checkPermissionStatus(context, permission.getPermissionId(), 1) == 3 ? 1 : 3);
        }
        return permissions;
    }

    /** The float window (overlay) permission, type 1. */
    public static boolean hasSystemPermission(Context context) {
        return checkPermissionStatus(context, 1, 1) == 3;
    }

    public static boolean canDrawOverlays(Context context) {
        return hasSystemPermission(context);
    }

    /** The system setting (write settings, ringtone) permission, type 31. */
    public static boolean isGranted(Context context) {
        return checkPermissionStatus(context, 31, 1) == 3;
    }

    /** The guide flow's permission (type 1), as the OV dialog names it. */
    public static boolean isAutoStartGranted(Context context) {
        return hasSystemPermission(context);
    }

    /** The system setting permission (type 31), as the OV dialog names it. */
    public static boolean isOverlayGranted(Context context) {
        return isGranted(context);
    }

    public static boolean isPermissionGranted(Context context) {
        return isGranted(context);
    }
}
