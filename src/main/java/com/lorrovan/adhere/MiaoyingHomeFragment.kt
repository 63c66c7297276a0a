/*
 * Shows templates in a two-column grid, and tapping one opens a chooser that leads to the camera
 * for choice 0 or the gallery for choice 1. Each source sits behind a permission check that first
 * shows an explanatory dialog. Both result launchers are registered in onCreate. A chosen or
 * captured image Uri is stored in MiaoyingCombineActivity.photoUri, and then an event carrying
 * selectedIndex is tracked. The camera result reports only success, so launchCamera must set
 * photoUri before launching.
 */
package com.lorrovan.adhere

import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorrovan.adhere.databinding.MiaoyingFragmentHomeBinding
import com.blizzard.tool.base.fragment.AbstractFragment
import java.io.File
import unnamed.EventTracker2
import unnamed.PermissionRequester3
import unnamed.StringDecoder

@Route(path = "/167021/HomeFragment")
class MiaoyingHomeFragment : AbstractFragment<MiaoyingFragmentHomeBinding>() {

    /**
     * Zero-based index taken from the tapped template's type, so type 3 gives 2; it is only read
     * when the tracking event is sent.
     */
    private var selectedIndex = 0

    /**
     * Holds the file Uri the camera was told to write to, because the TakePicture callback returns
     * a boolean rather than the Uri.
     */
    private var photoUri: Uri? = null

    private lateinit var cameraLauncher: ActivityResultLauncher<Uri>

    private lateinit var galleryLauncher: ActivityResultLauncher<String>

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MiaoyingFragmentHomeBinding = MiaoyingFragmentHomeBinding.inflate(inflater)

    override fun initView() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // Each tap overwrites selectedIndex before the chooser opens, so the tracked index is
        // always that of the most recently tapped template.
        binding.recyclerView.adapter = TemplateAdapter(onItemTemplateClickListener = {
            selectedIndex = it.type - 1
            showSelectDialog()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate because the activity result API rejects registering
        // once the fragment is started; a failed or cancelled capture forwards and tracks nothing.
        cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                MiaoyingCombineActivity.photoUri = photoUri
                trackSelectedIndex()
            }
        }
        // A null Uri means the picker was closed without a choice, so the shared Uri keeps its
        // previous value.
        galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                MiaoyingCombineActivity.photoUri = uri
                trackSelectedIndex()
            }
        }
    }

    override fun onLoadData() {
    }

    /**
     * 埋点
     */
    private fun trackSelectedIndex() {
        EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode("") to selectedIndex)
    }

    /**
     * 拍照，检查权限
     */
    private fun requestCameraPermission() {
        // If the permissions are already held, the camera opens at once; otherwise the system
        // request starts only after the user confirms the explanatory dialog.
        if (PermissionRequester3.hasPermissions(requireContext(), PermissionRequester3.extraPermissions)) {
            launchCamera()
        } else {
            MiaoyingPermissionDialog.show(childFragmentManager, StringDecoder.decode("")).apply {
                setOnConfirmListener {
                    PermissionRequester3.requestWithRationale(
                        requireActivity(),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        object : PermissionRequester3.AppPermissionCallback() {
                            override fun onGranted() {
                                super.onGranted()
                                launchCamera()
                            }
                        })
                }
            }
        }
    }

    /**
     * 启动相机
     */
    private fun launchCamera() {
        // A new temp file is created for every capture, so each photo gets its own Uri instead of
        // overwriting the last one.
        photoUri = createTempImageUri()
        cameraLauncher.launch(photoUri)
    }

    /**
     * 打开图库，检查权限
     */
    private fun requestStoragePermission() {
        if (PermissionRequester3.hasPermissions(requireContext(), PermissionRequester3.primaryPermissions)) {
            launchGallery()
        } else {
            MiaoyingPermissionDialog.show(childFragmentManager, StringDecoder.decode("")).apply {
                setOnConfirmListener {
                    PermissionRequester3.requestWithTipDialog(
                        requireActivity(),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        object : PermissionRequester3.AppPermissionCallback() {
                            override fun onGranted() {
                                super.onGranted()
                                launchGallery()
                            }
                        })
                }
            }
        }
    }

    /**
     * 启动图库
     */
    private fun launchGallery() {
        galleryLauncher.launch(StringDecoder.decode(""))
    }

    /**
     * 给系统分配一个新的Uri
     */
    private fun createTempImageUri(): Uri {
        // Picks the external cache directory when the storage state equals the decoded value, and
        // otherwise falls back to the internal cache.
        val cacheDir = if (StringDecoder.decode("") == Environment.getExternalStorageState()) {
            requireContext().externalCacheDir
        } else {
            requireContext().cacheDir
        }
        // 指定文件名
        val file = File.createTempFile(StringDecoder.decode(""), StringDecoder.decode(""), cacheDir)
        file.createNewFile()
        file.deleteOnExit()

        // FileProvider.getUriForFile throws if no provider is declared with this authority or if
        // the file lies outside its configured paths.
        return FileProvider.getUriForFile(requireContext(), requireContext().packageName + StringDecoder.decode(""), file)
    }

    /**
     * 打开弹窗
     */
    private fun showSelectDialog() {
        MiaoyingSelectDialog.show(childFragmentManager).apply {
            setOnSelectListener {
                // Any other value from the chooser falls through and does nothing.
                when(it) {
                    0 -> {
                        requestCameraPermission()
                    }
                    1 -> {
                        requestStoragePermission()
                    }
                }
            }
        }
    }
}
