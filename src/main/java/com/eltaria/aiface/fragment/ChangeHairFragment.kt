/*
 * Shows a video preview with an upload button, then runs a photo pick whose result is reported
 * through tracking or error handling. The player is created in initViews, attached and started on
 * the first onResume, and stopped in onDestroy. Tapping upload logs a tracking call and shows a
 * tip dialog. Only the dialog's callback opens the image selector with request code 22, and the
 * result comes back through onActivityResult to ImageSelectorHelper. sourcePath is filled by
 * router injection from the fragment's arguments and tags both tracking calls.
 */
package com.eltaria.aiface.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blizzard.tool.base.fragment.AbstractFragment
import com.eltaria.aiface.databinding.FragmentChangeHairBinding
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

@Route(path = "/aiface/ChangeHairFragment")
class ChangeHairFragment : AbstractFragment<FragmentChangeHairBinding>() {

    val viewModel: TemplateAdViewModel by viewModels()

    // The video player is attached and started on the first resume only
    var isFirstResume = true
    /**
     * Stays null until setupVideoContainer runs, so the ?. calls skip player work before that.
     */
    var videoPlayer: VideoPlayerView? = null

    /**
     * Keeps this default when the router arguments lack the key, because injection passes the
     * current value as the fallback.
     */
    @Autowired
    @JvmField
    var sourcePath: String = StringDecoder.decode("")

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChangeHairBinding {
        return FragmentChangeHairBinding.inflate(inflater)
    }

    override fun initViews() {
        setupStatusBarSpacing()
        // Posting defers the scroll until after layout, so fullScroll sees the measured content
        // and reaches the bottom.
        binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
        setupVideoContainer()
    }

    fun setupStatusBarSpacing() {
        // Pins tipView to the parent's top, start and end, with a top margin of status bar height
        // plus 5dp. For example, a 72px bar at density 3 gives 72 + 15 = 87px.
        val lp = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            topToTop = PARENT_ID
            startToStart = PARENT_ID
            endToEnd = PARENT_ID
            setMargins(0, StatusBarUtils.getStatusBarHeight(resources) + SizeUtils.dp2px(5f), 0, 0)
        }
        binding.tipView.layoutParams = lp
    }

    override fun setupClickListeners() {
        binding.uploadButton.setOnClickListener {

            SensorsTrackUtils.trackPageView(
                sourcePath,
                null,
                StringDecoder.decode("")
            )
            launchPhotoPicker(true)
        }
    }

    fun setupVideoContainer() {
        videoPlayer = VideoPlayerView(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Adding a view that already has a parent throws, so the flag keeps the player from being
        // attached twice.
        if (isFirstResume) {
            isFirstResume = false
            binding.playerContainer.addView(videoPlayer)
            videoPlayer?.playUrl(StringDecoder.decode(""))
        } else {
            videoPlayer?.pauseAndHide()
        }
    }

    fun launchPhotoPicker(isFront: Boolean) {
        // The same request code is passed on to the selector and later checked in
        // onActivityResult.
        showUploadTipDialog(22)
    }

    fun showUploadTipDialog(requestCode: Int) {
        ChangeFaceUploadFaceTipDialog.show(
            this,
            childFragmentManager,
            1,
            "",
            StringDecoder.decode("")
        ) {
            ImageSelectorHelper.startImageSelector(this, requireContext(), requestCode)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val context = requireContext()
        // The helper matches the request code and reports a success flag with the selected data
        // string.
        ImageSelectorHelper.handleImageResult(this, context, requestCode, resultCode, data) { isSuccess, dataString ->

            SensorsTrackUtils.trackPageView(
                sourcePath,
                null,
                StringDecoder.decode("")
            )

            if (isSuccess) {
                EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode("") to dataString)
            } else {
                Toast.makeText(this@ChangeHairFragment.context, StringDecoder.decode(""), Toast.LENGTH_SHORT)
                    .show()
                // After the toast, the bus event is sent only when isNameMissing returns true.
                if(isNameMissing()) {
                    EventBus2.sendEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
        videoPlayer?.resume()
    }

    override fun onDestroy() {
        // Playback is stopped before the fragment's own teardown runs.
        videoPlayer?.stopPlayback()
        super.onDestroy()
    }
}
