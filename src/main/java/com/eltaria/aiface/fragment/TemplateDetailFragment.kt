/*
 * Drives a template detail screen that plays a preview video and, on the generate button, shows an
 * interstitial ad and then sends the user's selected face images through EventTracker2. The
 * template's category picks the path. One path queries UserFaceManager and UserFaceRepository
 * concurrently and joins their async callbacks in submitImages through shared pass flags and URLs.
 * The other path queries only UserFaceManager. When no face is available, an upload tip dialog
 * opens the image selector with a request code, and onActivityResult reports the picked image.
 * Error flags set by showProgress and showDownloadDialog stop playVideo from loading a URL until
 * they are cleared.
 */
package com.eltaria.aiface.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.databinding.FragmentTemplateDetailBinding
import com.eltaria.aiface.dialog.UploadFaceTipDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.EventBus2
import unnamed.EventTracker2
import unnamed.ExperimentFlags
import unnamed.ImageSelectorHelper
import unnamed.PermissionWhitelist
import unnamed.SensorsTrackUtils
import unnamed.StringDecoder
import unnamed.UserFaceManager
import unnamed.UserFaceRepository
import unnamed.isNameMissing

class TemplateDetailFragment: AbstractVideoDetailFragment<FragmentTemplateDetailBinding>() {

    /**
     * Set by showDownloadDialog and cleared by resetState. While true, playVideo returns without
     * loading.
     */
    private var hasLoadError = false
    /**
     * Set by showProgress and cleared by dismissProgress. While true, playVideo returns without
     * loading.
     */
    private var hasSubmitError = false

    /**
     * Each flag is set by one of the two async branches in runDoubleCheck. submitImages acts only
     * once both are true.
     */
    private var isDoubleLogicPassed = false
    private var isSecondLogicPassed = false

    /**
     * Armed when playVideo hands a URL to the player, and consumed once by onPlayStarted.
     */
    private var isPendingVideoPlay = false
    /**
     * Both async branches call submitImages, so this flag keeps its body to one run per
     * runDoubleCheck.
     */
    private var isSubmitted = false
    private var firstImageUrl = ""
    private var secondImageUrl = ""

    override fun observeViewModel() {
        // The callback is bound to viewLifecycleOwner, so it stops with the fragment's view.
        EventBus2.register<Int?>(StringDecoder.decrypt(""), viewLifecycleOwner, ::onRequestCodeResult)
    }

    private fun onRequestCodeResult(code: Int?) {
        // index comes from the base class. A matching code opens the tip with request code 23, not
        // retryDialogReqCode (22), so onActivityResult reports false for its two retry entries.
        val requestCode = index
        if (code != null && requestCode == code) {
            showUploadTip(23)
        }
    }

    private fun runDoubleCheck(previewBean: AIFaceTemplatePreview) {
        StringDecoder.decrypt("").let {
            StringDecoder.decrypt("")
        }
        // The join state is reset before either lookup starts, so results left from an earlier tap
        // cannot satisfy the join.
        isSubmitted = false
        setFirstImageUrl("")
        setSecondImageUrl("")
        setDoubleLogicPassed(false)
        setSecondLogicPassed(false)

        // If this source is empty, its side is marked passed with no URL, so the join can still
        // complete with the other source alone.
        UserFaceManager.checkIsEmptyAsync(requireContext()) { isEmpty ->
            if (isEmpty) {
                setDoubleLogicPassed(true)
                submitImages(previewBean)
            } else {
                UserFaceManager.getFirstSelectedAsync(requireContext()) { firstFace ->
                    setDoubleLogicPassed(true)
                    firstFace?.let {
                        setFirstImageUrl(it.sourceUrl)
                    }
                    StringDecoder.decrypt("")
                    StringDecoder.decrypt("") + firstFace
                    submitImages(previewBean)
                }
            }
        }

        // This lookup runs alongside the first one. Whichever callback arrives last finds both
        // flags set and performs the submission.
        UserFaceRepository.checkEmptyAsync(requireContext()) { isEmpty ->
            if (isEmpty) {
                setSecondLogicPassed(true)
                submitImages(previewBean)
            } else {
                UserFaceRepository.getSelectedFaceAsync(requireContext()) { selected ->
                    setSecondLogicPassed(true)
                    selected?.let { setSecondImageUrl(it.sourceUrl) }
                    StringDecoder.decrypt("")
                    StringDecoder.decrypt("") + selected
                    submitImages(previewBean)
                }
            }
        }

    }

