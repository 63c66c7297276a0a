package unnamed;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds event bus settings and supplies the main-thread handler and bus instance.
 */
public class AsyncDispatcher {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public boolean logNoSubscriberMessages = true;
    public boolean sendNoSubscriberEvent = true;

    public boolean debug;
    public boolean strict;
    public boolean throwExceptions;
    public HandlerWrapper mainHandler;
    public boolean registered = true;
    public boolean sharedBus = true;
    public boolean sticky = true;
    public ExecutorService worker = AsyncDispatcher.EXECUTOR;
    public EventBusProvider bus;
    public List<TypeLookup> listeners;

    public HandlerWrapper getMainHandler() {
        if (mainHandler != null) {
            return mainHandler;
        }
        boolean b = EventBusProvider.SourceEntry.isEnabled();
        HandlerWrapper.LooperHandler handler = null;
        if (b) {
            Object looper = getMainLooper();
            if (looper != null) {
                handler = new HandlerWrapper.LooperHandler((Looper) looper);
            }
        }
        return handler;
    }



    public EventBusProvider getBus() {
        if (bus != null) {
            return bus;
        }
        return EventBusProvider.SourceEntry.isEnabled() && (getMainLooper() != null) ? new EventBusProvider.SourceEntry("EventBus") : new EventBusProvider.AdListener3();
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
