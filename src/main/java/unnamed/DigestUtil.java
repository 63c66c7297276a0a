package unnamed;

import android.content.Context;
import android.provider.Settings;

/** Device settings the app checks. */
public class DigestUtil {
    /** USB debugging is on. */
    public static boolean isSecureSettingOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }

    /** Developer options are on. */
    public static boolean isSecureSettingEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1;
    }
}
