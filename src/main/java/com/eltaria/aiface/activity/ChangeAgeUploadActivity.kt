/*
 * Lets the user turn a chosen face photo into an aged version at a selected target age, then view
 * and save it. initView builds the age strip and selects entry 0, which holds the original photo.
 * updateView then shows a spinning loading overlay and asks ChangeAgeVM to compress imageUrl.
 * Three observers chain the steps: a compressed path is uploaded, a successful picture check is
 * submitted, and a result is put onto the matching age entry. Locked entries unlock through a
 * reward video ad, which sets the target age to 70 and reruns the chain. Bitmaps are cached by URL
 * so Save can write the selected image, and system back is ignored until hasResult becomes true.
 */
package com.eltaria.aiface.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.bumptech.glide.Glide
import com.eltaria.aiface.R
import com.eltaria.aiface.adapter.ChangeAgeAdapter
import com.eltaria.aiface.bean.AgeBean
import com.eltaria.aiface.bean.ChangeAgeResultBean
import com.eltaria.aiface.databinding.ActivityChangeAgeUploadBinding
import com.eltaria.aiface.vm.ChangeAgeVM
import com.eltaria.aiface.vm.TemplateAdViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.JvmField
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import unnamed.EventBus2
import unnamed.EventTracker2
import unnamed.ImageSelectorHelper
import unnamed.SensorsTrackUtils
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.hide
import unnamed.isNameMissing
import unnamed.show

/**
 * 换年龄上传界面
 */
@Route(path = "/aiface/ChangeAgeFaceUploadActivity")
class ChangeAgeUploadActivity : AbstractActivity<ActivityChangeAgeUploadBinding>() {

    /**
     * Both view models are scoped to this activity through viewModels().
     */
    private val templateAdViewModel: TemplateAdViewModel by viewModels()
    private val changeAgeViewModel: ChangeAgeVM by viewModels()

    @Autowired
    @JvmField
    var imageUrl: String = ""

    /**
     * Holds the animator last started by startRotateAnimation so that stopRotateAnimation can
     * cancel it.
     */
    private var rotateAnimator: ObjectAnimator? = null

    //是否有生成结果了
    private var hasResult: Boolean = false

    //当前选中的bean
    private var currentBean: AgeBean? = null

    private var adapter: ChangeAgeAdapter? = null

    /**
     * Passed to uploadFile and submitChangeAgeWithAge, and matched against AgeBean.age in
     * updateAgeResult. Only setTargetAge changes it, and it is called with 70 in the unlock
     * callback.
     */
    private var targetAge: Int = 6

    /**
     * Index 0 is the original photo; setupAgeList and onActivityResult both write imageUrl into
     * it.
     */
    private var ageList = arrayListOf<AgeBean>()

    /**
     * Both maps are keyed by image URL. A flag is set only when a load succeeds, so a failed load
     * is tried again the next time that bean is selected.
     */
    private val bitmapCache = HashMap<String, Bitmap>()
    private val loadedFlags = HashMap<String, Boolean>()

    override fun createBinding(inflater: LayoutInflater): ActivityChangeAgeUploadBinding {
        return ActivityChangeAgeUploadBinding.inflate(inflater)
    }

