package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Installed packages. */
public class ApkInstaller {
    /** The version name of an installed package, or "" when it is not installed. */
    public static String getPackageVersion(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
