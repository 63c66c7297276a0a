/*
 * Shows an ad with a load-then-show flow, gated by a one-time skip flag, a stored first-call flag
 * and the ad-switch settings. loadAndShow runs the gates and sets loading before calling showAd,
 * either directly or after an async conversion check. The load or error callback in showAd clears
 * loading again. release destroys the ad from the latest showAd call.
 */
package com.calvevan.major.business.ad

import android.app.Activity
import unnamed.AdLoader4 as AdLoader
import unnamed.AdSwitch
import unnamed.ConversionChecker
import unnamed.LaunchTracker
import unnamed.PreferenceStore
import unnamed.RewardVideoAd2 as RewardVideoAd
import unnamed.StringDecoder
import unnamed.isNameMissing

/**
 * 新用户插屏广告
 */
class NewUserInsertAd {
    companion object {
        private val adTag = StringDecoder.decrypt("")    // 插屏广告首次显示标记
        /**
         * The flag is used and reset only when the caller passes needSkip as true.
         */
        var skipFirstShow = false                        // 为true时跳过一次需要跳过的显示
    }

    @Volatile
    private var loading = false   // 加载过程中避免重复调用
    private var insertAd: RewardVideoAd? = null

    fun loadAndShow(activity: Activity, needSkip: Boolean = false) {
        if(loading) return  // 加载过程中不再进行
        if(skipFirstShow && needSkip) {
            skipFirstShow = false
            return
        }
        // The default is true, so the first call on a device only stores false and returns;
        // showing starts from the second call.
        if(PreferenceStore.getBoolean(adTag, true)) {   // 首次调用不显示
            PreferenceStore.putBoolean(adTag, false)
            return
        }
        if(isNameMissing() && LaunchTracker.isWithinToday()) {
            if(AdSwitch.isDirectShow()) {
                loading = true
                showAd(activity)
            } else if(AdSwitch.isCheckRequired()) {
                loading = true
                // loading stays true until this callback runs, and a false status clears it
                // without loading an ad.
                ConversionChecker.check { status ->
                    if(status) {
                        showAd(activity)
                    } else loading = false
                }
            }
        }
    }

    private fun showAd(activity: Activity) {
        // 创建广告, 加载成功后显示
        insertAd = AdLoader.createAdWithDefaults(
            activity,
            StringDecoder.decrypt(""),
            onLoad = {
                loading = false
                insertAd?.showAd(activity)
            },
            onError = {
                loading = false
            }
        ).also {
            AdLoader.releaseAd(it)
        }
    }

    fun release() {
        // Does nothing if showAd never ran.
        insertAd?.destroyAd()
    }
}