    private fun submitImages(previewBean: AIFaceTemplatePreview) {
        StringDecoder.decrypt("")
        StringDecoder.decrypt("")
        // This is the join point. For example, the first callback sets isDoubleLogicPassed and
        // calls in while isSecondLogicPassed is false, so nothing happens. The second callback
        // sees both true and submits. After that, isSubmitted blocks any later call.
        if (isDoubleLogicPassed && isSecondLogicPassed && !isSubmitted) {
            val list = ArrayList<String>()
            // A non-empty list always has exactly two entries: first and second, first twice, or
            // second twice. The else branch runs only when at least one URL is empty, so the two
            // ifs below never both add.
            if (firstImageUrl.isNotEmpty() && secondImageUrl.isNotEmpty()) {
                list.add(firstImageUrl)
                list.add(secondImageUrl)
            } else {
                // With only one face available, it fills both slots
                if (firstImageUrl.isNotEmpty()) {
                    list.add(firstImageUrl)
                    list.add(firstImageUrl)
                }
                if (secondImageUrl.isNotEmpty()) {
                    list.add(secondImageUrl)
                    list.add(secondImageUrl)
                }
            }
            // Both sources gave no URL, so the user is asked to upload with the retry request
            // code.
            if (list.isEmpty()) {
                showUploadTip(retryDialogReqCode)
            } else {
                EventTracker2.track(
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt("") to "",
                    StringDecoder.decrypt("") to list,
                    StringDecoder.decrypt("") to previewBean
                )
                StringDecoder.decrypt("")
                StringDecoder.decrypt("") + list
            }
            // This is set even when the tip is shown, so a late duplicate callback does not prompt
            // or submit again.
            isSubmitted = true
        }
    }

    fun setDoubleLogicPassed(isPassed: Boolean) { this.isDoubleLogicPassed = isPassed }
    fun setSecondLogicPassed(isPassed: Boolean) { this.isSecondLogicPassed = isPassed }

    fun setFirstImageUrl(url: String) { this.firstImageUrl = url }
    fun setSecondImageUrl(url: String) { this.secondImageUrl = url }

    /**
     * Uses only UserFaceManager and no join flags. An empty store or a null selection both prompt
     * an upload. Otherwise the one URL is sent both as a single value and as a one-element list.
     */
    private fun runSingleCheck(previewBean: AIFaceTemplatePreview) {
        StringDecoder.decrypt("").let {
            StringDecoder.decrypt("")
        }
        UserFaceManager.checkIsEmptyAsync(requireContext()) { isEmpty ->
            if (isEmpty) {
                showUploadTip(retryDialogReqCode)
            } else {
                UserFaceManager.getFirstSelectedAsync(requireContext()) { firstFace ->
                    if (firstFace == null) {
                        showUploadTip(retryDialogReqCode)
                    } else {
                        EventTracker2.track(
                            StringDecoder.decrypt(""),
                            StringDecoder.decrypt("") to firstFace.sourceUrl,
                            StringDecoder.decrypt("") to arrayListOf(firstFace.sourceUrl),
                            StringDecoder.decrypt("") to previewBean
                        )
                    }
                }
            }
        }
    }

    private fun routeByCategory(previewBean: AIFaceTemplatePreview) {
        // getTemplateTypeTag applies the same isKnownKey test, so the ad tag and the chosen path
        // always agree for a category.
        val isTypeA = PermissionWhitelist.isKnownKey(previewBean.categoryId)
        if (isTypeA) {
            runDoubleCheck(previewBean)
        } else {
            runSingleCheck(previewBean)
        }
        StringDecoder.decrypt("")
        StringDecoder.decrypt("") + isTypeA + StringDecoder.decrypt("") + previewBean.categoryId
    }

    private fun getTemplateTypeTag(previewBean: AIFaceTemplatePreview): String =
        if (PermissionWhitelist.isKnownKey(previewBean.categoryId)) StringDecoder.decrypt("") else StringDecoder.decrypt("")

    private fun showUploadTip(requestCode: Int) {
        val previewBean = getPreview()
        // A missing preview falls back to an empty template name rather than skipping the dialog.
        val templateName = previewBean?.templateName ?: ""
        UploadFaceTipDialog.newInstance(
            this@TemplateDetailFragment,
            childFragmentManager,
            1,
            templateName
        ) {
            // The request code passed here comes back in onActivityResult, which is how the retry
            // path is told apart from others.
            ImageSelectorHelper.startImageSelector(
                this@TemplateDetailFragment,
                requireContext(),
                requestCode
            )
        }
    }

