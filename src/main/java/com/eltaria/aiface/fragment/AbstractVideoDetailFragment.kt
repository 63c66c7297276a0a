package com.eltaria.aiface.fragment

import android.content.ContentValues
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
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

    private var template: AIFaceTemplatePreview? = null

    /** The template shown (the subclasses read it as a property or through [getPreview]). */
    protected val preview: AIFaceTemplatePreview?
        @JvmName("previewValue") get() = template

    private val adViewModel by viewModels<TemplateAdViewModel>()

    fun getPreview(): AIFaceTemplatePreview? = template

    fun getTemplateAdViewModel(): TemplateAdViewModel = adViewModel

    protected open fun bindClickListeners() {}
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
    open fun onBackPressed(): Boolean = handleBackPressed()

    /** The template was saved to the album. */
    protected open fun onResultOk() {}

    /** Closes what shows the save's progress. */
    protected fun dismissDialog() = dismissProgress()

    /** Takes back what the last play or save left shown. */
    protected fun resetBaseState() = dismissProgress()

    override fun initView() {
        index = arguments?.getInt(KEY_INDEX) ?: 0
        template = arguments?.getSerializable(KEY_PREVIEW) as? AIFaceTemplatePreview
        preview?.let { Glide.with(this).load(it.templateLink).into(getCoverView()) }
        bindClickListeners()
        initViews()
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

    /**
     * Saves the shown template's result (its first item's link) to the album (the "save" button), with the progress
     * shown, then tells the subclass; a failed download shows the download failure.
     */
    fun settingCallShow() {
        val current = template ?: return
        showProgress(StringDecoder.decrypt(""))
        SensorsTrackUtils.trackKeyValue(StringDecoder.decrypt(""), current.templateName)
        val url = videoUrl()
        val appContext = requireContext().applicationContext
        lifecycleScope.launch(Dispatchers.IO) {
            val saved = runCatching { saveToAlbum(appContext, url) }.getOrNull()
            withContext(Dispatchers.Main) {
                dismissProgress()
                if (saved == null) {
                    showDownloadDialog(StringDecoder.decrypt(""))
                } else {
                    onResultOk()
                    onSettingSuccess()
                }
            }
        }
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

        /** One template's page (the result pages): [configure] at position 0. */
        fun launch(fragment: Fragment, preview: AIFaceTemplatePreview) = configure(fragment, preview, 0)

        /**
         * Downloads the file at the url into the public DCIM folder and enters it in the media store (a picture
         * in its images, else in its videos); answers its media store entry.
         */
        fun saveToAlbum(context: Context, url: String): Uri? {
            val name = url.substringAfterLast('/').substringBefore('?').ifEmpty { System.currentTimeMillis().toString() }
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).apply { mkdirs() }
            val file = File(dir, name)
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return null
                file.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
            }
            val picture = BitmapFactory.decodeFile(file.absolutePath) != null
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.DATA, file.absolutePath)
            }
            val table = if (picture) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            return context.contentResolver.insert(table, values)
        }
    }
}
