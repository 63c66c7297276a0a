/*
 * Shows a privacy consent dialog in which back reports false and continue reports true to the
 * optional listener, each after dismissing. The message puts the app name inside decoded text,
 * then appends a user-agreement link, a separator, a privacy-policy link and closing text. Each
 * link is a ClickableSpan sized to the text just appended and drawn without an underline. The
 * dialog's height comes from a 28dp dimension resource.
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
import com.calvevan.base.databinding.IndignantDialogPrivacyBinding
import unnamed.StringDecoder

class IndignantPrivacyDialog : BasePrivacyDialog<IndignantDialogPrivacyBinding>() {

    override fun getDialogHeight(): Int {
        return resources.getDimensionPixelOffset(R.dimen.base_dp_28)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        vb.backBtn.setOnClickListener {
            dismiss()
            // Safe call: with no listener, the dialog just closes.
            listener?.onResult(false)
        }
        vb.continueBtn.setOnClickListener {
            dismiss()
            listener?.onResult(true)
        }

        val appName = requireContext().getString(R.string.app_name)
        val message = StringDecoder.decrypt("") + appName + StringDecoder.decrypt("")
        val contentBuilder = SpannableStringBuilder()
        contentBuilder.append(message)

        val userText = StringDecoder.decrypt("")
        contentBuilder.append(userText)
        // The start is the current length minus the link length, so the span begins where userText
        // begins; e.g. a 30-char message and an 8-char link give 30..38.
        contentBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                showUserAgreement()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor(StringDecoder.decrypt(""))
                // Turns off the underline that the superclass draw state adds to links, leaving
                // color as the only link cue.
                ds.isUnderlineText = false
            }
        }, contentBuilder.length - userText.length, contentBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        contentBuilder.append(StringDecoder.decrypt(""))

        val privacyText = StringDecoder.decrypt("")
        contentBuilder.append(privacyText)
        // Set immediately after its append, before the closing text, so the computed range still
        // ends at the link.
        contentBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                showPrivacyPolicy()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor(StringDecoder.decrypt(""))
                ds.isUnderlineText = false
            }
        }, contentBuilder.length - privacyText.length, contentBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        contentBuilder.append(StringDecoder.decrypt(""))
        vb.messageText.apply {
            text = contentBuilder
            // Without LinkMovementMethod the spans would render but ignore taps.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = IndignantDialogPrivacyBinding.inflate(inflater)

    override fun initData() {}

    override fun isOutsideCancelable(): Boolean {
        return false
    }

}
