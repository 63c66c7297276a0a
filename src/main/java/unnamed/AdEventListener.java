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
}
