package com.eltaria.callmodule.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding

/** A dialog that shows a view binding: the binding exists from construction on, its views are set up when shown. */
abstract class BindingDialog<VB : ViewBinding>(context: Context) : Dialog(context) {
    lateinit var binding: VB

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
}
