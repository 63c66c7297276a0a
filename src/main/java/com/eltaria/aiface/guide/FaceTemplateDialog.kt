/*
 * Runs a full-screen template page that plays the first loaded template's preview video and shows
 * a reward ad before the confirm and video buttons act. Template data arrives from
 * AIFaceTemplateViewModel through an observer, and TemplateAdViewModel shows the ads. The paused
 * flag is shared state: every loading layout, ad click, ad completion in the automatic path and
 * onPause sets it, and only the video-button ad's completion clears it. Confirm leads either to a
 * face-upload tip and image picker, whose result comes back through onActivityResult, or straight
 * to tracking; both paths end by finishing the page.
 */
package com.eltaria.aiface.guide

import android.content.Intent
import android.view.LayoutInflater
import android.widget.Toast

import androidx.lifecycle.ViewModelLazy

import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.activity.AbstractActivity
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.databinding.DialogFaceTemplateBinding
import com.eltaria.aiface.dialog.UploadFaceTipDialog
import com.eltaria.aiface.vm.AIFaceTemplateViewModel
import com.eltaria.aiface.vm.TemplateAdViewModel
import com.eltaria.callmodule.ui.media.VideoPlayerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.AppExecutors2
import unnamed.EventBus2
import unnamed.EventTracker2
import unnamed.EventTracker4
import unnamed.ExperimentFlags
import unnamed.GlobalSwitch
import unnamed.ImageSelectorHelper
import unnamed.MainThreadExecutor
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.TemplateMapper
import unnamed.UserFaceManager
import unnamed.ViewUtils3 as ViewUtils4

/**
 * 全屏模板弹窗：播放模板视频、拉起激励广告并引导上传人脸照片。
 */
@Route(path = "/aiface/FaceTemplateDialog")
class FaceTemplateDialog : AbstractActivity<DialogFaceTemplateBinding>() {

    /**
     * Created in initVideoPlayer; the templates observer adds this same view to previewContainer
     * and feeds it the mapped theme data.
     */
    private var videoPlayer: VideoPlayerView? = null
    /**
     * Stays null until the observer receives a non-empty list, and every resume or pause call
     * checks it, so the player is never driven without a template.
     */
    private var templatePreview: AIFaceTemplatePreview? = null
    /**
     * onRenderEnd reads this flag to pause again when rendering ends while an ad or loading layout
     * was shown.
     */
    private var paused = false
    /**
     * Set once confirm is tapped; from then on onResume leaves the video paused.
     */
    private var submitted = false
    /**
     * Kept so onDestroy can pass the same Runnable to removeCallbacks for the delayed automatic
     * ad.
     */
    private var delayedAdTask: Runnable? = null

    // 模板数据与广告各用一个 ViewModel。
    private val faceViewModelLazy: Lazy<AIFaceTemplateViewModel> = ViewModelLazy(
        AIFaceTemplateViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
    )

    /**
     * Both lazies resolve against this activity's ViewModelStore, so each ViewModel is created on
     * first access through its getter and survives configuration changes.
     */
    private val adViewModelLazy: Lazy<TemplateAdViewModel> = ViewModelLazy(
        TemplateAdViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
    )

    /**
     * 创建页面的 ViewBinding。
     */
    override fun inflateBinding(layoutInflater: LayoutInflater): DialogFaceTemplateBinding {
        return DialogFaceTemplateBinding.inflate(layoutInflater)
    }

    /**
     * 初始化状态栏、窗口大小、播放器和点击事件。
     */
    override fun initView() {
        StatusBarUtils.setLightMode(this, true)
        EventTracker4.trackOptionalEvent(StringDecoder.decrypt(""))
        setFullScreen()
        initVideoPlayer()
        setListener()
    }

