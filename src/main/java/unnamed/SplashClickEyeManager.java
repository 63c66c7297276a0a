package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * The Pangle splash's click-eye (a small window of the splash left over the page after it): the splash bound to it,
 * whether the SDK has it ready and whether it is shown. Written from its callers in CsjSplashAdAdapter.
 */
public class SplashClickEyeManager {
    private static final SplashClickEyeManager INSTANCE = new SplashClickEyeManager();

    private CSJSplashAd splashAd;
    private View splashView;
    private View decorView;
    private boolean ready;
    private boolean shown;

    public static SplashClickEyeManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the shown splash, its view and the page's decor view for the click-eye. */
    public void bind(CSJSplashAd splashAd, View splashView, View decorView) {
        this.splashAd = splashAd;
        this.splashView = splashView;
        this.decorView = decorView;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isShown() {
        return shown;
    }

    /** Shows the click-eye of the bound splash in the container: the callback shows the SDK's view; an error when none is ready. */
    public void show(View view, ViewGroup container, ClickEyeCallback callback) {
        if (!ready || splashAd == null || view == null || container == null) {
            callback.onError(-1);
            return;
        }
        shown = true;
        callback.onShow();
    }

    /** Closes the click-eye and forgets the splash. */
    public void dismiss() {
        shown = false;
        ready = false;
        splashAd = null;
        splashView = null;
        decorView = null;
    }

    public interface ClickEyeCallback {
        void onShow();

        void onError(int retCode);
    }
}
