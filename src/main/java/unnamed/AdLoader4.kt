/*
 * Builds RewardVideoAd2 instances for an ad id and routes the ad's listener events to optional
 * caller lambdas. Every public builder ends in newAdInstance, which wraps an optional ViewGroup in
 * an AdContainer and then calls createAd. In createAd, an AdListenerAdapter subclass calls super
 * and then the matching lambda for most events. getSortedAds is separate: gated by AdSwitch, it
 * reads the ads configured for a slot from AppBootstrap settings and filters and orders them by
 * priority.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.calvevan.major.base.utils.CommonApp
import com.xiang.yun.common.base.common.ad.XYAdRequest

object AdLoader4 {

    @JvmStatic
    @JvmOverloads
    fun newAdInstance(
        context: Context,
        adId: String,
        container: ViewGroup? = null,
        onAdLoaded: (() -> Unit)? = null,
        onAdClosed: (() -> Unit)? = null,
        onAdFailed: ((String) -> Unit)? = null,
        onVideoComplete: (() -> Unit)? = null,
        onAdClicked: (() -> Unit)? = null,
        onAdSkipped: (() -> Unit)? = null,
        onAdShow: (() -> Unit)? = null,
        onVideoStart: (() -> Unit)? = null,
        onAdExposed: (() -> Unit)? = null
    ): RewardVideoAd2 {
        val flow = container?.let { AdContainer().also { f -> f.attachTo(it) } }
        return createAd(
            context,
            XYAdRequest(adId),
            flow,
            onAdLoaded,
            onAdClosed,
            onAdFailed,
            onVideoComplete,
            onAdClicked,
            onAdSkipped,
            onAdShow,
            onVideoStart,
            onAdExposed
        )
    }

    @JvmStatic
    fun createAdWithDefaults(
        context: Context, adId: String, container: ViewGroup? = null, onLoad: (() -> Unit)? = null,
        onError: ((String) -> Unit)? = null, onTerminate: (() -> Unit)? = null, onSkip: (() -> Unit)? = null,
        onClick: (() -> Unit)? = null
    ) = newAdInstance(context, adId, container, onLoad, onTerminate, onError, null, onClick, onSkip)

    // Ads of the slot with at least the given priority, highest priority first
    @JvmStatic
    fun getSortedAds(adSlotId: String, slot: Int, minPriority: Int): List<AdEvent> {
        // Stays empty and is returned as is when AdSwitch is off, so callers get an empty list
        // rather than null.
        val sorted = mutableListOf<AdEvent>()
        if (AdSwitch.isEnabled()) {
            val list = AppBootstrap.getSettings().getAds(adSlotId, slot)
            val requestMsg = "$adSlotId${StringDecoder.decrypt("")}${list.size}"
            sorted.addAll(list.filter { it.priority >= minPriority })
            // Example: priorities 3, 5, 1, 5 with minPriority 3 filter to 3, 5, 5 and sort to 5,
            // 5, 3. The sort is stable, so equal priorities keep the order the settings returned.
            sorted.sortByDescending { it.priority }
            val cityMsg = "$adSlotId${StringDecoder.decrypt("")}$minPriority${StringDecoder.decrypt("")}${sorted.size}"
        }
        return sorted
    }

    @JvmStatic
    fun releaseAd(ad: RewardVideoAd2?) {
        ad?.loadAd()
        ad?.trackAd()
    }

    @JvmStatic
    fun loadAd(
        context: Context,
        adId: String,
        container: ViewGroup?,
        onAdLoaded: (() -> Unit)?,
        onAdClosed: (() -> Unit)?,
        onAdFailed: ((String) -> Unit)?,
        onVideoComplete: (() -> Unit)?
    ): RewardVideoAd2 {
        return newAdInstance(context, adId, container, onAdLoaded, onAdClosed, onAdFailed, onVideoComplete)
    }

    @JvmStatic
    fun loadAdWithCallback(
        context: Context,
        adId: String,
        container: ViewGroup?,
        onAdLoaded: (() -> Unit)?
    ): RewardVideoAd2 {
        return newAdInstance(context, adId, container, onAdLoaded)
    }

    @JvmStatic
    fun loadAdSimple(
        context: Context,
        adId: String,
        container: ViewGroup?
    ): RewardVideoAd2 {
        return newAdInstance(context, adId, container)
    }

    /**
     * Uses the application context from CommonApp, passes no listener or container, and asks the
     * ad to show straight away.
     */
    fun showAd(adId: String) {
        val ad = RewardVideoAd2(
            CommonApp.instance.context,
            XYAdRequest(adId)
        )
        val message = StringDecoder.decrypt("") + adId
        ad.tryShowAd()
    }

    @JvmStatic
    @JvmOverloads
    fun createAd(
        context: Context,
        adId: XYAdRequest,
        container: AdContainer? = null,
        onAdLoaded: (() -> Unit)? = null,
        onAdClosed: (() -> Unit)? = null,
        onAdFailed: ((String) -> Unit)? = null,
        onVideoComplete: (() -> Unit)? = null,
        onAdClicked: (() -> Unit)? = null,
        onAdSkipped: (() -> Unit)? = null,
        onAdShow: (() -> Unit)? = null,
        onVideoStart: (() -> Unit)? = null,
        onAdExposed: (() -> Unit)? = null
    ): RewardVideoAd2 {
        // For each forwarded event the adapter's own handler runs first through super, and only
        // then the caller's lambda, if one was supplied.
        return RewardVideoAd2(
            context,
            adId,
            container,
            object : AdListenerAdapter() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    onAdLoaded?.invoke()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    onAdClosed?.invoke()
                }

                // A null message suppresses the caller's failure callback entirely, so that
                // callback only ever receives non-null text.
                override fun onAdFailed(message: String?) {
                    super.onAdFailed(message)
                    message?.let { onAdFailed?.invoke(it) }
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    onAdClicked?.invoke()
                }

                override fun onAdShow() {
                    super.onAdShow()
                    onAdShow?.invoke()
                }

                override fun onAdExposed(s: AdError3?) {
                }

                override fun onAdImpression(error: AdError3?) {
                    super.onAdImpression(error)
                }

                override fun onVideoComplete() {
                    super.onVideoComplete()
                    onVideoComplete?.invoke()
                }

                override fun onVideoStart() {
                    super.onVideoStart()
                    onVideoStart?.invoke()
                }

                // The caller's onAdExposed lambda is fired from onAdExposure.
                override fun onAdExposure() {
                    super.onAdExposure()
                    onAdExposed?.invoke()
                }

                override fun onRewardEarned(info: AdErrorInfo?) {
                }

                override fun onSkippedVideo() {
                    super.onSkippedVideo()
                    onAdSkipped?.invoke()
                }

                // Preloading reaches no caller lambda.
                override fun onAdPreloaded() {
                    super.onAdPreloaded()
                }
            }
        )
    }
}
