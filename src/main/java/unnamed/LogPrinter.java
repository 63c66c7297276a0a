package unnamed;

import android.util.Log;

/** Prints a debug message to the log (DebugLogger's printer). */
public final class LogPrinter {
    public static void print(String message) {
        Log.d("DebugLogger", message);
    }
}
