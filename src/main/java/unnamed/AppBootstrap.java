package unnamed;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

/** The app's entry point for its parts: the running application, set by the start. */
public final class AppBootstrap {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Context getAppContext() {
        return application;
    }

    /** Shows a short message to the user. */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
