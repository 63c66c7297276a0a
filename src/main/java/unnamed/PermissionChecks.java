/*
 * Static helpers that check whether one runtime permission is held and start a PermissionRequest
 * from an activity or a fragment.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Permission check helpers and request builders.
 */
public class PermissionChecks {

    /**
     * True only when ContextCompat reports PERMISSION_GRANTED; any other result, such as denied,
     * gives false.
     */
    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Each call returns a fresh PermissionRequest bound to the given activity.
     */
    public static PermissionRequest forActivity(FragmentActivity activity) {
        return new PermissionRequest(activity);
    }

    public static PermissionRequest forFragment(Fragment fragment) {
        return new PermissionRequest(fragment);
    }
}
