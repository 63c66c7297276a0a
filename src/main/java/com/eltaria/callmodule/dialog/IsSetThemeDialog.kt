/*
 * Shows a dimmed dialog that records one tracking event when its views are set up and another when
 * its close button is pressed, just before it closes.
 */
package com.eltaria.callmodule.dialog

import android.content.Context
import android.os.Bundle
import com.eltaria.callmodule.databinding.DialogIsSetThemeBinding
import unnamed.EventTracker4
import unnamed.StringDecoder

class IsSetThemeDialog(context: Context) :
    BindingDialog<DialogIsSetThemeBinding>(context) {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyDimmedWindow()
    }

    override fun createBinding() {
        binding = DialogIsSetThemeBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        EventTracker4.trackEventWithOptionalParams(
            StringDecoder.decrypt("")
        )
        // The click event is tracked before dismiss is called, so it is still recorded even though
        // the dialog then goes away.
        binding.btnClose.setOnClickListener { view ->
            EventTracker4.trackOptionalEvent(
                StringDecoder.decrypt(""),
                StringDecoder.decrypt("")
            )
            dismiss()
        }
    }
}
