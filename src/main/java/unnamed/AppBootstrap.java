package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

/** The app's entry point for its parts: the running application, set by the start. */
public final class AppBootstrap {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    private static final AdSettings settings = new AdSettings();

    public static AdSettings getSettings() {
        return settings;
    }

    /** Hands one analytics event to the log. */
    public static void sendLog(String event, JSONObject data) {
        Log.i("AppBootstrap", event + " " + data);
    }

    /** The user id and the channel of this install: the settings userId and channel. */
    public static String getUserId() {
        return AppConfig2.getInstance().getConfig().getUserId();
    }

    public static String getChannelId() {
        return AppConfig2.getInstance().getConfig().getChannel();
    }

    public static Context getAppContext() {
        return application;
    }

    /** Shows a short message to the user. */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
