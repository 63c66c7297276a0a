/*
 * Implements the whole listener interface with empty bodies, so a subclass overrides only the
 * events it needs and the rest are ignored. Every method here does nothing except
 * onAdError(AdError3).
 */
package unnamed;

public class DefaultAdListener implements AdEventListener2 {
    @Override
    public void onAdReady() {

    }

    @Override
    public void onAdStart() {

    }

    @Override
    public void onAdPaused() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailed(String errorCode) {

    }

    @Override
    public void onAdResumed() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onSessionEnd() {

    }

    @Override
    public void onAdImpression(AdError3 adInfo) {

    }

    @Override
    public void onRewardEarned(AdErrorInfo rewardInfo) {

    }

    @Override
    public void onAdExposed(AdError3 adInfo) {

    }

    // An ad error with its code and message, the form some listeners override.
    public void onAdError(AdError3 error) {
        // Discards the error object and forwards to the no-argument onAdError, so an override of
        // that form also sees errors reported here.
        onAdError();
    }
}
