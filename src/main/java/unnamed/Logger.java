package unnamed;

import android.util.Log;

/** The crash reporter's log. */
public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void logThrowable(Throwable throwable) {
        Log.e("Logger", "", throwable);
    }

    /** Notes the report (its file or the process) that a crash led to. */
    public static void recordCrash(String tag, String report, Object reporter) {
        Log.w(tag, "crash report " + report + " by " + reporter);
    }

    public static void logSendError(String message, String report, Object sender) {
        Log.w("Logger", message + " " + report + " by " + sender);
    }
}
