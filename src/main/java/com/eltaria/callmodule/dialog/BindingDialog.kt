package com.eltaria.callmodule.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** A dialog showing a view binding: a subclass creates the binding and sets its views up. */
abstract class BindingDialog<VB : ViewBinding>(context: Context) : Dialog(context) {

    lateinit var binding: VB

    /** The binding, created on first use (callers may reach its views before the dialog shows). */
    val viewBinding: VB
        get() {
            if (!::binding.isInitialized) createBinding()
            return binding
        }

    abstract fun createBinding()

    abstract fun setupViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        setupViews()
    }

    fun applyFullScreenWindow() {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
