/*
 * Wraps a Kuaishou splash-screen ad behind the adapter's common interface. reportBid hands
 * loadSplashAd to runIfSdkReady, and the SDK load callback either stores the ad in splashAd and
 * calls adListener.onAdLoaded, or calls onLoadFailed and notifyError. showAd then puts the ad's
 * view into the container supplied at construction, and the SDK's interaction callbacks are passed
 * on to adListener. getRealAd pulls the first AdInfo out of the loaded ad by reflection, so it
 * must be called only after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * Description: 快手开屏广告
 */

public class KsSplashAdWrapper extends KuaishouRewardAdapter {
    /**
     * Null until onSplashScreenAdLoad receives a non-null ad; showAd checks it, but
     * renderSplashView and getRealAd dereference it directly.
     */
    public KsSplashScreenAd splashAd;

    /**
     * Every argument goes to the parent unchanged; the container argument named ActivityStack is
     * what showAd later reads the target view group from.
     */
    public KsSplashAdWrapper(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener,
                             AdContainer ActivityStack, String positionId) {
        super(context, adSource, positionConfigItem, adEventListener, ActivityStack, positionId);
    }


    @Override
    public void reportBid() {
        // Starts a load instead of reporting a price; loadSplashAd runs through runIfSdkReady
        // rather than being called directly here.
        runIfSdkReady(this::loadSplashAd);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    @Override
    public boolean isSupportBidding() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Returns true in every case, whether or not an ad has been loaded.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Renders only when an ad is loaded and a container view exists; otherwise the call does
        // nothing and no error is sent to the listener.
        if (splashAd != null && ActivityStack != null && ActivityStack.getContainerView() != null) {
            renderSplashView(activity, ActivityStack.getContainerView());
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public Object getRealAd() throws Throwable {
        // The ad template is read from the SDK object by reflection
        Class mClass = splashAd.getClass();
        // The field name is decrypted at runtime; if the SDK class does not declare it,
        // NoSuchFieldException propagates out of getRealAd.
        Field mAdTemplate = mClass.getDeclaredField(StringHelper.decrypt(""));
        mAdTemplate.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) mAdTemplate.get(splashAd);
        // Uses only the first entry; a null template or an empty adInfoList yields null.
        AdInfo adInfo = (adTemplate != null && adTemplate.adInfoList.size() > 0) ? adTemplate.adInfoList.get(0) : null;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adInfo;
    }

    private void loadSplashAd() {
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // The request comes from the parent's buildSceneBuilder; the result arrives later through
        // one of the listener's callbacks.
        loadManager.loadSplashScreenAd(buildSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String s) {
                String message = StringHelper.decrypt("") + i + StringHelper.decrypt("") + s;
                // onLoadFailed runs before notifyError, whose text is the SDK error code, a
                // separator string and the SDK message.
                onLoadFailed();
                notifyError(i + StringHelper.decrypt("") + s);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onRequestResult(int i) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                String message = StringHelper.decrypt("") + ksSplashScreenAd;
                // A null ad is treated as a failed load, taking the same two calls as onError.
                if (ksSplashScreenAd == null) {
                    onLoadFailed();
                    notifyError(StringHelper.decrypt(""));
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return;
                } else {
                    // Stored before extras are reported and onAdLoaded fires, so anything
                    // triggered by onAdLoaded already sees the loaded ad.
                    splashAd = ksSplashScreenAd;
                    reportExtras(splashAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Requires splashAd to be non-null; the view is appended to the container and existing
     * children are left in place.
     */
    public final void renderSplashView(Activity activity, ViewGroup container) {
        View splashView = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                StringHelper.decrypt("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                for (int i = 0; i < 10; i++) {

                }
            }

            @Override
            public void onAdShowEnd() {
                StringHelper.decrypt("");
                if (adListener != null) {
                    // A natural end here and a skip in onSkippedAd are both reported as
                    // onAdClosed, so the listener cannot tell them apart.
                    adListener.onAdClosed();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdShowError(int i, String s) {
                // Show errors are not forwarded to adListener.
                String message = StringHelper.decrypt("") + i + StringHelper.decrypt("") + s;
                for (int y = 0; y < 10; y++) {

                }
            }

            @Override
            public void onAdShowStart() {
                StringHelper.decrypt("");
                if (adListener != null) {
                    // The start of display is the only point at which onAdShowed is sent.
                    adListener.onAdShowed();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            // The download-tips dialog callbacks forward nothing to adListener.
            @Override
            public void onDownloadTipsDialogDismiss() {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onSkippedAd() {
                StringHelper.decrypt("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                for (int y = 0; y < 10; y++) {

                }
            }
        });
        // When the SDK returns no view, nothing is added and the listener receives no callback.
        if (splashView != null) {
            container.addView(splashView);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
