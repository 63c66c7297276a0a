package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Waits for one result; after its time (seconds) it gives the default result and runs its timeout action. */
public class TimeoutTask<T> {
    private final CallbackWrapper<T> callback;
    private final T defaultValue;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable onTimeout;
    private boolean done;

    public TimeoutTask(CallbackWrapper<T> callback, int seconds, T defaultValue) {
        this.callback = callback;
        this.defaultValue = defaultValue;
        handler.postDelayed(this::timeout, seconds * 1000L);
    }

    public void setOnTimeout(Runnable onTimeout) {
        this.onTimeout = onTimeout;
    }

    public synchronized void onResult(T result) {
        if (done) {
            return;
        }
        done = true;
        handler.removeCallbacksAndMessages(null);
        if (callback != null && callback.result != null) {
            callback.result.onResult(result);
        }
    }

    private void timeout() {
        if (done) {
            return;
        }
        onResult(defaultValue);
        if (onTimeout != null) {
            onTimeout.run();
        }
    }
}
