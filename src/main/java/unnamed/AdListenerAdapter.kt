/*
 * Implements FaceCallback with empty bodies, so a listener can extend this open class and override
 * only the callbacks it needs; the rest do nothing.
 */
package unnamed

open class AdListenerAdapter : FaceCallback {
    override fun onAdLoaded() {

    }

    override fun onAdPreloaded() {

    }

    override fun onAdExposed(adError: AdError3?) {

    }

    override fun onAdImpression(adError: AdError3?) {

    }

    override fun onAdClicked() {

    }

    override fun onAdClosed() {

    }

    override fun onAdFailed(msg: String?) {

    }

    override fun onSkippedVideo() {

    }

    override fun onAdExposed() {

    }

    override fun onVideoStart() {

    }

    override fun onVideoComplete() {

    }

    override fun onRewardEarned(errorInfo: AdErrorInfo?) {

    }

    override fun onAdShow() {

    }
}
