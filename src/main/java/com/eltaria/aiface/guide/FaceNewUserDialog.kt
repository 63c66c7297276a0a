/*
 * Runs as a full-screen Activity that plays a template preview video and leads the user through a
 * reward ad into face swapping. initData fills the three preview fields from loaded templates and
 * may schedule a delayed automatic start. initView sets up the window, the player and the click
 * handlers. The swap controls and the delayed starts run through performInstantSwap or
 * autoStartSwap, then showLoading and showRewardAd. Each ad callback then picks a photo, reuses a
 * stored face or opens another page. The isSwapping flag lets only the first of those paths go
 * ahead, and isPaused together with onPause and onResume keeps the video from playing behind the
 * loading UI.
 */
package com.eltaria.aiface.guide

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blizzard.tool.base.activity.AbstractActivity
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.databinding.DialogFaceNewUserBinding
import com.eltaria.aiface.dialog.UploadFaceTipDialog
import com.eltaria.aiface.vm.AIFaceTemplateViewModel
import com.eltaria.aiface.vm.TemplateAdViewModel
import com.eltaria.callmodule.ui.media.VideoPlayerView
import kotlinx.coroutines.launch
import unnamed.AppChannelReader
import kotlinx.coroutines.delay
import unnamed.DispatcherHolder2
import unnamed.EventTracker2
import unnamed.EventTracker4 as EventTracker
import unnamed.ExperimentFlags
import unnamed.GlobalSwitch
import unnamed.ImageSelectorHelper
import unnamed.InterstitialAdManager
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.TemplateMapper
import unnamed.UserFaceManager
import unnamed.ViewUtils3 as ViewUtils4

/**
 * 新用户引导对话框Activity
 * 播放模板预览，引导用户上传照片换脸
 */
@Route(path = "/aiface/FaceNewUserDialog")
class FaceNewUserDialog : AbstractActivity<DialogFaceNewUserBinding>() {

    /** 模板数据管理ViewModel */
    private val templateViewModel: AIFaceTemplateViewModel by viewModels()

    /** 激励广告ViewModel */
    private val adViewModel: TemplateAdViewModel by viewModels()

    /** 入口类型：默认为3 */
    @JvmField
    @Autowired
    var entryType: Int = 3
    
    /** 视频播放器视图 */
    private var videoPlayer: VideoPlayerView? = null

    /** 列表第2项模板预览（列表不足2项时取第1项） */
    private var firstPreview: AIFaceTemplatePreview? = null
    /** 列表第1项模板预览 */
    private var defaultPreview: AIFaceTemplatePreview? = null
    /** 当前播放的模板预览 */
    private var selectedPreview: AIFaceTemplatePreview? = null
    
    /** 是否已开始换脸流程（防止重复触发） */
    @Volatile
    private var isSwapping = false
    
    /** 是否已暂停播放 */
    private var isPaused = false

    override fun inflateBinding(inflater: LayoutInflater): DialogFaceNewUserBinding {
        return DialogFaceNewUserBinding.inflate(inflater)
    }

    override fun initData() {
        // 观察模板列表变化，取第一个模板播放预览
        templateViewModel.templates.observe(this) { list ->
            if (list.isNotEmpty()) {
                // Each emission of templates replaces selectedPreview with the first item and
                // restarts playback, which can override the role chosen in the entry-3
                // loadTemplates callback below.
                selectedPreview = list[0]
                refreshPreviewVideo()
            }
        }
        
        // 根据入口类型加载不同的模板资源
        if (entryType == 3) {
            // For entry 3 the callback assigns roles by list size. With 5 items, selected is item
            // 4, default is item 1 and first is item 2. With 3 items, selected falls back to item
            // 1 and first is item 2. With 1 item, all three point to the same template.
            templateViewModel.loadTemplates(4) { list ->
                if (list.isNotEmpty()) {
                    selectedPreview = if (list.size >= 4) list[3] else list[0]
                    defaultPreview = list[0]
                    firstPreview = if (list.size >= 2) list[1] else list[0]
                    refreshPreviewVideo()
                }
            }
        } else {
            // 其他模式：刷新模板列表
            templateViewModel.loadTemplates(0, 0)
        }
        
        // 根据渠道决定自动开始换脸前的等待时间
        if (entryType == 3) {
            val channel = AppChannelReader.readChannel()
            // The wait is 0 ms when the channel equals the decoded value and 5000 ms otherwise; it
            // only delays the automatic swap below.
            val delayTime = if (StringDecoder.decrypt("") == channel) 0L else 5000L
            StringDecoder.decrypt("")
            StringDecoder.decrypt("") + channel + StringDecoder.decrypt("") + delayTime + StringDecoder.decrypt("")
            // After the delay, launchWhenResumed holds the check until the Activity is resumed, so
            // a page sitting in the background does not start an ad.
            lifecycleScope.launch(DispatcherHolder2.dispatcher()) {
                GlobalSwitch.setEnabled(true)
                delay(delayTime)
                lifecycleScope.launchWhenResumed {
                    // Skips the automatic start if the user already began a swap during the wait.
                    if (!isSwapping) {
                        EventTracker.trackEventWithPairs(StringDecoder.decrypt(""), StringDecoder.decrypt("") to getTemplateId(), StringDecoder.decrypt("") to StringDecoder.decrypt(""))
                        // In this branch entryType is 3, so updateSwapButtons starts a swap with
                        // defaultPreview.
                        updateSwapButtons()
                    }
                }
            }
        }
        
        if (entryType == 4) {
            // Entry 4 uses the experiment-gated start instead, and its ad callback opens another
            // page rather than picking a photo.
            autoStartSwapCheck()
        }
    }

