/*
 * Hands the application context to StartupManager and holds two shared lock objects for other
 * code.
 */
package unnamed;

import android.content.Context;

public class AppStartup {
    public static final Object initLock = new Object();
    public static final Object stateLock = new Object();

    public static void initialize(Context context) {
        StartupManager.init(context.getApplicationContext());
    }
}
