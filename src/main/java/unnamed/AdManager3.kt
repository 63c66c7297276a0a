/*
 * Loads one ad for the given id through XYAdHandler and shows it on the same activity as soon as
 * it loads. The result goes back through AdLoadCallback: true when the ad is closed, false when it
 * fails or the session ends. If the ad switch is off, the activity is finishing or destroyed, or
 * the id is empty, it returns early and the callback is never called.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

object AdManager3 {
    var retryCount = 0

    var lastErrorCode = 0

    fun isEnabled() = AdSwitch.isAdEnabled()


    fun loadAd(adId: String, activity: Activity, sdkAdLoadListener: AdLoadCallback) {
        if (!isEnabled()) return
        if (activity.isFinishing || activity.isDestroyed) return
        if (TextUtils.isEmpty(adId)) return
        val adContainer = AdContainer()
        adContainer.setHost(null)
        // The handler is declared before it is built so the listener can refer to it. load() runs
        // only after the assignment, so adHandler is set by the time onAdLoaded fires.
        var adHandler : XYAdHandler? = null
        adHandler = XYAdHandler(
            activity,
            XYAdRequest(adId), adContainer,
            object : DefaultAdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    sdkAdLoadListener.onResult(true)
                }

                override fun onAdFailed(msg: String) {
                    super.onAdFailed(msg)
                    sdkAdLoadListener.onResult(false)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // The activity may have finished while the ad was loading, so the check is
                    // repeated before show().
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        adHandler?.show(activity)
                    }

                }

                override fun onAdImpression(adError: AdError3?) {
                    super.onAdImpression(adError)
                }

                override fun onSessionEnd() {
                    super.onSessionEnd()
                    sdkAdLoadListener.onResult(false)
                }

                override fun onAdPaused() {
                    super.onAdPaused()
                }
            })
        adHandler?.load()
    }
}
