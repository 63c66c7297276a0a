/*
 * Shows a photo the user picked and runs it through a three-stage pipeline in `ChangeAgeVM`:
 * compress, upload and check, then submit for the change. The result URL is written into the grid
 * item whose id matches `selectedPicture`, and that item is displayed. During processing a loading
 * overlay with an endless rotation blocks touches. `isErrorShown` keeps the system back key inert
 * until either a result or an error arrives. Every picture that is displayed is also decoded into
 * a Bitmap and cached by URL, so the save button can write it to the gallery. Tapping a locked
 * grid item first plays a reward ad; the item is then unlocked, becomes `selectedPicture`, and the
 * pipeline is rerun for it.
 */
package com.eltaria.aiface.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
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
import com.eltaria.aiface.bean.AIFacePicCheckResult
import com.eltaria.aiface.bean.ChangeAgeResultBean
import com.eltaria.aiface.bean.PictureBean
import com.eltaria.aiface.databinding.ActivityBeautyUploadBinding
import com.eltaria.aiface.vm.ChangeAgeVM
import com.eltaria.aiface.vm.TemplateAdViewModel
import java.io.File
import java.io.FileOutputStream
import com.bumptech.glide.request.target.CustomTarget
import unnamed.EventBus2
import unnamed.EventTracker2
import unnamed.ImageSelectorHelper
import com.bumptech.glide.request.transition.Transition
import unnamed.SensorsTrackUtils
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.hideView
import unnamed.isNameMissing
import unnamed.showView

/**
 * 上传照片装变美页面，获取图片，展示和保存图片
 */

@Route(path = "/aiface/BeautyUploadActivity")
class BeautyUploadActivity : AbstractActivity<ActivityBeautyUploadBinding>() {
    
    /**
     * Replaced by `setupRecycler`; index 0 always carries the user's own image path, and later
     * code reads `[0]` without checking the size.
     */
    private var pictureList: ArrayList<PictureBean> = ArrayList()
    private var adapter: FixPictureAdapter? = null
    private var currentPicture: PictureBean? = null
    /**
     * Reset to false whenever `showContent` starts a run, and set to true by `showError` and
     * `onChangeAgeResult`.
     */
    private var isErrorShown = false  // 为 true 时才允许返回
    /**
     * Kept so `stopRotation` can cancel the infinite animator, which would otherwise keep running
     * after the overlay is hidden.
     */
    private var rotateAnimator: ObjectAnimator? = null  // loading 旋转动画
    
    // Bitmap 缓存，用于保存到相册
    private val bitmapCache = HashMap<String, Bitmap>()
    // 标记 bitmap 是否已加载完成
    private val loadedFlags = HashMap<String, Boolean>()
    
    // ViewModel
    private val templateAdViewModel: TemplateAdViewModel by viewModels()
    /**
     * Its three LiveData streams feed `submitImage`, `onPicCheckResult` and `onChangeAgeResult` in
     * that order; each handler triggers the next stage.
     */
    private val changeAgeVM: ChangeAgeVM by viewModels()
    
    // 获取选择的图片地址 - 使用 ARouter 自动传参
    @Autowired
    @JvmField
    var selectedImageUrl: String = ""
    
    // 源页面名称 - 使用 ARouter 自动传参
    @Autowired
    @JvmField
    var sourcePage: String = StringDecoder.decode("")

    override fun inflateBinding(inflater: LayoutInflater): ActivityBeautyUploadBinding {
        return ActivityBeautyUploadBinding.inflate(inflater)
    }

    override fun onStartLoad() {}

