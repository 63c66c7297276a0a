package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

// Entry to the ad core: makes the handler of an ad position, loads it and shows it while its page is alive.
object AdLoader2 {

    @JvmStatic
    val instance: AdLoader2
        get() = this

    // Listener of loadAd/loadAdInContainer: shows the ad as soon as it has loaded.
    open class AdListener : DefaultAdListener() {
        internal var handler: XYAdHandler? = null
        internal var activity: Activity? = null

        override fun onAdLoaded() {
            handler?.let { showIfActive(it, activity) }
        }
    }

    @JvmStatic
    fun createHandler(
        context: Context,
        request: XYAdRequest,
        container: AdContainer?,
        listener: AdEventListener?
    ): XYAdHandler = XYAdHandler(context, request, container, listener)

    @JvmStatic
    fun show(handler: XYAdHandler) {
        handler.load()
    }

    @JvmStatic
    fun showIfActive(handler: XYAdHandler, activity: Activity?) {
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            handler.show(activity)
        }
    }

    @JvmStatic
    fun showInContainer(handler: XYAdHandler, activity: Activity, container: AdContainer) {
        handler.show(activity, container)
    }

    @JvmStatic
    @JvmOverloads
    fun loadAd(activity: Activity, adId: String, listener: AdListener = AdListener()): XYAdHandler =
        load(activity, adId, null, listener)

    @JvmStatic
    @JvmOverloads
    fun loadAdInContainer(
        activity: Activity,
        adId: String,
        container: ViewGroup,
        listener: AdListener = AdListener()
    ): XYAdHandler = load(activity, adId, AdContainer().also { it.attachTo(container) }, listener)

    private fun load(activity: Activity, adId: String, container: AdContainer?, listener: AdListener): XYAdHandler {
        val handler = createHandler(activity, XYAdRequest(adId), container, listener)
        listener.handler = handler
        listener.activity = activity
        handler.load()
        return handler
    }
}
