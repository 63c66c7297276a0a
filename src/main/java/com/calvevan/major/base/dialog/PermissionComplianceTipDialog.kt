package com.calvevan.major.base.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.calvevan.major.databinding.DialogPermissionComplianceTipBinding

/** Says at the top of the screen what a permission is for while the system asks for it. */
class PermissionComplianceTipDialog : BaseFragmentDialog<DialogPermissionComplianceTipBinding>() {

    private var message: String = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogPermissionComplianceTipBinding.inflate(inflater, container, false)

    override fun bindContent() {
        binding.tipText.text = message
    }

    override fun getDialogGravity(): Int = Gravity.TOP

    class Factory {
        fun newInstance(fragmentManager: FragmentManager, message: String): PermissionComplianceTipDialog =
            PermissionComplianceTipDialog().also {
                it.message = message
                it.show(fragmentManager, PermissionComplianceTipDialog::class.java.simpleName)
            }
    }

    companion object {
        @JvmField
        val factory = Factory()
    }
}
