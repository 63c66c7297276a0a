/*
 * Shows a theme preview within the shared video detail flow by mapping that flow's callbacks onto
 * a status view and a WebView. newInstance stores arguments that the lazy properties later read
 * back for a Glide image load. loadCover and setLocalPath set loadingShown and errorShown and show
 * a message, while hideLoading and showLoading clear them. playVideo loads the WebView only while
 * both flags are clear, and marks it so that hideCover can resume it.
 */
package com.eltaria.callmodule.fakepage.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.FragmentFakeWebThemeDetailBinding
import unnamed.DpUtils
import unnamed.FragmentArgs
import unnamed.StringDecoder
import kotlin.LazyThreadSafetyMode

class FakeWebThemeDetailFragment : BaseFakeVideoDetailFragment<FragmentFakeWebThemeDetailBinding>() {

    /**
     * Lazy without synchronization and force-cast, so a missing or wrongly typed argument throws
     * on first read rather than when the fragment is created.
     */
    private val url: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decrypt("")) as String
    }
    private val iconRes: Int by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decrypt("")) as Int
    }
    private val tintColor: Int by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decrypt("")) as Int
    }
    private var loadingShown = false
    private var webPaused = false
    private var errorShown = false

    override fun onLoadSuccess() {
        ToastUtils.showLong(StringDecoder.decrypt(""))
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFakeWebThemeDetailBinding {
        return FragmentFakeWebThemeDetailBinding.inflate(inflater)
    }

    /**
     * The two Int arguments, converted through DpUtils.dp, become the width and height that Glide
     * resizes the image to before it fills iconView.
     */
    override fun loadContent() {
        Glide.with(this)
            .load(url)
            .override(DpUtils.dp(iconRes), DpUtils.dp(tintColor))
            .into(binding.iconView)
    }

    override fun getContainer(): ViewGroup = binding.container

    override fun getPreviewImage(): ImageView = binding.previewImage

    override fun loadCover(url: String) {
        loadingShown = true
        binding.stateView.setMessage(StringDecoder.decrypt(""))
    }

    /**
     * The WebView loads the url parameter, not the url argument.
     */
    override fun playVideo(url: String) {
        if (!loadingShown && !errorShown) {
            webPaused = true
            binding.webView.loadUrl(url)
        }
    }

    override fun setLocalPath(path: String) {
        errorShown = true
        binding.stateView.setMessage(StringDecoder.decrypt(""))
    }

    override fun showLoading() {
        if (errorShown) {
            errorShown = false
            binding.stateView.reset()
        }
    }

    override fun hideLoading() {
        if (loadingShown) {
            loadingShown = false
            binding.stateView.reset()
        }
    }

    /**
     * Resumes only after a playVideo call got past its guard; otherwise it does nothing.
     */
    override fun hideCover() {
        if (webPaused) {
            webPaused = false
            binding.webView.onResume()
        }
    }

    override fun setupClickListeners() {
        // Empty handlers still consume taps on the WebView and the status view.
        binding.webView.setOnClickListener {
            onWebViewClick()
        }
        binding.stateView.setOnClickListener {
            onStateViewClick()
        }
        binding.iconView.setOnClickListener { onLeftButtonClick() }
        binding.closeButton.setOnClickListener { onRightButtonClick() }
    }

    private fun onLeftButtonClick() {
        applyCallShow()
    }

    private fun onRightButtonClick() {
        applyThemeWithPermission()
    }

    private fun onWebViewClick() {
        // 仅拦截点击，不做处理
    }

    private fun onStateViewClick() {
        // 仅拦截点击，不做处理
    }

    companion object {
        fun newInstance(
            themeData: ThemeData,
            url: String,
            iconRes: Int,
            tintColor: Int
        ): FakeWebThemeDetailFragment {
            val fragment = FakeWebThemeDetailFragment()
            // The first key carries themeData, which this class never reads itself; the other
            // three keys must match the ones the lazy properties read.
            FragmentArgs.withArgs(
                fragment,
                StringDecoder.decrypt("") to themeData,
                StringDecoder.decrypt("") to url,
                StringDecoder.decrypt("") to iconRes,
                StringDecoder.decrypt("") to tintColor
            )
            return fragment
        }
    }
}
