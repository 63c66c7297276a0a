/*
 * Extends the XY ad handler so that its events go to a caller-supplied listener and a loaded ad is
 * displayed at once. The constructor installs a wrapping listener that relays callbacks and calls
 * show on load. The view holder is kept as a property for callers.
 */
package unnamed

import android.app.Activity
import com.chad.library.adapter.base.BaseViewHolder
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

class ViewHolderAdHandler(
    val activity: Activity?,
    request: XYAdRequest,
    adContainer: AdContainer,
    val viewHolder: BaseViewHolder,
    val listener: AdEventListener
) : XYAdHandler(activity, request, adContainer) {

    init {
        // The wrapper, not the raw listener, is registered, so the automatic show in onAdLoaded
        // applies.
        setAdListener(wrapListener(listener))
    }

    // Forwards every callback to listener and shows the ad as soon as it has loaded
    fun wrapListener(listener: AdEventListener): AdEventListener {
        return object : DefaultAdListener() {


            override fun onAdFailed(errMsg: String?) {
                // A null error message is dropped without notifying the listener.
                errMsg?.let {
                    listener.onAdFailed(errMsg)
                }
            }

            override fun onAdLoaded() {
                listener.onAdLoaded()
                show(activity)
            }

            override fun onAdClicked() {
                listener.onAdClicked()
            }

            override fun onAdShown() {
                listener.onAdShown()
            }

            override fun onAdDismissed() {
                listener.onAdDismissed()
            }

            override fun onVideoStart() {
                listener.onVideoStart()
            }

            override fun onVideoComplete() {
                listener.onVideoComplete()
            }

            override fun onAdClosed() {
                listener.onAdClosed()
            }

            /**
             * Skipped-video and extra events are not passed on to the listener.
             */
            override fun onSkippedVideo() {}

            override fun onAdExtraEvent() {}
        }
    }
}
