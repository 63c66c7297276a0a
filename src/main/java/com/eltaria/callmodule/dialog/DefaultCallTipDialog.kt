/*
 * Fills a tip dialog's title and content according to its type code. Type 1 builds the content
 * around the app name from AppUtils, and type 2 builds it around the label AppUtils2 returns for
 * the activity's own package. Any other type code leaves the inflated layout's text as it is.
 */
package com.eltaria.callmodule.dialog

import android.annotation.SuppressLint
import android.app.Activity
import com.blankj.utilcode.util.AppUtils
import com.eltaria.callmodule.databinding.DialogDefaultcallTipBinding
import unnamed.AppUtils2
import unnamed.StringDecoder

class DefaultCallTipDialog(private val dialogType: Int, private val activity: Activity) :
    BindingDialog<DialogDefaultcallTipBinding>(activity) {

    @SuppressLint("")
    override fun setupViews() {
        // The when has no else branch, so a dialogType other than 1 or 2 sets no text at all.
        when (dialogType) {
            1 -> {
                binding.tvTitle.text = StringDecoder.decrypt("")
                binding.tvContent.text =
                    StringDecoder.decrypt("") + AppUtils.getAppName() + StringDecoder.decrypt("")
            }

            2 -> {
                binding.tvTitle.text = StringDecoder.decrypt("")
                // The activity's own packageName is passed, so the label found is this app's.
                binding.tvContent.text = StringDecoder.decrypt("") + AppUtils2.getAppLabel(
                    activity,
                    activity.packageName
                ) + StringDecoder.decrypt("")
            }
        }
    }

    override fun createBinding() {
        binding = DialogDefaultcallTipBinding.inflate(layoutInflater)
    }
}
