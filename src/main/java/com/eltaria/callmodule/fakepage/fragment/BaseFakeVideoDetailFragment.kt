/*
 * Base fragment for a theme detail page that plays a video preview and lets the user apply the
 * theme, either by saving its video to the album or by setting it as the call display. It reads a
 * ThemeData lazily from the fragment arguments and builds a VideoPlayerView in onViewCreated. On
 * the first onResume it adds that player to the subclass's container and plays the theme. Both
 * apply actions first ask for permission through PermissionRequester3, then hand off to
 * ThemeShowViewModel or CallShowSettingHelper, whose results come back through observers set up in
 * onViewCreated. Subclasses supply the views and the cover, loading and path hooks.
 */
package com.eltaria.callmodule.fakepage.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.fragment.AbstractFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.helper.CallShowSettingHelper
import com.eltaria.callmodule.ui.media.VideoPlayerView
import com.eltaria.callmodule.vm.ThemeShowViewModel
import unnamed.BitmapTranscoder
import unnamed.PermissionRequester3
import unnamed.RandomColorPalette
import unnamed.StringDecoder
import unnamed.hide
import unnamed.show

/**
 * 视频详情 Fragment 基类，提供通用的视频播放与状态处理逻辑。
 *
 * 子类需负责具体 UI 的交互（显示/隐藏封面、加载状态等）。
 */
abstract class BaseFakeVideoDetailFragment<VB : ViewBinding> : AbstractFragment<VB>() {

    /**
     * Created in initVideoPlayer during onViewCreated, so it stays null before that; subclasses
     * reach it through videoPlayer.
     */
    private var videoPlayerView: VideoPlayerView? = null

    /**
     * Registered as a lifecycle observer in onViewCreated and used by applyCallShow; its result
     * listener ends loading and reports the outcome.
     */
    private var settingHelper: CallShowSettingHelper? = null

    /**
     * Resolved on first access to themeData; the unsynchronized lazy suits callers on a single
     * thread, as lifecycle callbacks are.
     */
    private val themeDataLazy = lazy(LazyThreadSafetyMode.NONE) {
        val key = StringDecoder.decrypt("")
        arguments?.get(key) as ThemeData
    }

    /**
     * Scoped to this fragment's own viewModelStore, so it is not shared with the activity or
     * sibling fragments.
     */
    private val viewModelLazy = createViewModelLazy(ThemeShowViewModel::class, { viewModelStore })

    /**
     * Cleared on the first onResume, so the player is added to the container and started only once
     * per instance.
     */
    private var firstResume = true

    protected val videoPlayer: VideoPlayerView?
        get() = videoPlayerView

    protected val themeData: ThemeData?
        get() = themeDataLazy.value

    protected val viewModel: ThemeShowViewModel
        get() = viewModelLazy.value

    override fun onDestroy() {
        videoPlayerView?.stopPlayback()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        videoPlayerView?.resume()
    }

