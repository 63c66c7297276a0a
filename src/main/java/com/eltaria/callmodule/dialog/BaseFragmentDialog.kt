package com.eltaria.callmodule.dialog

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/** The app's binding dialog fragment under the names the call-show dialogs use. */
abstract class BaseFragmentDialog<VB : ViewBinding> : com.calvevan.major.base.dialog.BaseFragmentDialog<VB>() {

    open fun setupViews() {}

    open fun initData(savedInstanceState: Bundle?) {}

    /** Sets the shown dialog's cancel and key behaviour. */
    open fun setupDialogBehavior() {}

    fun shouldCancel(): Boolean = isDialogCancelable()

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setupViews()
        initData(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        setupDialogBehavior()
    }
}
