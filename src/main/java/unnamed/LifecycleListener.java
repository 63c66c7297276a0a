package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Watches the app's pages, reached through ARouter (path /activity_manager/provider/mallProviderService). */
public interface LifecycleListener extends IProvider {
    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityDestroyed(Activity activity);

    void removeActivity(Activity activity);

    /** Hands the application's page events to the listener that ARouter gives for this type, if any. */
    static void register(Application application) {
        LifecycleListener listener = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(LifecycleListener.class);
        if (listener == null) return;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                listener.onActivityStarted(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                listener.onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                listener.onActivityDestroyed(activity);
            }
        });
    }
}
