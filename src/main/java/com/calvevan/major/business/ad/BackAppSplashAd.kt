/*
 * Shows a full-screen ad over a given root view when the app is returned to. loadAndShowAd checks
 * the gates first, then calls createAndShowAd either at once or after ConversionChecker reports
 * success. createAndShowAd adds a hidden full-size FrameLayout and builds the ad with callbacks:
 * on load it shows the ad, and on error, terminate, skip or click it calls removeAdView. Two flags
 * control repeats: shouldShow is shared by every instance and isLoading belongs to each instance.
 */
package com.calvevan.major.business.ad

import android.app.Activity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import unnamed.AdLoader4
import unnamed.AdSwitch
import unnamed.ConversionChecker
import unnamed.RewardVideoAd2
import unnamed.applyAdRequirements
import unnamed.decrypt
import unnamed.hide
import unnamed.isNameMissing

class BackAppSplashAd {

    private var splashAd: RewardVideoAd2? = null
    private var adContainer: ViewGroup? = null

    companion object {
        /**
         * Cleared by each createAndShowAd call and never set back to true here, so later
         * loadAndShowAd calls return early.
         */
        private var shouldShow: Boolean = true
    }

    /**
     * Volatile makes writes visible across threads. It is set before a load starts and cleared by
     * removeAdView or by a failed check, which blocks overlapping requests.
     */
    @Volatile
    private var isLoading: Boolean = false


    /**
     * Used by all four closing callbacks. It clears isLoading but leaves shouldShow false.
     */
    private fun removeAdView(rootView: ViewGroup) {
        rootView.removeView(adContainer)
        adContainer = null
        isLoading = false
    }


    private fun createAndShowAd(activity: Activity, rootView: ViewGroup) {
        shouldShow = false
        // Removes any container left from an earlier attempt so only one overlay stays on the root
        // view.
        adContainer?.let { rootView.removeView(it) }
        adContainer = FrameLayout(activity).also {
            rootView.addView(it, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
        adContainer?.hide()

        splashAd = AdLoader4.createAdWithDefaults(
            activity, adId = "".decrypt(), container = adContainer, onLoad = {
                adContainer?.applyAdRequirements()
                splashAd?.showAd(activity)
            }, onError = { removeAdView(rootView) },
            onTerminate = {
                removeAdView(rootView)
            }, onSkip = {
                removeAdView(rootView)
            }, onClick = {
                removeAdView(rootView)
            })

        AdLoader4.releaseAd(splashAd)
    }

    fun showLoadedAd() {
        splashAd?.destroyAd()
    }


    fun loadAndShowAd(activity: Activity, rootView: ViewGroup) {
        // Returns unless isNameMissing is true.
        if (!isNameMissing()) return
        if (isLoading || !shouldShow) return
        // If neither switch is on, nothing happens and isLoading stays false.
        if (AdSwitch.isShowEnabled()) {
            isLoading = true
            createAndShowAd(activity, rootView)
        } else if (AdSwitch.isSplashLoadEnabled()) {
            isLoading = true
            ConversionChecker.check { success ->
                if (success) {
                    createAndShowAd(activity, rootView)
                } else {
                    isLoading = false
                }
            }
        }
    }
}
