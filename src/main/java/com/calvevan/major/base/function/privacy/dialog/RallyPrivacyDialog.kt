/*
 * Shows a privacy consent dialog whose agree and disagree buttons each dismiss it, report true or
 * false to the optional listener and log the click with Sensors Data tracking. The body text is
 * one spannable string that splices the app name between decoded text fragments and holds two
 * clickable spans, which open the user agreement and the privacy policy through base-class
 * methods. The cached view map is emptied whenever the dialog's view is destroyed.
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
import com.calvevan.base.databinding.RallyDialogPrivacyBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.LinkedHashMap
import unnamed.StringDecoder

class RallyPrivacyDialog : BasePrivacyDialog<RallyDialogPrivacyBinding>() {

    override fun getCornerRadius(): Int {
        // Resolves the dimension resource to whole pixels for the base dialog's corner rounding.
        return resources.getDimensionPixelOffset(R.dimen.base_dp_28)
    }

    override fun shouldInterceptBack(): Boolean {
        return false
    }

    override fun onDialogShown() {

    }

    override fun onViewCreated(bundle: Bundle?) {
        // The dialog is dismissed before the listener runs, and if no listener is set the result
        // is simply dropped.
        binding.tvAgree.setOnClickListener {
            dismiss()
            listener?.onResult(true)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }


        binding.tvUnAgree.setOnClickListener {
            dismiss()
            listener?.onResult(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val appName = requireContext().getString(R.string.app_name)
        binding.tvTitle.text = StringDecoder.decode("")
        val stringBuilder = SpannableStringBuilder().apply {
            append("${StringDecoder.decode("")}$appName${StringDecoder.decode("")}")
            val userAgreement = StringDecoder.decode("")
            append(userAgreement)
            // The span range is taken after appending, so it covers exactly the new text: with a
            // length of 20 and a 6-character label, it spans 14 to 20.
            setSpan(object : ClickableSpan() {
                @SensorsDataInstrumented
                override fun onClick(widget: View) {
                    showUserAgreement()
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Color.parseColor throws IllegalArgumentException if the decoded value is not
                    // a recognised color format.
                    ds.color = Color.parseColor(StringDecoder.decode(""))
                    ds.isUnderlineText = false
                }
            }, length - userAgreement.length, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            append(StringDecoder.decode(""))
            val privacyPolicies = StringDecoder.decode("")
            append(privacyPolicies)
            // Same pattern as above, here opening the privacy policy.
            setSpan(object : ClickableSpan() {
                @SensorsDataInstrumented
                override fun onClick(widget: View) {
                    showPrivacyPolicy()
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor(StringDecoder.decode(""))
                    ds.isUnderlineText = false
                }
            }, length - privacyPolicies.length, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append(StringDecoder.decode(""))
        }
        binding.tvContent.text = stringBuilder
        // Without LinkMovementMethod the clickable spans would never receive taps, and the
        // transparent highlight hides the tap background.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.highlightColor = Color.TRANSPARENT
    }

    /**
     * 获取视图绑定对象
     *
     * @param inflater LayoutInflater
     * @param container ViewGroup?
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RallyDialogPrivacyBinding {
        return RallyDialogPrivacyBinding.inflate(inflater)
    }

    /**
     * Insertion-ordered view cache, emptied by clearViewCache when the view is destroyed.
     */
    @JvmField
    val views: MutableMap<Int, View> = LinkedHashMap()

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        views.clear()
    }
}
