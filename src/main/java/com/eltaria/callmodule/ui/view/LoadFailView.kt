/*
 * Displays a full-size failure panel with a refresh button and a looping Lottie animation,
 * inflated once by whichever constructor runs. A click on the button is forwarded to the listener
 * given to setOnRefreshListener. show and hide switch visibility between VISIBLE and GONE, where
 * GONE also takes the view out of layout.
 */
package com.eltaria.callmodule.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.eltaria.callmodule.R

import unnamed.StringDecoder

class LoadFailView : FrameLayout {
    private var refreshListener: OnRefreshListener? = null
    private var refreshButton: TextView? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    public fun setOnRefreshListener(listener: OnRefreshListener?) {
        refreshListener = listener
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    private fun initView() {
        // Inflated without a root, so the layout's own params are not applied; the MATCH_PARENT
        // params below make it fill this frame.
        val view = LayoutInflater.from(context).inflate(R.layout.call_load_fail_view, null)
        val params = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
        )
        params.gravity = Gravity.CENTER
        addView(view, params)
        // Searched only after addView, so the lookup reaches into the freshly inflated child.
        refreshButton = findViewById<TextView>(R.id.btn_refresh)
        refreshButton?.apply {
            setOnClickListener {
                // The listener is read at click time, so one set after construction still receives
                // clicks; with none set, a click does nothing.
                refreshListener?.onRefresh()
            }
        }
        // Looping refresh animation
        findViewById<LottieAnimationView>(R.id.la_refresh).apply {
            this.imageAssetsFolder = StringDecoder.decrypt("")
            this.setAnimation(StringDecoder.decrypt(""))
            // Playback starts during construction, before show has been called.
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }
    }

    interface OnRefreshListener {
        fun onRefresh()
    }
}
