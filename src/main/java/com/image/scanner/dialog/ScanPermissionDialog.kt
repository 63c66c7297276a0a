package com.image.scanner.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.image.scanner.databinding.ScanDialogPermissionBinding

/** Tells why the scanner needs its permissions; allowing asks for them. */
class ScanPermissionDialog(context: Context, private val callback: ScanPermissionCallback) : Dialog(context) {

    interface ScanPermissionCallback {
        fun requestPermissions()
        fun onPermissionDialogCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ScanDialogPermissionBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.tvConfirm.setOnClickListener {
            dismiss()
            callback.requestPermissions()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
            callback.onPermissionDialogCancel()
        }
    }
}
