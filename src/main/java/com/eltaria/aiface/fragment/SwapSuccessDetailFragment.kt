/*
 * Shows a finished swap video over a cover image, with a status view for download and progress
 * messages and buttons to use the template or share. Three flags coordinate playback: playVideo
 * does nothing while a progress or download message is showing, and the next onPlayStarted after a
 * URL loads calls hide on the video view once. Button and back handlers first record a tracking
 * event with the preview's template name, or an empty name when there is no preview, then hand off
 * to base-class actions such as settingCallShow, downloadVideo or launchSettingPage.
 */
package com.eltaria.aiface.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.eltaria.aiface.activity.SwapSuccessDetailActivity
import com.eltaria.aiface.databinding.FragmentSwapSuccessDetailBinding
import unnamed.SensorsTrackUtils
import unnamed.StringDecoder

internal class SwapSuccessDetailFragment : AbstractVideoDetailFragment<FragmentSwapSuccessDetailBinding>() {
    /**
     * Set when a download message is shown and cleared by resetState, which also stops the status
     * animation; while true, playVideo ignores new URLs.
     */
    private var isAnimating: Boolean = false
    private var isProgressShowing: Boolean = false
    /**
     * True from loading a URL in playVideo until the next onPlayStarted, so hide runs once per
     * loaded URL, not on every play start.
     */
    private var isOverlayShown: Boolean = false

    override fun initViews() {
        val videoView = binding.videoView
        videoView.setOnClickListener {
            onBackClick()
        }
        binding.useTemplateButton.setOnClickListener {
            onUseTemplateClick()
        }

        binding.shareButton.setOnClickListener {
            onShareClick()
        }
    }

    override fun getCoverView(): ImageView {
        val coverView = binding.coverView
        return coverView
    }

    override fun getContainer(): ViewGroup {
        val container = binding.container
        return container
    }

    /**
     * Closes any open dialog and shows the message in the status view instead, marking it so a
     * later resetState stops the animation.
     */
    override fun showDownloadDialog(msg: String) {
        dismissDialog()
        isAnimating = true
        showStatusText(msg)
    }

    private fun showStatusText(msg: String) {
        val statusView = binding.statusView
        statusView.setStatus(msg)
    }

    /**
     * Stops the animation only if showProgress raised the flag, so repeated calls do nothing.
     */
    override fun dismissProgress() {
        if (isProgressShowing) {
            isProgressShowing = false
            stopAnimation()
        }
    }

    /**
     * If the host activity is not a SwapSuccessDetailActivity, the as? cast gives null and only
     * the base handling runs.
     */
    override fun onResultOk() {
        super.onResultOk()
        (activity as? SwapSuccessDetailActivity)?.exitWithTrack(true)
    }

    private fun onUseTemplateClick() {
        SensorsTrackUtils.trackEvent(
            StringDecoder.decrypt(""),
            preview?.templateName ?: "",
            StringDecoder.decrypt(""),
            StringDecoder.decrypt("")
        )
        settingCallShow()
    }

    private fun onShareClick() {
        SensorsTrackUtils.trackClickEvent(
            name = StringDecoder.decrypt(""),
            category = preview?.templateName ?: "",
            label = StringDecoder.decrypt("")
        )
        downloadVideo()
    }

    private fun stopAnimation() {
        binding.statusView.stopAnimation()
    }

    override fun onCleared() {
    }

    /**
     * Base state is reset first; only the download flag is cleared here, while the progress flag
     * is cleared only by dismissProgress.
     */
    override fun resetState() {
        resetBaseState()
        if (isAnimating) {
            isAnimating = false
            stopAnimation()
        }
    }

    override fun onBackPressed(): Boolean {
        SensorsTrackUtils.trackEvent(
            StringDecoder.decrypt(""),
            preview?.templateName ?: "",
            StringDecoder.decrypt(""),
            StringDecoder.decrypt("")
        )

        return super.onBackPressed()
    }

    private fun onBackClick() {
    }

    override fun onSettingSuccess() {
        SensorsTrackUtils.trackEvent(
            StringDecoder.decrypt(""),
            preview?.templateName ?: "",
            StringDecoder.decrypt(""),
            StringDecoder.decrypt("")
        )
        launchSettingPage()
    }

    override fun playVideo(videoUrl: String) {
        // After showProgress is called, this call is ignored until dismissProgress clears the
        // flag; the same happens after showDownloadDialog until resetState runs.
        if (isProgressShowing || isAnimating) return
        isOverlayShown = true
        binding.videoView.setVideoUrl(videoUrl)
    }

    override fun showProgress(msg: String) {
        isProgressShowing = true
        showStatusText(msg)
    }

    override fun onPlayStarted() {
        if (isOverlayShown) {
            isOverlayShown = false
            binding.videoView.hide()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSwapSuccessDetailBinding {
        return FragmentSwapSuccessDetailBinding.inflate(inflater)
    }
}
