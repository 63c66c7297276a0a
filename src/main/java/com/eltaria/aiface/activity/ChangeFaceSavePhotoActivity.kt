/*
 * Shows a full-screen screen that loads an ad into its web view container when the ad switch is
 * on, and closes when the banner host view is tapped; initView does these in that order and keeps
 * the returned ad handler in a public field.
 */
package com.eltaria.aiface.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.activity.AbstractActivity
import com.eltaria.aiface.databinding.ActivityChangeFaceSaveBinding
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.AdSwitch
import unnamed.AdLoader2
import unnamed.StringDecoder

@Route(path = "/aiface/ChangeFaceSavePhotoActivity")
class ChangeFaceSavePhotoActivity : AbstractActivity<ActivityChangeFaceSaveBinding>() {

    /**
     * Holds whatever handler the ad loader returns, and stays null when ads are switched off.
     */
    @JvmField
    var adHandler: XYAdHandler? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityChangeFaceSaveBinding {
        return ActivityChangeFaceSaveBinding.inflate(inflater)
    }

    override fun initView() {
        setFullScreen()
        // The !! throws if viewBinding is still null at this point.
        loadAd(viewBinding!!.webViewRef)
        viewBinding!!.bannerHostRef.setOnClickListener { finish() }
    }

    fun setFullScreen() {
        // Clears the decor padding and sets both window layout dimensions to MATCH_PARENT.
        window.decorView.setPadding(0, 0, 0, 0)
        window.attributes.let {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    fun loadAd(container: ViewGroup) {
        // When ads are disabled, the method returns early, so adHandler keeps its previous value
        // and nothing is added to the container.
        if (!AdSwitch.isAdEnabled()) {
            return
        }
        adHandler = AdLoader2.loadAdInContainer(this, StringDecoder.decode(""), container)
    }

    // Back navigation is disabled; the screen is closed through its close view.
    override fun onBackPressed() {
    }

    override fun initData() {
    }
}
