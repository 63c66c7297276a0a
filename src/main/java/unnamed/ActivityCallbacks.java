/*
 * Tracks how many activities are started across the whole application so it can tell when the app
 * moves to the background and when it returns, posting a numbered EventBus2 event for each
 * lifecycle step. The started-activity count and a "went to background" flag live in
 * PreferenceStore3 and are shared by the start and stop callbacks. Listeners added through
 * addListener are reached only through the notify methods, which hand off to the matching dispatch
 * loop. The count and flag are reset only in the process whose name equals the package name, so
 * registerLifecycle belongs at application start, before any activity starts.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityCallbacks {

    /**
     * Copy-on-write, so each dispatch loop walks a snapshot and a listener added during a dispatch
     * is not called in that pass.
     */
    public static CopyOnWriteArrayList<LifecycleListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Preference key for the persisted count of started but not yet stopped activities.
     */
    public static final String launchCountKey = StringDecoder.decrypt("");

    /**
     * Preference key for the flag set when the count drops to zero and cleared on the next start.
     */
    public static final String foregroundKey = StringDecoder.decrypt("");

    /**
     * Within this class, onActivityResumed2 fires only when an activity starts after the app went
     * to the background, not on every onResume.
     */
    public interface LifecycleListener {
        void onActivityCreated2(Activity activity);
        void onActivityResumed2(Activity activity);
        void onActivityDestroyed(Activity activity);
        void onAppBackground(Activity activity);
    }

    public static void registerLifecycle(Application application) {
        String processName = AppUtils2.getCurrentProcessName();
        if (application.getPackageName().equals(processName)) {
            // Only the main process resets the count and flag, so a value left from an earlier
            // process cannot offset the count.
            PreferenceStore3.putInt(launchCountKey, 0);
            PreferenceStore3.putBoolean(foregroundKey, false);
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // Listeners are notified before event 1 is posted.
                notifyActivityCreated(activity);
                EventBus2.post(StringDecoder.decrypt(""), 1);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                ProcessState.setForeground(true);
                StringDecoder.decrypt("");
                String foregroundMsg = StringDecoder.decrypt("")+activity.getClass().getCanonicalName();
                EventBus2.post(StringDecoder.decrypt(""), 2);
                // Count of started activities
                PreferenceStore3.putInt(launchCountKey, PreferenceStore3.getInt(launchCountKey, 0)+1);
                // The count is read back after the write, so a first start that takes it from 0 to
                // 1 sets the first-launch flag, while later starts (2, 3, ...) leave it alone.
                if (PreferenceStore3.getInt(launchCountKey, 0)==1) {
                    AppFlags.setFirstLaunch(true);
                }
                // A true flag means the last stop took the count to zero, so this start is a
                // return from the background; the flag is cleared before listeners run, so it
                // fires once per return.
                if (PreferenceStore3.getBoolean(foregroundKey, false)) {
                    StringDecoder.decrypt("");
                    StringDecoder.decrypt("");
                    PreferenceStore3.putBoolean(foregroundKey, false);
                    notifyActivityResumed(activity);
                    EventBus2.post(StringDecoder.decrypt(""), 11);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                StringDecoder.decrypt("");
                String resumeMsg = StringDecoder.decrypt("")+activity.getClass().getCanonicalName();
                EventBus2.post(StringDecoder.decrypt(""), 3);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                StringDecoder.decrypt("");
                String pauseMsg = StringDecoder.decrypt("")+activity.getClass().getCanonicalName();
                EventBus2.post(StringDecoder.decrypt(""), 4);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decrypt("");
                String stopMsg = StringDecoder.decrypt("")+activity.getClass().getCanonicalName();
                EventBus2.post(StringDecoder.decrypt(""), 5);
                // With two started activities the count goes 2 to 1 on the first stop, flag false,
                // then 1 to 0 on the second, flag true, and only that second stop reports
                // background.
                int remaining = PreferenceStore3.getInt(launchCountKey, 0)-1;
                PreferenceStore3.putInt(launchCountKey, remaining);
                PreferenceStore3.putBoolean(foregroundKey, remaining == 0);
                // The last started activity has stopped
                if (remaining == 0) {
                    StringDecoder.decrypt("");
                    StringDecoder.decrypt("");
                    // First-launch is cleared after listeners run, so the next start from zero
                    // sets it again.
                    notifyAppBackground(activity);
                    AppFlags.setFirstLaunch(false);
                    EventBus2.post(StringDecoder.decrypt(""), 12);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                notifyActivityDestroyed(activity);
                EventBus2.post(StringDecoder.decrypt(""), 6);
            }
        });
    }

    /**
     * A listener already present by equals is ignored, so each listener is called at most once per
     * event.
     */
    public static void addListener(LifecycleListener listener) {
        if (listeners.contains(listener)) return;
        listeners.add(listener);
    }

    /**
     * Each notify method only calls its dispatch loop.
     */
    public static void notifyAppBackground(final Activity activity) {
        dispatchAppBackground(activity);
    }

    public static void notifyActivityResumed(Activity activity) {
        dispatchActivityResumed(activity);
    }

    public static void notifyActivityDestroyed(Activity activity) {
        dispatchActivityDestroyed(activity);
    }

    public static void notifyActivityCreated(Activity activity) {
        dispatchActivityCreated(activity);
    }

    /**
     * Null entries are skipped; an exception thrown by a listener leaves the loop, and later
     * listeners are not called for that event.
     */
    public static void dispatchActivityCreated(final Activity activity) {
        for (LifecycleListener listener : listeners) {
            if (listener == null) continue;
            listener.onActivityCreated2(activity);
        }
    }

    public static void dispatchActivityResumed(final Activity activity) {
        for (LifecycleListener listener : listeners) {
            if (listener == null) continue;
            listener.onActivityResumed2(activity);
        }
    }

    public static void dispatchActivityDestroyed(final Activity activity) {
        for (LifecycleListener listener : listeners) {
            if (listener == null) continue;
            listener.onActivityDestroyed(activity);
        }
    }

    public static void dispatchAppBackground(final Activity activity) {
        for (LifecycleListener listener : listeners) {
            if (listener == null) continue;
            listener.onAppBackground(activity);
        }
    }
}
