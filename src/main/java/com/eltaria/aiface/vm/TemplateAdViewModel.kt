/*
 * Requests, shows and tracks ads of several formats (interstitial, reward video, banner, splash
 * and preload) for screens, reporting each outcome to caller-supplied lambdas. Each public method
 * asks AdLoader2 for an XYAdHandler and files it in adHandlers under its request id, and onCleared
 * destroys whatever handlers the map still holds. The reward, interstitial and splash flows share
 * one pattern: build the handler with a listener, then either show it when isNameMissing() is true
 * or finish at once through the callback. A callback on one of these ads can start a delayed
 * second interstitial through showSettingInsertAd, and it can show a tip view on the current top
 * activity.
 */
package com.eltaria.aiface.vm

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RomUtils
import com.eltaria.callmodule.ui.view.RewardVideoAdTipView
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdError3
import unnamed.AdLoader2
import unnamed.AppFlags
import unnamed.DefaultAdListener
import unnamed.decrypt
import unnamed.hideView
import unnamed.isNameMissing
import unnamed.showView

class TemplateAdViewModel : ViewModel() {

    companion object

    @SuppressLint("StaticFieldLeak")
    private var rewardVideoAdTipView: RewardVideoAdTipView? = null

    /**
     * One handler per request id: a later load under the same id replaces the map entry, so only
     * the latest handler for that id is destroyed in onCleared.
     */
    private val adHandlers = HashMap<String, XYAdHandler?>()
    override fun onCleared() {
        super.onCleared()
        // Null entries, such as a handler that was never assigned, are skipped by the safe call.
        for ((_, xyAdHandler) in adHandlers) {
            xyAdHandler?.destroy()
        }
    }

    fun showInsertAd(activity: Activity, adRequestId: String, hideAd: () -> Unit) {
        // Nothing is loaded or stored unless isNameMissing() is true, and in that case hideAd is
        // never invoked.
        if (isNameMissing()) {
            // Closing, failing, impression and session end all lead to the same hideAd call, so
            // the caller cannot tell which one happened.
            val xyAdHandler = AdLoader2.loadAd(activity, adRequestId, object : AdLoader2.AdListener() {
                override fun onAdClosed() {
                    hideAd.invoke()
                }

                override fun onAdFailed(desc: String?) {
                    hideAd.invoke()
                }

                override fun onAdImpression(adInfo: AdError3?) {
                    hideAd.invoke()
                }

                override fun onSessionEnd() {
                    hideAd.invoke()
                }
            })
            adHandlers[adRequestId] = xyAdHandler
        }
    }

    fun loadRewardVideoAd(
        activity: Activity,
        adRequestId: String,
        isJumpSetting: Boolean,
        jumpSettingId: String,
        isShowBackTips: Boolean,
        tipsTxt: String,
        callBack: (success: Boolean) -> Unit,
        adClick: (() -> Unit)? = null
    ) {
        // Set by the start, resume or ready callbacks and read only in onAdClosed: an ad closed
        // after any of them reports true, and one closed before any of them reports false.
        var isSuccess = false
        // Declared before assignment so that the listener can refer to the handler; a callback
        // fired while createHandler is still running sees null and skips its handler-dependent
        // work.
        var mxyAdHandler: XYAdHandler? = null
        mxyAdHandler = AdLoader2.createHandler(
            activity,
            XYAdRequest(adRequestId),
            null,
            object : DefaultAdListener() {
                override fun onAdStart() {
                    super.onAdStart()
                    isSuccess = true
                }

                override fun onAdResumed() {
                    super.onAdResumed()
                    isSuccess = true
                }

                override fun onAdReady() {
                    super.onAdReady()
                    isSuccess = true
                }

                // Impression, session end and failure all report false, so callBack can run more
                // than once for one ad, for example false on impression and then isSuccess on
                // close.
                override fun onAdImpression(adInfo: AdError3?) {
                    callBack(false)
                }

                override fun onSessionEnd() {
                    callBack(false)
                }

                // After adClick, the handler's currentAdInfo is passed to ChangeAgeVM only when
                // adRequestId equals one of the two decrypted values; then the back tip is shown
                // and the follow-up interstitial is scheduled when the flags ask for them.
                override fun onAdPaused() {
                    //成功点击回调
                    adClick?.invoke()
                    if (("").decrypt() == adRequestId || ("").decrypt() == adRequestId) {
                        ChangeAgeVM.setRequestParams(mxyAdHandler?.currentAdInfo)
                    }
                    if (isShowBackTips) {
                        rewardVideoAdTipView = RewardVideoAdTipView(ActivityUtils.getTopActivity())
                        rewardVideoAdTipView?.showTip(tipsTxt, false)
                    }
                    if (isJumpSetting) {
                        showSettingInsertAd(activity, jumpSettingId)
                    }
                }

                // Showing goes through showIfActive with the activity passed in, and only once the
                // load completes.
                override fun onAdLoaded() {
                    // Activity已结束或销毁时不展示广告
                    if (activity.isFinishing || activity.isDestroyed) {
                        return
                    }
                    mxyAdHandler?.let {
                        AdLoader2.showIfActive(it, activity)
                    }
                }

                override fun onAdFailed(desc: String?) {
                    callBack(false)
                }

                override fun onAdClosed() {
                    callBack(isSuccess)
                }
            })
        // When isNameMissing() is false, the handler is still created and stored but never shown,
        // and the caller hears success at once.
        if (isNameMissing()) {
            mxyAdHandler?.let {
                AdLoader2.show(it)
            }
        } else {
            callBack(true)
        }
        adHandlers[adRequestId] = mxyAdHandler
    }

