package com.image.scanner.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.image.scanner.R

/** The scanner's camera page for one kind of scan. */
class ScanCameraNewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.scan_activity_camera)
    }

    object ScanCameraLauncher {
        const val EXTRA_SCAN_TYPE = "scanType"
        const val EXTRA_FLAG = "flag"

        @JvmStatic
        fun launch(context: Context, scanType: String, flag: Boolean) {
            val intent = Intent(context, ScanCameraNewActivity::class.java)
                .putExtra(EXTRA_SCAN_TYPE, scanType)
                .putExtra(EXTRA_FLAG, flag)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
