/*
 * Uploads a chosen face image and acts on the detection result. The routed fields are injected
 * from the launch extras. Then initViews calls setupUi, which resets the views and passes the
 * image to FaceUploadViewModel.upload. The observer in initObservers either saves the face,
 * reports an event and finishes, or shows the failure layout. showFailure sets failureShown and
 * setupUi clears it, and that flag decides whether the back key works; picking a new image runs
 * setupUi again and restarts the upload.
 */
package com.eltaria.aiface.activity

import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.activity.AbstractActivity
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.database.UserFaceDataBean
import com.eltaria.aiface.databinding.ActivityFaceUploadBinding
import com.eltaria.aiface.fragment.TemplateDetailListFragment
import com.eltaria.aiface.vm.FaceUploadViewModel
import kotlin.jvm.JvmField
import unnamed.EventBus2
import unnamed.EventTracker2
import unnamed.ImageSelectorHelper
import unnamed.InterstitialAdManager
import unnamed.PermissionWhitelist
import unnamed.SensorsTrackUtils
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.UserFaceManager
import unnamed.UserFaceRepository
import unnamed.fadeIn
import unnamed.hide
import unnamed.show

/**
 * 图片选择/上传/处理状态Activity
 * 使用ViewBinding和ViewModel实现
 */
@Route(path = "/aiface/FaceUploadActivity")
class FaceUploadActivity : AbstractActivity<ActivityFaceUploadBinding>() {

    /**
     * The generated injector fills these from intent extras; for imageUrl, uploadType and
     * checkCategory the value here is the fallback when the extra is missing, while
     * templatePreview becomes null.
     */
    @Autowired @JvmField var imageUrl: String = ""
    @Autowired @JvmField var templatePreview: AIFaceTemplatePreview? = null
    @Autowired @JvmField var uploadType: Int = 1
    @Autowired @JvmField var checkCategory: Boolean = false

    private val viewModel: FaceUploadViewModel by viewModels()

    /** 当前 UI 是否为“匹配失败”状态（失败页）。
     * 进入 Activity 默认 false（处理流程中），匹配失败后自动设为 true。
     */
    private var failureShown: Boolean = false
    
