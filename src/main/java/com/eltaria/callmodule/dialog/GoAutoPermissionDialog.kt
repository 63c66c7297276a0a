/*
 * Shows a dialog that plays an animation from a bundled asset folder once its views are set up. It
 * also holds an optional XYAdHandler that callers may assign, which is destroyed when the dialog
 * is dismissed.
 */
package com.eltaria.callmodule.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.eltaria.callmodule.databinding.DialogGoAutopermissionBinding
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.StringDecoder

class GoAutoPermissionDialog(private val context: FragmentActivity) :
    BindingDialog<DialogGoAutopermissionBinding>(context) {

    /**
     * 广告控制类，在消失的时候销毁。
     */
    var adHandler: XYAdHandler? = null

    override fun dismiss() {
        // The ad handler is released only after the dialog itself is dismissed; when no handler
        // was set, nothing is destroyed.
        super.dismiss()
        //广告的释放
        adHandler?.destroy()
    }
    override fun setupViews() {
        playAnimation()
    }

    override fun createBinding() {
        binding = DialogGoAutopermissionBinding.inflate(layoutInflater)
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
