/*
 * Shows a full-screen tip dialog that records one tracking event when it is created and closes
 * when its close button is pressed.
 */
package com.eltaria.callmodule.dialog

import android.content.Context
import android.os.Bundle
import com.eltaria.callmodule.databinding.DialogPermissionDisagreeTipsBinding
import unnamed.EventTracker4
import unnamed.StringDecoder

class PermissionDisagreeTipsDialog(context: Context) :
    BindingDialog<DialogPermissionDisagreeTipsBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked each time onCreate runs, after super.onCreate and before the full-screen window
        // is applied.
        EventTracker4.trackEventWithOptionalParams(
            StringDecoder.decrypt("")
        )
        applyFullScreenWindow()
    }

    override fun createBinding() {
        binding = DialogPermissionDisagreeTipsBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }
}
