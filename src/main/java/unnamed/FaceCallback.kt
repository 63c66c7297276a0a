/*
 * Gives the listed AdEventListener2 callbacks and an extra onAdPreloaded hook empty default
 * bodies, so implementers override only the events they handle.
 */
package unnamed

interface FaceCallback: AdEventListener2 {
    fun onAdPreloaded() {}

    override fun onAdExposed() {}

    override fun onAdExposure() {}

    override fun onVideoStart() {}

    override fun onVideoComplete() {}

    override fun onAdShow() {}

    override fun onAdReady() {}

    override fun onAdStart() {}

    override fun onAdPaused() {}

    override fun onAdResumed() {}

    override fun onSessionEnd() {}
}
