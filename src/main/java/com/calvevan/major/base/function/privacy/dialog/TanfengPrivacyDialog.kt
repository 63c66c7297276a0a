/*
 * Shows a privacy consent dialog whose two buttons close it and report agreement (true) or refusal
 * (false) to the listener. Its body text carries two clickable links, one opening the user
 * agreement and one the privacy policy. initView wires the buttons, builds the body text piece by
 * piece and attaches the link handling; the back key is reported as unable to cancel it.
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

import com.calvevan.base.databinding.TanfengDialogPrivacyBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.StringDecoder

/**
 * 隐私协议弹窗
 */
class TanfengPrivacyDialog : BasePrivacyDialog<TanfengDialogPrivacyBinding>() {

    /**
     * View cache, emptied through clearViewCache when the dialog's view is destroyed.
     */
    var views = mutableMapOf<Int, View>()

    /**
     * Margin comes from the base_dp_28 dimension, converted to whole pixels.
     */
    override fun getDialogMargin(): Int =
        resources.getDimensionPixelOffset(com.calvevan.base.R.dimen.base_dp_28)


    override fun initView(bundle: Bundle?) {
        // Agree: dismiss first, then report true, then log the click for analytics.
        binding.context.setOnClickListener {
            // 同意
            dismiss()
            listener?.onPrivacyResult(true)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Disagree: same order as agree, but reports false.
        binding.bannerHostRef.setOnClickListener {
            // 不同意
            dismiss()
            listener?.onPrivacyResult(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 构建隐私协议文本
        val appName = requireContext().getString(com.calvevan.base.R.string.app_name)
        val spannableBuilder = SpannableStringBuilder()

        // 第一段文字
        spannableBuilder.append(
            StringDecoder.decrypt("")+
                    appName+
                    StringDecoder.decrypt(""))


        // 添加第一个链接的点击效果
        val firstLinkText = StringDecoder.decrypt("")
        spannableBuilder.append(firstLinkText)
        // The span range is computed after the append, so it covers exactly the link text just
        // added; e.g. a length of 40 after a 6-character link gives 34..40.
        spannableBuilder.setSpan(
            object : ClickableSpan() {
                @SensorsDataInstrumented
                override fun onClick(widget: View) {
                    showUserAgreement()
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }

                // super keeps the default link styling and only the colour is then replaced;
                // parseColor throws IllegalArgumentException on an unrecognised colour string.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor(StringDecoder.decrypt(""))
                }
            },
            spannableBuilder.length - firstLinkText.length,
            spannableBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannableBuilder.append(StringDecoder.decrypt(""))

        // 添加第二个链接的点击效果
        val secondLinkText = StringDecoder.decrypt("")
        spannableBuilder.append(secondLinkText)
        // Same range logic as the first link, applied to the second link text.
        spannableBuilder.setSpan(
            object : ClickableSpan() {
                @SensorsDataInstrumented
                override fun onClick(widget: View) {
                    showPrivacyPolicy()
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor(StringDecoder.decrypt(""))
                }
            },
            spannableBuilder.length - secondLinkText.length,
            spannableBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // 添加最后几段文字
        spannableBuilder.append(StringDecoder.decrypt(""))
        spannableBuilder.append(StringDecoder.decrypt(""))
        spannableBuilder.append(StringDecoder.decrypt(""))

        binding.destroyed.text = spannableBuilder
        // Without LinkMovementMethod the TextView never delivers taps to the ClickableSpan onClick
        // methods.
        binding.destroyed.movementMethod = LinkMovementMethod.getInstance()
        // Transparent highlight stops a tapped link from showing a coloured press background.
        binding.destroyed.highlightColor = Color.TRANSPARENT

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TanfengDialogPrivacyBinding {
        return TanfengDialogPrivacyBinding.inflate(inflater)
    }

    override fun onDialogClosed() {

    }

    /**
     * Returning false tells the base class the back key should not cancel the dialog.
     */
    override fun isCancelableOnBack(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        views.clear()
    }
}
