/*
 * Fragment screen, reached through an ARouter route, that plays an intro video and leads the user
 * from an upload button through an interstitial ad, then a face-upload tip dialog, then an image
 * picker. setupViews places the title below the status bar, scrolls the content to the bottom and
 * builds the player. onResume attaches and starts the player only on the first resume. The picker
 * result comes back through onActivityResult, which tracks both success and failure and also shows
 * a toast on failure. The injected sourceFrom value goes into each SensorsTrackUtils event.
 */
package com.eltaria.aiface.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blizzard.tool.base.fragment.AbstractFragment
import com.eltaria.aiface.databinding.FragmentBeautyBinding
import com.eltaria.aiface.dialog.ChangeFaceUploadFaceTipDialog
import com.eltaria.aiface.vm.TemplateAdViewModel
import com.eltaria.callmodule.ui.media.VideoPlayerView
import unnamed.EventBus2
import unnamed.EventTracker2
import unnamed.ImageSelectorHelper
import unnamed.SensorsTrackUtils
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.isNameMissing

@Route(path = "/aiface/BeautyFragment")
class BeautyFragment : AbstractFragment<FragmentBeautyBinding>() {

    /**
     * viewModels scopes the view model to this fragment, so it survives configuration changes.
     */
    private val viewModel by viewModels<TemplateAdViewModel>()

    private var videoPlayer: VideoPlayerView? = null
    /**
     * Guards the one-time addView in onResume, because adding a view that already has a parent
     * throws.
     */
    private var isFirstResume = true

    @JvmField
    @Autowired
    var sourceFrom: String = StringDecoder.decrypt("")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBeautyBinding {
        return FragmentBeautyBinding.inflate(inflater)
    }

    override fun setupViews() {
        updateLayoutParams()

        // post defers the scroll until after layout, so fullScroll works with the measured content
        // height.
        binding.scrollView.post {
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }

        initVideoPlayer()
    }


    /**
     * Pins the title to the parent's top, start and end, with a top margin equal to the status bar
     * height plus 5dp. For example, a 24dp bar on a 3x screen gives 72 + 15 = 87 px.
     */
    private fun updateLayoutParams() {
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            setMargins(0, StatusBarUtils.getStatusBarHeight(resources) + SizeUtils.dp2px(5f), 0, 0)
        }
        // Replacing the params drops any constraints the layout XML gave the title view.
        binding.titleView.layoutParams = layoutParams
    }

    // 初始化 videoPlayer
    private fun initVideoPlayer() {
        // The player is only created here, and it is added to the container on the first onResume.
        videoPlayer = VideoPlayerView(requireContext())
    }

    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
            binding.videoContainer.addView(videoPlayer)
            videoPlayer?.playUrl(StringDecoder.decrypt(""))
        } else {
            videoPlayer?.pauseAndHide()
        }
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.resume()
    }

    override fun onDestroy() {
        videoPlayer?.stopPlayback()
        super.onDestroy()
    }

    override fun initListeners() {
        binding.uploadButton.setOnClickListener {

            SensorsTrackUtils.trackEvent(sourceFrom, null, eventId = StringDecoder.decrypt(""))
            // Tracks the tap, then requests an interstitial ad, and the final lambda continues to
            // photo selection.
            viewModel.loadAndShowInsertAd(
                requireActivity(),
                StringDecoder.decrypt(""),
                false,
                "",
                true,
                StringDecoder.decrypt(""),
                { onAdFinished(true) }
            )

        }
    }

    // 广告流程结束后，无论结果如何都打开图片选择
    private fun onAdFinished(result: Boolean) {
        // 22 is the request code that onActivityResult gets back with the picker result.
        openPhotoSelect(22)
    }


    private fun openPhotoSelect(requestCode: Int) {
        ChangeFaceUploadFaceTipDialog.show(
            this,
            childFragmentManager,
            1,
            "",
            StringDecoder.decrypt("")
        ) {
            // The picker opens only from the dialog's callback, so the tip is always shown first.
            ImageSelectorHelper.startImageSelector(this@BeautyFragment, requireContext(), requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // handleImageResult decides success and supplies imageUrl, and the tracking event on the
        // next line fires for both outcomes.
        ImageSelectorHelper.handleImageResult(this, requireContext(), requestCode, resultCode, data) { isSuccess, imageUrl ->
            SensorsTrackUtils.trackEvent(sourceFrom, null, eventId = StringDecoder.decrypt(""))
            if (isSuccess) {
                EventTracker2.trackEventWithPair(
                    StringDecoder.decrypt(""),
                    Pair(StringDecoder.decrypt(""), imageUrl)
                )
            } else {
                Toast.makeText(context, StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show()
                // On failure, the event bus post happens only when isNameMissing returns true.
                if (isNameMissing()) {
                    EventBus2.postEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
                }
            }
        }
    }
}
