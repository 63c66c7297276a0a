/*
 * Shows the screen that follows a successful face swap. ARouter injects the template and mode;
 * initView logs an entry event and hosts SwapSuccessDetailFragment for that template, and initData
 * preloads an ad in every mode except 5. The close button and the back press both go through
 * exitWithTrack, which tracks differently by mode and by the clicked flag.
 */
package com.eltaria.aiface.activity

import android.view.LayoutInflater
import android.view.View

import androidx.activity.viewModels

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.activity.AbstractActivity
import com.eltaria.aiface.R
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.databinding.ActivitySwapSuccessDetailBinding
import com.eltaria.aiface.fragment.AbstractVideoDetailFragment
import com.eltaria.aiface.fragment.SwapSuccessDetailFragment
import com.eltaria.aiface.vm.TemplateAdViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.InterstitialAdManager
import unnamed.PermissionWhitelist
import unnamed.SensorsTrackUtils
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.EventBus2

@Route(path = "/aiface/SwapSuccessDetailActivity")
class SwapSuccessDetailActivity : AbstractActivity<ActivitySwapSuccessDetailBinding>() {
    /**
     * ARouter injects this from the route extras. When it is null, no fragment is added, no ad is
     * preloaded, and the entry event logs an empty template name.
     */
    @JvmField
    @Autowired
    var template: AIFaceTemplatePreview? = null

    /**
     * ARouter injects this too, and it stays 1 when the caller passes nothing. It picks the
     * entrance label, turns off the ad preload for 5 and selects the exit tracking branch.
     */
    @JvmField
    @Autowired
    var mode: Int = 1

    val viewModel: TemplateAdViewModel by viewModels()

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        // This passes clicked as false, so in mode 1 exitWithTrack only tracks and the finish()
        // below closes the screen.
        exitWithTrack()
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivitySwapSuccessDetailBinding {
        return ActivitySwapSuccessDetailBinding.inflate(inflater)
    }

    override fun initView() {
        StatusBarUtils.setLightStatusBar(this, true)
        val templateName = template?.templateName ?: ""
        val entrance = InterstitialAdManager.describe(mode)
        SensorsTrackUtils.trackEvent(
            StringDecoder.decrypt(""), templateName, StringDecoder.decrypt(""), entrance
        )
        template?.let { tpl ->
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fl_container,
                    SwapSuccessDetailFragment().apply {
                        // The template goes to the new fragment before the transaction adds it to
                        // fl_container.
                        AbstractVideoDetailFragment.launch(this, tpl)
                    },
                    StringDecoder.decrypt("")
                )
                .commit()
        }
        context.closeButton.setOnClickListener { onCloseClick(it) }
    }

    override fun initData() {
        if (mode != 5) {
            // resolveCategoryTag picks the ad slot tag from the template's category.
            template?.let { viewModel.preloadAd(this, resolveCategoryTag(it)) }
        }
    }

    /**
     * 根据当前模板选择预加载广告位 tag
     */
    fun resolveCategoryTag(tpl: AIFaceTemplatePreview): String {
        // Category ids that PermissionWhitelist.isKnownKey accepts get the first tag, and all
        // others get the second.
        return if (PermissionWhitelist.isKnownKey(tpl.categoryId)) {
            StringDecoder.decrypt("")
        } else {
            StringDecoder.decrypt("")
        }
    }

    override fun onBackPressed() {
        // Tracking runs before super.onBackPressed() starts closing the activity.
        exitWithTrack(clicked = false)
        super.onBackPressed()
    }

    fun exitWithTrack(clicked: Boolean = false) {
        // For example, mode 1 sends a key with an empty value, mode 2 with clicked false sends the
        // second key/value pair, and any mode other than 1 with clicked true sends nothing.
        if (mode == 1) {
            // Only a clicked exit finishes here; the two calls in this class pass false and close
            // the screen themselves.
            if (clicked) finish()
            EventBus2.trackKeyValue(
                StringDecoder.decrypt(""), ""
            )
        } else if (!clicked) {
            EventBus2.trackKeyValue(
                StringDecoder.decrypt(""), StringDecoder.decrypt("")
            )
        }
    }
}
