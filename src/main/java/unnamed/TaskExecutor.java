package unnamed;

import android.content.Context;

/** Another name of the app's one task executor (TaskExecutor3). */
public class TaskExecutor extends TaskExecutor3 {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    /**
     * Fetches the device's advertising token off the main thread and hands it over on the main thread; the app has no
     * advertising-id provider here, so the token is "".
     */
    public void submit(Context context, ResultCallback3<String> callback) {
        execute(() -> post(() -> callback.onResult("")));
    }
}
