// Stand-in for the Baidu ad SDK (com.baidu.mobads): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd extends BaiduFullScreen {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        super(context);
        this.listener = listener;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setUserId(String userId) {
    }

    public void setExtraInfo(String extraInfo) {
    }

    public void setAppSid(String appSid) {
    }

    protected void onLoaded() {
        listener.onAdLoaded();
        listener.onVideoDownloadSuccess();
    }

    protected void onNoAd(String message) {
        listener.onAdFailed(message);
    }

    protected void onShown() {
        listener.onAdShow();
    }

    protected void onClicked() {
        listener.onAdClick();
    }

    // The stand-in's video always plays to its end: closing it earns the reward.
    protected void onClosed() {
        listener.onRewardVerify(true);
        listener.playCompletion();
        listener.onAdClose(1f);
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean rewardVerify);

        void onAdLoaded();
    }
}