    fun showBannerAd(
        activity: Activity,
        adRequestId: String,
        container: ViewGroup,
        onAdReady: () -> Unit,
        hideAd: () -> Unit
    ) {
        // The container is made visible only when the ad loads; every later terminal or resume
        // event hides it again and calls hideAd.
        val xyAdHandler = AdLoader2.loadAdInContainer(
            activity, adRequestId, container,
            object : AdLoader2.AdListener() {

                // Visibility and onAdReady come before the base class handling, while the other
                // callbacks call super first.
                override fun onAdLoaded() {
                    container.showView()
                    onAdReady.invoke()
                    super.onAdLoaded()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    hideAd()
                    container.hideView()
                }

                override fun onAdFailed(desc: String?) {
                    super.onAdFailed(desc)
                    hideAd()
                    container.hideView()
                }

                override fun onAdImpression(adInfo: AdError3?) {
                    super.onAdImpression(adInfo)
                    hideAd()
                    container.hideView()
                }

                override fun onAdResumed() {
                    super.onAdResumed()
                    hideAd()
                    container.hideView()
                }

                override fun onSessionEnd() {
                    super.onSessionEnd()
                    hideAd()
                    container.hideView()
                }
            }
        )
        adHandlers[adRequestId] = xyAdHandler
    }

    private fun showSettingInsertAd(activity: Activity, adPos: String) {
        // Runs in viewModelScope, so if the ViewModel is cleared during the delay the coroutine is
        // cancelled and neither the show nor the map update happens.
        viewModelScope.launch {
            var mxyAdHandler: XYAdHandler? = null
            mxyAdHandler = AdLoader2.createHandler(
                activity,
                XYAdRequest(adPos),
                null,
                object : DefaultAdListener() {
                    // On load, the ad is shown on the current top activity rather than on the
                    // activity passed in, which may be gone after the delay.
                    override fun onAdLoaded() {
                        mxyAdHandler?.let {
                            AdLoader2.showIfActive(it, ActivityUtils.getTopActivity())
                        }
                    }
                }
            )
            // Waits 10 × 1000 = 10,000 ms before the explicit show, and the handler is filed in
            // adHandlers only after this wait.
            delay(10 * 1000)
            mxyAdHandler?.let {
                AdLoader2.show(it)
            }
            adHandlers[adPos] = mxyAdHandler
        }
    }

