/*
 * Shows a privacy consent dialog on BasePrivacyDialog, placed a fixed dimension below the top,
 * with a view-binding layout. initView makes two views dismiss the dialog and pass true or false
 * to the listener. It then assembles a SpannableStringBuilder with the app name and two clickable
 * segments, which open the user agreement and the privacy policy. The result is set on destroyed,
 * whose LinkMovementMethod routes taps to those spans.
 */
package com.calvevan.major.base.function.privacy.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calvevan.base.R
import com.calvevan.base.databinding.HeyuDialogPrivacyBinding
import unnamed.StringDecoder

class HeyuPrivacyDialog : BasePrivacyDialog<HeyuDialogPrivacyBinding>() {
    override fun getDialogMarginTop(): Int {
        // Converts the base_dp_28 dimension to whole pixels for the top offset. Gravity is not
        // overridden here, so placement follows BasePrivacyDialog's default.
        return resources.getDimensionPixelOffset(R.dimen.base_dp_28)
    }


    /**
     * False keeps the dialog open on outside taps, and the listener is not called for them.
     */
    override fun shouldCancelOnTouchOutside(): Boolean {
        return false
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): HeyuDialogPrivacyBinding {
        // Inflated without the container, so the root is not attached to a parent at this point.
        return HeyuDialogPrivacyBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 关闭对话框并回调 true
        binding.context.setOnClickListener {
            // The dialog is dismissed first, and then the listener receives the result.
            dismiss()
            listener?.onResult(true)
        }

        // 关闭对话框并回调 false
        binding.bannerHostRef.setOnClickListener {
            dismiss()
            listener?.onResult(false)
        }

        // 获取应用名称
        val appName = requireContext().getString(R.string.app_name)

        // 构建带两处可点击文字的文本
        val spannableBuilder = SpannableStringBuilder().apply {
            // 开头文本（含应用名称）
            append("${StringDecoder.decrypt("")}$appName${StringDecoder.decrypt("")}")

            // 第一个可点击段落
            val clickableText1 = StringDecoder.decrypt("")
            append(clickableText1)
            // Right after the append, length minus the segment's length marks where the segment
            // starts. For example, 40 characters plus an 8-character segment give a span of 40 to
            // 48. INCLUSIVE_EXCLUSIVE stops the later appended text from inheriting the click.
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        showUserAgreement()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // super sets the default link look, then the colour is replaced. An
                        // unparseable colour string makes Color.parseColor throw
                        // IllegalArgumentException.
                        super.updateDrawState(ds)
                        ds.color = Color.parseColor(StringDecoder.decrypt(""))
                    }
                },
                length - clickableText1.length,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            append(StringDecoder.decrypt(""))

            // 第二个可点击段落
            val clickableText2 = StringDecoder.decrypt("")
            append(clickableText2)
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        showPrivacyPolicy()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.parseColor(StringDecoder.decrypt(""))
                    }
                },
                length - clickableText2.length,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // 结尾文本
            append(StringDecoder.decrypt(""))
            append(StringDecoder.decrypt(""))
            append(StringDecoder.decrypt(""))
        }

        // 绑定文本到界面
        binding.apply {
            // The movement method must stay set alongside the spannable text, or the clickable
            // segments will not respond to taps.
            destroyed.text = spannableBuilder
            destroyed.movementMethod = LinkMovementMethod.getInstance() // 启用文本点击响应
            destroyed.highlightColor = Color.TRANSPARENT // 禁用点击时的背景高光
        }
    }

    override fun onDialogAttached() {
    }
}
