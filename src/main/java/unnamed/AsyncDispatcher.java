/*
 * Holds EventBus settings and resolves the main-thread support and logger lazily: a field assigned
 * explicitly wins, otherwise each getter checks for Android logging and a main Looper. getBus and
 * getMainHandler share getMainLooper, so both fall back the same way when running off Android.
 */
package unnamed;

import android.os.Looper;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.android.AndroidLogger;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds event bus settings and supplies the main-thread handler and bus instance.
 */
public class AsyncDispatcher {
    /**
     * A single cached thread pool shared by every instance through the worker default.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public boolean logNoSubscriberMessages = true;
    public boolean sendNoSubscriberEvent = true;

    public boolean debug;
    public boolean strict;
    public boolean throwExceptions;
    public MainThreadSupport mainHandler;
    public boolean registered = true;
    public boolean sharedBus = true;
    public boolean sticky = true;
    public ExecutorService worker = AsyncDispatcher.EXECUTOR;
    public Logger bus;
    public List<TypeLookup> listeners;

    public MainThreadSupport getMainHandler() {
        if (mainHandler != null) {
            return mainHandler;
        }
        // When Android logging is unavailable the handler stays null, so callers get null rather
        // than a fallback.
        boolean b = AndroidLogger.isAndroidLogAvailable();
        MainThreadSupport.AndroidHandlerMainThreadSupport handler = null;
        if (b) {
            Object looper = getMainLooper();
            if (looper != null) {
                handler = new MainThreadSupport.AndroidHandlerMainThreadSupport((Looper) looper);
            }
        }
        return handler;
    }



    public Logger getBus() {
        if (bus != null) {
            return bus;
        }
        // Off Android, or with no main looper, each call builds a new stdout logger.
        return AndroidLogger.isAndroidLogAvailable() && (getMainLooper() != null) ? new AndroidLogger("EventBus") : new Logger.SystemOutLogger();
    }

    public Object getMainLooper() {
        try {
            return Looper.getMainLooper();
        } catch (RuntimeException e) {
            // No main looper available
            return null;
        }
    }
}
