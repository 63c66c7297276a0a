package com.eltaria.callmodule.helper

import android.app.Activity
import android.app.WallpaperManager
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.data.repository.CallShowRepository
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.FileNameHelper
import unnamed.WallpaperHelper

/**
 * Sets a theme as the phone's wallpaper: a picture (detailCoverUrl) goes to the WallpaperManager, a video (videoUrl)
 * becomes the app's live wallpaper through WallpaperHelper. The result listener hears whether it was set.
 */
class WallpaperSettingHelper {
    private val repository = CallShowRepository()
    private var resultListener: ((Boolean) -> Unit)? = null

    fun setResultListener(listener: (Boolean) -> Unit) {
        resultListener = listener
    }

    fun applyWallpaper(activity: Activity, scope: CoroutineScope, source: String, theme: ThemeData, isVideo: Boolean) {
        scope.launch(Dispatchers.IO) {
            val success = if (isVideo) setVideo(activity, theme) else setPicture(activity, theme)
            resultListener?.invoke(success)
        }
    }

    private suspend fun setPicture(activity: Activity, theme: ThemeData): Boolean {
        val name = "wallpaper_${theme.id}.jpg"
        if (!repository.downloadImage(theme.detailCoverUrl, name).first()) return false
        return try {
            File(repository.dir("image"), name).inputStream().use { WallpaperManager.getInstance(activity).setStream(it) }
            true
        } catch (e: IOException) {
            false
        } catch (e: SecurityException) {
            false
        }
    }

    private suspend fun setVideo(activity: Activity, theme: ThemeData): Boolean {
        val file = repository.downloadVideo(theme.videoUrl, FileNameHelper.wallpaperNameFromId(theme.id)).first()
            ?: return false
        var failed = false
        withContext(Dispatchers.Main) {
            WallpaperHelper.startLiveWallpaper(file.path, false, activity, REQUEST_LIVE_WALLPAPER,
                object : WallpaperHelper.WallpaperCallback {
                    override fun onError(msg: String) {
                        failed = true
                    }

                    override fun onActivityReady(activity: Activity) {}
                })
        }
        return !failed
    }

    companion object {
        const val REQUEST_LIVE_WALLPAPER = 2048
    }
}
