package unnamed

import android.app.Activity

// Shows an interstitial ad of a position on a page; counts the pages loaded by scrolling between such ads.
object AdShowManager {

    @JvmStatic
    var loadMoreCount = 0

    private var triggerCount = 0

    @JvmStatic
    fun setTriggerCount(count: Int) {
        triggerCount = count
    }

    @JvmStatic
    fun showAd(adPosId: String, activity: Activity, onFinish: () -> Unit) {
        triggerCount++
        AdLoader2.loadAd(activity, adPosId, object : AdLoader2.AdListener() {
            override fun onAdFailed(errorCode: String?) {
                onFinish()
            }

            override fun onAdClosed() {
                onFinish()
            }
        })
    }
}
