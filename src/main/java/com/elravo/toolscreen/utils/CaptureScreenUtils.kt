package com.elravo.toolscreen.utils

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Build

/** Screen capture through MediaProjection: whether the system has it, asking for it, and whether it was given. */
object CaptureScreenUtils {
    /** The grant that the capture prompt returned (its result data), set by the page that asked. */
    @JvmStatic
    var resultData: Intent? = null

    @JvmStatic
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    @JvmStatic
    fun requestPermission(context: Context) {
        if (!isSupported()) return
        val manager = context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        context.startActivity(manager.createScreenCaptureIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun isGranted(): Boolean = resultData != null
}