    override fun onResume() {
        super.onResume()
        // When no theme is available, resuming does nothing.
        themeData?.run {
            if (firstResume) {
                firstResume = false
                playVideo(StringDecoder.decrypt(""))
                // This runs only once because firstResume is cleared first; adding the same view
                // again would throw, since it would already have a parent.
                getContainer()?.addView(videoPlayer)
                videoPlayer?.playVideo(this)
            } else {
                videoPlayer?.pauseAndHide()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        settingHelper = CallShowSettingHelper()
        // The helper receives this fragment's lifecycle events from here on.
        lifecycle.addObserver(settingHelper!!)
        super.onViewCreated(view, savedInstanceState)

        settingHelper?.setOnResultListener { result ->
            requireActivity().runOnUiThread {
                if (result) {
                    hideLoading()
                    onLoadSuccess()
                } else {
                    hideLoading()
                    // The failure toast is shown only while shouldShowDeniedToast returns false,
                    // which is the default.
                    if (!shouldShowDeniedToast()) {
                        ToastUtils.showLong(StringDecoder.decrypt(""))
                    }
                }
            }
        }

        // onViewCreated runs before onResume, so the player exists by the time onResume attaches
        // it.
        initVideoPlayer()

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.downloadLiveData.observe(viewLifecycleOwner) { success ->
            showLoading()
            if (success) {
                ToastUtils.showLong(StringDecoder.decrypt(""))
            }
        }
    }

    /** 应用
     *  自动处理权限校验
     */
    protected fun applyThemeWithPermission() {
        PermissionRequester3.requestWithTipDialog(
            requireActivity(),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            object : PermissionRequester3.PermissionCallback2() {
                override fun onGranted() {
                    super.onGranted()

                    // If permission is granted but no theme was passed, nothing is saved.
                    if (themeData != null) {
                        viewModel.currentTheme = themeData!!
                        setLocalPath(StringDecoder.decrypt(""))
                        viewModel.downloadVideoInAlbum(requireActivity())
                    }
                }
            },
        )
    }

    /**
     * 应用
     * 自动处理权限校验
     */
    protected fun applyCallShow() {

        PermissionRequester3.requestWithTipDialog(
            requireActivity(),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            object : PermissionRequester3.PermissionCallback2() {
                override fun onGranted() {
                    super.onGranted()

                    // After permission, the cover is loaded before the theme is applied; the
                    // outcome returns through the result listener set in onViewCreated.
                    themeData?.run {
                        loadCover(StringDecoder.decrypt(""))

                        settingHelper?.applyTheme(
                            requireActivity(),
                            "",
                            this
                        )
                    }
                }
            }
        )
    }

    private fun initVideoPlayer() {
        videoPlayerView = VideoPlayerView(requireContext())
        // When loading completes, the cover is hidden and the preview is shown.
        videoPlayerView?.setLoadCompleteListener {
            //记得要隐藏封面图哦
            hideCover()
            getPreviewImage()?.show()
        }
        // The preview is shown before play and hidden before stop, and the end of rendering hides
        // the cover.
        videoPlayerView?.addItemListener(object : VideoPlayerView.PlaybackListener {
            override fun onRenderPause(index: Int) {
                playVideo(StringDecoder.decrypt(""))
            }

            override fun onRenderEnd(index: Int) {
                hideCover()
            }

            override fun onRenderStart(index: Int) {}
            override fun onBeforePlay() {
                getPreviewImage()?.show()
            }

            override fun onBeforeStop() {
                getPreviewImage()?.hide()
            }
        })
        //预览图片
        getPreviewImage()?.run {

            // The bitmap is sized to the preview view's current width and height, uses a random
            // colour placeholder and caches on disk under every strategy.
            val requestBuilderTransform = Glide.with(this@BaseFakeVideoDetailFragment)
                .asBitmap()
                .placeholder(RandomColorPalette.createRandomDrawable())
                .override(width, height)
                .transition(
                    BitmapTranscoder.create()
                )
                .diskCacheStrategy(DiskCacheStrategy.ALL)

            val radiusOptions: RequestOptions = RequestOptions()
            // RoundedCorners takes its radius in pixels, so the cover is clipped with 80-pixel
            // corners.
            radiusOptions.transform(RoundedCorners(80))

            requestBuilderTransform
                .apply(radiusOptions)
                .load(themeData?.detailCoverUrl)
                .into(this)
        }
    }

    /**
     * 是否显示设置页提示
     *
     * 默认返回false
     *
     * @return 操作失败后，是否显示提示：true 不显示，false 显示
     */
    protected open fun shouldShowDeniedToast(): Boolean = false

    /**
     * Called from the player's load-complete and render-end callbacks.
     */
    protected abstract fun hideCover()

    /**
     * Called whenever downloadLiveData emits, whatever the outcome.
     */
    protected abstract fun showLoading()

    protected abstract fun hideLoading()

    /** 设置本地视频文件路径，请重写实现 */
    protected abstract fun setLocalPath(path: String)

    /**
     * 播放指定视频
     *
     * @param path 视频路径
     */
    protected abstract fun playVideo(path: String)

    /** 获取预览图片对象，请重写实现 */
    protected abstract fun getPreviewImage(): ImageView?

    /** 加载视频封面图片，请重写实现 */
    protected abstract fun loadCover(localPath: String)


    /**
     * The player is added here on the first resume; if this returns null, the player is never
     * attached.
     */
    protected abstract fun getContainer(): ViewGroup?

    /** 操作完成加载成功，请重写实现 */
    protected abstract fun onLoadSuccess()

    companion object {
        // JvmField exposes TAG as a plain static field to Java callers.
        @JvmField
        val TAG: String = StringDecoder.decrypt("")
    }
}
