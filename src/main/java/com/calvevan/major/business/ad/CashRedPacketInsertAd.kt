/*
 * Shows an ad in response to events. observeAd subscribes to a keyed EventBus2 event, and
 * requestAd posts to it with value 0; each delivery runs loadAndShowAd. That method checks the
 * shared shouldShow flag and isNameMissing, then calls showAd either directly or after a
 * successful ConversionChecker result. showAd clears shouldShow, which blocks further shows until
 * enableShow is called.
 */
package com.calvevan.major.business.ad

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import unnamed.AdLoader4
import unnamed.AdSwitch
import unnamed.ConversionChecker
import unnamed.EventBus
import unnamed.EventBus2
import unnamed.RewardVideoAd2
import unnamed.decrypt
import unnamed.isNameMissing

class CashRedPacketInsertAd {

    private var splashAd: RewardVideoAd2? = null

    class EmptyAdListener

    companion object {
        /**
         * Shared by every instance and set back to true only by enableShow.
         */
        private var shouldShow: Boolean = true

        fun setListener() {
            EventBus.getInstance().addListener(EmptyAdListener())
        }


        fun requestAd() {
            EventBus2.post("".decrypt(), 0)
        }

        fun enableShow() {
            shouldShow = true
        }

        fun isAllowedSource(source: String): Boolean {
            return source == "".decrypt() || source == "".decrypt()
        }
    }


    fun observeAd(lifecycleOwner: LifecycleOwner) {
        EventBus2.observe("".decrypt(), lifecycleOwner) {
            // The cast throws ClassCastException if the owner is not an Activity.
            loadAndShowAd(lifecycleOwner as Activity)
        }
    }

    fun dismissAd() {
        splashAd?.destroyAd()
    }

    private fun showAd(activity: Activity) {

        splashAd = AdLoader4.createAdWithDefaults(
            activity, adId = "".decrypt(), onLoad = {
                splashAd?.showAd(ActivityUtils.getTopActivity())
            })

        shouldShow = false

        AdLoader4.releaseAd(splashAd)
    }


    fun loadAndShowAd(activity: Activity) {
        if (!shouldShow) return
        if (!isNameMissing()) return

        if (AdSwitch.isShowEnabled()) {
            showAd(activity)
        } else {
            // A failed check leaves shouldShow true, so a later event can try again.
            if (AdSwitch.isLoadEnabled()) {
                ConversionChecker.check { result ->
                    if (result) {
                        showAd(activity)
                    }
                }
            }
        }

    }

}
