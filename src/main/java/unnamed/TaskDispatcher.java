/*
 * Passes runnables to one shared queue, created on first use from the class that AppBootstrap's
 * current user returns from initSdk.
 */
package unnamed;

public class TaskDispatcher {
    public static TaskQueue<Runnable> queue;

    /**
     * Returns false for a null runnable or when there is no queue; otherwise returns the queue's
     * own offer result.
     */
    public static boolean offer(Runnable runnable) {
        boolean ret = false;
        if (runnable == null) {
            return false;
        }
        // create the queue lazily from the configured class
        if (queue == null && AppBootstrap.getCurrentUser() != null && AppBootstrap.getCurrentUser().initSdk() != null) {
            try {
                queue = (TaskQueue) AppBootstrap.getCurrentUser().initSdk().newInstance();
            } catch (Exception e) {
            }
        }
        if (queue != null) {
            ret = queue.offer(runnable);
        }
        return ret;
    }
}
