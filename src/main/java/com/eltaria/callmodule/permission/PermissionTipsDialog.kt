/*
 * Full-screen, title-less dialog fragment that shows permission tips, parsed as HTML, from a
 * String argument. It also reports its lifecycle and visibility changes to FragmentTrackHelper.
 * onCreate sets the style, onCreateView inflates the layout, and onViewCreated caches the tips
 * TextView and fills it from the argument. updateTips can replace that text later.
 */
package com.eltaria.callmodule.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.eltaria.callmodule.R
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import unnamed.StringDecoder
import unnamed.params

class PermissionTipsDialog : DialogFragment() {

    /**
     * Assigned in onViewCreated. Because it is lateinit, updateTips checks isInitialized before
     * writing to it.
     */
    private lateinit var toastView: TextView

    private val params: String by params<String>(StringDecoder.decode(""))


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is set before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_permission_request, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toastView = requireView().findViewById(R.id.tv_permission_toast)
        // Markup in the argument is rendered as styled text rather than shown literally.
        toastView.text = HtmlCompat.fromHtml(getTips(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    fun updateTips(tips: String) {
        // A call made before the view exists is dropped, not queued. onViewCreated then shows
        // getTips(), the original argument, rather than the new text.
        if (::toastView.isInitialized) {
            toastView.text = HtmlCompat.fromHtml(tips, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    fun getTips(): String {
        return params
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
