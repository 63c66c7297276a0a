package unnamed;

import android.content.Context;

/** Holds the application context that the start hands over. */
public final class StartupManager {
    private static Context appContext;

    public static void init(Context context) {
        synchronized (AppStartup.initLock) {
            appContext = context;
        }
    }

    public static Context getContext() {
        return appContext;
    }
}
