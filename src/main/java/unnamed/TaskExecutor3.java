package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Runs small tasks: on the main thread, posted (the chains' callbacks, a page's UI work), or off it after a delay. */
public class TaskExecutor3 {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor();

    public static void execute(Runnable task) {
        post(task);
    }

    public static void execute(Runnable task, long delayMillis) {
        SCHEDULER.schedule(() -> EXECUTOR.execute(task), delayMillis, TimeUnit.MILLISECONDS);
    }

    /** Runs on the main thread: now when already there (unless forcePost), else posted. */
    public static void execute(Runnable task, boolean forcePost) {
        MainThreadExecutor.runOn(task, forcePost);
    }

    public static void post(Runnable task, boolean forcePost) {
        MainThreadExecutor.runOn(task, forcePost);
    }

    public static void post(Runnable task) {
        MainThreadExecutor.post(task);
    }

    /** Runs on the main thread after a delay. */
    public static void postDelayed(Runnable task, long delayMillis) {
        MainThreadExecutor.postDelayed(task, delayMillis);
    }
}
