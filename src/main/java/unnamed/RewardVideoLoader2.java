/*
 * Loads one Kuaishou reward video ad through KsAdSDK, shows it, and passes the SDK's load and
 * playback callbacks on to the inherited listener. reportBid starts the load once the SDK is
 * ready. A successful load stores the first ad in rewardVideoAd and fires onAdLoaded, so showAd
 * only does anything after that. showAd attaches an interaction listener, builds a portrait play
 * config, registers adKey with AdSdk and then plays. Playback callbacks also write their outcomes
 * into the statistics bean.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RewardVideoLoader2 extends KuaishouRewardAdapter {

    /**
     * Holds the first ad from the latest successful load and stays null until one arrives; showAd
     * and getRealAd both depend on it.
     */
    public KsRewardVideoAd rewardVideoAd;
    public ArrayList<String> adKeys;
    public String adKey;

    public RewardVideoLoader2(Context context, AdSource adConfig, PositionConfigBean.PositionConfigItem positionConfigItem,
                              AdEventListener adEventListener, AdContainer adContainer, String tag) {
        super(context, adConfig,positionConfigItem, adEventListener, adContainer, tag);

        // Appending the position type and this instance's hash code keeps keys apart between
        // loaders; the key goes to AdSdk at registration, at playback start and on play errors.
        adKey = StringDecoder.decode("") + positionConfigItem.getAdPositionType() + hashCode();
        adKeys = new ArrayList<>();
        // A one-element list that registerAd receives together with adKey.
        adKeys.add(StringDecoder.decode(""));

    }

    @Override
    public void reportBid() {
        // The request is deferred through runIfSdkReady, so nothing is loaded until that inherited
        // check passes.
        runIfSdkReady(() -> {
            loadRewardVideo();
        });
    }

    @Override
    public boolean isSupportBidding() {
        return true;
    }

    private void loadRewardVideo() {
         KsAdSDK.getLoadManager().loadRewardVideoAd(buildSceneBuilder().build() ,new
                KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String errorMsg) {
                String errKey = StringDecoder.decode("") + code + StringDecoder.decode("") + errorMsg;
                // Failure is signalled first, then the error text is recorded as the code and
                // message joined by a decoded separator.
                notifyLoadFailed();
                setLoadError(code + StringDecoder.decode("") + errorMsg);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {

                StringDecoder.decode("");

                // A null list, an empty list or a null first element all count as a load failure.
                if (list == null ||list.size() <= 0 || list.get(0) ==null){
                    notifyLoadFailed();
                    setLoadError(StringDecoder.decode(""));
                    return;
                }

                // Only element 0 is kept; any further ads in the list are ignored.
                rewardVideoAd = list.get(0);
                // Extras are reported before the listener hears that the ad loaded.
                reportExtras(rewardVideoAd.getMediaExtraInfo());

                if (listener != null){
                    listener.onAdLoaded();
                }

            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {

            }
        });
    }

    /**
     * An AdEventListener2 receives onAdImpression carrying an AdError3 with the code and message,
     * while any other listener gets onAdFail with no details; a null listener gets nothing.
     */
    public void reportError(int code, String errorMsg) {

        if (listener != null){
            if (listener instanceof AdEventListener2){
                ((AdEventListener2) listener).onAdImpression(new AdError3(code, errorMsg));
            }else {
                listener.onAdFail();
            }
        }
    }

    @Override
    public boolean isReady() {
        // Answers true without looking at rewardVideoAd; showAd does its own checks.
        return true;

    }

    @Override
    public void showAd(Activity activity) {

        // Returns without notifying anyone when no ad has loaded, the SDK reports it disabled, or
        // the activity is null.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {

                    StringDecoder.decode("");

                    if (listener != null) {
                        // Before the click is forwarded, the bean's load-success field is set from
                        // AdSdk's impression info; onPageDismiss does the same before closing.
                        getStatisticsAdBean().setLoadSuccess(AdSdk.getInstance().onAdImpressionInfo());
                        listener.onAdClicked();
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int type) {

                    String key = StringDecoder.decode("") + type;

                    // Only extra reward type 1 yields onRewardEarned, and only for an
                    // AdEventListener2; every other type leaves the listener untouched.
                    if (type == 1) {
                        if (listener != null && listener instanceof AdEventListener2) {
                            ((AdEventListener2) listener).onRewardEarned(new AdErrorInfo());
                        }
                    } else {

                        String unknownTypeLog = StringDecoder.decode("") + type + StringDecoder.decode("");
                    }

                }

                @Override
                public void onPageDismiss() {

                    StringDecoder.decode("");

                    if (listener != null) {
                        getStatisticsAdBean().setLoadSuccess(AdSdk.getInstance().onAdImpressionInfo());
                        listener.notifyClose();
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {

                }

                @Override
                public void onRewardVerify() {

                    StringDecoder.decode("");

                    if (listener != null){
                        listener.notifyStep();
                    }

                }

                @Override
                public void onVideoPlayEnd() {

                    StringDecoder.decode("");

                    if (listener != null){
                        listener.onPlayEnd();
                    }

                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    AdSdk.getInstance().checkAdKey(adKey);

                    String key = StringDecoder.decode("") + code + StringDecoder.decode("") + extra;

                    // The error is recorded as the code and extra joined by a decoded separator,
                    // then forwarded through reportError.
                    setPlayError(code + StringDecoder.decode("") + extra);
                    reportError(code, StringDecoder.decode("") + extra);
                }

                @Override
                public void onVideoPlayStart() {

                    StringDecoder.decode("");

                    // The checkAdKey result becomes the bean's bid-win flag and the checkPlayable
                    // result its clicked flag, both set before listener.play().
                    boolean adKeyResult = AdSdk.getInstance().checkAdKey(adKey);
                    getStatisticsAdBean().setBidWin(adKeyResult);
                    boolean result = AdSdk.getInstance().checkPlayable(StringDecoder.decode(""), getStatisticsAdBean().getPlaceholder());
                    getStatisticsAdBean().setClicked(result);

                    if (listener != null){
                        listener.play();
                    }
                }

                @Override
                public void onVideoSkipToEnd(long playDuration) {

                    StringDecoder.decode("");

                    if (listener != null){
                        listener.onSkippedVideo();
                    }

                }

            });

            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();

            // 0 keeps the SDK default, 1 turns the sound off
            if (soundMode != 0){
                // Any other nonzero mode, for example 2, turns the sound on.
                config.setVideoSoundEnable(soundMode != 1);
            }

            // Registration happens after the listener is attached and before playback starts.
            AdSdk.getInstance().registerAd(adKey,adKeys);

            rewardVideoAd.showRewardVideoAd(activity,config);

        }

    }

    // Reads the SDK's internal ad info by reflection
    @Override
    public Object getRealAd() throws Throwable {

        Field field;
        // getDeclaredField searches only the ad's runtime class, not its superclasses; a null
        // rewardVideoAd, a missing field or a value that is not an AdInfo each throw out of this
        // method.
        field = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        return (AdInfo) field.get(rewardVideoAd);
    }


}
