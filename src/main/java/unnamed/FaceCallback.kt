package unnamed

interface FaceCallback: AdEventListener2 {
    fun onAdPreloaded() {}

    fun onAdExposed() {}

    fun onAdExposure() {}

    fun onVideoStart() {}

    fun onVideoComplete() {}

    fun onAdShow() {}

    override fun onAdReady() {}

    override fun onAdStart() {}

    override fun onAdPaused() {}

    override fun onAdResumed() {}

    override fun onSessionEnd() {}
}
