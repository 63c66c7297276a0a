package unnamed;

// Callbacks of one ad handler: load, show, click and close events as the ad core sends them.
public interface AdEventListener {

    void onAdReady();

    void onAdStart();

    void onAdPaused();

    void onAdLoaded();

    void onAdFailed(String errorCode);

    void onAdResumed();

    void onAdClosed();

    void onAdClicked();

    void onSkippedVideo();

    void onSessionEnd();
    // Other names the ad loaders call for the same events.
    default void onAdShown() {
        onAdStart();
    }
    default void onAdShowed() {
        onAdStart();
    }
    default void onAdShow() {
        onAdStart();
    }
    default void onAdPresent() {
        onAdStart();
    }
    default void onAdExposure() {
        onAdStart();
    }
    default void onAdError() {
        onAdFailed("");
    }
    default void onPlayCompleted() {
        onSessionEnd();
    }
    default void onVideoComplete() {
        onSessionEnd();
    }
    default void onCloseStart() {
        onSessionEnd();
    }
    default void onAdExtraEvent() {
    }
    default void onAdFailed() {
        onAdFailed("");
    }
    default void onVideoFinish() {
        onSessionEnd();
    }
    default void onAdVideoComplete() {
        onSessionEnd();
    }
    default void onAdClose() {
        onSessionEnd();
    }
    default void onCloseCheck() {
        onSessionEnd();
    }
    default void onAdDismissed() {
        onSessionEnd();
    }
    default void getLabel() {
        onAdStart();
    }
    default void onShow() {
        onAdStart();
    }
    default void onAdFail() {
        onAdFailed("");
    }
    default void onPlayStart() {
        onAdStart();
    }
    default void play() {
        onPlayStart();
    }
    default void onPlayEnd() {
        onSessionEnd();
    }
    default void onPageDismiss() {
        onSessionEnd();
    }
    default void notifyClose() {
        onSessionEnd();
    }
    default void notifyStep() {
        onRewardVerified();
    }
    default void onAdExposed() {
        onAdStart();
    }
    default void onVideoStart() {
        onPlayStart();
    }
    default void dismiss() {
        onSessionEnd();
    }
    default void complete() {
        onSessionEnd();
    }
    default void onRewardFinish() {
        onSessionEnd();
    }
    default void reset() {
        onSessionEnd();
    }
    default void onReward() {
        onRewardVerified();
    }
    default void onAdTick() {
    }
    default void onAdReward() {
        onRewardVerified();
    }
    default void onRewardVerify() {
        onRewardVerified();
    }
    default void onRewardVerified() {
        if (this instanceof AdEventListener2) {
            ((AdEventListener2) this).onRewardEarned(new AdErrorInfo());
        }
    }
}
