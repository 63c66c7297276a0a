package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs a task on the main thread after a delay. */
public class AppExecutors2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }
}
