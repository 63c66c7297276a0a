package com.eltaria.wallpapersdk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import unnamed.WallpaperHelper

/** The preview page opened when the app's live wallpaper is already set: hands itself to the caller's callback. */
class DynamicWallpaperPreviewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback?.onActivityReady(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        callback = null
    }

    companion object {
        private var callback: WallpaperHelper.WallpaperCallback? = null

        @JvmStatic
        fun startPreview(fragment: Fragment, requestCode: Int, callback: WallpaperHelper.WallpaperCallback?) {
            this.callback = callback
            fragment.startActivityForResult(Intent(fragment.requireContext(), DynamicWallpaperPreviewActivity::class.java), requestCode)
        }
    }
}
