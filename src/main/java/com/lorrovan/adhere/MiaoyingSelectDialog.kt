/*
 * A two-choice dialog that passes 1 or 0 to onSelectListener, depending on which view was tapped,
 * and a third view that closes it without reporting anything. The companion show returns the shown
 * instance, so the caller can attach the listener afterwards. Each click handler reads the
 * listener only when tapped, and a null listener just closes the dialog.
 */
package com.lorrovan.adhere

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.lorrovan.adhere.databinding.MiaoyingDialogSelectBinding
import com.calvevan.major.base.dialog.BaseFragmentDialog

import unnamed.StringDecoder

class MiaoyingSelectDialog : BaseFragmentDialog<MiaoyingDialogSelectBinding>() {

    @JvmField
    var onSelectListener: ((Int) -> Unit)? = null

    fun setOnSelectListener(listener: ((Int) -> Unit)?) {
        onSelectListener = listener
    }

    override fun getContentOffset(): Int =
        resources.getDimensionPixelOffset(R.dimen.base_dp_34)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MiaoyingDialogSelectBinding =
        MiaoyingDialogSelectBinding.inflate(inflater, container, false)

    /**
     * The layout needs no data, so there is nothing to fill in.
     */
    override fun bindContent() {
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.webViewRef.setOnClickListener {
            // Unlike the two choice views, this uses plain dismiss, which the fragment library
            // rejects once the host state is saved.
            dismiss()
        }
        binding.context.setOnClickListener {
            dismissAllowingStateLoss()
            onSelectListener?.invoke(1)
        }
        binding.bannerHostRef.setOnClickListener {
            dismissAllowingStateLoss()
            onSelectListener?.invoke(0)
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager): MiaoyingSelectDialog {
            return MiaoyingSelectDialog().also {
                it.show(fragmentManager, StringDecoder.decrypt(""))
            }
        }
    }
}
