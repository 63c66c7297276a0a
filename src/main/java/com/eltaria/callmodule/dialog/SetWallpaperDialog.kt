/*
 * Shows a tip dialog whose content is parsed from HTML, plays an animation from a bundled asset
 * folder and closes from its close button. An optional caller-assigned XYAdHandler is destroyed
 * once the dialog is dismissed.
 */
package com.eltaria.callmodule.dialog

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.eltaria.callmodule.databinding.DialogSetWallpaperBinding
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.StringDecoder

/**
 * 设置默认壁纸提示
 */
class SetWallpaperDialog(private val context: FragmentActivity) :
    BindingDialog<DialogSetWallpaperBinding>(context) {

    /**
     * 广告控制类，在消失的时候销毁。
     */
    var adHandler: XYAdHandler? = null
    override fun dismiss() {
        // The ad handler is released only after the dialog has been dismissed; with no handler
        // set, nothing is destroyed.
        super.dismiss()
        //广告的释放
        adHandler?.destroy()
    }

    override fun createBinding() {
        binding = DialogSetWallpaperBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // FROM_HTML_MODE_COMPACT turns the markup into styled text, separating block elements with
        // single line breaks.
        binding.tvContent.text = HtmlCompat.fromHtml(
            StringDecoder.decrypt(""),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        playAnimation()
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 动画
     */
    fun playAnimation() {
        binding.animationView.apply {
            this.imageAssetsFolder = StringDecoder.decrypt("")
            this.setAnimation(StringDecoder.decrypt(""))
            this.visibility = View.VISIBLE
            this.playAnimation()
        }
    }
}
