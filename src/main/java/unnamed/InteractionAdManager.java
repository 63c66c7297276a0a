/*
 * Runs one shared interaction-ad flow held in the fields of a singleton. showAd accepts at most
 * one call per two seconds, stores the caller's Dismissible and, with an Activity context, creates
 * a loading dialog and starts loadAd when the transition bean has an ad id. The listener that
 * loadAd installs shows the ad once it has loaded. Unless adReady is set, it first waits until two
 * seconds have passed since showAd. Failure and close both run cleanup. Later calls overwrite
 * these fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.component.beans.JindouFloatConfig;
import com.xiang.yun.component.beans.VideoAdTransitionBean;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.lang.ref.WeakReference;

public class InteractionAdManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile InteractionAdManager instance;
    public XYAdRequest adRequest;
    public XYAdHandler adHandler;
    public Dismissible dismissible;
    /**
     * Set only on the showAd path that shows no dialog and has an ad id. When it is true,
     * onAdLoaded shows the ad at once instead of waiting.
     */
    public boolean adReady = false;
    public LoadingDialog2 loadingDialog;
    /**
     * Time of the last accepted showAd call. It is used both for throttling and to work out the
     * remaining delay in onAdLoaded.
     */
    public long lastShowTime;
    /**
     * Shows the ad on the activity passed through runWithActivity. It does nothing if the handler
     * is null or the activity has been garbage collected.
     */
    public final InfoCallback dismissTask = new InfoCallback() {
        @Override
        public void run() {
            if (adHandler != null && activityRef.get() != null) {
                adHandler.showAd(activityRef.get());
            }
        }
    };
    public Runnable cleanupRunnable = () -> {
        cleanup();
    };

    /**
     * Holds the activity weakly, so delayed tasks do not keep it alive. runWithActivity sets the
     * reference before run reads it.
     */
    public abstract static class InfoCallback implements Runnable {
        public WeakReference<Activity> activityRef;

        public void runWithActivity(Activity activity) {
            activityRef = new WeakReference<>(activity);
            run();
        }
    }

    public InteractionAdManager() {
    }

    public static InteractionAdManager getInstance() {
        if (instance == null) {
            synchronized (InteractionAdManager.class) {
                if (instance == null) {
                    //double-checking
                    instance = new InteractionAdManager();
                }
            }
        }
        return instance;
    }

    public final void fetchConfig() {
        ConfigManager.getInstance().requestConfig(new BidCallback<JindouFloatConfig>() {
            @Override
            public void onSuccess(JindouFloatConfig data) {

            }

            @Override
            public void onFailed(String msg) {
                final String s = StringDecoder.decrypt("") + msg;
            }
        });
    }

    /**
     * The dialog and Dismissible are set to null after dismissal, so a second cleanup does not
     * dismiss them again. A second cleanup can happen when both delayed cleanups in showAd are
     * posted. The handler is released but stays in its field.
     */
    private void cleanup() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (dismissible != null) {
            dismissible.dismiss();
            dismissible = null;
        }
        if (adHandler != null) {
            adHandler.release();
        }
    }

    public final void loadAd(final Activity activity, XYAdRequest request) {
        this.adRequest = request;
        adHandler = new XYAdHandler(activity, adRequest);
        adHandler.setAdListener(new DefaultAdListener() {
            @Override
            public void onAdReady() {
                fetchConfig();
            }

            @Override
            public void onAdLoaded() {
                if (adReady) {
                    dismissTask.runWithActivity(activity);
                } else {
                    // The delay is what remains of two seconds since showAd. Loading 500 ms after
                    // showAd gives 2000 - 500 = 1500 ms, and loading after more than two seconds
                    // gives a value at or below zero.
                    TaskExecutor3.postDelayed(() -> {
                        dismissTask.runWithActivity(activity);
                    }, 2000 - (System.currentTimeMillis() - lastShowTime));
                }
            }

            @Override
            public void onAdFailed(String ex) {
                CdidUploader.makeToast(activity, StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show();
                cleanupRunnable.run();
            }

            @Override
            public void onAdClosed() {
                cleanupRunnable.run();
            }
        });
        adHandler.load();
    }

    public void showAd(Context context, VideoAdTransitionBean transitionBean, Dismissible dismissible) {
        // Calls within 2000 ms of the last accepted one return without touching any state. With
        // calls at t=0 and t=1500, only the first one proceeds.
        if (System.currentTimeMillis() - lastShowTime < 2000) {
            return;
        } else {
            lastShowTime = System.currentTimeMillis();
        }
        adReady = false;
        InteractionAdManager.this.dismissible = dismissible;
        if (context instanceof Activity) {
            loadingDialog = new LoadingDialog2(context);
            // Without an ad id no load starts, so cleanup is scheduled two seconds later.
            if (!TextUtils.isEmpty(transitionBean.getAdId())) {
                loadAd((Activity) context, transitionBean.getAdRequest());
            } else {
                TaskExecutor3.postDelayed(cleanupRunnable, 2000);
            }
            String taskName = StringDecoder.decrypt("");
            // Both decoded task-name matches set the tips and show the loading dialog. Neither
            // sets adReady, so onAdLoaded waits out the two-second window.
            if (TextUtils.equals(taskName, StringDecoder.decrypt(""))) {
                if (TextUtils.isEmpty("")) {
                    transitionBean.setTips(StringDecoder.decrypt(""));
                }
                loadingDialog.show(transitionBean);
            } else if (TextUtils.equals(taskName, StringDecoder.decrypt(""))) {
                if (TextUtils.isEmpty("")) {
                    transitionBean.setTips(StringDecoder.decrypt(""));
                }
                loadingDialog.show(transitionBean);
            } else if (!TextUtils.isEmpty(transitionBean.getAdId())) {
                adReady = true;
            } else {
                TaskExecutor3.postDelayed(cleanupRunnable, 0);
            }
        } else {
            //No activity context, can't show ad.
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            // Without an Activity there is nothing to attach a dialog or ad to, so only the
            // cleanup is posted.
            TaskExecutor3.postDelayed(cleanupRunnable, 0);
        }
    }

    public interface Dismissible {
        void dismiss();
    }
}
