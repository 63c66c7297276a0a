/*
 * Loads and shows a Kuaishou interstitial ad through KsAdSDK's load manager. reportBid hands the
 * load to runIfSdkReady. The load callback keeps the first returned ad, reports its media extra
 * info, attaches an interaction listener that forwards clicks, shows, page dismissal and skips to
 * eventListener, and then signals onAdLoaded. Errors and empty results call resetState and
 * reportLoadFailure instead. show must follow a successful load, since it does nothing while
 * ksInterstitialAd is null, and getRealAd reads an inner template from that same ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsInterstitialAdProvider extends KuaishouRewardAdapter {
    /**
     * Set only in the load callback, and null until a non-empty list arrives.
     */
    public KsInterstitialAd ksInterstitialAd;
    /**
     * Kept as a field so show can reattach the same listener right before display.
     */
    public KsInterstitialAd.AdInteractionListener interactionListener;

    public KsInterstitialAdProvider(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem config, AdEventListener eventListener, AdContainer adContainer, String adKey) {
        super(context, adSource, config, eventListener, adContainer, adKey);

    }

    @Override
    public void reportBid() {
        // Loading is not started directly but is deferred through runIfSdkReady.
        runIfSdkReady(this::loadInterstitialAd);
    }

    @Override
    public boolean isSupportBidding() {
        return true;
    }


    private void loadInterstitialAd() {
        KsAdSDK.getLoadManager().loadInterstitialAd(buildSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String errorMsg) {
                String message = StringDecoder.decode("") + code + StringDecoder.decode("") + errorMsg;
                resetState();
                reportLoadFailure(code + StringDecoder.decode("") + errorMsg);
            }

            @Override
            public void onRequestResult(int adNumber) {
                String message = StringDecoder.decode("") + adNumber;
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                String message = StringDecoder.decode("") + list;
                // A null or empty list is treated as a load failure; without this check
                // list.get(0) would throw.
                if (list == null || list.size() == 0) {
                    resetState();
                    reportLoadFailure(StringDecoder.decode(""));
                    return;
                }
                // Only the first ad is used, and any further ads in the list are ignored.
                ksInterstitialAd = list.get(0);
                reportExtras(ksInterstitialAd.getMediaExtraInfo());
                interactionListener = new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        StringDecoder.decode("");
                        if (eventListener != null) eventListener.onAdClicked();
                    }

                    @Override
                    public void onAdShow() {
                        StringDecoder.decode("");
                        if (eventListener != null) eventListener.onShow();
                    }

                    @Override
                    public void onAdClosed() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onPageDismiss() {
                        StringDecoder.decode("");
                        // eventListener hears about the close on page dismissal, not in
                        // onAdClosed, which forwards nothing.
                        if (eventListener != null) eventListener.onAdClosed();
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        String message = StringDecoder.decode("") + code + StringDecoder.decode("") + extra;
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoPlayStart() {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onSkippedAd() {
                        StringDecoder.decode("");
                        if (eventListener != null) eventListener.onSkippedVideo();
                    }
                };
                ksInterstitialAd.setAdInteractionListener(interactionListener);
                // Called last, so the listener sees onAdLoaded only after ksInterstitialAd and its
                // interaction listener are both set.
                if (eventListener != null) eventListener.onAdLoaded();
            }
        });
    }


    @Override
    public void show(Activity activity) {
        // Returns silently when no ad has loaded or no activity is given.
        if (ksInterstitialAd == null || activity == null) {
            return;
        }
        // Any value other than 0 or 1, such as 2, reaches setVideoSoundEnable(true), so the video
        // plays with sound.
        int videoSoundType = videoSoundSetting;
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().build();
        ksInterstitialAd.setAdInteractionListener(interactionListener);
        // 0 keeps the SDK default, 1 mutes the video
        if (videoSoundType != 0) {
            playConfig.setVideoSoundEnable(videoSoundType != 1);
        }
        ksInterstitialAd.showInterstitialAd(activity, playConfig);
    }

    @Override
    public Object getRealAd() throws Throwable {
        // The field name comes from StringDecoder; getDeclaredField throws if the ad's class has
        // no such field, and a null ksInterstitialAd throws even earlier, which the throws
        // Throwable clause passes on to the caller.
        Field photoInfo = ksInterstitialAd.getClass().getDeclaredField(StringDecoder.decode(""));
        photoInfo.setAccessible(true);
        AdTemplate template = (AdTemplate) photoInfo.get(ksInterstitialAd);
        // Returns null when the template is null or its adInfoList is empty, and otherwise returns
        // the list's first entry.
        return template != null && template.adInfoList.size() > 0 ? template.adInfoList.get(0) : null;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Classifies this provider under the INTERACTION source type.
        return AdSourceType.INTERACTION;
    }
}
