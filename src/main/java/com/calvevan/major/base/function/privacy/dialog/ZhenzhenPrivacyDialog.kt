/*
 * Fills a privacy consent dialog built on BasePrivacyDialog, which receives its binding from
 * inflateBinding. setupContent wires two views to close the dialog and report a result through
 * listener, then composes the body text. Clicking binding.context reports true and
 * binding.bannerHostRef reports false. The body is a SpannableStringBuilder of
 * StringDecoder.decrypt pieces plus the app name, with two segments made clickable to open
 * showPrivacyPolicy and showUserAgreement.
 */
package com.calvevan.major.base.function.privacy.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calvevan.base.R
import com.calvevan.base.databinding.ZhenzhenDialogPrivacyBinding
import unnamed.PrivacyCallback
import unnamed.StringDecoder

/*
* Description: 隐私弹框
*/
class ZhenzhenPrivacyDialog : BasePrivacyDialog<ZhenzhenDialogPrivacyBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ZhenzhenDialogPrivacyBinding.inflate(inflater)

    override fun setupContent(savedInstanceState: Bundle?) {
        // Both handlers call dismiss() before the callback. listener is nullable, so with none set
        // a click only closes the dialog.
        binding.context.setOnClickListener {
            dismiss()
            listener?.onResult(true)
        }
        binding.bannerHostRef.setOnClickListener {
            dismiss()
            listener?.onResult(false)
        }

        val appName = requireContext().getString(R.string.app_name)
        binding.contentText.text = StringDecoder.decrypt("")

        val spannableBuilder = SpannableStringBuilder()
        spannableBuilder.append(StringDecoder.decrypt("") + appName + StringDecoder.decrypt(""))
        spannableBuilder.append(StringDecoder.decrypt(""))

        val privacyPolicyText = StringDecoder.decrypt("")
        spannableBuilder.append(privacyPolicyText)
        // The span covers only the text appended just before it, measured back from the current
        // end. For example, with a builder length of 30 and a 6-character link, it runs from 24 to
        // 30, so it must be set before more text is appended.
        spannableBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showPrivacyPolicy()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Sets the link colour after the default paint setup. Color.parseColor throws
                    // IllegalArgumentException if the decoded text is not a valid colour.
                    ds.color = Color.parseColor(StringDecoder.decrypt(""))
                }
            },
            spannableBuilder.length - privacyPolicyText.length,
            spannableBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannableBuilder.append(StringDecoder.decrypt(""))

        val userAgreementText = StringDecoder.decrypt("")
        spannableBuilder.append(userAgreementText)
        // This uses the same end-relative range as the privacy span, now over userAgreementText.
        spannableBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showUserAgreement()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor(StringDecoder.decrypt(""))
                }
            },
            spannableBuilder.length - userAgreementText.length,
            spannableBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannableBuilder.append(StringDecoder.decrypt(""))
        spannableBuilder.append(StringDecoder.decrypt(""))
        spannableBuilder.append(StringDecoder.decrypt(""))
        binding.destroyed.text = spannableBuilder
        // LinkMovementMethod is what makes the ClickableSpans respond to taps, and the transparent
        // highlight hides the press tint.
        binding.destroyed.movementMethod = LinkMovementMethod.getInstance()
        binding.destroyed.highlightColor = Color.TRANSPARENT
    }

    override val dialogMarginBottom: Int
        get() = resources.getDimensionPixelOffset(R.dimen.base_dp_42)

    /**
     * Returns false, so the dialog does not ask to intercept back presses.
     */
    override val shouldInterceptBack: Boolean
        get() = false

    /**
     * Left empty, so nothing extra happens once the dialog is shown.
     */
    override fun onDialogShown() {

    }
}
