package unnamed

import android.content.Context

import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

// Another name the call-show pages use for AdLoader2.
object AdManager {

    @JvmStatic
    fun createHandler(
        context: Context,
        request: XYAdRequest,
        container: AdContainer?,
        listener: AdEventListener?
    ): XYAdHandler = AdLoader2.createHandler(context, request, container, listener)

    /** Ads are on: the ad core serves every position. */
    @JvmStatic
    fun isEnabled(): Boolean = true

    @JvmStatic
    fun show(handler: XYAdHandler) = AdLoader2.show(handler)
}
