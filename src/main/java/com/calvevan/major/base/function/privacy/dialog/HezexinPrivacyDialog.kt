/*
 * Shows a privacy consent dialog whose two buttons close it and report true (continue) or false
 * (back) to the optional listener. The body text is built in one SpannableStringBuilder: a prefix
 * around the app name, a privacy-policy link, a separator, a user-agreement link, then closing
 * text. Each link is a ClickableSpan laid over exactly the characters just appended.
 * LinkMovementMethod on the text view makes those spans react to taps.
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
import com.calvevan.base.databinding.HezexinDialogPrivacyBinding
import unnamed.StringDecoder

class HezexinPrivacyDialog : BasePrivacyDialog<HezexinDialogPrivacyBinding>() {

    override fun getDialogHeight(): Int {
        // getDimensionPixelOffset truncates the scaled dimension to whole pixels.
        return resources.getDimensionPixelOffset(R.dimen.base_dp_42)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        vb.continueBtn.setOnClickListener {
            dismiss()
            // The listener is called after dismiss(); with no listener set, the tap only closes
            // the dialog.
            listener?.onResult(true)
        }
        vb.backBtn.setOnClickListener {
            dismiss()
            listener?.onResult(false)
        }

        val appName = requireContext().getString(R.string.app_name)
        vb.titleTv.text = StringDecoder.decrypt("")

        val contentBuilder = SpannableStringBuilder()
        val prefix = StringDecoder.decrypt("") + appName + StringDecoder.decrypt("")
        contentBuilder.append(prefix)

        val privacyText = StringDecoder.decrypt("")
        contentBuilder.append(privacyText)
        // The range is taken right after appending, so it covers only the link text; e.g. a
        // 20-char prefix plus a 6-char link gives 20..26. INCLUSIVE_EXCLUSIVE keeps text appended
        // afterwards outside the span, so it stays unlinked.
        contentBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                showPrivacyPolicy()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // parseColor runs on every draw and throws IllegalArgumentException if the decoded
                // value is not a recognized color format.
                ds.color = Color.parseColor(StringDecoder.decrypt(""))
            }
        }, contentBuilder.length - privacyText.length, contentBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        contentBuilder.append(StringDecoder.decrypt(""))

        val userText = StringDecoder.decrypt("")
        contentBuilder.append(userText)
        // Must be set before the next append, because the start offset is measured back from the
        // current end.
        contentBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                showUserAgreement()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor(StringDecoder.decrypt(""))
            }
        }, contentBuilder.length - userText.length, contentBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        contentBuilder.append(StringDecoder.decrypt(""))
        contentBuilder.append(StringDecoder.decrypt(""))

        vb.contentTv.apply {
            text = contentBuilder
            movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight hides the default tap highlight behind a pressed link.
            highlightColor = Color.TRANSPARENT
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = HezexinDialogPrivacyBinding.inflate(inflater)

    override fun initData() {}

    override fun isOutsideCancelable(): Boolean {
        return false
    }

}
