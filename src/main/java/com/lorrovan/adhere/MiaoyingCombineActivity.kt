/*
 * Shows a user's photo composed into one of six template images and lets the user save the result.
 * initData fills the fixed list of crop specs, then loadAndCombineImages picks a spec by
 * selectedIndex and loads both bitmaps with Glide on the IO dispatcher. It composes them with
 * BitmapComposer and shows the result on the main thread. The result stays in cropBitmap, which
 * the save button reads only after the permission callback grants access. photoUri lives in the
 * companion object, so it is shared by all instances, and this class only reads it.
 */
package com.lorrovan.adhere

import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.lorrovan.adhere.databinding.MiaoyingActivityCombineBinding
import com.blizzard.tool.base.activity.AbstractActivity
import kotlin.jvm.JvmField
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BitmapComposer
import unnamed.BitmapSaver
import unnamed.DispatcherHolder2
import unnamed.PermissionRequester3
import unnamed.StatusBarHelper
import unnamed.StringDecoder

/**
 * 图片组合展示页
 * 功能：
 * 1. 加载模板图片和用户照片
 * 2. 根据预设规则进行图片组合
 * 3. 提供图片保存功能
 */
@Route(path = "/167021/CombineActivity")
class MiaoyingCombineActivity : AbstractActivity<MiaoyingActivityCombineBinding>() {

    /** 图片裁剪规格 */
    class CropSpec(
        val url: String,        // 模板图片地址
        val width: Int,         // 裁剪宽度
        val height: Int,        // 裁剪高度
        val offsetX: Float,     // X轴偏移量
        val offsetY: Float      // Y轴偏移量
    )

    /**
     * Holds the user photo's Uri, shared by every instance; it is read only when loading starts.
     */
    companion object {
        /** 用户照片的Uri */
        var photoUri: Uri? = null
    }

    /** 预定义的图片裁剪规格列表 */
    private val cropSpecs: ArrayList<CropSpec> = arrayListOf()
    
    /** 选中的裁剪规格索引 */
    @Autowired
    @JvmField
    var selectedIndex: Int = 0
    
    /** 最终组合完成的图片 */
    private var cropBitmap: Bitmap? = null

    /**
     * Close and cancel both just finish the activity, while save goes through the permission
     * request first.
     */
    override fun initView() {
        StatusBarHelper.setLightStatusBar(this, false)
        binding.ivClose.setOnClickListener { finish() }
        val saveView = binding.tvSave
        saveView.setOnClickListener {
            // 防止重复点击：1秒内不可再次点击
            saveView.isClickable = false
            // The re-enable is posted regardless of the permission outcome, so the button comes
            // back after one second even if the dialog is still open.
            requestSavePermission()
            saveView.postDelayed({ saveView.isClickable = true }, 1000L)
        }
        binding.tvCancel.setOnClickListener { finish() }
    }

    /**
     * Order matters here: the specs must be in the list before loadAndCombineImages reads one by
     * index.
     */
    override fun initData() {
        initCropSpecs()
        loadAndCombineImages()
    }

    override fun inflateBinding(inflater: LayoutInflater): MiaoyingActivityCombineBinding {
        return MiaoyingActivityCombineBinding.inflate(inflater)
    }

    /**
     * 初始化裁剪规格列表
     */
    private fun initCropSpecs() {
        // One dimension is reused for both offsets of the first spec, so its X and Y offsets are
        // equal.
        val defPos = R.dimen.base_dp_153
        // List order defines what selectedIndex means. Each dimension becomes whole pixels via
        // getDimensionPixelOffset, and offsets are then widened to Float.
        cropSpecs.addAll(listOf(
            CropSpec(
                StringDecoder.decrypt(""),
                width = resources.getDimensionPixelOffset(R.dimen.base_dp_307),
                height = resources.getDimensionPixelOffset(R.dimen.base_dp_380),
                offsetX = resources.getDimensionPixelOffset(defPos).toFloat(),
                offsetY = resources.getDimensionPixelOffset(defPos).toFloat()
            ),
            CropSpec(
                StringDecoder.decrypt(""),
                width = resources.getDimensionPixelOffset(R.dimen.base_dp_157),
                height = resources.getDimensionPixelOffset(R.dimen.base_dp_238),
                offsetX = resources.getDimensionPixelOffset(R.dimen.base_dp_146).toFloat(),
                offsetY = resources.getDimensionPixelOffset(R.dimen.base_dp_133).toFloat()
            ),
            CropSpec(
                StringDecoder.decrypt(""),
                width = resources.getDimensionPixelOffset(R.dimen.base_dp_300),
                height = resources.getDimensionPixelOffset(R.dimen.base_dp_435),
                offsetX = resources.getDimensionPixelOffset(R.dimen.base_dp_34).toFloat(),
                offsetY = resources.getDimensionPixelOffset(R.dimen.base_dp_139).toFloat()
            ),
            CropSpec(
                StringDecoder.decrypt(""),
                width = resources.getDimensionPixelOffset(R.dimen.base_dp_267),
                height = resources.getDimensionPixelOffset(R.dimen.base_dp_268),
                offsetX = resources.getDimensionPixelOffset(R.dimen.base_dp_51).toFloat(),
                offsetY = resources.getDimensionPixelOffset(R.dimen.base_dp_110).toFloat()
            ),
            CropSpec(
                StringDecoder.decrypt(""),
                width = resources.getDimensionPixelOffset(R.dimen.base_dp_232),
                height = resources.getDimensionPixelOffset(R.dimen.base_dp_252),
                offsetX = resources.getDimensionPixelOffset(R.dimen.base_dp_78).toFloat(),
                offsetY = resources.getDimensionPixelOffset(R.dimen.base_dp_155).toFloat()
            ),
            CropSpec(
                StringDecoder.decrypt(""),
                width = resources.getDimensionPixelOffset(R.dimen.base_dp_308),
                height = resources.getDimensionPixelOffset(R.dimen.base_dp_433),
                offsetX = resources.getDimensionPixelOffset(R.dimen.base_dp_24).toFloat(),
                offsetY = resources.getDimensionPixelOffset(R.dimen.base_dp_108).toFloat()
            )
        ))
    }

