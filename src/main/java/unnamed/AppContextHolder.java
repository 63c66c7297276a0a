/*
 * Keeps the process-wide Application in a static field so any code can reach a Context without
 * being handed one. init must run first, storing the app and setting up scoped storage paths;
 * until then getContext throws IllegalStateException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public class AppContextHolder {
    public static Application application;

    public static void init(Application app) {
        application = app;
        StoragePaths4.Paths.initScopedStorage(app);
    }

    public static Context getContext() {
        Application current = application;
        if (current == null) {
            IllegalStateException e = new IllegalStateException(StringDecoder.decode(""));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw e;
        }
        // Returns the application-level Context rather than the Application itself.
        Context applicationContext = current.getApplicationContext();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return applicationContext;
    }
}
