/*
 * Loads and shows several kinds of ads and keeps one handler per kind, so each new request first
 * destroys that kind's previous handler and onCleared releases all of them. Each load creates a
 * handler through AdLoader2, stores it in a field, and then asks AdLoader2 to show it; when the ad
 * reports it has loaded, the listener reads that same field and calls showIfActive. Reward and
 * popup ads put a tip view over the top activity when the ad pauses and remove it when the ad
 * closes. A paused popup can also start the delayed settings interstitial.
 */
package com.eltaria.callmodule.vm

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.eltaria.callmodule.ui.view.RewardVideoAdTipView
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdCheck
import unnamed.AdError3
import unnamed.AdLoader2
import unnamed.DefaultAdListener
import unnamed.StringDecoder

class ThemeShowAdViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The tip view holds an Activity context, so this field is cleared when the ad closes and
     * again in onCleared.
     */
    @SuppressLint("StaticFieldLeak")
    var rewardTipView: RewardVideoAdTipView? = null
    var popupAdHandler: XYAdHandler? = null
    var rewardAdHandler: XYAdHandler? = null
    var bannerAdHandler: XYAdHandler? = null
    var settingAdHandler: XYAdHandler? = null //设置页面插屏广告handler
    /**
     * showSettingInsertAd reads this value when its delay starts, so a change made before that
     * call takes effect. The default of 10000 ms is ten seconds.
     */
    var delayMillis = 10000L //延后显示插屏广告的时间

    /**
     * Safe calls skip kinds that were never loaded. Destroying the handlers here stops their
     * listeners from reaching the activity after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        rewardTipView = null
        settingAdHandler?.destroy()
        bannerAdHandler?.destroy()
        rewardAdHandler?.destroy()
        popupAdHandler?.destroy()
    }

    fun loadRewardAd(adSlotId: Int, activity: Activity) {
        // Loading goes ahead only when this check returns true.
        if (!AdCheck.isCallDeeplyForbidden()) return
        if (adSlotId == 0) return

        // 仅在 5、15、25…… 这些位置加载
        if (adSlotId == 5 || (adSlotId - 5) % 10 == 0) {
            // The field is assigned before show runs, so the listener callbacks that read
            // rewardAdHandler see this handler and not an older one.
            rewardAdHandler = AdLoader2.createHandler(
                activity, XYAdRequest(StringDecoder.decrypt("")), null,
                object : DefaultAdListener() {
                    override fun onAdLoaded() {
                        rewardAdHandler?.let {
                            AdLoader2.instance.showIfActive(it, activity)
                        }
                    }

                    // Each pause builds a new tip view on whichever activity is on top at that
                    // moment, which may not be the activity passed in.
                    override fun onAdPaused() {
                        val topActivity = ActivityUtils.getTopActivity()
                        rewardTipView = RewardVideoAdTipView(topActivity)
                        rewardTipView?.showTip(StringDecoder.decrypt(""))
                    }

                    override fun onAdClosed() {
                        rewardTipView?.hideTip()
                        rewardTipView = null
                    }
                })
            rewardAdHandler?.let { AdLoader2.instance.show(it) }
        }
    }

    fun loadPopupAd(
            activity: Activity,
            adSlotId: Int,
            onLoaded: () -> Unit,
            onDismissed: () -> Unit
    ) {
        //先销毁上次的广告
        popupAdHandler?.destroy()
        // Both branches of the slot lookup feed one request. Keeping the handler in popupAdHandler
        // lets the next call destroy it.
        popupAdHandler = AdLoader2.createHandler(
            activity, XYAdRequest(
                StringDecoder.decrypt(
                    when (adSlotId) {
                        7 -> ""
                        else -> ""
                    }
                )
            ), null,
            object : DefaultAdListener() {
                override fun onAdLoaded() {
                    // onLoaded runs before the ad is shown, and neither runs if the activity is
                    // finishing or destroyed.
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        onLoaded()
                        popupAdHandler?.let {
                            AdLoader2.instance.showIfActive(it, activity)
                        }
                    }
                }

                // A failure, a close and a session end each call onDismissed, so the caller hears
                // about every way the popup can end.
                override fun onAdFailed(i: String?) {
                    onDismissed()
                }

                override fun onAdPaused() {
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        // Slots 3 to 7 each pick their own decoded key for the tip. Any other slot
                        // gets no decoded key.
                        val webViewAdKey = when (adSlotId) {
                            3 -> StringDecoder.decrypt("")
                            4 -> StringDecoder.decrypt("")
                            5 -> StringDecoder.decrypt("")
                            6 -> StringDecoder.decrypt("")
                            7 -> StringDecoder.decrypt("")
                            else -> ""
                        }

                        val topActivity = ActivityUtils.getTopActivity()
                        rewardTipView = RewardVideoAdTipView(topActivity)
                        rewardTipView?.showTip(webViewAdKey, false)

                        // Every slot except 7 also starts the delayed settings interstitial when
                        // the popup pauses.
                        if (adSlotId != 7) {
                            showSettingInsertAd()
                        }
                    }
                }

                override fun onAdClosed() {
                    rewardTipView?.hideTip()
                    rewardTipView = null
                    onDismissed()
                }

                override fun onSessionEnd() {
                    onDismissed()
                }
            }
        )
        popupAdHandler?.let {
            AdLoader2.instance.show(it)
        }
    }

    fun loadBannerAd(activity: Activity, adSlotId: Int = 3) {
        //先销毁上次的广告
        bannerAdHandler?.destroy()

        bannerAdHandler = AdLoader2.createHandler(
            activity, XYAdRequest(
                StringDecoder.decrypt(
                    when (adSlotId) {
                        7 -> ""
                        else -> ""
                    }
                )
            ), null, object : DefaultAdListener() {
                override fun onAdLoaded() {
                    bannerAdHandler?.let {
                        AdLoader2.instance.showIfActive(it, activity)
                    }
                }

                override fun onAdClosed() {}

                override fun onAdFailed(msg: String?) {}

                override fun onAdError(error: AdError3?) {}

                override fun onSessionEnd() {}
            })
        bannerAdHandler?.let {
            AdLoader2.instance.show(it)
        }
    }

    /**
     * The coroutine runs in viewModelScope. If the ViewModel is cleared during the delay, the
     * coroutine is cancelled and the show call is never reached.
     */
    fun showSettingInsertAd() {
        settingAdHandler?.destroy()
        viewModelScope.launch {
            val application = getApplication<Application>()
            // The handler is built with the application context because no activity is passed in.
            // When the ad loads, it is shown on whatever activity is on top at that time.
            settingAdHandler = AdLoader2.createHandler(
                application,
                XYAdRequest(StringDecoder.decrypt("")), null,
                object : DefaultAdListener() {
                    override fun onAdLoaded() {
                        settingAdHandler?.let {
                            val topActivity = ActivityUtils.getTopActivity()
                            AdLoader2.instance.showIfActive(it, topActivity)
                        }
                    }
                })

            delay(delayMillis)

            settingAdHandler?.let { AdLoader2.instance.show(it) }
        }
    }
}
