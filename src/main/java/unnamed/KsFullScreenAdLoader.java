/*
 * Loads and shows a Kuaishou full-screen video ad as a bidding-capable subclass of
 * KuaishouRewardAdapter. reportBid waits for the SDK through runIfSdkReady, and then requestAd
 * asks the SDK load manager for an ad. The first non-null result is stored in fullScreenAd, its
 * media extra info is reported, and the shared listener hears onAdLoaded. showAd later needs that
 * stored ad: it attaches an interaction listener that forwards click, dismiss, skip and play
 * events to the same listener, then plays the video in portrait. getRealAd reads the loaded ad's
 * AdInfo by reflection, so it depends on a successful load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenAdLoader extends KuaishouRewardAdapter {
    /**
     * Set only in the load callback; it stays null until a non-empty list arrives, and showAd and
     * getRealAd both depend on it.
     */
    public KsFullScreenVideoAd fullScreenAd;

    public KsFullScreenAdLoader(Context context, AdSource adSourceConfig,
                                PositionConfigBean.PositionConfigItem positionConfig, AdEventListener listener,
                                AdContainer container, String tag) {
        super(context, adSourceConfig, positionConfig, listener, container, tag);
    }

    @Override
    public boolean isSupportBidding() {
        return true;
    }

    /**
     * Throws if fullScreenAd is still null or the SDK class lacks the named field; callers receive
     * the AdInfo object itself.
     */
    @Override
    public Object getRealAd() throws Throwable {

        // The SDK keeps the ad info in a private field, read it by reflection
        Class adClazz = fullScreenAd.getClass();

        final Field mAdInfoField = adClazz.getDeclaredField(StringDecoder.decrypt(""));
        // The field is not public in the SDK class, so access must be opened before the get call.
        mAdInfoField.setAccessible(true);

        AdInfo mAdInfo = (AdInfo) mAdInfoField.get(fullScreenAd);

        return mAdInfo;
    }

    @Override
    public void reportBid() {

        // The request runs only through runIfSdkReady, so loading never starts before the SDK is
        // usable.
        runIfSdkReady(this::requestAd);
    }

    private void requestAd() {

        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // State is updated before the error is recorded; the message joins the numeric
                // code, a decoded separator and the SDK text.
                markLoadFinished();
                reportLoadError(code + StringDecoder.decrypt("") + msg);

            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {

                // Only the first ad is used; a null list, an empty list or a null first entry all
                // take the failure branch.
                if (list != null && list.size() > 0 && list.get(0) != null) {

                    fullScreenAd = list.get(0);
                    reportExtras(getFullScreenAd().getMediaExtraInfo());

                    // Both accessors return the same listener field, so this checks that listener
                    // for null.
                    if (getLoadCallback() != null) {
                        getLoadedCallback().onAdLoaded();
                    }
                } else {
                    markAdShown();
                    notifyLoadFailed(StringDecoder.decrypt(""));
                }
            }
        });
    }

    /**
     * Reports ready unconditionally; the actual checks on the ad and activity happen in showAd.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {

        // Without a loaded, still-enabled ad and a non-null activity, nothing is shown and no
        // callback fires.
        if (fullScreenAd != null && fullScreenAd.isAdEnable() && activity != null) {

            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();

            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override
                public void onAdClicked() {
                    if (getClickListener() != null) {
                        getShowCallback().onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    // One dismiss produces two events in order: page dismiss, then ad closed.
                    if (getDismissListener() != null) {
                        getAdStateCallback().onPageDismiss();
                        getCloseCallback().onAdClosed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    if (getSkipListener() != null) {
                        getSkipCallback().onSkippedVideo();
                    }
                }

                @Override
                public void onVideoPlayEnd() {

                    if (getPlayListener() != null) {
                        getPlayCallback().onPlayEnd();
                    }

                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                }

                @Override
                public void onVideoPlayStart() {
                    if (getPlayStartListener() != null) {
                        getPlayStartCallback().onPlayStart();
                    }
                }

            });
            fullScreenAd.showFullScreenVideoAd(activity, playConfig);
        }
    }


    /**
     * Both load-failure paths end in recordError; they differ only in which outcome calls them.
     */
    public void reportLoadError(String err) {
        this.recordError(err);
    }

    public void notifyLoadFailed(String err) {
        this.recordError(err);
    }

    private KsFullScreenVideoAd getFullScreenAd() {
        return this.fullScreenAd;
    }

    /**
     * Every accessor from here down returns the single listener field, so each null check in the
     * callbacks tests the same object.
     */
    private AdEventListener getLoadCallback() {
        return this.listener;
    }

    private AdEventListener getShowCallback() {
        return this.listener;
    }

    private AdEventListener getCloseCallback() {
        return this.listener;
    }

    private AdEventListener getSkipCallback() {
        return this.listener;
    }

    private AdEventListener getClickListener() {
        return this.listener;
    }

    /**
     * Both markers call updateState; the SDK error path uses this one and the empty-result path
     * uses markAdShown.
     */
    private void markLoadFinished() {
        this.updateState();
    }

    private void markAdShown() {
        this.updateState();
    }

    private AdEventListener getLoadedCallback() {
        return this.listener;
    }

    private AdEventListener getDismissListener() {
        return this.listener;
    }

    private AdEventListener getAdStateCallback() {
        return this.listener;
    }

    private AdEventListener getSkipListener() {
        return this.listener;
    }

    private AdEventListener getPlayCallback() {
        return this.listener;
    }

    private AdEventListener getPlayStartListener() {
        return this.listener;
    }

    private AdEventListener getPlayStartCallback() {
        return this.listener;
    }

    private AdEventListener getPlayListener() {
        return this.listener;
    }
}
