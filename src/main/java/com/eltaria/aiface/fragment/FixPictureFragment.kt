/*
 * Shows a video preview and a start button. Tapping the button records a tracking event and runs
 * an interstitial ad through the view model, then shows an upload-tip dialog that launches the
 * image selector. initViews places the top bar below the status bar, scrolls to the bottom and
 * creates the player. onResume attaches that player to the container and starts it only on the
 * first resume. The selector result returns through onActivityResult, where it is tracked and then
 * either forwarded with the chosen path or reported with a toast.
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
import com.eltaria.aiface.databinding.FragmentFixPictureBinding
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

@Route(path = "/aiface/FixPictureFragment")
class FixPictureFragment : AbstractFragment<FragmentFixPictureBinding>() {
    /**
     * Injected by ARouter from the route's extras, and passed as the first argument to both
     * trackEvent calls.
     */
    @Autowired()
    @JvmField
    var imagePath = StringDecoder.decrypt("")
    private val viewModel by viewModels<TemplateAdViewModel>()
    /**
     * Makes sure the player is added to the container only once. Adding the same view again while
     * it already has a parent would make addView throw IllegalStateException.
     */
    private var firstResume = true
    private var playerView: VideoPlayerView? = null

    override fun initViews() {
        layoutPlayerView()

        // Posting defers the scroll until after layout, so fullScroll works with the measured
        // content height.
        binding.scrollView.post {
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
        // playerView stays null until this runs, which is why every other use goes through a safe
        // call.
        createPlayerView()
    }

    private fun createPlayerView() {
        playerView = VideoPlayerView(requireContext())
    }

    private fun layoutPlayerView() {
        // These fresh params pin the top bar to the parent's top and centre it horizontally. Its
        // top margin is the status bar height plus 5dp; for example, a 48px status bar at density
        // 2 gives 48 + 10 = 58px.
        binding.topBar.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = 0
            startToStart = 0
            endToEnd = 0
            setMargins(
                0,
                StatusBarUtils.getStatusBarHeight(resources) + SizeUtils.dp2px(5f),
                0,
                0
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            binding.videoContainer.addView(playerView)
            playerView?.playUrl(StringDecoder.decrypt(""))
        } else {
            playerView?.pauseAndHide()
        }
    }

    override fun onDestroy() {
        playerView?.stopPlayback()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        playerView?.resume()
    }

    override fun initData() {
        binding.startButton.setOnClickListener {
            SensorsTrackUtils.trackEvent(
                imagePath,
                null,
                StringDecoder.decrypt("")
            )
            viewModel.loadAndShowInsertAd(
                requireActivity(), StringDecoder.decrypt(""), false, "",
                true,
                StringDecoder.decrypt(""),
                { onAdFinished(true) }
            )
        }
    }

    // The photo picker opens whatever the ad outcome.
    private fun onAdFinished(confirmed: Boolean) {
        openPhotoSelect(22)
    }

    /**
     * The request code given here comes back as requestCode in onActivityResult. The selector
     * starts only from the dialog's callback.
     */
    private fun openPhotoSelect(request: Int) {
        ChangeFaceUploadFaceTipDialog.show(
            this,
            childFragmentManager,
            1,
            "",
            StringDecoder.decrypt("")
        ) {
            ImageSelectorHelper.startImageSelector(this, requireContext(), request)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both outcomes are tracked first. Success forwards the selected path in a tracking pair.
        // Failure shows a toast, then posts on EventBus2 only when isNameMissing() returns true.
        ImageSelectorHelper.handleImageResult(this, requireContext(), requestCode, resultCode, data) { isSuccess, path ->
            SensorsTrackUtils.trackEvent(
                imagePath,
                null,
                StringDecoder.decrypt("")
            )
            if (isSuccess) {
                EventTracker2.trackWithPair(StringDecoder.decrypt(""), StringDecoder.decrypt("") to path)
            } else {
                Toast.makeText(context, StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show()
                if (isNameMissing()) {
                    EventBus2.post(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
                }
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFixPictureBinding = FragmentFixPictureBinding.inflate(inflater)
}