    /**
     * Follows the reward flow without a success flag: every terminal event, and the case where
     * isNameMissing() is false, ends in onComplete, which can therefore run more than once.
     */
    fun loadAndShowInsertAd(
        activity: Activity,
        adRequestId: String,
        isJumpSetting: Boolean,
        jumpSettingId: String,
        isShowBackTips: Boolean,
        tipsTxt: String,
        onComplete: () -> Unit,
        adClick: (() -> Unit)? = null
    ) {
        var mxyAdHandler: XYAdHandler? = null
        mxyAdHandler = AdLoader2.createHandler(
            activity,
            XYAdRequest(adRequestId),
            null,
            object : DefaultAdListener() {

                override fun onAdImpression(adInfo: AdError3?) {
                    onComplete.invoke()
                }

                override fun onSessionEnd() {
                    onComplete.invoke()
                }

                // Same click handling as the reward flow except for the ChangeAgeVM step.
                override fun onAdPaused() {
                    adClick?.invoke()
                    if (isShowBackTips) {
                        rewardVideoAdTipView = RewardVideoAdTipView(ActivityUtils.getTopActivity())
                        rewardVideoAdTipView?.showTip(tipsTxt, false)
                    }
                    if (isJumpSetting) {
                        showSettingInsertAd(activity, jumpSettingId)
                    }
                }

                override fun onAdLoaded() {
                    // Activity已结束或销毁时不展示广告
                    if (activity.isFinishing || activity.isDestroyed) {
                        return
                    }
                    mxyAdHandler?.let {
                        AdLoader2.showIfActive(it, activity)
                    }
                }

                override fun onAdFailed(desc: String?) {
                    onComplete.invoke()
                }

                override fun onAdClosed() {
                    onComplete.invoke()
                }
            })
        if (isNameMissing()) {
            mxyAdHandler?.let {
                AdLoader2.show(it)
            }
        } else {
            onComplete.invoke()
        }
        adHandlers[adRequestId] = mxyAdHandler
    }

    /**
     * Same structure as loadAndShowInsertAd, except that adClick has no default and the load
     * callback can skip showing.
     */
    fun loadAndShowSplashAd(
        activity: Activity,
        adRequestId: String,
        isJumpSetting: Boolean,
        jumpSettingId: String,
        isShowBackTips: Boolean,
        tipsTxt: String,
        onComplete: () -> Unit,
        adClick: (() -> Unit)?
    ) {
        var mxyAdHandler: XYAdHandler? = null
        mxyAdHandler = AdLoader2.createHandler(
            activity,
            XYAdRequest(adRequestId),
            null,
            object : DefaultAdListener() {

                override fun onAdImpression(adInfo: AdError3?) {
                    onComplete.invoke()
                }

                override fun onSessionEnd() {
                    onComplete.invoke()
                }

                override fun onAdPaused() {
                    adClick?.invoke()
                    if (isShowBackTips) {
                        rewardVideoAdTipView = RewardVideoAdTipView(ActivityUtils.getTopActivity())
                        rewardVideoAdTipView?.showTip(tipsTxt, false)
                    }
                    if (isJumpSetting) {
                        showSettingInsertAd(activity, jumpSettingId)
                    }
                }

                override fun onAdLoaded() {
                    // Activity已结束或销毁时不展示广告
                    if (activity.isFinishing || activity.isDestroyed) {
                        return
                    }
                    // True only on a device that RomUtils reports as Vivo while
                    // AppFlags.isEnabled() is true; the name is kept as it stands.
                    val isOppo2256 = RomUtils.isVivo() && AppFlags.isEnabled()
                    ("").decrypt()
                    ("").decrypt() + isOppo2256
                    // 指定设备上不展示开屏广告，直接结束
                    if (isOppo2256) {
                        // The loaded ad is skipped and the caller resumes straight away, while the
                        // handler stays in adHandlers.
                        onComplete.invoke()
                        ("").decrypt()
                        ("").decrypt() + isOppo2256 + ("").decrypt()
                    } else {
                        // On every other device, showing follows the same activity guard as the
                        // other flows.
                        mxyAdHandler?.let {
                            AdLoader2.showIfActive(it, activity)
                        }
                    }
                }

                override fun onAdFailed(desc: String?) {
                    onComplete.invoke()
                }

                override fun onAdClosed() {
                    onComplete.invoke()
                }
            })
        if (isNameMissing()) {
            mxyAdHandler?.let {
                AdLoader2.show(it)
            }
        } else {
            onComplete.invoke()
        }
        adHandlers[adRequestId] = mxyAdHandler
    }

    /**
     * Loads with no listener, so no outcome is reported; the stored handler is replaced by any
     * later load under the same request id.
     */
    fun preloadAd(activity: Activity, adRequestId: String) {
        val xyAdHandler = AdLoader2.loadAd(activity, adRequestId)
        adHandlers[adRequestId] = xyAdHandler
    }
}