    /**
     * 加载并组合图片
     * 使用协程在IO线程加载图片，在主线程更新UI
     */
    private fun loadAndCombineImages() {
        // 索引越界时使用第一个规格
        val urlIndex = if (selectedIndex in 0 until cropSpecs.size) {
            // For example, selectedIndex 7 with six specs falls back to the first spec.
            cropSpecs[selectedIndex]
        } else {
            cropSpecs[0]
        }

        // 在IO线程加载图片并组合（照片或模板加载失败时不组合）
        lifecycleScope.launch(DispatcherHolder2.io + CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            // 加载用户照片
            val pic = Glide.with(this@MiaoyingCombineActivity)
                .asBitmap()
                .load(photoUri)
                .submit()
                .get()
            
            // 加载模板图片
            val backgroundRes = Glide.with(this@MiaoyingCombineActivity)
                .asBitmap()
                .load(urlIndex.url)
                .submit()
                .get()
                
            // 根据选择的索引使用不同的组合方式
            this@MiaoyingCombineActivity.cropBitmap = if (selectedIndex == 0) {
                // Index 0 passes two extra floats, both half the spec width. For example, a width
                // of 300 px gives 150f and 150f.
                BitmapComposer.composeCentered(
                    backgroundRes, pic, urlIndex.width, urlIndex.height,
                    urlIndex.offsetX, urlIndex.offsetY,
                    urlIndex.width.toFloat() / 2, urlIndex.width.toFloat() / 2, false
                )
            } else {
                // The remaining optional parameters keep their defaults, and only filter is named.
                BitmapComposer.composeCentered(
                    backgroundRes, pic, urlIndex.width, urlIndex.height,
                    urlIndex.offsetX, urlIndex.offsetY, filter = false
                )
            }

            // 切换到主线程更新UI
            withContext(DispatcherHolder2.main) {
                // cropBitmap is written before this switch, so the view and the save action see
                // the same bitmap.
                binding.bannerView.setImageBitmap(cropBitmap)
            }
        }
    }

    /**
     * 请求权限，授权后保存图片
     */
    private fun requestSavePermission() {
        // Saving happens only inside onGranted, and this callback adds no handling for a denial.
        PermissionRequester3.requestWithRationale(
            this,
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            object : PermissionRequester3.PermissionCallback2() {
                override fun onGranted() {
                    // The super call keeps whatever the base callback does on grant, before
                    // saving.
                    super.onGranted()
                    saveBitmap()
                }
            }
        )
    }

    /**
     * 保存组合后的图片
     */
    private fun saveBitmap() {
        // Copying the field into a local lets the null check and the save act on the same
        // reference.
        val bitmap = cropBitmap
        if (null == bitmap) {
            // This is reached when save is tapped before composing has finished or after a load
            // failed.
            Toast.makeText(this@MiaoyingCombineActivity, StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show()
            return
        }
        bitmap?.let { current ->
            val success = BitmapSaver.saveBitmap(this@MiaoyingCombineActivity, current)
            val message = if (success) {
                StringDecoder.decrypt("")
            } else {
                StringDecoder.decrypt("")
            }
            Toast.makeText(this@MiaoyingCombineActivity, message, Toast.LENGTH_SHORT).show()
        }
    }

}
