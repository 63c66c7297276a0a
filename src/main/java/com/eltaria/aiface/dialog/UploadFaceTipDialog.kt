/*
 * Shows an upload-face tip dialog and asks for a permission through PermissionRequester3, either
 * when the confirm button is tapped or automatically three seconds after initData when the APK
 * channel differs from a decrypted value. newInstance stores the arguments and shows the dialog
 * once the owner is resumed, and initView then reads tipType and content lazily from those
 * arguments. The permissionAsked flag is shared by the timer and the button, so the request runs
 * at most once per instance. A grant dismisses the dialog and runs onDismissCallback, while a
 * denial only dismisses it.
 */
package com.eltaria.aiface.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.eltaria.aiface.R
import com.eltaria.aiface.databinding.DialogUploadFaceTipBinding
import com.eltaria.callmodule.dialog.BaseFragmentDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ApkChannelReader
import unnamed.FragmentArgs
import unnamed.InterstitialAdManager
import unnamed.PermissionRequester3
import unnamed.SensorsTrackUtils
import unnamed.StringDecoder
import unnamed.adjustVisibility

class UploadFaceTipDialog : BaseFragmentDialog<DialogUploadFaceTipBinding>() {
    /**
     * Lazy with no locking, so it is read on the main thread only. The cast throws if the argument
     * is missing or is not an Int.
     */
    private val tipType: Int by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decrypt("")) as Int
    }
    private val content: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decrypt("")) as String
    }

    /**
     * Set before the request starts, so the delayed coroutine and the confirm button both skip any
     * second request.
     */
    private var permissionAsked = false

    /**
     * Adds the base_dp_32 dimension as left and right padding and none at the top or bottom.
     */
    override fun getContentPadding(): Rect {
        return Rect(
            resources.getDimensionPixelOffset(R.dimen.base_dp_32),
            0,
            resources.getDimensionPixelOffset(R.dimen.base_dp_32),
            0,
        )
    }

    private fun requestPermission() {
        permissionAsked = true
        PermissionRequester3.requestWithTipDialog(
            requireActivity(),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            object : PermissionRequester3.PermissionCallback2() {
                override fun onDenied() {
                    super.onDenied()
                    dismissAllowingStateLoss()
                }

                // Only a grant runs the caller's itemClick callback, and it runs after the dismiss
                // call.
                override fun onGranted() {
                    dismissAllowingStateLoss()
                    onDismissCallback?.invoke()
                }
            },
        )
    }

    override fun initData() {
        if (StringDecoder.decrypt("") != ApkChannelReader.getChannel(
                context,
            )
        ) {
            // Ask for the permission on its own after a short delay
            lifecycleScope.launch(Dispatchers.Main) {
                // lifecycleScope belongs to this fragment, so the delay is cancelled if the dialog
                // is destroyed before the three seconds pass.
                delay(3000)
                if (!permissionAsked) {
                    requestPermission()
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogUploadFaceTipBinding {
        return DialogUploadFaceTipBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        SensorsTrackUtils.trackEvent(
            StringDecoder.decrypt(""),
            content,
            StringDecoder.decrypt(""),
            InterstitialAdManager.codeToMessage(tipType),
        )
        binding.confirmButton.setOnClickListener {
            if (!permissionAsked) {
                requestPermission()
            }
        }
        // The close icon's visibility is adjusted for every tipType except 1.
        if (tipType != 1) {
            binding.closeIcon.adjustVisibility()
        }
        binding.closeIcon.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun shouldCancel(): Boolean {
        return false
    }

    companion object {
        fun newInstance(
            owner: LifecycleOwner,
            manager: FragmentManager,
            fromSource: Int,
            name: String,
            itemClick: () -> Unit,
        ): UploadFaceTipDialog {
            val dialog = UploadFaceTipDialog()
            // Showing waits until the owner is resumed, so the dialog returned below may not yet
            // have its arguments or be on screen.
            owner.lifecycleScope.launchWhenResumed {
                dialog.onDismissCallback = itemClick
                // Arguments are attached before show, so the lazy reads in initView can find them.
                FragmentArgs.withArgs(
                    dialog,
                    StringDecoder.decrypt("") to fromSource,
                    StringDecoder.decrypt("") to name,
                )
                dialog.show(manager, StringDecoder.decrypt(""))
            }
            return dialog
        }
    }
}
