package unnamed;

import android.content.Context;
import android.provider.Settings;

/** Whether the app's accessibility service is on: then the permissions are switched on for the user. */
public class StoragePaths3 {

    public static boolean isRestricted(Context context) {
        if (context == null) {
            return false;
        }
        String services = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return services != null && services.contains(context.getPackageName() + "/");
    }
}
