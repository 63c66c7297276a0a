package com.eltaria.wallpapersdk.service

import android.content.Context
import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import unnamed.WallpaperUtil

/** The live wallpaper: loops the video WallpaperUtil names on the home screen. */
class VideoWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        private var player: MediaPlayer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            engines.add(this)
            play()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            engines.remove(this)
            release()
            super.onSurfaceDestroyed(holder)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) player?.start() else player?.pause()
        }

        fun play() {
            release()
            val path = WallpaperUtil.getWallpaperPath(this@VideoWallpaperService) ?: return
            player = try {
                MediaPlayer().apply {
                    setSurface(surfaceHolder.surface)
                    setDataSource(path)
                    isLooping = true
                    setVolume(0f, 0f)
                    prepare()
                    start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        private fun release() {
            player?.release()
            player = null
        }
    }

    companion object {
        private val engines = mutableSetOf<VideoEngine>()

        /** Makes the running wallpaper play the video now set in WallpaperUtil. */
        @JvmStatic
        fun updateWallpaper(context: Context) {
            engines.toList().forEach { it.play() }
        }
    }
}