    /**
     * 加载模板列表，并按开关延迟拉起广告。
     */
    override fun initData() {
        val vm = getFaceTemplateViewModel()

        // 只取首条模板预览。
        vm.templates.observe(this) { previews ->
            if (previews.isNotEmpty()) {
                // Only index 0 is used; an empty list leaves the previous preview and player
                // untouched.
                templatePreview = previews[0]
                templatePreview?.let { preview ->
                    binding.playbackView.show(StringDecoder.decrypt(""))
                    binding.previewContainer.addView(videoPlayer)
                    videoPlayer?.playVideo(TemplateMapper.toThemeData(preview))
                }
            }
        }

        // Results come back through the observer above, not through a return value.
        vm.loadTemplates(0)

        // When this check passes, the close button animates and an ad is scheduled 5000 ms later;
        // otherwise no automatic ad is set up and delayedAdTask stays null.
        if (ExperimentFlags.checkAndConsume()) {
            ViewUtils4.startAnimation(binding.closeButton)
            AppExecutors2.runDelayed(Runnable {
                showLoadingLayout(StringDecoder.decrypt(""))
                // Completion pauses again, so after the automatic ad the video stays paused until
                // the video button's ad resumes it.
                showRewardAd(StringDecoder.decrypt("")) {
                    pausePlayback()
                }
            }.also { delayedAdTask = it }, 5000L)
            GlobalSwitch.setEnabled(true)
        }
    }

