package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Whether the app runs as a debuggable build: then the values kept in LocalIdStore come first. */
public class DeviceInfo2 {
    private static boolean debuggable() {
        Context context = AppBootstrap.getAppContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean adSlotId() {
        return debuggable();
    }

    public static boolean isSupported() {
        return debuggable();
    }

    public static boolean shouldUseSettingsId() {
        return debuggable();
    }

    public static boolean isDebug() {
        return debuggable();
    }

    public static boolean isLogEnabled() {
        return debuggable();
    }
}
