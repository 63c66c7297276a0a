/*
 * Runs Runnables on either the main looper or one lazily started background HandlerThread, sharing
 * static handlers that stay null until first needed. Every entry point drops a null action, then
 * calls the matching ensure method before touching its handler. The runOn methods run the action
 * inline only when the caller is already on the target looper and posting is not forced. Delayed
 * posts and callback removal go through the main handler only.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class MainThreadExecutor
{
    public static Handler        mainHandler;
    public static Handler        backgroundHandler;
    public static HandlerThread backgroundThread;

    public static void post(Runnable action)
    {
        // Forced posting queues the action on the main handler even when called from the main
        // thread.
        runOn(action, true);
    }

    public static void postToMain(Runnable action)
    {
        // Queues the action on the background thread's handler, not the main one, even when called
        // from that background thread.
        runOnBackground(action, true);
    }

    public static void runOn(Runnable action, boolean forcePost)
    {
        if (action == null)
        {
            return;
        }

        ensureMainHandler();
        // Inline execution happens only on the main looper with forcePost false; any other case
        // queues the action.
        if (Looper.myLooper() == Looper.getMainLooper() && forcePost == false)
        {
            action.run();
        }
        else
        {
            mainHandler.post(action);
        }
    }

    public static void removeCallbacks(Runnable action)
    {
        if (action == null)
        {
            return;
        }

        ensureMainHandler();
        mainHandler.removeCallbacks(action);
    }

    public static void postDelayed(Runnable action, long delayMillis)
    {
        if (action == null)
        {
            return;
        }

        ensureMainHandler();
        mainHandler.postDelayed(action, delayMillis);
    }

    public static void runOnBackground(Runnable action, boolean forcePost)
    {
        if (action == null)
        {
            return;
        }

        ensureBackgroundThread();
        // Same inline-or-queue rule as runOn, but checked against the background thread's looper.
        if (Looper.myLooper() == backgroundThread.getLooper() && forcePost == false)
        {
            action.run();
        }
        else
        {
            backgroundHandler.post(action);
        }
    }

    /**
     * Synchronized so concurrent first calls start a single background thread; the handler is
     * assigned after the thread starts, so a non-null handler implies a running looper.
     */
    public synchronized static void ensureBackgroundThread()
    {
        if (backgroundHandler == null)
        {
            // Start the background thread and handler for background events
            backgroundThread = new HandlerThread(StringDecoder.decrypt(""));
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
    }

    /**
     * Synchronized lazy creation of the handler bound to the main looper.
     */
    public synchronized static void ensureMainHandler()
    {
        if (mainHandler == null)
        {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }
}
