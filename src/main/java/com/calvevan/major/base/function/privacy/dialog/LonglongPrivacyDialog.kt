/*
 * Shows a consent dialog that reports the user's choice to a listener, along with a text carrying
 * two tappable links. setupViews wires the two buttons, and each one dismisses the dialog before
 * passing true or false to listener. The text is built in order from decoded segments and the app
 * name. After each link segment is appended, a ClickableSpan is laid over it that opens the user
 * agreement or the privacy policy.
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
import com.calvevan.base.databinding.LonglongDialogPrivacyBinding

import unnamed.PrivacyCallback
import unnamed.StringDecoder

class LonglongPrivacyDialog : BasePrivacyDialog<LonglongDialogPrivacyBinding>() {

    override fun getCornerRadius(): Int = resources.getDimensionPixelOffset(R.dimen.base_dp_28)

    override fun setupViews(savedInstanceState: Bundle?) {
            // This button accepts: it dismisses first, then reports true. If listener is null the
            // result is dropped.
            binding.context.setOnClickListener {
                dismiss()
                listener?.onResult(true)
            }

            // This button declines with the same dismiss-then-report order, reporting false.
            binding.bannerHostRef.setOnClickListener {
                dismiss()
                listener?.onResult(false)
            }

        val appName = requireContext().getString(R.string.app_name)
        val fullText = SpannableStringBuilder().apply {
            append(StringDecoder.decrypt("") + appName+StringDecoder.decrypt(""))

            val userAgreementText = StringDecoder.decrypt("")
            append(userAgreementText)
            // The span range is computed after the append, so it covers exactly that segment. For
            // example, if the builder holds 30 characters after appending a 4-character text, the
            // span runs from 26 to 30.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showUserAgreement()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Color.parseColor throws IllegalArgumentException if the decoded value is not
                    // a recognized color.
                    ds.color = Color.parseColor(StringDecoder.decrypt(""))
                }
            }, length - userAgreementText.length, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            append(StringDecoder.decrypt(""))

            val privacyPolicyText = StringDecoder.decrypt("")
            append(privacyPolicyText)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showPrivacyPolicy()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor(StringDecoder.decrypt(""))
                }
            }, length - privacyPolicyText.length, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            append(StringDecoder.decrypt(""))
            append(StringDecoder.decrypt(""))
            append(StringDecoder.decrypt(""))
        }

        binding.destroyed.text = fullText
        // Without LinkMovementMethod the ClickableSpan onClick handlers never fire. The
        // transparent highlight hides the pressed-link background.
        binding.destroyed.movementMethod = LinkMovementMethod.getInstance()
        binding.destroyed.highlightColor = Color.TRANSPARENT
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LonglongDialogPrivacyBinding {
        return LonglongDialogPrivacyBinding.inflate(inflater)
    }

    override fun onDialogDismissed() {
    }

    /**
     * Returning false means taps outside the dialog do not dismiss it.
     */
    override fun isCancelableOnTouchOutside(): Boolean = false


    private val viewCache = mutableMapOf<Int, View>()
    /**
     * The cache is cleared after the base teardown so cached Views are not held beyond the view's
     * lifetime.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

}
