package unnamed;

import android.app.Activity;

/**
 * The start's splash preloading state (SplashAdManager, AppLaunchController): whether a load is running, whether the
 * splash is ready, whether an ad is cached. Nothing in the app sets them but update().
 */
public class AdPreloadManager2 {
    private static final AdPreloadManager2 INSTANCE = new AdPreloadManager2();
    private boolean loading;
    private boolean ready;
    private boolean cached;

    public static AdPreloadManager2 getInstance() {
        return INSTANCE;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isCached() {
        return cached;
    }

    public void update(boolean loading, boolean ready) {
        this.loading = loading;
        this.ready = ready;
    }

    /** The launch page goes on once the logout hint was handled. */
    public void attachCallback(Activity activity, LaunchCallback2 callback) {
        if (callback != null) {
            callback.onLaunch(!activity.isFinishing());
        }
    }
}