    /**
     * Observers are registered before `showContent` starts compression, so the result of every
     * stage has a handler waiting for it.
     */
    override fun initViews() {
        StatusBarUtils.setTransparent(this, true)
        // 调整返回键位置，添加状态栏高度
        setupBackButton()
        setupRecycler()

        // 关闭按钮：关闭页面
        binding.backButton.setOnClickListener {
            // Posts the same event as `onBackPressed`, and only when `isNameMissing()` returns
            // true.
            if (isNameMissing()) {
                EventBus2.post(StringDecoder.decode(""), StringDecoder.decode(""))
            }
            // Unlike the system back key, this button closes the page even while loading is in
            // progress.
            finish()
        }

        // 保存按钮：保存当前图片到相册
        binding.refreshButton.setOnClickListener {
            // Only saves the picture currently shown; it does not reprocess anything.
            refresh()
        }

        // 相册按钮：选择图片
        binding.albumButton.setOnClickListener {
            // The pick result returns through `onActivityResult` and `handleImageResult`, using
            // request code 22.
            ImageSelectorHelper.startImageSelector(this, this, 22)
        }

        // 观察 ViewModel
        observeViewModel()
        
        // 显示 loading 并开始处理图片
        showContent()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On success, the new path replaces `selectedImageUrl` and item 0's `imgUrl`. The pipeline
        // then reruns with `selectedPicture` left unchanged.
        ImageSelectorHelper.handleImageResult(this, this, requestCode, resultCode, data) { success, imgUrl ->
            if (success) {
                // 更新图片地址
                this.selectedImageUrl = imgUrl
                pictureList.get(0).imgUrl = this.selectedImageUrl
                showPicture(pictureList.get(0))
                showContent()
            } else {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 设置顶部关闭按钮位置，按钮需要避开状态栏
     */
    private fun setupBackButton() {
        // 按钮尺寸 32dp
        val buttonSize = SizeUtils.dp2px(32f)
        
        // These fresh params replace the layout's own params for the button, pinning it to the
        // parent's top and start.
        val params = ConstraintLayout.LayoutParams(buttonSize, buttonSize)
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        // 只添加状态栏高度作为顶部边距
        params.setMargins(SizeUtils.dp2px(8f), StatusBarUtils.getStatusBarHeight(resources), 0, 0)
        
        binding.backButton.layoutParams = params
    }

    private fun setupRecycler() {
        pictureList = PictureBean.getList4Beauty()
        adapter = FixPictureAdapter(pictureList)
        // A locked item does not display directly; `showPicture` sends it to the reward-ad path
        // instead.
        adapter?.setOnItemClickListener { _, _, position ->
            val picture = adapter?.getItem(position) as? PictureBean
            picture?.let { showPicture(it) }
        }

        // Two-column vertical grid.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        // 初始化选择第一张：显示传递进来的本地图片地址
        pictureList[0].imgUrl = selectedImageUrl
        showPicture(pictureList[0])
    }

    /**
     * 显示当前图片
     */
    private fun showPicture(picture: PictureBean) {
        currentPicture = picture

        // Unlocked items display at once and start caching a bitmap; locked items wait for a
        // finished reward ad.
        if (picture.unlock) {
            // The item whose name matches is shown via `setImageURI` from its path, without a
            // placeholder. Every other item goes through Glide. Both branches cache the bitmap.
            if (picture.name == StringDecoder.decode("")) {
                binding.pictureImage.setImageURI(Uri.parse(picture.imgUrl))
                // 也要缓存这个 bitmap
                loadBitmap(picture)
            } else {
                // 加载图片，带占位图
                Glide.with(this)
                    .load(picture.imgUrl)
                    .placeholder(R.drawable.icon_template_item_loading)
                    .into(binding.pictureImage)
                // 同时缓存 bitmap 用于保存
                loadBitmap(picture)
            }
        } else {
            // 未解锁逻辑
            templateAdViewModel.loadRewardVideoAd(
                this,
                StringDecoder.decode(""),
                false,
                "",
                true,
                StringDecoder.decode(""),
                {
                    // 广告观看完成
                    picture.unlock = true
                    // Making this item `selectedPicture` means the upload uses its id and
                    // `updateTemplateImage` writes the result back into it.
                    adapter?.notifyDataSetChanged()
                    selectedPicture = picture
                    showContent()
                }
            )
        }
    }
    
    /**
     * 加载图片并缓存 Bitmap
     */
    private fun loadBitmap(picture: PictureBean) {
        // 如果已经加载过，直接返回
        if (loadedFlags[picture.imgUrl] == true) {
            // URLs that are already cached are not reloaded. A failed load sets no flag, so the
            // next call for that URL tries again.
            return
        }
        
        // This second Glide request runs separately from the one that fills the ImageView, so the
        // bitmap is only available for saving after `onResourceReady`.
        Glide.with(this)
            .asBitmap()
            .load(picture.imgUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmapCache[picture.imgUrl] = bitmap
                    loadedFlags[picture.imgUrl] = true
                }

                // Clearing the target does not remove the bitmap from `bitmapCache`.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    // 当前处理类型，结果图写回列表中同 id 的项
    var selectedPicture: PictureBean = PictureBean(
        101,
        R.drawable.fix_picture_after_image,
        StringDecoder.decode(""),
        true
    )

    /**
     * 设置并显示 loading 页面
     */
    private fun setupLoadingView() {
        // The overlay's empty click listener consumes taps so that views underneath cannot be used
        // during loading.
        binding.loadingLayout.showView()
        
        // 拦截 loading 页面的点击
        binding.loadingLayout.setOnClickListener { }

        // 启动 loading 动画
        startRotation(binding.loadingImage)

    }
    
    /**
     * 启动旋转动画
     */
    private fun startRotation(view: ImageView) {
        // Rotates from 0 to 360 over 3000 ms with linear timing and repeats without end, i.e. one
        // full turn every three seconds.
        rotateAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 0f, 360f).apply {
            duration = 3000
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
    
    /**
     * 停止旋转动画
     */
    private fun stopRotation() {
        // Setting the field to null lets the next `startRotation` create a fresh animator.
        rotateAnimator?.cancel()
        rotateAnimator = null
    }


    /**
     * Always compresses `selectedImageUrl`, the user's input, never a previous result, so each run
     * starts from the original photo.
     */
    private fun showContent() {
        setupLoadingView()
        // 先隐藏内容区域
        binding.contentLayout.hideView()
        
        // 重置错误标记
        isErrorShown = false
        // 压缩图片
        changeAgeVM.compressFile(selectedImageUrl)
    }

    /**
     * 设置 ViewModel 数据观察者
     */
    private fun observeViewModel() {
        // 图片压缩完成
        changeAgeVM.compressedPathData.observe(this) { compressedPath ->
            submitImage(compressedPath)
        }
        
        // 检测结果观察者
        changeAgeVM.picCheckResult.observe(this) { result ->
            onPicCheckResult(result)
        }
        
        // 年龄转换结果观察者
        changeAgeVM.resultData.observe(this) { responseBean ->
            onChangeAgeResult(responseBean)
        }
    }

    /**
     * 保存当前图片到相册
     */
    private fun refresh() {
        saveCurrentPicture()
    }
    
    /**
     * 提交图片进行检测
     */
    private fun submitImage(compressedPath: String?) {
        // A null or empty path ends the run with the error view.
        if (compressedPath.isNullOrEmpty()) {
            showError()
            return
        }
        // The id of `selectedPicture` tells the backend which treatment to apply; the check result
        // comes back through `picCheckResult`.
        changeAgeVM.uploadFile(compressedPath, selectedPicture.id)
    }
    
    /**
     * 处理检测结果
     */
    private fun onPicCheckResult(result: AIFacePicCheckResult?) {
        // A null result ends the run with the error view.
        if (result == null) {
            showError()
            return
        }
        
        val success = result.success
        // If the check passes, the uploaded URL is submitted for the change, and the result
        // arrives in `resultData`. If it fails, the error view is shown.
        if (success) {
            // 检测通过，提交年龄转换
            changeAgeVM.submitChangeAgeByUrl(result.imgOssUrl)
        } else {
            // 检测不通过，显示错误
            showError()
        }
    }
    
    /**
     * 处理年龄转换结果
     */
    private fun onChangeAgeResult(responseBean: ChangeAgeResultBean?) {
        // Back is allowed and loading is removed before the result is checked, so even a null
        // result leaves the page usable.
        isErrorShown = true
        hideLoading()
        if (responseBean != null) {
            // 显示插屏广告
            templateAdViewModel.showInsertAd(
                this,
                StringDecoder.decode("")
            ) { }


            // 埋点上报
            SensorsTrackUtils.trackPage(sourcePage, null, StringDecoder.decode(""))

            // 更新结果图
            updateTemplateImage(responseBean)
        } else {
            showError()
        }
    }
    
    /**
     * 隐藏 loading
     */
    private fun hideLoading() {
        // Both hiding the overlay and stopping the rotation are needed; hiding alone would leave
        // the animator running.
        binding.loadingLayout.hideView()
        stopRotation()
    }
    
    /**
     * 更新结果图
     */
    private fun updateTemplateImage(responseBean: ChangeAgeResultBean) {
        // 找到对应的 pictureList item
        val item = pictureList.find { it.id == selectedPicture.id }
        // If no item has the matching id, nothing changes. Otherwise the item's URL becomes the
        // result URL. Because that new URL has no flag in `loadedFlags`, `showPicture` loads and
        // caches a new bitmap for saving.
        item?.let {
            it.imgUrl = responseBean.imageUrl
            adapter?.updateSelectedPosition(pictureList.indexOf(it))
            showPicture(it)
        }
    }
    
    /**
     * 显示错误视图
     */
    private fun showError() {
        // 隐藏 loading 页面
        hideLoading()
        
        // 显示错误提示
        Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_LONG).show()
        
        // 显示内容页并拦截点击
        binding.contentLayout.showView()
        
        // The empty listener makes the content layout consume taps.
        binding.contentLayout.setOnClickListener { }
        // 标记已显示错误
        isErrorShown = true
    }
    
    /**
     * 加载结束后才允许返回
     */
    override fun onBackPressed() {
        // While loading, the back key does nothing.
        if (isErrorShown) {
            if (isNameMissing()) {
                EventBus2.post(StringDecoder.decode(""), StringDecoder.decode(""))
            }
            super.onBackPressed()
        }
    }
    
    /**
     * 保存当前 picture 的 bitmap 到相册
     */
    private fun saveCurrentPicture() {
        // A local copy lets the null check smart-cast the mutable field.
        val currentPic = currentPicture
        if (currentPic != null) {
            // If the bitmap for the current URL has not finished loading, nothing is saved and no
            // message appears.
            bitmapCache[currentPic.imgUrl]?.let { bitmap ->
                saveBitmapToCache(bitmap)
            }
        }
    }
    
    
    /**
     * 将 bitmap 保存到相册
     */
    private fun saveBitmapToCache(bitmap: Bitmap) {
        // `mkdir` creates only this one level, directly under the external cache directory.
        val folderName = StringDecoder.decode("")
        val dir = File(externalCacheDir, folderName)
        if (!dir.exists()) {
            dir.mkdir()
        }
        
        // The file name is the current time in milliseconds plus a suffix, so saves made in
        // different milliseconds get distinct names.
        val fileName = System.currentTimeMillis().toString() + StringDecoder.decode("")
        val file = File(dir, fileName)
        
        try {
            // `use` closes the stream even if compression throws; the image is written as JPEG at
            // quality 90.
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                fos.flush()
            }
            
            // 保存到相册
            MediaStore.Images.Media.insertImage(contentResolver, file.absolutePath, fileName, null)
            
            // 通知相册更新
            val intent = Intent(StringDecoder.decode(""), Uri.fromFile(File(file.path)))
            // Broadcasts the file's URI with the action from `decode`.
            sendBroadcast(intent)
            
            // 显示提示
            ToastUtils.showLong(StringDecoder.decode(""))
            SensorsTrackUtils.trackPage(sourcePage, null, StringDecoder.decode(""))
            EventTracker2.track(StringDecoder.decode(""))
            
        } catch (e: Exception) {
            // 保存失败
            ToastUtils.showLong(StringDecoder.decode(""))
            // An exception anywhere in writing, inserting or broadcasting shows the failure toast
            // and skips both tracking calls.
            e.printStackTrace()
        }
    }
}
