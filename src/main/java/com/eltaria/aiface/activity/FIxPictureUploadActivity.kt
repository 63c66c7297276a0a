/*
 * Lets the user pick a photo, runs it through compress, upload-check and submit steps on
 * ChangeAgeVM, and shows the result in a two-column grid of PictureBean entries. startRequest
 * starts the chain, and three LiveData observers move it forward. A compressed path triggers the
 * upload, a successful check triggers submission by URL, and a result fills the entry whose id
 * matches afterPicture. Locked entries need a rewarded ad before they become afterPicture and
 * restart the request. Bitmaps are cached by URL as entries are shown, so the save button can
 * write the current one out.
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
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.bumptech.glide.Glide
import com.eltaria.aiface.R
import com.eltaria.aiface.adapter.FixPictureAdapter
import com.eltaria.aiface.bean.ChangeAgeResultBean
import com.eltaria.aiface.bean.PictureBean
import com.eltaria.aiface.databinding.ActivityFixPictureUploadBinding
import com.eltaria.aiface.vm.ChangeAgeVM
import com.eltaria.aiface.vm.TemplateAdViewModel
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.JvmField
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import unnamed.EventBus2
import unnamed.EventTracker2
import unnamed.ImageSelectorHelper
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.hide
import unnamed.isNameMissing
import unnamed.show
import unnamed.trackEventDefault

/**
 * 修复照片上传页面
 */
@Route(path = "/aiface/FIxPictureUploadActivity")
class FIxPictureUploadActivity : AbstractActivity<ActivityFixPictureUploadBinding>() {

    /**
     * Injected by ARouter. It seeds list entry 0 and is the path every startRequest compresses. It
     * is replaced when the user picks a new image.
     */
    @JvmField
    @Autowired
    var imageUrl: String = ""

    // 来源ID，用于数据上报
    @JvmField
    @Autowired
    var sourceId: String = StringDecoder.decrypt("")

    // SourceId已在@Autowired自动注入，无需手动赋值

    private val templateAdViewModel: TemplateAdViewModel by viewModels()

    private val changeAgeVM: ChangeAgeVM by viewModels()

    /**
     * Replaced in initAdapter by PictureBean.getList(). Index 0 is treated as the user's own image
     * by initAdapter and onActivityResult.
     */
    private var pictureList = arrayListOf<PictureBean>()

    // 当前选中的图片
    private var currentPicture: PictureBean? = null

    /**
     * Holds a value only while the spinner runs; stopLoadingAnimation cancels it and sets it back
     * to null.
     */
    private var loadingAnimator: ObjectAnimator? = null

    // 存储图片bitmap，用于保存到相册
    private val bitmapCache = HashMap<String, Bitmap>()

    // 标记图片是否已加载
    private val loadedFlags = HashMap<String, Boolean>()

    /**
     * Set false while a request is in flight and true on a result or an error. It gates
     * onBackPressed.
     */
    private var resultReady = false

    // 当前要生成结果的图片
    private var afterPicture = PictureBean(101, R.drawable.fix_picture_after_image,
        StringDecoder.decrypt(""), true)

    /**
     * Stays null until initAdapter runs.
     */
    private var adapter: FixPictureAdapter? = null

    override fun getViewBinding(inflater: LayoutInflater): ActivityFixPictureUploadBinding {
        return ActivityFixPictureUploadBinding.inflate(inflater)
    }

