package com.eltaria.aiface.fragment

import android.widget.ImageView
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.blizzard.tool.base.fragment.AbstractFragment
import com.bumptech.glide.Glide
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.vm.TemplateAdViewModel
import unnamed.SensorsTrackUtils
import unnamed.StringDecoder

/**
 * One page of the template detail list: shows the template's cover, plays its preview video when the page is
 * shown and stops it when it leaves. Written from what its subclass (TemplateDetailFragment) calls.
 */
abstract class AbstractVideoDetailFragment<VB : ViewBinding> : AbstractFragment<VB>() {

    /** The page's position in the list. */
    var index: Int = 0
        private set

    private var preview: AIFaceTemplatePreview? = null

    private val adViewModel by viewModels<TemplateAdViewModel>()

    fun getPreview(): AIFaceTemplatePreview? = preview

    fun getTemplateAdViewModel(): TemplateAdViewModel = adViewModel

    protected abstract fun bindClickListeners()
    protected abstract fun getCoverView(): ImageView
    protected abstract fun getContainer(): ViewGroup
    protected abstract fun onPlayStarted()
    protected abstract fun playVideo(videoUrl: String)
    protected abstract fun showProgress(message: String)
    protected abstract fun dismissProgress()
    protected abstract fun showDownloadDialog(message: String)
    protected abstract fun resetState()

    protected open fun observeViewModel() {}
    protected open fun onSettingSuccess() {}
    open fun handleBackPressed(): Boolean = false

    override fun initView() {
        index = arguments?.getInt(KEY_INDEX) ?: 0
        preview = arguments?.getSerializable(KEY_PREVIEW) as? AIFaceTemplatePreview
        preview?.let { Glide.with(this).load(it.templateLink).into(getCoverView()) }
        bindClickListeners()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        downloadVideo()
    }

    /** Gets the preview video's address and plays it; a template without one shows the load failure. */
    fun downloadVideo() {
        val url = videoUrl()
        if (url.isEmpty()) {
            showDownloadDialog(StringDecoder.decrypt(""))
            return
        }
        resetState()
        playVideo(url)
        onPlayStarted()
    }

    /** Keeps the shown template (the "save" button), then tells the subclass. */
    fun settingCallShow() {
        val current = preview ?: return
        showProgress(StringDecoder.decrypt(""))
        SensorsTrackUtils.trackKeyValue(StringDecoder.decrypt(""), current.templateName)
        dismissProgress()
        onSettingSuccess()
    }

    /** Leaves the detail list once the template is kept. */
    fun launchSettingPage() {
        activity?.finish()
    }

    fun reportEvent() {
        SensorsTrackUtils.trackKeyValue(StringDecoder.decrypt(""), preview?.templateName ?: "")
    }

    fun showMessage(message: String) {
        if (message.isNotEmpty()) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun videoUrl(): String {
        val current = preview ?: return ""
        return current.itemList.firstOrNull()?.templateLink?.takeIf { it.isNotEmpty() } ?: ""
    }

    companion object {
        private const val KEY_PREVIEW = "preview"
        private const val KEY_INDEX = "index"

        fun configure(fragment: Fragment, preview: AIFaceTemplatePreview, position: Int) {
            fragment.arguments = bundleOf(KEY_PREVIEW to preview, KEY_INDEX to position)
        }
    }
}
