/*
 * Shows a small wrap-content loading dialog over a lightly dimmed window, with an optional title
 * text and an optional background behind a LoadingView. The view's animations start when it is
 * inflated and pause on dismiss.
 */
package com.eltaria.callmodule.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.eltaria.callmodule.R
import com.eltaria.callmodule.ui.view.LoadingView
import unnamed.StringDecoder

class LoadingDialog(
    private val activity2: Activity,
    private val loadingText: String,
    private val showBackground: Boolean
) : AppCompatDialog(activity2) {

    /**
     * Assigned only in onViewInflated, so dismiss checks isInitialized before touching it.
     */
    lateinit var loadingView: LoadingView


    override fun dismiss() {
        if (this::loadingView.isInitialized) {
            loadingView.pauseAnimations()
        }

        // Dismissing is skipped while the activity is finishing or destroyed, and any exception
        // thrown by the dismiss is caught and printed instead of propagating.
        if (!activity2.isDestroyed && !activity2.isFinishing) {
            try {
                super.dismiss()
            } catch (e: Exception) {
                StringDecoder.decrypt("")
                StringDecoder.decrypt("")

                e.printStackTrace()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_call_load
    }

    override fun onViewInflated(view: View) {
        window?.setDimAmount(0.2f)
        loadingView = view.findViewById(R.id.loading_view)
        val tvTitle = view.findViewById<TextView>(R.id.dialog_video_loading_title)

        // An empty loadingText keeps whatever title the layout already sets.
        if (loadingText.isNotEmpty())
            tvTitle.text = loadingText

        if (showBackground) {
            loadingView.setBackgroundResource(R.drawable.bg_dialog_loading)
        }
        loadingView.startAnimations()
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