    /**
     * 初始化视图
     * 设置窗口样式和点击事件
     */
    override fun initView() {
        StatusBarUtils.setLightMode(this, true)
        EventTracker.trackOptionalEvent(getTemplateId())
        
        // 设置全屏窗口
        setFullScreenWindow()
        
        // 初始化视频播放器
        initVideoPlayer()
        
        // 设置点击监听
        bindClickListeners()
        
        // 根据入口类型显示对应的UI组
        if (entryType == 3) {
            // The two groups are always toggled opposite each other; entry 3 shows upgradeGroup
            // only.
            ViewUtils4.show(binding.upgradeGroup)
            ViewUtils4.hide(binding.swapGroup)
        } else {
            ViewUtils4.hide(binding.upgradeGroup)
            ViewUtils4.show(binding.swapGroup)
        }
    }
    
    /**
     * 绑定点击事件监听器
     */
    private fun bindClickListeners() {
        // 源图片点击：使用列表第2项模板换脸
        binding.sourceImage.setOnClickListener {
            EventTracker.trackEventWithPairs(StringDecoder.decrypt(""), StringDecoder.decrypt("") to getTemplateId(), StringDecoder.decrypt("") to
                StringDecoder.decrypt(""))
            // Ignored if a swap has already started, because performInstantSwap checks isSwapping
            // first.
            performInstantSwap(firstPreview)
        }
        
        // 刷新按钮：按入口类型选择模板换脸
        binding.refreshButton.setOnClickListener {
            EventTracker.trackEventWithPairs(StringDecoder.decrypt(""), StringDecoder.decrypt("") to getTemplateId(), StringDecoder.decrypt("") to
                StringDecoder.decrypt(""))
            // The template depends on entryType: defaultPreview for 3, selectedPreview otherwise.
            updateSwapButtons()
        }
        
        // 预览图片点击：使用默认模板换脸
        binding.previewImage.setOnClickListener {
            EventTracker.trackEventWithPairs(StringDecoder.decrypt(""), StringDecoder.decrypt("") to getTemplateId(), StringDecoder.decrypt("") to
                StringDecoder.decrypt(""))
            performInstantSwap(defaultPreview)
        }
        
        // 视频点击：触发激励广告后上传照片
        binding.videoView.setOnClickListener {
            EventTracker.trackEventWithPairs(StringDecoder.decrypt(""), StringDecoder.decrypt("") to getTemplateId(), StringDecoder.decrypt("") to
                StringDecoder.decrypt(""))
            // This path calls showRewardAd directly without reading or setting isSwapping, and it
            // ends in openPhotoSelect with whatever selectedPreview holds.
            showLoading(StringDecoder.decrypt(""))
            showRewardAd(
                StringDecoder.decrypt(""),
                StringDecoder.decrypt("")) {
                openPhotoSelect()
            }
        }
        
        // 换脸按钮：使用当前选中的模板换脸
        binding.swapButton.setOnClickListener {
            EventTracker.trackEventWithPairs(StringDecoder.decrypt(""), StringDecoder.decrypt("") to getTemplateId(), StringDecoder.decrypt("") to
                StringDecoder.decrypt(""))
            performInstantSwap(selectedPreview)
        }
    }
    
    /**
     * 设置全屏窗口
     * 去掉内边距，窗口宽高铺满屏幕
     */
    private fun setFullScreenWindow() {
        val window = window
        // Clears the decor padding so the content can reach the screen edges.
        window.decorView.setPadding(0, 0, 0, 0)
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
    }
    
