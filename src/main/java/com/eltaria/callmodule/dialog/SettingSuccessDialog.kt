/*
 * Shows a dialog that cannot be cancelled and dims the screen behind it. It displays the given
 * text and loads an ad into its own container. When it is created it also records a tracking event
 * chosen by type and isFromNewUser. The action button passes true to block and then closes the
 * dialog. The field adHandler links loadAd, its listener and onDetachedFromWindow, and the handler
 * is destroyed when the dialog leaves the window.
 */
package com.eltaria.callmodule.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.eltaria.callmodule.databinding.DialogWallpaperSuccessBinding
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.AdContainer
import unnamed.AdLoader2
import unnamed.DefaultAdListener
import unnamed.SensorsTrackUtils
import unnamed.StringDecoder
import unnamed.ViewUtils4

class SettingSuccessDialog(
    val activity: Activity,
    private val content: String = StringDecoder.decrypt(""),
    private val block: (Boolean) -> Unit,
    private val type: Int = 3,
    private val isFromNewUser: Boolean = false,
) : BindingDialog<DialogWallpaperSuccessBinding>(activity) {
    /**
     * Stays null until loadAd assigns it, so every read here goes through ?. or let.
     */
    private var adHandler: XYAdHandler? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do nothing, so the action button is the only path in
        // this code that calls block.
        setCancelable(false)
        applyDimmedWindow()
        binding.contentText.text = content
        loadAd()
        // the tracked event depends on where the dialog was opened from
        when (type) {
            // Type 3 records one of two events, depending on isFromNewUser. Type 7 records a
            // single event, and any other type records nothing.
            3 -> {
                if (isFromNewUser) {
                    SensorsTrackUtils.trackValue(StringDecoder.decrypt(""))
                } else {
                    SensorsTrackUtils.trackValue(StringDecoder.decrypt(""))
                }
            }
            7 -> {
                SensorsTrackUtils.trackValue(StringDecoder.decrypt(""))
            }
        }
    }

    override fun setupViews() {
        binding.actionButton.apply {
            initView()
            setOnClickListener {
                // Only type 7 records this extra key-value event before the callback runs.
                if (type == 7) {
                    SensorsTrackUtils.trackKeyValue(
                        StringDecoder.decrypt(""),
                        StringDecoder.decrypt("")
                    )
                }
                // The callback runs before dismiss, and this path always passes true.
                block.invoke(true)
                dismiss()
            }
            start()
        }
    }

    override fun createBinding() {
        binding = DialogWallpaperSuccessBinding.inflate(layoutInflater)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // If loadAd never assigned a handler, ?. skips the destroy call.
        adHandler?.destroy()
    }

    fun loadAd() {
        val adContainer = AdContainer()
        adContainer.attachTo(binding.adContainer)
        val adRequest = XYAdRequest(StringDecoder.decrypt(""))
        // The listener reads adHandler later, after this assignment has finished, so onAdLoaded
        // sees the handler this call returns.
        adHandler = AdLoader2.createHandler(
            activity,
            adRequest,
            adContainer,
            object : DefaultAdListener() {
                override fun onAdLoaded() {
                    // The view is not touched once the activity is destroyed, so a late load on a
                    // finished screen has no effect here.
                    if (activity.isDestroyed) return
                    binding.adContainer.visibility = View.VISIBLE
                    adHandler?.let {
                        AdLoader2.showIfActive(it, activity)
                    }
                }

                override fun onAdClosed() {
                    // Closing the ad empties the container but leaves adHandler alive until
                    // detach.
                    ViewUtils4.clearContainer(binding.adContainer)
                }
            }
        )

        // The request starts only after the handler is stored, so the callbacks can find it.
        adHandler?.let { AdLoader2.show(it) }
    }
}
