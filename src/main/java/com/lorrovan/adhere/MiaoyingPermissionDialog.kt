/*
 * Shows a message from the fragment arguments and runs an optional callback when the confirm view
 * is tapped. The companion show creates the dialog, puts the message into its arguments through
 * FragmentArgs, and only then shows it, so the arguments are there when bindContent copies message
 * into the text view. The returned dialog lets the caller set confirmCallback afterwards, since
 * the click handler reads it only when tapped.
 */
package com.lorrovan.adhere

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.lorrovan.adhere.databinding.MiaoyingDialogPermissionBinding
import com.calvevan.major.base.dialog.BaseFragmentDialog

import kotlin.LazyThreadSafetyMode

import unnamed.FragmentArgs
import unnamed.StringDecoder

class MiaoyingPermissionDialog :
    BaseFragmentDialog<MiaoyingDialogPermissionBinding>() {

    @JvmField
    var confirmCallback: (() -> Unit)? = null

    fun setOnConfirmListener(listener: (() -> Unit)?) {
        confirmCallback = listener
    }

    /**
     * Read once, on first access, without synchronization. A missing or non-String argument gives
     * an empty string.
     */
    val message: String by lazy(LazyThreadSafetyMode.NONE) {
        (arguments?.get(StringDecoder.decrypt("")) as? String).orEmpty()
    }

    override fun getContentOffset(): Int =
        resources.getDimensionPixelOffset(R.dimen.base_dp_34)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MiaoyingDialogPermissionBinding =
        MiaoyingDialogPermissionBinding.inflate(inflater, container, false)

    override fun bindContent() {
        binding.destroyed.text = message
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.context.setOnClickListener {
            // Dismissing with state loss allowed avoids the exception a plain dismiss throws after
            // the host has saved its state. The callback then runs, and it is skipped if none was
            // set.
            dismissAllowingStateLoss()
            confirmCallback?.invoke()
        }
        // The other two views close the dialog without running the callback.
        binding.webViewRef.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.bannerHostRef.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        @JvmField
        val ARG_MESSAGE = StringDecoder.decrypt("")
        @JvmField
        val ARG_EXTRA = StringDecoder.decrypt("")

        fun show(
            fragmentManager: FragmentManager,
            message: String
        ): MiaoyingPermissionDialog {
            // Arguments are attached inside apply, before show, so they belong to the fragment
            // before it is added.
            return MiaoyingPermissionDialog().apply {
                FragmentArgs.withArgs(this, StringDecoder.decrypt("") to message)
            }.also {
                it.show(fragmentManager, StringDecoder.decrypt(""))
            }
        }
    }
}