    /**
     * 注册确认按钮、视频按钮和关闭按钮的点击事件。
     */
    private fun setListener() {
        binding.confirmButton.setOnClickListener { view ->
            EventTracker4.trackEventWithPairs(
                StringDecoder.decrypt(""),
                StringDecoder.decrypt("") to StringDecoder.decrypt(""),
                StringDecoder.decrypt("") to StringDecoder.decrypt(""),
            )
            // Set before the ad shows, so returning from the ad screen through onResume does not
            // restart the video.
            submitted = true
            showLoadingLayout(StringDecoder.decrypt(""))
            showRewardAd(StringDecoder.decrypt("")) {
                // After the ad, the first selected face decides the path: none opens the upload
                // tip, an existing one is tracked with the template.
                UserFaceManager.getFirstSelectedAsync(this@FaceTemplateDialog) { bean ->
                    if (bean == null) {
                        openPhotoSelect()
                    } else {
                        if (templatePreview == null) {
                            Toast.makeText(this, StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show()
                        } else {
                            EventTracker2.track(
                                StringDecoder.decrypt(""),
                                StringDecoder.decrypt("") to bean.sourceUrl,
                                StringDecoder.decrypt("") to templatePreview!!,
                                StringDecoder.decrypt("") to 2,
                            )
                        }
                        // Runs whether or not a template exists, so a missing template only adds
                        // the toast before closing.
                        finish()
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.videoButton.setOnClickListener { view ->
            EventTracker4.trackEventWithPairs(
                StringDecoder.decrypt(""),
                StringDecoder.decrypt("") to StringDecoder.decrypt(""),
                StringDecoder.decrypt("") to StringDecoder.decrypt(""),
            )
            showLoadingLayout(StringDecoder.decrypt(""))
            showRewardAd(StringDecoder.decrypt("")) {
                // Cleared before resuming so a later onRenderEnd does not pause the video again.
                paused = false
                if (templatePreview != null) {
                    videoPlayer?.resume()
                }
                StringDecoder.decrypt("")
                StringDecoder.decrypt("") + paused
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.closeButton.setOnClickListener { view ->
            EventTracker4.trackEventWithPairs(
                StringDecoder.decrypt(""),
                StringDecoder.decrypt("") to StringDecoder.decrypt(""),
                StringDecoder.decrypt("") to StringDecoder.decrypt(""),
            )
            // finish only schedules teardown, so the event post and click tracking below still
            // run.
            finish()
            EventBus2.post(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * 展示广告，广告结束后执行 callback；广告展示时暂停模板视频。
     */
    private fun showRewardAd(position: String, callback: () -> Unit) {
        // onComplete receives the caller's callback, while an ad click always pauses the template
        // video; position is passed as the tip text.
        getTemplateAdViewModel().loadAndShowSplashAd(
            activity = this,
            adRequestId = StringDecoder.decrypt(""),
            isJumpSetting = false,
            jumpSettingId = "",
            isShowBackTips = true,
            tipsTxt = position,
            onComplete = callback,
            adClick = {
                pausePlayback()
            },
        )
    }

    /**
     * 处理选图结果：成功时带上图片路径和当前模板跳转，失败时提示，随后关闭页面。
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both branches end in finish; on success with no template loaded nothing is tracked but
        // the page still closes.
        ImageSelectorHelper.handleImageResult(
            this,
            this,
            requestCode,
            resultCode,
            data,
        ) { success, localPath ->
            if (success) {
                templatePreview?.let { preview ->
                    EventTracker2.track(
                        StringDecoder.decrypt(""),
                        StringDecoder.decrypt("") to localPath,
                        StringDecoder.decrypt("") to preview,
                        StringDecoder.decrypt("") to true,
                        StringDecoder.decrypt("") to 2,
                    )
                }
            } else {
                Toast.makeText(this, StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show()
            }
            finish()
        }
    }

    /**
     * 打开照片选择页，让用户为当前模板补充人脸图片。
     */
    private fun openPhotoSelect() {
        // The dialog's confirm action starts the image selector with request code 22, whose result
        // returns to onActivityResult.
        UploadFaceTipDialog.newInstance(
            owner = this,
            manager = supportFragmentManager,
            fromSource = 2,
            name = templatePreview?.templateName ?: "",
        ) {
            // A failure to launch the selector is swallowed, leaving the page open with the video
            // paused.
            try {
                ImageSelectorHelper.startImageSelector(this, this, 22)
            } catch (e: Exception) {
                // 忽略打开选图页时的异常。
            }
        }
    }

    /**
     * 创建视频播放器并监听加载和播放状态。
     */
    private fun initVideoPlayer() {
        videoPlayer = VideoPlayerView(this).apply {
            // Hides the overlay that the templates observer showed while the video loads.
            setLoadCompleteListener {
                this@FaceTemplateDialog.binding.playbackView.hide()
            }
        }

        videoPlayer?.addItemListener(object : VideoPlayerView.PlaybackListener {
            override fun onBeforePlay() {}

            override fun onRenderStart(startTime: Int) {}

            override fun onRenderPause(pauseTime: Int) {
                // The overlay reappears whenever rendering pauses; onRenderEnd hides it.
                binding.playbackView.show(StringDecoder.decrypt(""))
            }

            override fun onRenderEnd(endTime: Int) {
                binding.playbackView.hide()
                StringDecoder.decrypt("")
                StringDecoder.decrypt("") + paused
                if (paused) {
                    // Re-applies the pause if an ad or loading layout began before rendering
                    // ended.
                    pausePlayback()
                }
            }

            override fun onBeforeStop() {}
        })
    }

    /**
     * 暂停模板视频并记录暂停状态。
     */
    private fun pausePlayback() {
        // Set even when no template exists, so the flag reflects the latest pause request rather
        // than the player state.
        paused = true
        if (templatePreview != null) {
            videoPlayer?.pauseAndHide()
        }
        StringDecoder.decrypt("")
        StringDecoder.decrypt("") + paused
    }

    /**
     * 暂停播放并显示加载提示。
     */
    private fun showLoadingLayout(tipText: String) {
        // Pausing first means every ad shown after a loading layout starts with the video paused.
        pausePlayback()
        ViewUtils4.startAnimation(binding.loadingLayout)
        binding.loadingText.text = tipText
    }

    /**
     * 去掉窗口内边距并占满全屏。
     */
    private fun setFullScreen() {
        val window = window
        val decorView = window.decorView
        decorView.setPadding(0, 0, 0, 0)
        val attributes = window.attributes
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        attributes.width = -1
        attributes.height = -1
    }

    /**
     * 页面不可见时暂停播放。
     */
    override fun onPause() {
        super.onPause()
        // This also sets paused, which onResume does not clear.
        pausePlayback()
    }

    /**
     * 回到前台后，若尚未点击确认按钮，则恢复模板视频播放。
     */
    override fun onResume() {
        super.onResume()
        // Resumes without checking paused, so a page brought back before submitting plays again
        // even after an earlier pause.
        if (!submitted && templatePreview != null) {
            videoPlayer?.resume()
        }
    }

    /**
     * 销毁页面时取消延迟拉起的广告并停止播放器。
     */
    override fun onDestroy() {
        MainThreadExecutor.removeCallbacks(delayedAdTask)
        videoPlayer?.stopPlayback()
        super.onDestroy()
    }

    private fun getFaceTemplateViewModel(): AIFaceTemplateViewModel {
        // First access creates the ViewModel; later calls return the same instance.
        return faceViewModelLazy.value
    }

    private fun getTemplateAdViewModel(): TemplateAdViewModel {
        return adViewModelLazy.value
    }

    /**
     * 屏蔽返回键。
     */
    override fun onBackPressed() {
    }
}
