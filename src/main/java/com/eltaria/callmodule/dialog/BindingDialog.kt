package com.eltaria.callmodule.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** A dialog that shows a view binding: the binding exists from construction on, its views are set up when shown. */
abstract class BindingDialog<VB : ViewBinding>(context: Context) : Dialog(context) {
    lateinit var binding: VB

    /** The binding, under the name some callers reach it by. */
    val viewBinding: VB
        get() = binding

    init {
        createBinding()
    }

    abstract fun createBinding()

    abstract fun setupViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
    }

    /** A dimmed backdrop behind the dialog's own (transparent) window. */
    fun applyDimmedWindow() {
        window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        window?.setDimAmount(0.6f)
    }

    fun applyFullScreenWindow() {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