    /**
     * The close button and list are set up first so entry 0 is selected. The observers are
     * registered before updateView starts the compress, upload and submit chain.
     */
    override fun initView() {
        StatusBarUtils.setLightStatusBar(this, true)
        // 设置关闭按钮的位置
        layoutCloseButton()
        // 初始化年龄列表
        setupAgeList()

        binding.ivBack.apply {
            setOnClickListener {
                // Unlike onBackPressed, this button finishes whether or not hasResult is set.
                if (isNameMissing()) {
                    EventBus2.post(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
                }
                finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        binding.btnSave.setOnClickListener {
            saveImage()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.btnReselect.setOnClickListener {
            // Request code 22 is read back by ImageSelectorHelper.handleImageResult in
            // onActivityResult.
            ImageSelectorHelper.startImageSelector(this, this, 22)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        createObserver()
        // 初始更新UI
        updateView()
    }

    /**
     * 停止旋转动画
     */
    private fun stopRotateAnimation() {
        // Nulling after cancel makes a second call do nothing.
        rotateAnimator?.cancel()
        rotateAnimator = null
    }

    /**
     * 设置关闭按钮的位置
     */
    private fun layoutCloseButton() {
        // A 32dp square pinned to the parent's top-start corner, with a top margin equal to the
        // status bar height so the button sits below the status bar.
        val layoutParams = ConstraintLayout.LayoutParams(
            SizeUtils.dp2px(32f),
            SizeUtils.dp2px(32f)
        )
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.setMargins(
            SizeUtils.dp2px(8f), StatusBarUtils.getStatusBarHeight(
                resources
            ), 0, 0
        )
        binding.ivBack.layoutParams = layoutParams
    }

    /**
     * 更新界面显示
     */
    private fun updateView() {
        // Resetting hasResult to false makes system back ignored again until a result or an error
        // arrives. The compress call then starts the chain for the current imageUrl.
        setupTipView()

        binding.flError.hide()
        hasResult = false
        changeAgeViewModel.compressFile(imageUrl)
    }

    //开始旋转动画
    private fun startRotateAnimation(view: ImageView) {
        // Spins the view from 0 to 360 degrees every 3000 ms at constant speed, restarting forever
        // until cancelled.
        rotateAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decrypt(""), 0f, 360f).apply {
            duration = 3000
            interpolator = LinearInterpolator()
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    /**
     * 设置年龄列表
     */
    private fun setupAgeList() {
        ageList = AgeBean.getList()
        adapter = ChangeAgeAdapter(ageList).apply {
            // Clicking an item selects it through the same path as the initial selection.
            setOnItemClickListener { _, _, position ->
                adapter?.getItem(position)?.let {
                    select(it)
                }
            }
        }
        binding.rvAge.apply {
            layoutManager = LinearLayoutManager(
                this@ChangeAgeUploadActivity,
                LinearLayoutManager.HORIZONTAL, false
            )
            adapter = this@ChangeAgeUploadActivity.adapter
        }

        //选了原图
        ageList[0].imgUrl = imageUrl
        select(ageList[0])
    }

    /**
     * currentBean is set even for a locked bean, so Save then looks up that bean's URL in the
     * cache. An unlocked bean whose name matches the decoded string is shown with setImageURI as a
     * local URI. Any other unlocked bean is loaded through Glide with a placeholder. Both paths
     * fill the bitmap cache.
     */
    private fun select(bean: AgeBean) {
        currentBean = bean
        if (bean.unlock) {
            if (bean.name == StringDecoder.decrypt("")) {
                binding.ivResult.setImageURI(Uri.parse(bean.imgUrl))
                loadBitmap(bean)
            } else {
                Glide.with(this)
                    .load(bean.imgUrl)
                    .placeholder(R.drawable.icon_template_item_loading)
                    .into(binding.ivResult)
                loadBitmap(bean)
            }
        } else {
            SensorsTrackUtils.trackEvent(StringDecoder.decrypt(""), null, StringDecoder.decrypt(""))
            templateAdViewModel.loadRewardVideoAd(
                this,
                StringDecoder.decrypt(""),
                false,
                "",
                true,
                StringDecoder.decrypt(""),
                {
                    // The ad callback marks the bean unlocked, redraws the list and reruns the
                    // whole chain with target age 70 on the current photo.
                    bean.imgResId = R.drawable.change_age_upload_year_70
                    bean.unlock = true
                    adapter?.notifyDataSetChanged()
                    setTargetAge(70)
                    updateView()
                }
            )
        }
    }

    /**
     * 设置目标年龄
     */
    fun setTargetAge(age: Int) {
        targetAge = age
    }

    /**
     * 设置加载提示
     */
    private fun setupTipView() {
        binding.flLoading.apply {
            show()
            setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        val loadingIv = binding.ivLoading
        startRotateAnimation(loadingIv)
    }

    /**
     * 加载bitmap
     */
    private fun loadBitmap(bean: AgeBean) {
        // The decode is asynchronous. Until onResourceReady runs, the URL has no cache entry, and
        // Save does nothing.
        if (loadedFlags[bean.imgUrl] == true) return
        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                bitmap: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                bitmapCache[bean.imgUrl] = bitmap
                loadedFlags[bean.imgUrl] = true
            }

            // Nothing is removed from bitmapCache when Glide clears the target.
            override fun onLoadCleared(placeholder: Drawable?) {}
        }
        Glide.with(this)
            .asBitmap()
            .load(bean.imgUrl)
            .into(target)
    }

    /**
     * 保存当前显示的图片
     */
    private fun saveCurrentImage() {
        // Does nothing when no bean is selected or its bitmap has not finished loading.
        currentBean?.let { bean ->
            bitmapCache[bean.imgUrl]?.let { bitmap ->
                saveBitmap(bitmap)
            }
        }
    }

    /**
     * 隐藏加载
     */
    private fun hideLoading() {
        binding.flLoading.hide()
        stopRotateAnimation()
    }

    /**
     * 保存bitmap到本地
     */
    private fun saveBitmap(bitmap: Bitmap) {
        // save file to local
        val pictureFile = File(externalCacheDir, StringDecoder.decrypt(""))
        if (!pictureFile.exists()) {
            pictureFile.mkdir()
        }
        // Uses the current time in milliseconds plus a suffix, so each save writes a new file
        // instead of overwriting.
        val fileName = System.currentTimeMillis().toString() + StringDecoder.decrypt("")
        val targetFile = File(pictureFile, fileName)
        try {
            // save image to file
            val out = FileOutputStream(targetFile)
            try {
                // JPEG at quality 90. The inner finally closes the stream even if compress throws,
                // and the outer catch then shows the failure toast.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                out.flush()
            } finally {
                out.close()
            }

            //register insert to album
            MediaStore.Images.Media.insertImage(
                this.contentResolver, targetFile.absolutePath, fileName, null
            )

            //send broadcast
            sendBroadcast(
                Intent(
                    StringDecoder.decrypt(""),
                    Uri.fromFile(File(targetFile.path))
                )
            )

            //success
            ToastUtils.showLong(StringDecoder.decrypt(""))
            //tracker
            adapter?.let {
                // List positions 1 and 2 each fire their own event. Every successful save also
                // fires the EventTracker2 event below.
                when (it.selectedPosition) {
                    1 -> {
                        SensorsTrackUtils.trackEvent(StringDecoder.decrypt(""), null, StringDecoder.decrypt(""))
                    }
                    2 -> {
                        SensorsTrackUtils.trackEvent(StringDecoder.decrypt(""), null, StringDecoder.decrypt(""))
                    }
                }
            }
            EventTracker2.track(StringDecoder.decrypt(""))
        } catch (e: Exception) {
            ToastUtils.showLong(StringDecoder.decrypt(""))
            e.printStackTrace()
        }
    }

    /**
     * 显示错误状态
     */
    private fun showError() {
        // Sets hasResult so back works again. The error overlay's click listener only records the
        // click, so taps do not reach the views beneath it.
        hideLoading()
        Toast.makeText(this, StringDecoder.decrypt(""), Toast.LENGTH_LONG).show()
        binding.flError.show()
        binding.flError.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        hasResult = true
    }

    private fun createObserver() {
        //图片处理结果
        changeAgeViewModel.compressedPathData.observe(this) {
            // 日志内容（未输出）
            StringDecoder.decrypt("")
            // Both expressions are evaluated and discarded.
            StringDecoder.decrypt("") + it
            if (!it.isNullOrEmpty()) {
                changeAgeViewModel.uploadFile(it, targetAge)
            } else {
                showError()
            }
        }

        //图片检查结果
        changeAgeViewModel.picCheckResult.observe(this) { checkResult ->
            if (checkResult == null) {
                showError()
            } else {
                if (checkResult.success) {
                    changeAgeViewModel.submitChangeAgeWithAge(
                        checkResult.imgOssUrl,
                        targetAge
                    )
                } else {
                    showError()
                }
            }
        }

        //生成结果
        changeAgeViewModel.resultData.observe(this) { result ->
            hasResult = true
            // hasResult and hideLoading run before the null check, so both a result and a failure
            // unblock back. A non-null result shows an insert ad and fires an event chosen by
            // whether targetAge is 70.
            hideLoading()
            // 日志内容（未输出）
            StringDecoder.decrypt("")
            StringDecoder.decrypt("") + result
            if (result != null) {
                //show insert ad
                templateAdViewModel.showInsertAd(this, StringDecoder.decrypt("")) { }

                if (targetAge == 70) {
                    SensorsTrackUtils.trackEvent(StringDecoder.decrypt(""), null, StringDecoder.decrypt(""))
                } else {
                    SensorsTrackUtils.trackEvent(StringDecoder.decrypt(""), null, StringDecoder.decrypt(""))
                }
                updateAgeResult(result)
            } else {
                showError()
            }
        }
    }

    /**
     * 更新选中的年龄
     */
    private fun updateAgeResult(result:ChangeAgeResultBean){
        // Takes the first bean whose age equals targetAge, for example the age-70 entry after an
        // unlock. It stores the result URL there, moves the adapter selection, and displays and
        // caches the image through select. If no age matches, the result is not shown.
        for (bean in ageList) {
            if (bean.age == targetAge) {
                bean.imgUrl = result.imageUrl
                adapter?.updateSelectedPosition(ageList.indexOf(bean))
                select(bean)
                break
            }
        }
    }

    private fun saveImage() {
        //保存当前显示的图片
        saveCurrentImage()
    }

    override fun onReleaseResources() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ImageSelectorHelper.handleImageResult(
            this,
            this,
            requestCode,
            resultCode,
            data,
            { success, imagePath ->
                if (success) {
                    // A new photo replaces entry 0 and reruns the chain, keeping the current
                    // targetAge.
                    this.imageUrl = imagePath
                    ageList[0].imgUrl = imageUrl
                    select(ageList[0])
                    updateView()

                } else {
                    Toast.makeText(this, StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    override fun onBackPressed() {
        // While a request is in flight, hasResult is false and the back press is swallowed.
        if (hasResult) {
            if (isNameMissing()) {
                EventBus2.post(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
            }
            super.onBackPressed()
        }
    }
}