    /**
     * 初始化视频播放器
     * 设置播放监听器，处理播放状态变化
     */
    private fun initVideoPlayer() {
        // Created here but attached to videoContainer only in refreshPreviewVideo.
        videoPlayer = VideoPlayerView(this)
        
        videoPlayer?.setLoadCompleteListener {
            // Hides the overlay that refreshPreviewVideo shows before playing.
            binding.loadingView.hide()
        }
        
        videoPlayer?.addItemListener(object : VideoPlayerView.PlaybackListener {
            override fun onBeforePlay() {}
            override fun onRenderStart(error: Int) {}
            
            override fun onRenderPause(error: Int) {
                binding.loadingView.show(StringDecoder.decrypt(""))
            }
            
            override fun onRenderEnd(error: Int) {
                binding.loadingView.hide()
                StringDecoder.decrypt("")
                StringDecoder.decrypt("") + isPaused
                // If pausePlayback ran while rendering was in progress, the pause is applied again
                // once rendering ends.
                if (isPaused) {
                    pausePlayback()
                }
            }
            
            override fun onBeforeStop() {}
        })
    }
    
    /**
     * 显示加载状态
     * @param title 加载提示文字
     */
    fun showLoading(title: String) {
        // Hides refreshButton and contentLayout and shows only the title. Nothing in this class
        // shows them again, so the page stays in this state until it finishes.
        pausePlayback()
        ViewUtils4.hide(binding.refreshButton)
        ViewUtils4.hide(binding.contentLayout)
        binding.titleView.text = title
    }

    /**
     * 显示激励广告
     * 展示广告后回调操作
     */
    private fun showRewardAd(scene: String, title: String, callback: () -> Unit) {
        // The trailing lambda is passed as the last argument. When invoked, it pauses playback
        // and, for entry 3, calls markShown on a new InterstitialAdManager; callback is the action
        // to run after the ad.
        adViewModel.loadAndShowSplashAd(this, title, false, "", true, scene, callback) {
            pausePlayback()
            if (entryType == 3) {
                InterstitialAdManager().markShown()
            }
        }
    }

    /**
     * 打开上传提示弹窗，确认后打开相册选择图片
     */
    private fun openPhotoSelect() {
        // Passes entryType and the current template name, or an empty name if there is none. The
        // confirm lambda opens the image selector with request code 22, which handleImageResult in
        // onActivityResult receives.
        UploadFaceTipDialog.newInstance(
            this, supportFragmentManager, entryType,
            selectedPreview?.templateName ?: ""
        ) {
            // Exceptions from starting the selector are caught and dropped, and the page then
            // stays as showLoading left it.
            try {
                ImageSelectorHelper.startImageSelector(this, this, 22)
            } catch (e: Exception) {
                // 打开相册失败时忽略
            }
        }
    }

    /**
     * 处理图片选择结果
     * 使用选中的图片和模板跳转到换脸页面
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        // The Activity finishes after every outcome. On success with a template, track gets the
        // image path, the template, true and entryType; otherwise a toast is shown first.
        ImageSelectorHelper.handleImageResult(this, this, requestCode, resultCode, data) { success, imagePath ->
            if (success) {
                // Holds the template that selectPhoto stored, or the list-driven preview when the
                // video tap led here.
                val template = selectedPreview
                if (template != null) {
                    EventTracker2.track(StringDecoder.decrypt(""),
                        StringDecoder.decrypt("") to imagePath,
                        StringDecoder.decrypt("") to template,
                        StringDecoder.decrypt("") to true,
                        StringDecoder.decrypt("") to entryType)
                } else {
                    Toast.makeText(this, StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show()
            }
            finish()
        }
    }

    override fun onDestroy() {
        // Stops the player before the base teardown runs.
        videoPlayer?.stopPlayback()
        super.onDestroy()
    }

    /**
     * 获取模板ID
     * 根据入口类型返回不同的模板ID
     */
    private fun getTemplateId(): String {
        // Both branches decode a literal, and the result is the id sent with the tracking events.
        return if (entryType == 3) {
            StringDecoder.decrypt("")
        } else {
            StringDecoder.decrypt("")
        }
    }

    /**
     * 刷新预览视频
     * 播放当前选中的模板视频
     */
    private fun refreshPreviewVideo() {
        // Does nothing until a preview is selected. The overlay it shows is cleared by the
        // player's load-complete or render-end listener.
        selectedPreview?.let { preview ->
            binding.loadingView.show(StringDecoder.decrypt(""))
            binding.videoContainer.addView(videoPlayer)
            videoPlayer?.playVideo(TemplateMapper.toThemeData(preview))
        }
    }

    /**
     * 按入口类型选择模板开始换脸
     */
    private fun updateSwapButtons() {
        if (entryType == 3) {
            performInstantSwap(defaultPreview)
        } else {
            performInstantSwap(selectedPreview)
        }
    }

