/*
 * Shows a consent dialog whose two buttons dismiss it and report acceptance (true) or refusal
 * (false) to the inherited listener. The body text is built piece by piece in one
 * SpannableStringBuilder, with two clickable ranges that call showUserAgreement and
 * showPrivacyPolicy. A map of views is kept and emptied when the dialog's view is destroyed.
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
import com.calvevan.base.databinding.ShuhongDialogPrivacyBinding
import unnamed.StringDecoder

class ShuhongPrivacyDialog : BasePrivacyDialog<ShuhongDialogPrivacyBinding>() {

    /**
     * Emptied by clearViewCache, which onDestroyView calls after the base teardown.
     */
    val viewCache8 = mutableMapOf<Int, View>()

    override fun isDialogCancelable() = false

    override fun getDialogHeight(): Int = resources.getDimensionPixelOffset(R.dimen.base_dp_40)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ShuhongDialogPrivacyBinding {
        // No container is passed, so the root view is inflated without parent layout params.
        return ShuhongDialogPrivacyBinding.inflate(inflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {

        binding.context.setOnClickListener {
            // Dismiss runs before the result is reported; with no listener set, the click only
            // closes the dialog.
            dismiss()
            listener?.onResult(true)
        }
        binding.bannerHostRef.setOnClickListener {
            dismiss()
            listener?.onResult(false)
        }

        // 设置富文本内容
        val appName = requireContext().getString(R.string.app_name)
        binding.title.text = StringDecoder.decrypt("")

        // 1. 创建富文本
        val spannableString = SpannableStringBuilder()

        // 2. 添加段落1（含应用名）
        val paragraph1 = StringDecoder.decrypt("")+
                appName +
                StringDecoder.decrypt("")
        spannableString.append(paragraph1)

        // 3. 添加段落2：可点击，打开用户协议
        val userAgreementText = StringDecoder.decrypt("")
        spannableString.append(userAgreementText)
        // The range is taken after the append, so it covers exactly the appended text: if the
        // builder held 10 chars and this text has 4, length becomes 14 and the span covers 10 to
        // 14. INCLUSIVE_EXCLUSIVE keeps later appended text out of the clickable range.
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showUserAgreement()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // super first turns on the underline and link color, and this line then
                    // replaces only the color; parseColor throws if the decoded text is not a
                    // valid color.
                    ds.color = Color.parseColor(StringDecoder.decrypt(""))
                }
            },
            spannableString.length - userAgreementText.length,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // 4. 添加段落3：可点击，打开隐私政策
        val paragraph3 = StringDecoder.decrypt("")
        spannableString.append(paragraph3)
        val privacyPolicyText = StringDecoder.decrypt("")
        spannableString.append(privacyPolicyText)
        // Same range rule as above; the span starts after paragraph3, so that text stays plain.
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
            spannableString.length - privacyPolicyText.length,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // 5. 添加段落4：剩余部分
        spannableString.append(StringDecoder.decrypt(""))
        spannableString.append(StringDecoder.decrypt(""))
        spannableString.append(StringDecoder.decrypt(""))

        // 6. 设置到TextView
        binding.destroyed.text = spannableString
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.destroyed.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        // Hides the highlight drawn behind a link while it is pressed.
        binding.destroyed.highlightColor = Color.TRANSPARENT
    }

    override fun clearViewCache() {
        viewCache8.clear()
    }

    override fun onDialogDismissed() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
