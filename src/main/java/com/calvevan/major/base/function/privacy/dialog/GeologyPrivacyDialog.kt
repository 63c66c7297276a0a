/*
 * Builds a privacy consent dialog whose title and message are assembled from decoded text
 * fragments and the app name, with two clickable spans that open the user agreement and the
 * privacy policy through the base-class helpers. The agree and disagree buttons both dismiss the
 * dialog and then pass true or false to the base listener. Each tap on a button or link is also
 * reported to the Sensors analytics tracker.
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
import com.calvevan.base.databinding.GeologyDialogPrivacyBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringDecoder

class GeologyPrivacyDialog : BasePrivacyDialog<GeologyDialogPrivacyBinding>() {

    /**
     * Separate from the base class's private map of the same name; the clearViewCache override
     * below clears only this one.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun getDialogMargin(): Int {
        return resources.getDimensionPixelOffset(R.dimen.base_dp_28)
    }

    override fun initView(bundle: Bundle?) {
        // Dismissal happens before the listener call; with no listener set, the choice is not
        // reported anywhere.
        binding.tvAgree.setOnClickListener { view ->
            dismiss()
            listener?.onPrivacyClick(true)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.tvDisagree.setOnClickListener { view ->
            dismiss()
            listener?.onPrivacyClick(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        val appName = this.requireContext().getString(R.string.app_name)
        binding.tvTitle.text = StringDecoder.decrypt("") + appName

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(
            StringDecoder.decrypt("") + appName +
                    StringDecoder.decrypt("")
        )

        val userAgreement = StringDecoder.decrypt("")
        spannableStringBuilder.append(userAgreement)
        // The span range is computed after the append, so it covers exactly the link text: a
        // builder of length 40 ending in a 6-character link gets the range 34 to 40.
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            @SensorsDataInstrumented
            override fun onClick(widget: View) {
                showUserAgreement()
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Color.parseColor throws IllegalArgumentException if the decoded text is not a
                // recognized color string; the underline is turned off so only the color marks the
                // link.
                ds.color = Color.parseColor(StringDecoder.decrypt(""))
                ds.isUnderlineText = false
            }
        },
            spannableStringBuilder.length - userAgreement.length,
            spannableStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // Separator text between the two links, appended before the second span's range is
        // measured.
        spannableStringBuilder.append(StringDecoder.decrypt(""))

        val privacyAgreement = StringDecoder.decrypt("")
        spannableStringBuilder.append(privacyAgreement)
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            @SensorsDataInstrumented
            override fun onClick(widget: View) {
                showPrivacyPolicy()
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor(StringDecoder.decrypt(""))
                ds.isUnderlineText = false
            }
        },
            spannableStringBuilder.length - privacyAgreement.length,
            spannableStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        spannableStringBuilder.append(StringDecoder.decrypt(""))

        binding.tvMessage.text = spannableStringBuilder
        // Without LinkMovementMethod the ClickableSpans never receive taps; the transparent
        // highlight hides the tint shown on press.
        binding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
        binding.tvMessage.highlightColor = Color.TRANSPARENT
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GeologyDialogPrivacyBinding {
        return GeologyDialogPrivacyBinding.inflate(inflater)
    }

    override fun onPrivacyCancel() {
    }

    override fun shouldShowRationale(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The base onDestroyView already dispatches to this override, so the map is cleared there
        // too.
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

}