    /**
     * 按下手机返回键时处理逻辑。
     * 只有失败状态下才允许按返回键，其他阶段直接 return。
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While failureShown is false the key does nothing, so back cannot leave the screen during
        // processing; once it is set, the default back action runs and trackExit reports the exit.
        if (!failureShown) {
            // 非失败状态禁止按返回键按钮
            return
        }
        // 失败状态允许触发系统返回动作。
        @Suppress("Deprecation")
        super.onBackPressed()
        trackExit()
    }

    /**
     * 上报埋点，并通过 EventBus2 发送事件。
     */
    private fun trackExit() {
        val templateName = templatePreview?.templateName.orEmpty()
        // The ad key is derived from uploadType the same way as in showFailure, so both events
        // carry the same ad type.
        val adType = InterstitialAdManager.adKeyFor(uploadType)
        SensorsTrackUtils.trackEvent(StringDecoder.decrypt(""), templateName, StringDecoder.decrypt(""), adType)
        // When uploadType is 1 the event carries an empty payload; for any other value it carries
        // a second decoded string.
        if (uploadType == 1) {
            EventBus2.sendEvent(StringDecoder.decrypt(""), "")
        } else {
            EventBus2.sendEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityFaceUploadBinding {
        return ActivityFaceUploadBinding.inflate(inflater)
    }

    override fun initViews() {

        StatusBarUtils.setLightMode(this, true)

        // 初始化状态
        setupUi()

        // 设置按钮点击监听器

        binding.closeButton.setOnClickListener {
            // Close reports the same exit as the back key; showFailure hides this button.
            finish()
            trackExit()
        }

        binding.selectButton.setOnClickListener { openPicker() }

        binding.loadingAnimation.setAnimationFromUrl(StringDecoder.decrypt(""))
        binding.loadingAnimation.playAnimation()

    }

    /**
     * 启动图片选择器，请求码为 22
     */
    private fun openPicker() {
        // Request code 22 goes to the selector, and onActivityResult passes the raw result back to
        // ImageSelectorHelper.
        ImageSelectorHelper
            .startImageSelector(this, this, 22)
    }


    /**
     * 接收图片选择结果
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        // On success the picked URL replaces imageUrl, and setupUi resubmits it, moving from the
        // failure layout back to the upload layout; on failure only a toast is shown and the
        // current state stays.
        ImageSelectorHelper.handleImageResult(
            this, 
            this, 
            requestCode, 
            resultCode, 
            data
        ) { success, selectedUrl ->
            if (success) {
                // 更新imageUrl并重新启动处理流程
                this.imageUrl = selectedUrl
                setupUi()
            } else {
                Toast.makeText(this, StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reports an event with the template name and ad key, then switches to the failure layout;
     * with the close button hidden, back becomes the way out.
     */
    private fun showFailure() {
        val templateName = templatePreview?.templateName.orEmpty()
        val adType = InterstitialAdManager.adKeyFor(uploadType)
        SensorsTrackUtils.trackEvent(StringDecoder.decrypt(""), templateName, StringDecoder.decrypt(""), adType)
        binding.resultLayout.show()
        binding.uploadLayout.hide()
        binding.closeButton.hide()
        failureShown = true
    }

    private fun setupUi() {

        // UI状态管理：使用ViewUtils中的扩展函数
        binding.resultLayout.hide()
        // Clears failureShown before submitting, so back is blocked again for each new attempt,
        // both on first show and after every successful pick.
        binding.uploadLayout.show()

        binding.closeButton.fadeIn()   // 渐显关闭按钮

        failureShown = false

        // 提交 ViewModel，结果在 initObservers 中处理
        viewModel.upload(imageUrl, templatePreview, uploadType)
    }

    override fun initObservers() {

        // 处理检测结果
        viewModel.result.observe(this) { bean ->
            when {
                // A null or unsuccessful result shows the failure layout; a successful one without
                // templatePreview fails too.
                bean == null -> showFailure()
                bean.success -> {
                    //使用图片
                    if (templatePreview != null) {

                        // 按来源保存人脸数据
                        if (TemplateDetailListFragment.sourceTag() == StringDecoder.decrypt("")) {
                            // The save path depends on the template list's source tag: a matching
                            // tag adds the face through UserFaceManager, and any other tag goes
                            // through UserFaceRepository.ensureSelectedAsync.
                            UserFaceManager.addFaceAsync(this@FaceUploadActivity, UserFaceDataBean(sourceUrl = bean.imgOssUrl))
                        }else {
                            UserFaceRepository.ensureSelectedAsync(this, UserFaceDataBean(sourceUrl = bean.imgOssUrl))
                        }


                        // The event is sent only when checkCategory was passed in; whitelisted
                        // categories also get a list holding the uploaded URL twice.
                        if (checkCategory) {
                            // 如果当前模板分类属于白名单，则额外带上图片列表
                            val inWhitelist = PermissionWhitelist.isKnownKey(templatePreview!!.categoryId)
                            if(inWhitelist){
                                EventTracker2.track(StringDecoder.decrypt(""),
                                    StringDecoder.decrypt("") to arrayListOf(bean.imgOssUrl, bean.imgOssUrl),
                                    StringDecoder.decrypt("") to bean.imgOssUrl,
                                    StringDecoder.decrypt("") to templatePreview!!,
                                    StringDecoder.decrypt("") to uploadType
                                )

                            }else{
                                EventTracker2.track(StringDecoder.decrypt(""),
                                    StringDecoder.decrypt("") to bean.imgOssUrl,
                                    StringDecoder.decrypt("") to templatePreview!!,
                                    StringDecoder.decrypt("") to uploadType
                                )
                            }
                        }

                        finish()

                    }else{
                        showFailure()
                    }

                }
                else -> showFailure()
            }
        }

        // The ad is requested into adContainer once, during observer setup, whatever the upload
        // outcome.
        viewModel.showAd(this, binding.adContainer)
    }
}
