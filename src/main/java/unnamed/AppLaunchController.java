/*
 * Decides, for each launch, whether a submitted PendingTask goes ahead, waits for a config
 * response, or is held behind a stop or logout-hint screen. A lazily created singleton starts from
 * flags saved in preferences. submit either finishes a task at once or parks it in pendingTasks
 * until onResponse arrives. onResponse stores the response, saves its flags through configure and
 * scheduleTask, may open a screen, and then finishes the waiting tasks. A later finish(boolean)
 * either hands the registered activity and callback to AdPreloadManager2 or runs the held
 * activeTasks.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import com.xiang.yun.component.activities.AppStopOperationActivity;
import com.xiang.yun.component.activities.LogoutHintActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AppLaunchController {
    public static AppLaunchController instance;
    public static final String tag = StringDecoder.decrypt("");

    public Activity activity;
    public LaunchCallback2 callback;
    /**
     * When true, submitted tasks are also kept in activeTasks while the logout hint shows, and
     * register accepts an activity.
     */
    public boolean enabled;
    /**
     * When true, submit opens the logout hint at once instead of waiting for a response.
     */
    public boolean queued;
    /**
     * Set when a stop or logout screen is started, and changed otherwise only by
     * resetProcessState.
     */
    public boolean stopping = false;

    /**
     * When true, submit opens the stop screen. It is loaded from preferences and overwritten by
     * configure with response.stop.
     */
    public boolean ready = false;
    // Tasks waiting for the first config response
    public List<PendingTask> pendingTasks;
    // Tasks to run once the logout hint has been handled
    public List<PendingTask> activeTasks;
    public AdConfig4 lastResponse;

    /**
     * Flags come from preferences, so decisions made before any response use the values saved on
     * an earlier run.
     */
    public AppLaunchController() {
        PrefsStore prefsStore = new PrefsStore(AppBootstrap.getAppContext(), StringDecoder.decrypt(""));
        ready = prefsStore.getBoolean(StringDecoder.decrypt(""), false);
        PrefsStore settings = new PrefsStore(AppBootstrap.getAppContext(), StringDecoder.decrypt(""));
        queued = settings.getBoolean(StringDecoder.decrypt(""), false);
        enabled = settings.getBoolean(StringDecoder.decrypt(""), false);
        pendingTasks = Collections.synchronizedList(new ArrayList<PendingTask>());
        activeTasks = Collections.synchronizedList(new ArrayList<PendingTask>());
    }

    public static AppLaunchController getInstance() {
        if (instance == null) {
            synchronized (AppLaunchController.class) {
                if (instance == null) {
                    instance = new AppLaunchController();
                }
            }
        }
        return instance;
    }

    public void onResponse(AdConfig4 response) {
        StringDecoder.decrypt("");

        // On a missing or non-200 response, every waiting task is finished with false, and
        // lastResponse and the flags stay as they were.
        if (response == null || response.code != 200) {
            dispatchPending(false);
            String message = StringDecoder.decrypt("") + (response != null ? response.code : null);
            return;
        }
        lastResponse = response;

        // This must come after the assignment above, because configure reads the token and userId
        // from lastResponse.
        configure(response.stop);
        applySettings(response);

        // A response opens a screen only if tasks were waiting. With none, its flags are only
        // saved.
        if (pendingTasks != null && pendingTasks.size() > 0) {
            if (response.stop) {
                stopApp();
            } else if (response.logout) {
                if (enabled) {
                    Iterator<PendingTask> iterator = pendingTasks.iterator();
                    while (iterator.hasNext()) {
                        PendingTask task = iterator.next();
                        activeTasks.add(task);
                    }
                }
                showLogoutHint();
            }
            // For example, stop=true finishes each waiting task with true after the stop screen
            // starts, and stop=false with logout=false finishes each with false.
            dispatchPending(response.stop || response.logout);
        }
    }

    public final void applySettings(AdConfig4 config) {
        // A null delay is passed on as 0.
        scheduleTask(config.logout, config.enabled, config.delay != null ? config.delay : 0L);
    }

    public final void configure(boolean launchReady) {
        ready = launchReady;

        PrefsStore prefs = new PrefsStore(AppBootstrap.getAppContext(), StringDecoder.decrypt(""));
        prefs.putBoolean(StringDecoder.decrypt(""), launchReady);
        prefs.putString(StringDecoder.decrypt(""), lastResponse.token);
        prefs.putString(StringDecoder.decrypt(""), lastResponse.userId);
    }

    public void submit(PendingTask task) {
        String message = StringDecoder.decrypt("") + ready;

        // The checks run in order: stop flag, then logout flag, then cached splash data, then the
        // wait decision.
        if (ready) {
            stopApp();
            task.finish(true);
            return;
        }

        if (queued) {
            if (enabled) {
                activeTasks.add(task);
            }
            showLogoutHint();
            task.finish(true);
            return;
        }

        SplashAdManager splashAdManager = SplashAdManager.getInstance();
        // With cached splash data the task does not wait and is finished with false.
        if (splashAdManager.hasCachedData()) {
            StringDecoder.decrypt("");
            task.finish(false);
            return;
        }

        boolean isNetworkConnected = DeviceInfoHelper.isNetworkConnected(AppBootstrap.getAppContext().getApplicationContext());

        // A task waits only if the network is up, no response has arrived yet and no preload is
        // running. Otherwise it is finished with false at once.
        if (isNetworkConnected && lastResponse == null && !AdPreloadManager2.getInstance().isLoading()) {
            pendingTasks.add(task);
            StringDecoder.decrypt("");
        } else {
            StringDecoder.decrypt("");
            task.finish(false);
        }
    }

    public final void dispatchPending(boolean shouldExecute) {
        Iterator<PendingTask> i = pendingTasks.iterator();
        while (i.hasNext()) {
            PendingTask task = i.next();
            task.finish(shouldExecute);
        }
        // Clearing after the loop means each waiting task is finished once per dispatch.
        pendingTasks.clear();
    }

    public final void stopApp() {
        StringDecoder.decrypt("");
        stopping = true;
        AppStopOperationActivity.start(AppBootstrap.getAppContext());
    }

    public final void showLogoutHint() {
        StringDecoder.decrypt("");
        stopping = true;
        LogoutHintActivity.start(AppBootstrap.getAppContext());
    }

    public void resetProcessState(boolean value) {
        stopping = value;
    }

    /**
     * An activity is recorded only when ready is false and enabled is true. Otherwise any earlier
     * registration is kept.
     */
    public void register(Activity host, LaunchCallback2 cb) {
        if (ready) {
            return;
        }
        if (!enabled) {
            return;
        }

        this.activity = host;
        this.callback = cb;
    }

    /**
     * With a registered activity, finish(true) passes it on and skips activeTasks. Without one,
     * the held tasks run. In every case the held tasks and the registration are cleared.
     */
    public void finish(boolean allow) {
        if (allow && activity != null) {
            AdPreloadManager2.getInstance().attachCallback(activity, this.callback);
        } else if (allow) {
            for (PendingTask task : activeTasks) {
                task.run();
            }
        }
        activeTasks.clear();

        this.activity = null;
        this.callback = null;
    }

    public boolean isStopping() {
        return stopping;
    }

    /**
     * Updates the in-memory flags and saves them with the delay through LogManager. onResponse
     * passes logout and enabled as the two flags.
     */
    public void scheduleTask(boolean shouldQueue, boolean shouldLaunch, long delaySeconds) {
        this.queued = shouldQueue;
        this.enabled = shouldLaunch;

        LogManager.getInstance(AppBootstrap.getAppContext()).saveSettings(shouldQueue, shouldLaunch, delaySeconds);
    }
}
