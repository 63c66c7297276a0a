/*
 * Full-screen preview shown after a theme is set: it plays the theme passed in the intent and
 * returns RESULT_OK when either button is tapped. initView reads the theme and source extras, adds
 * a VideoPlayerView only when a theme arrived, and shows a loading overlay until the player
 * reports load complete. Playback starts on the first resume, and the player is paused and hidden
 * on later resumes. The source string is sent with every tracking event.
 */
package com.eltaria.callmodule.ui.activity

import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.ActivitySettingSuccessPreviewBinding
import com.eltaria.callmodule.ui.media.VideoPlayerView
import unnamed.SensorsTrackUtils
import unnamed.StatusBarUtils
import unnamed.StringDecoder

class SettingSuccessPreviewActivity : AbstractActivity<ActivitySettingSuccessPreviewBinding>() {

    /**
     * Intent extra keys: callers must put the theme as a Parcelable and the source as a String
     * under these.
     */
    companion object {
        val EXTRA_THEME = StringDecoder.decrypt("")
        val EXTRA_SOURCE = StringDecoder.decrypt("")
    }

    private var videoPlayer: VideoPlayerView? = null
    private var themeData: ThemeData? = null
    private var source = ""
    /**
     * Separates the first onResume, which starts playback, from later returns to the screen.
     */
    private var firstResume = true
    override fun inflateBinding(inflater: LayoutInflater): ActivitySettingSuccessPreviewBinding {
        return ActivitySettingSuccessPreviewBinding.inflate(inflater)
    }

    /**
     * Overriding without calling super means the back button does not close the screen; only the
     * two buttons finish it.
     */
    override fun onBackPressed() {
        // Back press is ignored
    }

    private fun finishWithResult() {
        setResult(RESULT_OK, null)
        finish()
    }

    override fun onDestroy() {
        videoPlayer?.stopPlayback()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.tryResume()
    }

    override fun onResume() {
        super.onResume()
        if (firstResume){
            firstResume = false
            themeData?.let { videoPlayer?.playVideo(it) }
        } else {
            videoPlayer?.pauseAndHide()
        }

    }

    override fun initView() {
        StatusBarUtils.setLightStatusBar(this, false)

        themeData = intent.getParcelableExtra(EXTRA_THEME)
        source = intent.getStringExtra(EXTRA_SOURCE) ?: ""

        SensorsTrackUtils.trackEvent(StringDecoder.decrypt(""),source, StringDecoder.decrypt(""))

        binding.appNameText.text = AppUtils.getAppName()

        // Without a theme no player is created, so the loading overlay is never shown and onResume
        // has nothing to play or pause.
        if (themeData != null) {
            binding.loadingView.showWithText(StringDecoder.decrypt(""))
            videoPlayer = VideoPlayerView(this).also { player ->
                binding.videoContainer.addView(player)
                player.setLoadCompleteListener {
                    onLoadComplete()
                }
            }

        }

        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
        binding.doneButton.setOnClickListener { onDoneClick(it) }
    }

    private fun onLoadComplete() {
        binding.loadingView.hideLoading()
    }

    override fun onContentReady() {
    }

    fun onConfirmClick(it: View) {
        SensorsTrackUtils.trackEvent(StringDecoder.decrypt(""),source, StringDecoder.decrypt(""))
        finishWithResult()
    }
    fun onDoneClick(it: View) {
        SensorsTrackUtils.trackEvent(StringDecoder.decrypt(""),source, StringDecoder.decrypt(""))
       finishWithResult()
    }
}