    /**
     * 执行换脸操作
     * 播放激励广告后使用指定模板选择照片
     */
    private fun performInstantSwap(preview: AIFaceTemplatePreview?) {
        // The volatile flag makes repeat taps no-ops, and nothing in this class resets it, so at
        // most one guarded swap runs per Activity.
        if (isSwapping) {
            return
        }
        isSwapping = true

        // 显示加载UI
        showLoading(StringDecoder.decrypt(""))

        // 播放激励广告
        showRewardAd(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(if (entryType == 3) "" else "")) {
            // 广告结束后选择照片
            selectPhoto(preview)
        }
    }

    /**
     * 选择用户照片
     * 已有照片时直接跳转换脸页面，否则打开相册选择
     */
    private fun selectPhoto(preview: AIFaceTemplatePreview?) {
        StringDecoder.decrypt("")
        StringDecoder.decrypt("") + false
        // Stored so the upload tip dialog and onActivityResult use the same template if the
        // gallery route is taken.
        selectedPreview = preview
        // With a stored face, the gallery is skipped. track gets its sourceUrl, the template and
        // 2, and the Activity finishes; a null preview shows a toast instead but still finishes.
        UserFaceManager.getFirstSelectedAsync(this) { bean ->
            if (bean == null) {
                openPhotoSelect()
            } else {
                if (preview == null) {
                    Toast.makeText(this, StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show()
                } else {
                    EventTracker2.track(StringDecoder.decrypt(""),
                        StringDecoder.decrypt("") to bean.sourceUrl,
                        StringDecoder.decrypt("") to preview,
                        StringDecoder.decrypt("") to 2)
                }
                finish()
            }
        }
    }

    /**
     * 自动开始换脸
     * 播放激励广告后跳转下一页面并关闭当前页
     */
    private fun autoStartSwap() {
        // Shares the isSwapping guard with performInstantSwap, so a user tap and the timed start
        // cannot both run.
        if (isSwapping) {
            return
        }
        isSwapping = true

        showLoading(StringDecoder.decrypt(""))

        showRewardAd(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(if (entryType == 3) "" else "")) {
            // Opens the routed page, then closes this one.
            navigateToNextPage()
            finish()
        }
    }

    /**
     * 跳转到下一页面
     */
    private fun navigateToNextPage() {
        ARouter.getInstance()
            .build(StringDecoder.decrypt(""))
            .navigation()
        StringDecoder.decrypt("")
        StringDecoder.decrypt("")
    }

    /**
     * 检查是否开启自动换脸
     * 开启时等待5秒，页面可见且未开始换脸则自动开始
     */
    private fun autoStartSwapCheck() {
        // Only when the flag is on does entry 4 get the 5-second automatic start; otherwise the
        // page waits for taps.
        val enabled = ExperimentFlags.enabled
        val state = if (enabled) StringDecoder.decrypt("") else StringDecoder.decrypt("")
        StringDecoder.decrypt("")
        StringDecoder.decrypt("") + enabled + StringDecoder.decrypt("") + enabled + StringDecoder.decrypt("") + state
        
        if (enabled) {
            StringDecoder.decrypt("")
            StringDecoder.decrypt("")
            lifecycleScope.launch(DispatcherHolder2.dispatcher()) {
                GlobalSwitch.setEnabled(true)
                delay(5000L)
                // Same resumed-state and isSwapping checks as the entry-3 timer in initData.
                lifecycleScope.launchWhenResumed {
                    if (!isSwapping) {
                        EventTracker.trackEventWithPairs(StringDecoder.decrypt(""), StringDecoder.decrypt("") to getTemplateId(), StringDecoder.decrypt("") to StringDecoder.decrypt(""))
                        autoStartSwap()
                    }
                }
            }
        }
    }
    
    /**
     * 暂停播放
     * 暂停视频播放并记录状态
     */
    private fun pausePlayback() {
        // Set before pausing so onRenderEnd repeats the pause if rendering is still running.
        isPaused = true
        
        // 如果有选中模板，暂停视频
        if (selectedPreview != null) {
            videoPlayer?.pauseAndHide()
        }
        
        StringDecoder.decrypt("")
        StringDecoder.decrypt("") + isPaused
    }
    
    override fun onPause() {
        super.onPause()
        
        // 页面不可见时自动暂停
        pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        
        // 未开始换脸时继续播放预览视频
        if (!isSwapping && selectedPreview != null) {
            videoPlayer?.resume()
        }
    }
    
    /**
     * The body neither finishes nor calls super, so the back key does not close the page; it
     * closes only through finish() in the swap flows.
     */
    override fun onBackPressed() {
        // 禁用返回键
    }
}
