package unnamed;

import android.util.Log;

/** Log lines of the ad-stats reporting. */
public class Logger3 {
    public static void log(String tag, String method, String message) {
        Log.d(tag, method + ": " + message);
    }

    public static void logException(String tag, String method, String message, Throwable e) {
        Log.w(tag, method + ": " + message, e);
    }
}
