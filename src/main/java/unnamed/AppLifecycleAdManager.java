/*
 * Wraps a DefaultAdEventReporter as a process-wide singleton that passes flush calls to it and
 * sends each tracked event through an interceptor set by register. register also hooks the
 * application's activity lifecycle and flushes the delegate whenever the count of started minus
 * stopped activities falls to zero or below after a stop. trackEvent needs register to have run
 * first, because it reads the interceptor without a null check.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.xiang.yun.common.base.services.IModuleSceneAdService;

import org.json.JSONObject;

/**
 * 监听 Activity 生命周期，在所有 Activity 都停止时调用 flush
 */
public final class AppLifecycleAdManager implements AdEventReporter {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile AppLifecycleAdManager instance;
    public final AdEventReporter delegate;
    public BidResult interceptor;

    public AppLifecycleAdManager(Context context) {
        this.delegate = new DefaultAdEventReporter(context);
    }

    /**
     * Only the context from the first call is used; later calls return the existing instance and
     * ignore their argument.
     */
    public static AppLifecycleAdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppLifecycleAdManager.class) {
                if (instance == null) {
                    instance = new AppLifecycleAdManager(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void flush() {
        delegate.flush();
    }

    public void register(BidResult interceptor) {
        this.interceptor = interceptor;
        // Each call adds another lifecycle callback with its own counter, so calling register
        // twice makes every idle stop flush twice.
        ServiceManager.getService(IModuleSceneAdService.class)
                .getApplication().registerActivityLifecycleCallbacks(
                        new Application.ActivityLifecycleCallbacks() {
                            // Started minus stopped activities: two starts give 2, one stop gives
                            // 1 and no flush, and the second stop gives 0 and flushes.
                            public int activityCount;

                            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                            }

                            public void onActivityStarted(Activity activity) {
                                activityCount++;
                            }

                            public void onActivityResumed(Activity activity) {
                            }

                            public void onActivityPaused(Activity activity) {
                            }

                            public void onActivityStopped(Activity activity) {
                                activityCount--;
                                flushIfIdle();
                            }

                            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                            }

                            public void onActivityDestroyed(Activity activity) {
                            }

                            public final void flushIfIdle() {
                                if (activityCount <= 0) {
                                    flush();
                                }
                            }
                        });
    }

    @Override
    public void trackEvent(String eventPath, JSONObject properties) {
        // Events the interceptor accepts are not forwarded to the delegate.
        if (!interceptor.accept(eventPath, properties)) {
            delegate.trackEvent(eventPath, properties);
        } else {
            StringDecoder.decode("");
            String p = StringDecoder.decode("") + eventPath + StringDecoder.decode("");
        }
    }
}
