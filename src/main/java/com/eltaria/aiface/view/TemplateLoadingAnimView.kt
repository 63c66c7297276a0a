/*
 * Shows a full-size loading overlay with a looping Lottie animation and a caption, and hides it
 * again. Every constructor runs initView, so lottieView and textView are bound before any call.
 * showLoading sets the animation source, makes the view visible, blocks clicks and starts
 * playback, while hideLoading cancels playback and hides the view.
 */
package com.eltaria.aiface.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.eltaria.aiface.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class TemplateLoadingAnimView : FrameLayout {
    private var lottieView: LottieAnimationView? = null
    private var textView: TextView? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_template_loading, null)
        // Added without layout params, so FrameLayout's defaults make the inflated layout match
        // this view's size.
        addView(view)
        lottieView = view.findViewById(R.id.lottie_view)
        textView = view.findViewById(R.id.lottie_text)
    }

    fun showLoading(text: String) {
        // The image folder is set before setAnimation so the composition's images are resolved
        // from it; both are reapplied on every call.
        lottieView?.imageAssetsFolder = StringDecoder.decode("")
        lottieView?.setAnimation(StringDecoder.decode(""))
        // Loops until hideLoading cancels it.
        lottieView?.repeatCount = LottieDrawable.INFINITE
        visibility = VISIBLE

        // consumes clicks so they don't reach views below the loading overlay
        setOnClickListener { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        lottieView?.playAnimation()

        textView?.text = text
    }

    /** The callers' other names for showLoading / hideLoading. */
    fun setStatus(text: String) = showLoading(text)

    fun stopAnimation() = hideLoading()

    fun hideLoading() {
        // The click listener stays attached, but a GONE view receives no touches, so clicks reach
        // the views below again.
        lottieView?.cancelAnimation()
        visibility = GONE
    }
}
