package unnamed;

import android.util.Log;

/** Logs the payments' outcomes. */
public class PayLogger {
    private static final String TAG = "PayLogger";

    public static String buildLogLine(String orderId) {
        String line = "paid " + orderId;
        Log.i(TAG, line);
        return line;
    }

    public static void logMessage(int code, String msg) {
        Log.i(TAG, "pay failed " + code + " " + msg);
    }
}