    private fun checkPermissionsThenRoute(isOld: Boolean, previewBean: AIFaceTemplatePreview) {
        val isBranchB = ExperimentFlags.isFeatureB()
        val isNameEmpty = isNameMissing()
        // Blocking needs all three conditions. The generate button always passes isOld false, so
        // there it depends only on the missing name and feature B. Example: name missing and flag
        // on gives a toast and a return, with no reportEvent and no routing.
        val isBlocked = isNameEmpty && isBranchB && !isOld

        StringDecoder.decrypt("")
        StringDecoder.decrypt("") + isBlocked +
                StringDecoder.decrypt("") + isNameEmpty +
                StringDecoder.decrypt("") + isBranchB +
                StringDecoder.decrypt("") + !isOld

        if (isBlocked) {
            Toast.makeText(requireContext(), StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show()
            return
        }
        // reportEvent runs before routing starts the async face lookups.
        reportEvent()
        routeByCategory(previewBean)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTemplateDetailBinding {
        return FragmentTemplateDetailBinding.inflate(inflater)
    }

    override fun bindClickListeners() {
        // A tap on the player goes to onBackClick, which only records the click.
        binding.playerView.setOnClickListener { onBackClick(it) }
        binding.saveButton.setOnClickListener { onSaveClick(this, it) }
        binding.retryButton.setOnClickListener { onRetryClick(this, it) }

        binding.generateButton.setOnClickListener { onGenerateClick(this, it) }
    }

    override fun getCoverView(): ImageView {
        return binding.coverView
    }

    override fun getContainer(): ViewGroup {
        return binding.container
    }

    override fun onPlayStarted() {
        if (isPendingVideoPlay) {
            // The flag is cleared before play, so a repeated start callback does not restart
            // playback.
            isPendingVideoPlay = false
            binding.playerView.play()
        }
    }

    override fun playVideo(videoUrl: String) {
        // If either error flag is set, the URL is not loaded and isPendingVideoPlay stays as it
        // was.
        if (hasSubmitError || hasLoadError) {
            return
        }
        isPendingVideoPlay = true
        binding.playerView.setVideoUrl(videoUrl)
    }

    override fun showProgress(message: String) {
        showMessage(message)
        // Showing progress sets the submit-error flag, which blocks playVideo until
        // dismissProgress clears it.
        hasSubmitError = true
    }

    override fun dismissProgress() {
        reportEvent()
        if (hasSubmitError) {
            hasSubmitError = false
        }
    }

    override fun showDownloadDialog(message: String) {
        showMessage(message)
        // Showing the download dialog sets the load-error flag, which blocks playVideo until
        // resetState clears it.
        hasLoadError = true
    }

    override fun resetState() {
        reportEvent()
        if (hasLoadError) { hasLoadError = false }
    }

    companion object {
        /**
         * Request code 22 marks the retry path. onActivityResult compares against it to fill its
         * two retry entries.
         */
        private const val retryDialogReqCode = 22

        /**
         * The companion handlers take the fragment explicitly so they can reach its private
         * members. Each one ends with trackViewOnClick for the Sensors click instrumentation.
         */
        @SensorsDataInstrumented
        @JvmStatic private fun onRetryClick(fragment: TemplateDetailFragment, view: View) {
            SensorsTrackUtils.trackEvent(
                StringDecoder.decrypt(""),
                fragment.getPreview()?.templateName ?: "",
                eventId = StringDecoder.decrypt("")
            )
            fragment.downloadVideo()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        @JvmStatic private fun onSaveClick(fragment: TemplateDetailFragment, view: View) {
            SensorsTrackUtils.trackEvent(
                StringDecoder.decrypt(""),
                fragment.getPreview()?.templateName ?: "",
                StringDecoder.decrypt(""),
                StringDecoder.decrypt("")
            )
            fragment.settingCallShow()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        @JvmStatic private fun onGenerateClick(fragment: TemplateDetailFragment, view: View) {
            val previewBean = fragment.getPreview()
            // With no preview, nothing is tracked or shown beyond the recorded click.
            if (previewBean != null) {
                SensorsTrackUtils.trackEvent(
                    StringDecoder.decrypt(""),
                    previewBean.templateName,
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt("")
                )
                fragment.showMessage(StringDecoder.decrypt(""))
                // Routing happens only inside the final callback handed to loadAndShowInsertAd,
                // and it always passes isOld false.
                fragment.getTemplateAdViewModel().loadAndShowInsertAd(
                    fragment.requireActivity(),
                    fragment.getTemplateTypeTag(previewBean),
                    false,
                    "",
                    true,
                    StringDecoder.decrypt(""),
                    { fragment.checkPermissionsThenRoute(false, previewBean) }
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        @JvmStatic private fun onBackClick(view: View) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onSettingSuccess() {
        SensorsTrackUtils.trackEvent(
            StringDecoder.decrypt(""),
            getPreview()?.templateName ?: "",
            StringDecoder.decrypt(""),
            StringDecoder.decrypt("")
        )
        launchSettingPage()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result goes through handleImageResult, which reports success and the
        // picked image's URL to the lambda.
        ImageSelectorHelper.handleImageResult(
            this,
            requireContext(),
            requestCode,
            resultCode,
            data
        ) { isSuccess, sourceUrl ->
            if (isSuccess) {
                val previewBean = getPreview()
                if (previewBean != null) {
                    // The last two entries are true exactly when the result came from the retry
                    // path (requestCode 22).
                    EventTracker2.track(
                        StringDecoder.decrypt(""),
                        StringDecoder.decrypt("") to sourceUrl,
                        StringDecoder.decrypt("") to previewBean,
                        StringDecoder.decrypt("") to (requestCode == retryDialogReqCode),
                        StringDecoder.decrypt("") to (requestCode == retryDialogReqCode)
                    )
                }
            } else {
                // A failed or cancelled pick shows a toast and sends nothing.
                Toast.makeText(
                    context,
                    StringDecoder.decrypt(""),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun handleBackPressed(): Boolean {
        // The back press is recorded first, and the return value then comes from the base class.
        SensorsTrackUtils.trackEvent(
            StringDecoder.decrypt(""),
            getPreview()?.templateName ?: "",
            StringDecoder.decrypt(""),
            StringDecoder.decrypt("")
        )
        return super.handleBackPressed()
    }
}
