/*
 * Wraps the SDK's full-screen video ad as an ad loader. loadAd creates the SDK ad with a listener
 * that forwards its callbacks to eventListener, then sets request parameters and starts the load.
 * The listener is told the ad is loaded only once the video download succeeds, after an optional
 * eCPM report. Load and download failures are reported and then cancelled. Showing the ad reports
 * a bidding win, and onLose reports a bidding loss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;

public class FullScreenVideoAdapter extends BaseAdLoader {
    /**
     * Null until loadAd runs. The listener callbacks, show, onLose and getRealAd all read this
     * same instance.
     */
    public FullScreenVideoAd videoAd;

    public FullScreenVideoAdapter(Context context, AdSource adInfo, PositionConfigBean.PositionConfigItem positionInfo, AdEventListener eventListener, AdContainer adContainer, String sid) {
        super(context, adInfo, positionInfo, eventListener, adContainer, sid);
    }

    @Override
    public boolean isReady() {
        return super.isReady();
    }

    @Override
    public void loadAd() {
        // The field is assigned before load() is called, so callbacks that follow the load can
        // read videoAd.
        videoAd = new FullScreenVideoAd(context, placementId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdClick() {
                StringHelper.decrypt("");
                if (eventListener != null) {
                    eventListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose(float v) {
                StringHelper.decrypt("");
                if (eventListener != null) {
                    eventListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                String message = StringHelper.decrypt("") + errorMsg;
                reportAdFailure(errorMsg);
                cancelAfterFailure();
            }

            // Readiness is not signalled here; it waits for onVideoDownloadSuccess.
            @Override
            public void onAdLoaded() {
                StringHelper.decrypt("");
            }

            @Override
            public void onAdShow() {
                StringHelper.decrypt("");
                if (eventListener != null) {
                    eventListener.onAdShown();
                }
                // The ad reports a bidding win only when it is actually shown, using its own eCPM
                // level as the winning price.
                if (videoAd != null) {
                    String message = StringHelper.decrypt("") + getAdSource().getSourceType() + StringHelper.decrypt("") + placementId + StringHelper.decrypt("") + videoAd.getECPMLevel();
                    videoAd.biddingSuccess(videoAd.getECPMLevel());
                }
            }

            @Override
            public void onAdSkip(float v1) {
                StringHelper.decrypt("");
                if (eventListener != null) {
                    eventListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                StringHelper.decrypt("");
                reportAdFailure(StringHelper.decrypt(""));
                cancelAfterFailure();
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringHelper.decrypt("");
                // The price is reported before the listener hears the ad is loaded. The SDK's eCPM
                // level goes through convertEcpm first.
                if (shouldReportEcpm()) {
                    final double ecpm = convertEcpm(videoAd.getECPMLevel());
                    reportEcpm(ecpm);
                }
                if (eventListener != null) {
                    eventListener.onAdLoaded();
                }
            }

            @Override
            public void playCompletion() {
                StringHelper.decrypt("");
                if (eventListener != null) {
                    eventListener.onPlayCompleted();
                }
            }
        }, false);

        // Request parameters must be applied before load() so that they take effect for this
        // request.
        videoAd.setRequestParameters(requestParamsBuilder().build());
        videoAd.load();
    }

    @Override
    public void onLose(AdLoader adLoader) {
        // Base-class bookkeeping runs first. The SDK is told of the loss only if loadAd has
        // created the ad.
        super.onLose(adLoader);
        if (videoAd != null) {
            final String ecpm = getBiddingFailMessage();
            final HashMap reasonParams = buildBiddingParams(adLoader);
            String message = StringHelper.decrypt("") + getAdSource().getSourceType() + StringHelper.decrypt("") + placementId + StringHelper.decrypt("") + ecpm + StringHelper.decrypt("") + reasonParams.toString();
            videoAd.biddingFail(ecpm, reasonParams);
        }
    }

    @Override
    public void show(Activity activity) {
        // The activity argument is unused. videoAd must already exist from loadAd, or this call
        // throws.
        videoAd.show();
    }

    // Reaches the SDK's inner ad object through two reflected fields.
    @Override
    public Object getRealAd() throws Throwable {
        // Throws if either reflected field is missing, which the throws Throwable clause passes on
        // to callers.
        final Object field = ReflectUtils.reflect(videoAd).field(StringHelper.decrypt("")).get();
        return ReflectUtils.reflect(field).field(StringHelper.decrypt("")).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

}
