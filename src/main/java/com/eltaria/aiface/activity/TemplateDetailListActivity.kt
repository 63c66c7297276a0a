/*
 * Hosts the template detail list screen and shows a banner ad in adContainer when an EventBus2
 * event arrives. initData creates an InterstitialAdManager and registers two String listeners on
 * this activity. One listener requests the banner, and the other turns ExperimentFlags off and
 * loads through the manager. Closing and going back both end in exitWithTrack.
 */
package com.eltaria.aiface.activity

import android.view.LayoutInflater
import android.view.View

import androidx.activity.viewModels

import com.blizzard.tool.base.activity.AbstractActivity
import com.eltaria.aiface.databinding.ActivityTemplateDetailListBinding
import com.eltaria.aiface.vm.TemplateAdViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.ExperimentFlags
import unnamed.InterstitialAdManager
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.EventBus2

class TemplateDetailListActivity : AbstractActivity<ActivityTemplateDetailListBinding>() {
    /**
     * This stays null until initData creates it, so a refresh event that arrives earlier loads
     * nothing through it.
     */
    var adapter: InterstitialAdManager? = null

    val viewModel: TemplateAdViewModel by viewModels()

    override fun onBackPressed() {
        // Here super runs first and the exit event is tracked after it.
        super.onBackPressed()
        exitWithTrack()
    }

    override fun initData() {
        adapter = InterstitialAdManager()
        EventBus2.register<String>(
            StringDecoder.decrypt(""),
            this
        ) { loadAd(it) }
        EventBus2.register<String>(
            StringDecoder.decrypt(""),
            this
        ) { onDataRefresh(it) }
    }

    override fun initView() {
        StatusBarUtils.setLightStatusBar(this, true)
        binding.closeButton.setOnClickListener { onCloseClick(it) }
    }

    fun exitWithTrack() {
        EventBus2.trackKeyValue(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
    }

    private fun onDataRefresh(m: String) {
        // The flag is turned off before the load, on every refresh event.
        ExperimentFlags.setEnabled(false)
        adapter?.loadAd()
    }

    private fun loadAd(m: String) {
        // The banner goes into adContainer, and both callbacks post a decoded event with 0 as the
        // payload.
        viewModel.showBannerAd(
            this,
            StringDecoder.decrypt(""),
            binding.adContainer,
            { EventBus2.post(StringDecoder.decrypt(""), 0) },
            { EventBus2.post(StringDecoder.decrypt(""), 0) }
        )
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        exitWithTrack()
        // The close path always tracks first and then finishes, with no mode or flag check.
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityTemplateDetailListBinding {
        return ActivityTemplateDetailListBinding.inflate(inflater)
    }
}
