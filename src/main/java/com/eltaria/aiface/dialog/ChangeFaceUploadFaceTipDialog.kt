/*
 * Shows a tip dialog that the user can't cancel before a face upload, and only lets the upload go
 * on once permissions are in place. newInstance packs three arguments, which are read lazily
 * later. proceed runs at most once, from a bannerHostRef tap or from the timer in initData, and
 * actionTriggered guards it. It invokes onDismissCallback only when the adLoaders permissions are
 * held or granted. A stored denial flag or a denial leads to dismissal without the callback, and a
 * webViewRef tap just dismisses.
 */
package com.eltaria.aiface.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.aiface.R
import com.eltaria.aiface.databinding.DialogUploadFaceTipChangeAgeBinding
import com.eltaria.callmodule.dialog.BaseFragmentDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ApkChannelReader
import unnamed.FragmentArgs
import unnamed.PermissionRequester3
import unnamed.PreferenceStore3
import unnamed.StringDecoder
import unnamed.ViewUtils4

class ChangeFaceUploadFaceTipDialog : BaseFragmentDialog<DialogUploadFaceTipChangeAgeBinding>() {

    companion object {
        /**
         * The dialog is returned at once, but the callback, arguments and show are applied only
         * once lifecycleOwner is resumed, so the returned instance may not yet be shown or carry
         * arguments.
         */
        fun newInstance(
            lifecycleOwner: LifecycleOwner,
            manager: FragmentManager,
            fromSource: Int,
            name: String,
            title: String,
            itemClick: () -> Unit
        ): ChangeFaceUploadFaceTipDialog {
            val dialog = ChangeFaceUploadFaceTipDialog()
            lifecycleOwner.lifecycleScope.launchWhenResumed {
                dialog.onDismissCallback = itemClick
                FragmentArgs.withArgs(
                    dialog,
                    StringDecoder.decode("") to fromSource,
                    StringDecoder.decode("") to name,
                    StringDecoder.decode("") to title,
                )
                dialog.show(manager, StringDecoder.decode(""))
            }
            return dialog
        }

        fun show(owner: LifecycleOwner, manager: FragmentManager, fromSource: Int, name: String, title: String, itemClick: () -> Unit) =
            newInstance(owner, manager, fromSource, name, title, itemClick)
    }

    override fun shouldCancel(): Boolean {
        return false
    }

    /**
     * Each of these three lazy values throws NullPointerException if arguments or its key is
     * missing. adReady holds fromSource, adHandlers holds name and adLoadingMap holds title.
     */
    private val adReady: Int by lazy(mode = LazyThreadSafetyMode.NONE) {
        (arguments?.get(StringDecoder.decode("")) ?: throw NullPointerException(StringDecoder.decode(""))) as Int
    }
    private val adHandlers: String by lazy(mode = LazyThreadSafetyMode.NONE) {
        (arguments?.get(StringDecoder.decode("")) ?: throw NullPointerException(StringDecoder.decode(""))) as String
    }
    private val adLoadingMap: String by lazy(mode = LazyThreadSafetyMode.NONE) {
        (arguments?.get(StringDecoder.decode("")) ?: throw NullPointerException(StringDecoder.decode(""))) as String
    }
    /**
     * These are the permissions checked by hasPermissions in proceed.
     */
    private val adLoaders = arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))

    /**
     * The flag is never reset, so a tap followed by the timer, or the timer followed by a tap,
     * runs proceed only once.
     */
    private var actionTriggered = false

    /**
     * Adds 32dp padding on the left and right and none on the top and bottom.
     */
    override fun getContentPadding(): Rect {
        return Rect(
            resources.getDimensionPixelOffset(R.dimen.base_dp_32),
            0,
            resources.getDimensionPixelOffset(R.dimen.base_dp_32),
            0
        )
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        DialogUploadFaceTipChangeAgeBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.bannerHostRef.setOnClickListener { onProceedClick(it) }
        // For example, a fromSource of 1 leaves webViewRef as inflated, while any other value lets
        // ViewUtils4 adjust it.
        if (readyState() != 1) ViewUtils4.adjustView(binding.webViewRef)
        binding.webViewRef.setOnClickListener { onCloseClick(it) }
        binding.context.text = titleText()
    }

    private fun readyState() = adReady

    private fun titleText() = adLoadingMap

    private fun proceed() {
        // The flag is set before any branch, so it is already true while the permission tip dialog
        // is open.
        actionTriggered = true
        val context = requireContext()
        if (PermissionRequester3.hasPermissions(context, adLoaders)) {
            dismissAllowingStateLoss()
            onDismissCallback?.invoke()
        } else if (PreferenceStore3.getBoolean(StringDecoder.decode(""), false)) {
            ToastUtils.showShort(StringDecoder.decode(""))
            dismissAllowingStateLoss()
        } else {
            PermissionRequester3.requestWithTipDialog(
                requireActivity(),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                object : PermissionRequester3.PermissionSimpleCallback() {
                    override fun onGranted() {
                        super.onGranted()
                        dismissAllowingStateLoss()
                        onDismissCallback?.invoke()
                    }

                    override fun onDenied() {
                        super.onDenied()
                        // The denial is persisted so that future dialogs take the toast branch
                        // above.
                        PreferenceStore3.putBoolean(StringDecoder.decode(""), true)
                        dismissAllowingStateLoss()
                    }
                }
            )
        }
    }

    private fun onProceedClick(view: View) {
        if (!actionTriggered) proceed()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    override fun initData() {
        // Unless the app channel matches, proceed on its own after three seconds
        if (StringDecoder.decode("") != ApkChannelReader.getChannel(context)) {
            // The coroutine runs in the dialog's lifecycleScope, so destroying the dialog cancels
            // the pending proceed. For example, a tap at 1s sets actionTriggered, and the check at
            // 3s then skips.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(3000)
                if (!actionTriggered) proceed()
            }
        }
    }

}
