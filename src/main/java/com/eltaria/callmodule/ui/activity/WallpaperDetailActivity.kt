/*
 * Shows one wallpaper and lets the user apply it. The @Autowired fields carry the wallpaper's id,
 * kind, title and URLs. initView loads the cover for non-video wallpapers, and the set button
 * turns those fields into a ThemeData for WallpaperSettingHelper. The helper's result listener
 * then hides the loading view.
 */
package com.eltaria.callmodule.ui.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.transition.Transition
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.ActivityWallpaperDetailBinding
import com.eltaria.callmodule.helper.WallpaperSettingHelper

import unnamed.AppExecutors2
import unnamed.StringDecoder
import com.bumptech.glide.request.target.ViewTarget
import unnamed.ViewUtils4

@Route(path = "/fakepage/WallpaperDetailActivity")
class WallpaperDetailActivity : AbstractActivity<ActivityWallpaperDetailBinding>() {

    @JvmField
    @Autowired
    var wallpaperId: Long = 0L
    /**
     * Controls two things: whether initView loads a cover image, and which URL fields
     * createThemeData fills.
     */
    @JvmField
    @Autowired
    var isVideo = false
    @JvmField
    @Autowired
    var title: String = StringDecoder.decrypt("")
    @JvmField
    @Autowired
    var coverUrl: String = StringDecoder.decrypt("")
    @JvmField
    @Autowired
    var detailCoverUrl: String = StringDecoder.decrypt("")

    /**
     * Built lazily, so the helper and its listener are created on the first setWallpaper call. The
     * listener touches views, so it runs its work on the main thread. It toasts only on success
     * but hides the loading view on every result.
     */
    val settingHelper by lazy {
        WallpaperSettingHelper().apply {
            setResultListener {success->
                AppExecutors2.runOnMainThread {
                    if (success){
                        ToastUtils.showLong(StringDecoder.decrypt(""))
                    }
                    ViewUtils4.gone(binding.loadingView)
                }
            }
        }
    }



    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityWallpaperDetailBinding {
        return ActivityWallpaperDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {

        binding.backButton.setOnClickListener { finish() }
        binding.setButton.setOnClickListener { setWallpaper() }
        // 加载图片
        if (!isVideo) {
            binding.loadingView.showWithText(StringDecoder.decrypt(""))
            // Video wallpapers skip this load. DiskCacheStrategy.ALL keeps both the source data
            // and the decoded result on disk for repeat visits.
            Glide.with(this).asBitmap().load(coverUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : ViewTarget<View, Bitmap>(binding.imageView) {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        binding.imageView.setImageBitmap(resource)
                        binding.loadingView.hideLoading()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }

    }

    override fun initData() {

    }


    fun setWallpaper() {
        binding.loadingView.showWithText(StringDecoder.decrypt(""))
       // lifecycleScope ties the helper's work to this activity's lifecycle.
       settingHelper.applyWallpaper(this,lifecycleScope,"",createThemeData(),isVideo)
    }


    /**
     * Every ThemeData built here has isTheme true and type 2. For a video, coverUrl goes into
     * videoUrl and detailCoverUrl is copied as is. For an image, coverUrl becomes detailCoverUrl.
     */
    fun createThemeData(): ThemeData {
        return ThemeData().apply {
            this.id = wallpaperId.toString()
            this.isTheme = true
            this.title = this@WallpaperDetailActivity.title
            this.type = 2
            if (this@WallpaperDetailActivity.isVideo) {
                this.videoUrl = this@WallpaperDetailActivity.coverUrl
                this.detailCoverUrl = this@WallpaperDetailActivity.detailCoverUrl
            } else {
                this.detailCoverUrl = this@WallpaperDetailActivity.coverUrl
            }
        }
    }
}
