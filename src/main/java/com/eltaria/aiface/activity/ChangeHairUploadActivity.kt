/*
 * Runs a hair-style editor: the user's photo is compressed, uploaded, face-checked and turned into
 * a styled result through ChangeAgeVM, and each result is shown in a horizontal list of styles.
 * onImageReady calls compressFile, and then each LiveData observer starts the next step:
 * uploadFile, then submitFaceCheck, then updateHairTypeImage. Locked styles are unlocked by a
 * reward-ad callback, which makes that style the one submitted and restarts the chain. Loaded
 * bitmaps are cached by URL so the shown style can be saved to the gallery, and isResultShown
 * blocks back presses while the chain runs.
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
import com.eltaria.aiface.adapter.ChangeHairAdapter
import com.eltaria.aiface.bean.ChangeAgeResultBean
import com.eltaria.aiface.bean.HairTypeBean
import com.eltaria.aiface.databinding.ActivityChangeHairUploadBinding
import com.eltaria.aiface.vm.ChangeAgeVM
import com.eltaria.aiface.vm.TemplateAdViewModel

import java.io.File
import java.io.FileOutputStream

import unnamed.isNameMissing
import com.bumptech.glide.request.target.CustomTarget
import unnamed.EventBus2
import unnamed.EventTracker2
import unnamed.ImageSelectorHelper
import com.bumptech.glide.request.transition.Transition
import unnamed.SensorsTrackUtils
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.ViewUtils4

@Route(path = "/aiface/ChangeHairUploadActivity")
class ChangeHairUploadActivity : AbstractActivity<ActivityChangeHairUploadBinding>() {

    private val templateAdViewModel: TemplateAdViewModel by viewModels()
    private val changeAgeViewModel: ChangeAgeVM by viewModels()
    
    /**
     * Filled by the ARouter injector from the launching intent; replaced when the user picks a new
     * photo from the album.
     */
    @Autowired
    @JvmField var imagePath = ""
    
    @Autowired
    @JvmField var sourceFrom = StringDecoder.decrypt("")
    
    private var hairAdapter: ChangeHairAdapter? = null
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * The style whose type is sent to submitFaceCheck and matched in updateHairTypeImage; only
     * setSelectedHairType changes it, so it can differ from currentHairType.
     */
    private var selectedHairType = HairTypeBean(StringDecoder.decrypt(""), R.drawable.hair_type_liu_hai_image, StringDecoder.decrypt(""), false)
    /**
     * False while the compress/upload/check chain runs; set true by a result or an error, and
     * onBackPressed only acts when it is true.
     */
    private var isResultShown = false
    private var hairTypeList = ArrayList<HairTypeBean>()
    /**
     * The last item passed to selectHairType; saveCurrentBitmap saves this item's cached bitmap.
     */
    private var currentHairType: HairTypeBean? = null
    /**
     * Bitmaps keyed by image URL; entries are never removed, so each result URL adds one.
     */
    private val bitmapCache = HashMap<String, Bitmap>()
    /**
     * Marks URLs whose bitmap has arrived, so loadBitmap skips them on later selections.
     */
    private val loadedTypes = HashMap<String, Boolean>()

    override fun inflateBinding(inflater: LayoutInflater): ActivityChangeHairUploadBinding {
        return ActivityChangeHairUploadBinding.inflate(inflater)
    }

    override fun onReady() {
    }

    override fun initView() {
        // Message is built but not logged
        StringDecoder.decrypt("")
        StringDecoder.decrypt("") + selectedHairType.getName()
        StatusBarUtils.setTranslucent(this, true)
        initBackButton()
        initHairList()
        binding.backButton.setOnClickListener { view ->
            if (isNameMissing()) {
                EventBus2.sendEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
            }
            finish()
        }
        binding.saveButton.setOnClickListener { view ->
            showSaveConfirmDialog()
        }
        binding.albumButton.setOnClickListener { view ->
            ImageSelectorHelper.startImageSelector(this, this, 22)
        }
        observeViewModel()
    }

    private fun initHairList() {
        hairTypeList = HairTypeBean.getList()
        hairAdapter = ChangeHairAdapter(hairTypeList)
        hairAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = hairAdapter?.getItem(position)
            item?.let { selectHairType(it) }
        }
        binding.hairRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.hairRecycler.adapter = hairAdapter
        // The first entry shows the user's own photo, so it takes imagePath before it is selected;
        // this throws if getList returns an empty list.
        val selectedItem=hairTypeList[0]
        selectedItem.imgUrl = imagePath
        selectHairType(hairTypeList[0])
    }

    private fun initBackButton() {
        val params = ConstraintLayout.LayoutParams(
            SizeUtils.dp2px(32f),
            SizeUtils.dp2px(32f)
        )
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.setMargins(SizeUtils.dp2px(8f), StatusBarUtils.getStatusBarHeight(resources), 0, 0)
        binding.backButton.layoutParams = params
    }

    private fun observeViewModel() {
        changeAgeViewModel.compressedPathData.observe(this) { imgPath ->
            // Message is built but not logged
            StringDecoder.decrypt("")
            StringDecoder.decrypt("") + imgPath
            // A null or empty compressed path ends the chain with the error toast and does not
            // upload.
            if (imgPath.isNullOrEmpty()) {
                showError()
                return@observe
            }
            changeAgeViewModel.uploadFile(imgPath, 0)
        }
        changeAgeViewModel.picCheckResult.observe(this) { result ->
            if (result == null) {
                showError()
                return@observe
            }
            if (result.success) {
                // The result depends on selectedHairType at this moment, which is the style set by
                // the latest reward callback.
                changeAgeViewModel.submitFaceCheck(result.imgOssUrl, selectedHairType.getHairType())
            } else {
                showError()
            }
        }
        changeAgeViewModel.resultData.observe(this) { it ->
            isResultShown = true
            hideLoading()
            // Message is built but not logged
            StringDecoder.decrypt("")
            StringDecoder.decrypt("") + it
            if (it != null) {
                templateAdViewModel.showInsertAd(this, StringDecoder.decrypt("")) { }
                SensorsTrackUtils.trackSourceEvent(sourceFrom, null,StringDecoder.decrypt(""))
                // 更新当前选中的发型图片
                updateHairTypeImage(it)
            } else {
                showError()
            }
        }
    }

    override fun onBackPressed() {
        // While the chain runs the flag is false, so back presses are ignored until a result or
        // error arrives.
        if (isResultShown) {
            if (isNameMissing()) {
                EventBus2.sendEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
            }
            super.onBackPressed()
        }
    }

    /**
     * Starts the chain: shows the spinner, hides rootLayout and clears the flag; the
     * compressedPathData observer takes over from there.
     */
    private fun onImageReady() {
        initLoadingView()
        ViewUtils4.hideView(binding.rootLayout)
        isResultShown = false
        changeAgeViewModel.compressFile(imagePath)
    }

    private fun startRotateAnimation(view: ImageView) {
        // One full turn every 3000 ms at constant speed, restarting forever until
        // stopRotateAnimation cancels it.
        rotateAnimator = ObjectAnimator
            .ofFloat(view, StringDecoder.decrypt(""), 0f, 360f)
            .apply {
                duration = 3000
                interpolator = LinearInterpolator()
                repeatMode = ObjectAnimator.RESTART
                repeatCount = ObjectAnimator.INFINITE
                start()
            }
    }

    private fun stopRotateAnimation() {
        rotateAnimator?.cancel()
        // Clearing the reference lets the next startRotateAnimation build a fresh animator.
        rotateAnimator = null
    }

    private fun initLoadingView() {
        ViewUtils4.showView(binding.loadingLayout)

        // An empty listener consumes taps so views under the loading overlay don't react while the
        // chain runs.
        binding.loadingLayout.setOnClickListener {}

        startRotateAnimation(binding.loadingImage)
    }

    private fun hideLoading() {
        ViewUtils4.hideView(binding.loadingLayout)
        stopRotateAnimation()
    }

    private fun showError() {
        hideLoading()
        Toast.makeText(
            this@ChangeHairUploadActivity,
            StringDecoder.decrypt(""),
            Toast.LENGTH_LONG
        ).show()
        ViewUtils4.showView(binding.rootLayout)
        binding.rootLayout.setOnClickListener {}
        // After an error the flag is set so the user can leave with back.
        isResultShown = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ImageSelectorHelper.handleImageResult(
            this, this, requestCode, resultCode, data
        ) { success, path ->
            if (success) {
                imagePath = path
                // The first entry always shows the newly picked photo; the chain then runs with
                // selectedHairType, which need not be the first entry.
                hairTypeList[0].imgUrl = imagePath
                selectHairType(hairTypeList[0])
                onImageReady()
            } else {
                Toast.makeText(this, StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun selectHairType(hairType: HairTypeBean) {
        currentHairType = hairType

        // Unlocked styles are shown and cached at once; locked ones go through a reward ad first.
        if (hairType.unlock) {
            if (hairType.name == StringDecoder.decrypt("")) {
                // For the item whose name matches the decoded value, imgUrl is parsed as a URI and
                // set directly; other items load through Glide with a placeholder.
                binding.resultImage.setImageURI(Uri.parse(hairType.imgUrl))
                loadBitmap(hairType)
            } else {
                Glide.with(this)
                    .load(hairType.imgUrl)
                    .placeholder(R.drawable.icon_template_item_loading)
                    .into(binding.resultImage)
                loadBitmap(hairType)
            }
        } else {
            // The last lambda runs when the reward is earned: it unlocks the item, makes it the
            // submitted style and reruns the chain on the current imagePath.
            templateAdViewModel.loadRewardVideoAd(
                this,
                StringDecoder.decrypt(""),
                false,
                "",
                true,
                StringDecoder.decrypt("") ,
                {
                    // The bean is shared with hairTypeList, so after notifyDataSetChanged the list
                    // shows it unlocked.
                    hairType.unlock = true
                    hairAdapter?.notifyDataSetChanged()
                    setSelectedHairType(hairType)
                    onImageReady()
                }
            )
        }
    }

    fun setSelectedHairType(hairType: HairTypeBean) {
        selectedHairType = hairType
    }

    private fun loadBitmap(hairType: HairTypeBean) {
        // Only finished loads are marked, so selecting the same item again before its bitmap
        // arrives starts a second load.
        if (loadedTypes[hairType.imgUrl] == true) return
        
        Glide.with(this)
            .asBitmap()
            .load(hairType.imgUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The key is the URL the item had when loading began, even if imgUrl changes
                    // later.
                    bitmapCache[hairType.imgUrl] = resource
                    loadedTypes[hairType.imgUrl] = true
                }

                // Nothing is done on clear, so the cached bitmap is kept for saving.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    // 更新当前选中的发型图片
    private fun updateHairTypeImage(result: ChangeAgeResultBean) {
        // Finds the first entry with the same hairType as selectedHairType, points it at the
        // result URL and reselects it, which displays the result and caches it under the new URL;
        // if none matches, nothing changes.
        for (hairType in hairTypeList) {
            if (hairType.hairType == selectedHairType.hairType) {
                hairType.imgUrl = result.imageUrl
                hairAdapter?.updateSelectedPosition(hairTypeList.indexOf(hairType))
                selectHairType(hairType)
                break
            }
        }
    }

    private fun showSaveConfirmDialog() {
        saveCurrentBitmap()
    }

    private fun saveCurrentBitmap() {
        // If the current item's bitmap hasn't loaded yet, nothing is saved and no message is
        // shown.
        currentHairType?.let { hairType ->
            bitmapCache[hairType.imgUrl]?.let { bitmap ->
                saveBitmapToGallery(bitmap)
            }
        }
    }

    private fun saveBitmapToGallery(bitmap: Bitmap) {
        val fileDir = File(externalCacheDir, StringDecoder.decrypt(""))
        if (!fileDir.exists()) {
            // mkdir creates only this one level; externalCacheDir itself must already exist.
            fileDir.mkdir()
        }
        
        // A millisecond timestamp keeps names distinct; e.g. 1700000000000 plus the decoded
        // suffix.
        val fileName = System.currentTimeMillis().toString() + StringDecoder.decrypt("")
        val storePath = File(fileDir, fileName)
        try {
            FileOutputStream(storePath).use {
                // JPEG at quality 90; use closes the stream even if compress throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
                it.flush()
            }

            // Copies the cached file into the system image store, with the file name as the title.
            MediaStore.Images.Media.insertImage(
                contentResolver,
                storePath.absolutePath,
                fileName,
                null
            )

            val intent = Intent(
                StringDecoder.decrypt(""),
                Uri.fromFile(File(storePath.path))
            )
            sendBroadcast(intent)
            ToastUtils.showLong(StringDecoder.decrypt(""))
            
            // 保存成功后触发打点
            SensorsTrackUtils.trackSourceEvent(sourceFrom, null,StringDecoder.decrypt(""))
            EventTracker2.trackBareEvent(StringDecoder.decrypt(""))
        } catch (e: Exception) {
            ToastUtils.showLong(StringDecoder.decrypt(""))
            e.printStackTrace()
        }
    }
}
