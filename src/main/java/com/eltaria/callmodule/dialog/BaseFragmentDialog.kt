package com.eltaria.callmodule.dialog

import android.graphics.Rect

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/** The app's binding dialog fragment under the names the call-show dialogs use. */
abstract class BaseFragmentDialog<VB : ViewBinding> : com.calvevan.major.base.dialog.BaseFragmentDialog<VB>() {

    open fun setupViews() {}

    open fun initData(savedInstanceState: Bundle?) {}

    /** Sets the shown dialog's cancel and key behaviour. */
    open fun setupDialogBehavior() {}

    open fun shouldCancel(): Boolean = super.isDialogCancelable()

    override fun isDialogCancelable(): Boolean = shouldCancel()

    /** Run by a subclass when its action is done (the AI face tip dialogs). */
    var onDismissCallback: (() -> Unit)? = null

    /** The dialog's padding to the screen's edges; its left side is the dialog's side margin. */
    protected open fun getContentPadding(): Rect? = null

    override fun getContentOffset(): Int = getContentPadding()?.left ?: super.getContentOffset()

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setupViews()
        initData(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        setupDialogBehavior()
    }
}
