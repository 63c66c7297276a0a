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
    default void onAdDismissed() {
        onAdClosed();
    }
    default void onVideoStart() {
    }
    default void onAdExtraEvent() {
    }
    default void onRewardVerified() {
        if (this instanceof AdEventListener2) {
            ((AdEventListener2) this).onRewardEarned(new AdErrorInfo());
        }
    }
}