    override fun initView() {
        StringDecoder.decrypt("")
        StringDecoder.decrypt("") + afterPicture.name
        StatusBarUtils.setLightStatusBar(this, true)
        layoutCloseButton()
        initAdapter()

        // Posts an event only when isNameMissing() is true, then finishes even if a request is
        // still running.
        mBinding.repository.setOnClickListener {
            if (isNameMissing()) {
                EventBus2.post(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
            }
            finish()
        }

        mBinding.adHandlers.setOnClickListener {
            onSaveClick()
        }

        // Request code 22 comes back through onActivityResult to
        // ImageSelectorHelper.handleImageResult.
        mBinding.adCache.setOnClickListener {
            // 重新选择图片
            ImageSelectorHelper.startImageSelector(this@FIxPictureUploadActivity, this, 22)
        }

        observeViewModel()
        startRequest()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While a request runs, resultReady is false and back presses are ignored. After a result
        // or an error they close the activity.
        if (resultReady) {
            if (isNameMissing()) {
                EventBus2.post(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
            }
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picked image replaces entry 0 and reruns the whole chain. afterPicture is left
        // unchanged, so the same target id is generated again.
        ImageSelectorHelper.handleImageResult(this, this, requestCode, resultCode, data) { success, path ->
            if (success) {
                imageUrl = path
                pictureList[0].imgUrl = imageUrl
                currentPicture = pictureList[0]
                setCurrentPicture(currentPicture!!)
                startRequest()
            } else {
                Toast.makeText(this, StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Makes the close button a 32dp square pinned to the top-start corner. Its top margin equals
     * the status bar height, so it sits just below the bar.
     */
    private fun layoutCloseButton() {
        val layoutParams = ConstraintLayout.LayoutParams(
            SizeUtils.dp2px(32f),
            SizeUtils.dp2px(32f)
        )
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.setMargins(
            SizeUtils.dp2px(8f), StatusBarUtils.getStatusBarHeight(resources),
            0, 0
        )
        mBinding.repository.layoutParams = layoutParams
    }

    /**
     * Shows the blocking spinner and hides the error view. The compressed path comes back through
     * compressedPathData.
     */
    private fun startRequest() {
        initLoadingView()
        mBinding.context.hide()
        resultReady = false
        changeAgeVM.compressFile(imageUrl)
    }

    private fun onSaveClick() {
        saveCurrentImage()
    }

    /**
     * Nothing is saved when no bitmap is cached for the current URL, for example while Glide is
     * still loading it.
     */
    private fun saveCurrentImage() {
        currentPicture?.let {
            val bitmap = bitmapCache[it.imgUrl]
            bitmap?.let { bmp ->
                saveBitmapToGallery(bmp)
            }
        }
    }

    /**
     * Writes a JPEG at quality 90, named by the current milliseconds, under externalCacheDir. It
     * then copies the file into the media store and broadcasts its file Uri. Any exception leads
     * to the failure toast. The stream is closed in finally even if compress throws.
     */
    private fun saveBitmapToGallery(bitmap: Bitmap) {
        val appDir = File(externalCacheDir, StringDecoder.decrypt(""))
        if (!appDir.exists()) {
            appDir.mkdir()
        }
        val fileName = System.currentTimeMillis().toString() + StringDecoder.decrypt("")
        val file = File(appDir, fileName)
        try {
            val fos = FileOutputStream(file)
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                fos.flush()
            } finally {
                fos.close()
            }
            MediaStore.Images.Media.insertImage(contentResolver, file.absolutePath, fileName, null)
            sendBroadcast(Intent(StringDecoder.decrypt(""), Uri.fromFile(File(file.path))))
            ToastUtils.showLong(StringDecoder.decrypt(""))
            // 数据上报
            sourceId.trackEventDefault(null, StringDecoder.decrypt(""))
            EventTracker2.track(StringDecoder.decrypt(""))
        } catch (e: Exception) {
            ToastUtils.showLong(StringDecoder.decrypt(""))
            e.printStackTrace()
        }
    }

    /**
     * Every grid tap goes through setCurrentPicture, so tapping a locked entry starts the ad flow.
     * pictureList[0] throws if getList returns an empty list.
     */
    private fun initAdapter() {
        pictureList = PictureBean.getList()
        adapter = FixPictureAdapter(pictureList)

        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter?.getItem(position)
            item?.let {
                setCurrentPicture(it)
            }
        }

        mBinding.adLoaders.layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        mBinding.adLoaders.adapter = adapter

        // 设置第一个图片为默认选中
        currentPicture = pictureList[0]
        currentPicture?.imgUrl = imageUrl
        setCurrentPicture(currentPicture!!)
    }

    /**
     * Decides which id is sent with the upload and which list entry receives the result.
     */
    fun setAfterPicture(it: PictureBean) {
        afterPicture = it
    }

    /**
     * currentPicture is updated before the lock check, so a locked entry becomes current even
     * before its ad is watched. When the entry's name matches, its URL is shown directly with
     * setImageURI; otherwise Glide loads it with a placeholder. Both paths then cache the bitmap.
     */
    private fun setCurrentPicture(picture: PictureBean) {
        currentPicture = picture
        if (picture.unlock) {
            // 已解锁，显示图片
            if (picture.name == StringDecoder.decrypt("")){
                // 直接通过Uri显示
                mBinding.destroyed.setImageURI(android.net.Uri.parse(picture.imgUrl))
                loadBitmap(picture)
                return
            }
            Glide.with(this)
                .load(picture.imgUrl)
                .placeholder(R.drawable.icon_template_item_loading)
                .into(mBinding.destroyed)

            loadBitmap(picture)
        } else {
            // 需要看广告解锁
            templateAdViewModel.loadRewardVideoAd(this, StringDecoder.decrypt(""), false, "", true,
                StringDecoder.decrypt(""), {
                    // 广告解锁成功，更新解锁状态并重新请求接口
                    picture.unlock = true
                    // Redraws every row so the new unlock state shows, then restarts the chain
                    // from imageUrl using this entry's id.
                    adapter?.notifyDataSetChanged()
                    setAfterPicture(picture)
                    startRequest()
                })
        }
    }

    private fun observeViewModel() {
        changeAgeVM.compressedPathData.observe(this) { path ->
            StringDecoder.decrypt("")
            StringDecoder.decrypt("") + path
            // A null or empty path ends the chain with the error view.
            if (path.isNullOrEmpty()) {
                showError()
                return@observe
            }
            changeAgeVM.uploadFile(path, afterPicture.id)
        }

        // A null check result or one with success false ends the chain. Otherwise imgOssUrl is
        // passed on for generation.
        changeAgeVM.picCheckResult.observe(this) {
            if (it == null) {
                showError()
                return@observe
            }
            if (it.success) {
                changeAgeVM.submitChangeAgeByUrl(it.imgOssUrl)
            } else {
                showError()
            }
        }

        // 处理生成结果
        changeAgeVM.resultData.observe(this) {
            // resultReady is set and the spinner hidden before the null test, so both branches
            // leave the screen usable.
            resultReady = true
            hideLoading()
            StringDecoder.decrypt("")
            StringDecoder.decrypt("") + it
            if (it != null) {
                // 成功后展示插屏广告
                templateAdViewModel.showInsertAd(this, StringDecoder.decrypt("")
                ) {}
                // 数据上报
                sourceId.trackEventDefault(null, StringDecoder.decrypt(""))
                updateResultPicture(it)
            } else {
                showError()
            }
        }
    }

    /**
     * The first entry whose id equals afterPicture.id gets the result URL, is selected in the
     * adapter and is shown. For example, with the default afterPicture the entry with id 101 is
     * updated. Because forEach is inline, return leaves the whole method. If no id matches,
     * nothing changes.
     */
    private fun updateResultPicture(it: ChangeAgeResultBean) {
        pictureList.forEach { picture ->
            if (picture.id == afterPicture.id) {
                picture.imgUrl = it.imageUrl
                // 自动选中
                adapter?.updateSelectedPosition(pictureList.indexOf(picture))
                setCurrentPicture(picture)
                return
            }
        }
    }

    /**
     * The empty click listener makes the overlay consume taps so the views underneath stay inert
     * while loading.
     */
    private fun initLoadingView() {
        mBinding.webViewRef.show()
        mBinding.webViewRef.setOnClickListener {
            // 加载中拦截点击
        }
        startLoadingAnimation(mBinding.adReady)
    }

    /**
     * Rotates from 0 to 360 degrees over 3000 ms at constant speed, restarting forever until
     * cancelled.
     */
    private fun startLoadingAnimation(rotateImage: ImageView) {
        loadingAnimator = ObjectAnimator.ofFloat(rotateImage, StringDecoder.decrypt(""), 0f, 360f)
        loadingAnimator?.duration = 3000
        loadingAnimator?.interpolator = LinearInterpolator()
        loadingAnimator?.repeatMode = ObjectAnimator.RESTART
        loadingAnimator?.repeatCount = ObjectAnimator.INFINITE
        loadingAnimator?.start()
    }

    private fun stopLoadingAnimation() {
        loadingAnimator?.cancel()
        loadingAnimator = null
    }

    private fun hideLoading() {
        mBinding.webViewRef.hide()
        stopLoadingAnimation()
    }

    /**
     * Setting resultReady here lets back close the screen again after a failure. The error view
     * swallows its own clicks.
     */
    private fun showError() {
        hideLoading()
        Toast.makeText(this, StringDecoder.decrypt(""), Toast.LENGTH_LONG).show()
        mBinding.context.show()
        mBinding.context.setOnClickListener {
            // 拦截点击
        }
        resultReady = true
    }

    /**
     * Entries are keyed by URL and never removed. A failed load leaves the flag unset, so
     * selecting the entry again retries it.
     */
    private fun loadBitmap(picture: PictureBean) {
        // 如果已经加载过，跳过
        if (loadedFlags[picture.imgUrl] == true) return

        // 加载为Bitmap并缓存，用于保存到相册
        Glide.with(this)
            .asBitmap()
            .load(picture.imgUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmapCache[picture.imgUrl] = bitmap
                    loadedFlags[picture.imgUrl] = true
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * All setup happens in initView.
     */
    override fun initData() {}
}
