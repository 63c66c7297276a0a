/*
 * Builds a privacy consent dialog whose body text has two tappable links, and reports the user's
 * choice to the listener inherited from BasePrivacyDialog. setupViews wires two buttons that
 * dismiss and report true or false, then assembles one SpannableStringBuilder from decoded text
 * pieces plus the app name. Each link piece gets a ClickableSpan that opens the matching document
 * and sets its own color.
 */
package com.calvevan.major.base.function.privacy.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calvevan.base.R
import com.calvevan.base.databinding.YouyuDialogPrivacyBinding
import unnamed.StringDecoder

/**
 * 隐私政策弹窗
 */
class YouyuPrivacyDialog : BasePrivacyDialog<YouyuDialogPrivacyBinding>() {
    /**
     * The height comes from a dimension resource, so it changes with screen density.
     */
    override fun getDialogHeight(): Int = resources.getDimensionPixelOffset(R.dimen.base_dp_40)

    override fun setupViews(savedInstanceState: Bundle?) {
        // 初始化点击事件
        binding.context.setOnClickListener {
            // The dialog is dismissed before the result is delivered, so the listener sees it
            // already closed.
            dismiss()
            listener?.onResult(true)
        }
        binding.bannerHostRef.setOnClickListener {
            dismiss()
            listener?.onResult(false)
        }

        // 获取当前应用名称
        val appName = requireContext().getString(R.string.app_name)

        // 创建可点击的SpannableString
        val spannableString = SpannableStringBuilder()
        spannableString.append(StringDecoder.decrypt("") + appName + StringDecoder.decrypt(""))

        val userAgreement = StringDecoder.decrypt("")
        spannableString.append(userAgreement)
        // The span range is taken right after the append, so it covers exactly the link text. For
        // example, a length of 30 after appending 6 characters gives the range 24 to 30.
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showUserAgreement()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The color string is parsed on every redraw, and parseColor throws if the
                    // decoded value is not a valid color.
                    ds.color = Color.parseColor(StringDecoder.decrypt(""))
                }
            },
            spannableString.length - userAgreement.length,
            spannableString.length,
            17
        )
        // The separator is added after the span is set, so it stays outside the clickable range.
        spannableString.append(StringDecoder.decrypt(""))

        val privacyPolicy = StringDecoder.decrypt("")
        spannableString.append(privacyPolicy)
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showPrivacyPolicy()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor(StringDecoder.decrypt(""))
                }
            },
            spannableString.length - privacyPolicy.length,
            spannableString.length,
            17
        )

        spannableString.append(StringDecoder.decrypt(""))
        spannableString.append(StringDecoder.decrypt(""))
        spannableString.append(StringDecoder.decrypt(""))
        // 设置可点击和点击颜色
        binding.destroyed.apply {
            text = spannableString
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            // A highlight color of 0 is transparent, so a tapped link shows no background.
            highlightColor = 0
        }
    }

    override fun onDialogDismissed() {
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): YouyuDialogPrivacyBinding {
        // The container is not passed, so the root view gets no layout params from a parent.
        return YouyuDialogPrivacyBinding.inflate(inflater)
    }

    override fun isCancelOnTouchOutside(): Boolean {
        return false//点击外部不消失
    }
}
