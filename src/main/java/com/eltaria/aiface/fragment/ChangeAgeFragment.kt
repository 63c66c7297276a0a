/*
 * Fragment screen that turns a submit tap into a photo pick. Submit logs an event and asks
 * TemplateAdViewModel to load and show an interstitial ad, passing a callback that, when invoked,
 * opens a face upload tip dialog. Confirming the dialog starts the image selector with request
 * code 22. Its result arrives in onActivityResult: success sends the image path to a tracker, and
 * failure shows a toast. initViews places the tip view below the status bar, scrolls to the bottom
 * and plays a Lottie animation loaded from a URL.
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
import com.eltaria.aiface.databinding.FragmentChangeAgeBinding
import com.eltaria.aiface.dialog.ChangeFaceUploadFaceTipDialog
import com.eltaria.aiface.vm.TemplateAdViewModel
import unnamed.EventBus2
import unnamed.EventTracker2
import unnamed.ImageSelectorHelper
import unnamed.SensorsTrackUtils
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.isNameMissing

@Route(path = "/aiface/ChangeAgeFragment")
class ChangeAgeFragment : AbstractFragment<FragmentChangeAgeBinding>() {

    @Autowired
    @JvmField
    var faceImagePath: String = StringDecoder.decode("")

    /**
     * viewModels() creates the model lazily on first access, scoped to this fragment, so it
     * survives configuration changes.
     */
    val viewModel: TemplateAdViewModel by viewModels()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChangeAgeBinding {
        return FragmentChangeAgeBinding.inflate(inflater)
    }

    override fun initViews() {
        applyTopMargin()

        // 滚动到底部
        binding.scrollView.post {
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }

        binding.lottieView.apply {
            setAnimationFromUrl(StringDecoder.decode(""))
            playAnimation()
        }
    }

    /**
     * 动态设置顶部 tipView 的 topMargin = 状态栏高度 + 5dp
     */
    fun applyTopMargin() {
        // Replacing layoutParams drops the XML constraints, so top, start and end are pinned to
        // the parent again, which centres tipView horizontally. Example: a 24 px status bar at
        // density 3 gives 24 + 15 = 39 px.
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.setMargins(0, StatusBarUtils.getStatusBarHeight(resources) + SizeUtils.dp2px(5f), 0, 0)
        binding.tipView.layoutParams = params
    }

    override fun bindListeners() {
        binding.submitButton.setOnClickListener {
            SensorsTrackUtils.trackEvent(StringDecoder.decode(""), null, StringDecoder.decode(""))
            // The final lambda is the only route to photo selection, so picking depends on the
            // view model invoking it.
            viewModel.loadAndShowInsertAd(
                requireActivity(),
                StringDecoder.decode(""),
                false,
                "",
                true,
                StringDecoder.decode(""),
                { onFaceTipResult(true) }
            )
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // ImageSelectorHelper reads the request code, result code and intent and reports a success
        // flag and an image path.
        ImageSelectorHelper.handleImageResult(
            this,
            requireContext(),
            requestCode,
            resultCode,
            data
        ) { success, imagePath ->
            SensorsTrackUtils.trackEvent(StringDecoder.decode(""), null, StringDecoder.decode(""))

            if (success) {
                EventTracker2.trackEventWithPair(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") to imagePath
                )
            } else {
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                // A failed pick always shows the toast, but sends the EventBus2 event only when
                // isNameMissing() returns true.
                if (isNameMissing()) {
                    EventBus2.sendEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                }
            }
        }
    }

    fun openPhotoSelect(requestCode: Int) {
        // Using the child fragment manager ties the dialog to this fragment's lifecycle.
        val fragmentManager = getChildFragmentManager()
        ChangeFaceUploadFaceTipDialog.show(
            this,
            fragmentManager,
            1,
            "",
            StringDecoder.decode("")
        ) {
            // The same request code is later passed to ImageSelectorHelper in onActivityResult,
            // which links the launch to its result.
            ImageSelectorHelper.startImageSelector(this@ChangeAgeFragment, requireContext(), requestCode)
        }

    }

    private fun onFaceTipResult(goSelect: Boolean) {
        openPhotoSelect(REQUEST_CODE_SELECT)
    }

    companion object {
        private const val REQUEST_CODE_SELECT = 22
    }

}
