/*
 * Hosts a video player that draws into a TextureView and plays videos from a theme or a plain URL.
 * Each play method looks up the address through a disk cache on an IO coroutine, releases the
 * player, reattaches the stored surface and sets the new source. The prepared callback then
 * reports load completion and, while the loading flag is set, calls tryResume. Render start, stop
 * and error events are sent to every registered PlaybackListener with the stored position. The
 * paused and loading flags decide which pause and resume calls reach the player.
 */
package com.eltaria.callmodule.ui.media

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.SurfaceTexture
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.animation.AccelerateInterpolator
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.ViewVideoPlayerBinding
import com.eltaria.callmodule.ui.view.BaseConstraintLayout
import com.eltaria.callmodule.ui.view.VideoItemView
import unnamed.AbstractMediaPlayer2
import unnamed.AudioFocusHelper
import unnamed.DispatcherHolder2
import unnamed.DiskCacheHelper
import unnamed.EmptyScope
import unnamed.IjkVideoPlayer
import unnamed.StringDecoder
import kotlinx.coroutines.launch

class VideoPlayerView : BaseConstraintLayout<ViewVideoPlayerBinding> {
    private lateinit var player: AbstractMediaPlayer2
    /**
     * List position passed to every render callback. Only playTheme sets it, so playUrl and
     * playVideo keep the previous value, which is 0 until the first playTheme.
     */
    private var position = 0
    /**
     * When true, tryResume and pauseAndHide return without touching the player. Only setPaused and
     * showPauseIndicator write it.
     */
    private var paused = false
    private lateinit var scaleAnimator: ObjectAnimator
    /**
     * Kept so that reset and each play call can reattach it after releasing the player. It is not
     * cleared when the texture is destroyed; only the player is detached then.
     */
    private var surface: Surface? = null
    private var loadCompleteListener: Runnable? = null
    /**
     * Set by resume, tryResume and showPauseIndicator, and cleared by pauseAndHide. The prepared
     * callback calls tryResume only while it is true.
     */
    private var loading = false
    private var themeData: ThemeData? = null
    private lateinit var onVideoPreparedListener: OnVideoPreparedListener

    override val layoutId: Int
        get() = R.layout.view_video_player

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun init(context: Context, attrs: AttributeSet?) {
        player = IjkVideoPlayer(context)
        initScaleAnimator()
        player.setOnVideoSizeListener(object : AbstractMediaPlayer2.VideoSizeListener {
            override fun onVideoSizeChanged(width: Int, height: Int) {
                // Passes each new decoded frame size to the texture view's centre-crop transform.
                binding.textureView.applyCenterCropTransform(width, height)
            }
        })
        binding.textureView.surfaceTextureListener = surfaceTextureListener
        player.setOnPreparedListener(object : AbstractMediaPlayer2.PreparedListener {
            override fun onPrepared() {
                // Load completion is reported before the loading check, so the listener runs even
                // when no resume follows.
                notifyLoadComplete()
                if (loading) {
                    tryResume()
                }
            }
        })
        player.setOnRenderListener(object : AbstractMediaPlayer2.RenderListener {
            override fun onRenderingStart() {
                for (itemListener in itemListeners) {
                    itemListener.onRenderStart(position)
                }
            }

            override fun onRenderingStop() {
                for (itemListener in itemListeners) {
                    itemListener.onRenderPause(position)
                }
            }

            override fun onRenderingError() {
                for (itemListener in itemListeners) {
                    itemListener.onRenderEnd(position)
                }
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun reset() {
        player.release()
        // Reattaches the last surface after release so that the next source can draw into the same
        // texture.
        player.setSurface(surface)
    }

    fun setIsMute(isMute: Boolean) {
        if (isMute) {
            player.setVolume(0f, 0f)
        } else {
            player.setVolume(1f, 1f)
        }
    }

    fun setLoadCompleteListener(preparedListener: Runnable) {
        loadCompleteListener = preparedListener
    }

    fun setOnVideoPrepared(listener: OnVideoPreparedListener) {
        onVideoPreparedListener = listener
    }

    override fun onBeforeInflate() {
        super.onBeforeInflate()
        binding = ViewVideoPlayerBinding.inflate(LayoutInflater.from(context), null, false)
    }

    /**
     * The argument is stored inverted: passing true sets paused to false, and pauseAndHide then
     * gets past its paused check.
     */
    fun setPaused(playing: Boolean) {
        paused = !playing
        pauseAndHide()
    }

    /**
     * Only requests audio focus through AudioFocusHelper; stopPlayback abandons it again.
     */
    private fun stopOtherVideos() {
        AudioFocusHelper.requestFocus()
    }

    fun stopPlayback() {
        player.pause()
        AudioFocusHelper.abandonFocus()
    }

    private val surfaceTextureListener: TextureView.SurfaceTextureListener
        get() {
            return object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                    try {
                        // Wraps the new texture in a Surface and hands it to the player. On an
                        // exception the trace is printed, and the player gets no surface from this
                        // callback.
                        surface = Surface(surfaceTexture)
                        player.setSurface(surface)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {}
                override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                    player.setSurface(null)
                    // Returning true lets the TextureView release the SurfaceTexture itself once
                    // this callback returns.
                    return true
                }

                override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
            }
        }

    private fun initScaleAnimator() {
        // Animates the pause indicator with three properties. The first two go 4 → 0.8 → 1,
        // dipping below the end value before settling, and the third goes 0 → 1.
        scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.pauseIndicator,
            PropertyValuesHolder.ofFloat(StringDecoder.decrypt(""), 4f, 0.8f, 1f),
            PropertyValuesHolder.ofFloat(StringDecoder.decrypt(""), 4f, 0.8f, 1f),
            PropertyValuesHolder.ofFloat(StringDecoder.decrypt(""), 0f, 1f)
        )
        // Plays over 150 ms on an accelerating curve; only showPauseIndicator starts it.
        scaleAnimator.setDuration(150)
        scaleAnimator.setInterpolator(AccelerateInterpolator())
    }

    /**
     * i is the position reported to PlaybackListeners. The theme and the position are stored even
     * when the URL is empty and nothing plays.
     */
    fun playTheme(data: ThemeData, i: Int) {
        themeData = data
        val videoUrl = data.videoUrl
        position = i
        if (videoUrl.isEmpty()) {
            return
        }
        stopOtherVideos()
        // The cache lookup, release and source loading all run on the IO dispatcher. Only the
        // change to the indicator's visibility is posted back to the view.
        EmptyScope.INSTANCE.launch(DispatcherHolder2.io) {
            var resolvedUrl = videoUrl
            resolvedUrl = DiskCacheHelper.resolve(resolvedUrl)
            // The stored surface may still be null here if the texture has not become available
            // yet.
            player.release()
            player.setSurface(surface)
            setIsMute(VideoItemView.isMutedByDefault())
            try {
                player.setDataSourcePath(resolvedUrl)
                // Playback is not started here; starting is left to the prepared callback
                // registered in init.
                player.reset()
                binding.pauseIndicator.post { binding.pauseIndicator.visibility = GONE }
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure the load-complete listener still fires, so a caller waiting on it
                // gets a callback either way.
                notifyLoadComplete()
            }
        }
    }

    /**
     * Same steps as playTheme, but neither the theme nor the position is stored. isCurrentTheme
     * and the render callbacks therefore still refer to the previous theme.
     */
    fun playUrl(url: String) {
        if (url.isEmpty()) {
            return
        }
        stopOtherVideos()
        EmptyScope.INSTANCE.launch(DispatcherHolder2.io) {
            var resolvedUrl = url
            resolvedUrl = DiskCacheHelper.resolve(resolvedUrl)
            player.release()
            player.setSurface(surface)
            setIsMute(VideoItemView.isMutedByDefault())
            try {
                player.setDataSourcePath(resolvedUrl)
                player.reset()
                binding.pauseIndicator.post { binding.pauseIndicator.visibility = GONE }
            } catch (e: Exception) {
                e.printStackTrace()
                notifyLoadComplete()
            }
        }
    }

    /**
     * Same as playTheme except that the position is kept; TextUtils.isEmpty also returns true for
     * a null string.
     */
    fun playVideo(data: ThemeData) {
        themeData = data
        val videoUrl = data.videoUrl
        if (TextUtils.isEmpty(videoUrl)) {
            return
        }
        stopOtherVideos()
        EmptyScope.INSTANCE.launch(DispatcherHolder2.io) {
            var resolvedUrl = videoUrl
            resolvedUrl = DiskCacheHelper.resolve(resolvedUrl)
            player.release()
            player.setSurface(surface)
            setIsMute(VideoItemView.isMutedByDefault())
            try {
                player.setDataSourcePath(resolvedUrl)
                player.reset()
                binding.pauseIndicator.post { binding.pauseIndicator.visibility = GONE }
            } catch (e: Exception) {
                e.printStackTrace()
                notifyLoadComplete()
            }
        }
    }

    private fun notifyLoadComplete() {
        loadCompleteListener?.run()
    }

    fun getDuration(): Long {
        return player.getDuration()
    }

    /**
     * Called in the order they were added. Duplicates are not filtered, so a listener added twice
     * receives every event twice.
     */
    private val itemListeners = ArrayList<PlaybackListener>()

    fun clearItemListeners() {
        itemListeners.clear()
    }

    fun addItemListener(itemListener: PlaybackListener) {
        itemListeners.add(itemListener)
    }

    private fun notifyBeforePlay() {
        for (itemListener in itemListeners) {
            itemListener.onBeforePlay()
        }
    }

    /**
     * True only when data equals the stored theme and the player reports that it is playing. It is
     * false before any theme has been stored.
     */
    fun isCurrentTheme(data: ThemeData): Boolean {
        if (themeData == null) {
            return false
        }
        return if (data == themeData) {
            player.isPlaying()
        } else {
            false
        }
    }

    /**
     * Unlike tryResume, this ignores the paused flag and always calls start.
     */
    fun resume() {
        loading = true
        notifyBeforePlay()
        player.start()
    }

    /**
     * Returns early while paused. Otherwise it sets loading and calls start only if the player
     * already reports that it is playing.
     */
    fun tryResume() {
        if (paused) {
            return
        }
        loading = true
        if (player.isPlaying()) {
            notifyBeforePlay()
            player.start()
        }
    }

    /**
     * Returns false before any theme has been stored, and the player's isPlaying value after that.
     */
    fun isPlayerPaused(): Boolean {
        return if (themeData == null) {
            false
        } else {
            player.isPlaying()
        }
    }

    /**
     * Skipped while paused, and otherwise always clears loading. The stop sequence runs only when
     * the player reports that it is not playing: listeners are told first, then the player stops,
     * the default mute state is reapplied, audio focus is requested and the indicator is hidden.
     */
    fun pauseAndHide() {
        if (paused) {
            return
        }
        loading = false
        if (!player.isPlaying()) {
            notifyBeforeStop()
            player.stop()
            setIsMute(VideoItemView.isMutedByDefault())
            stopOtherVideos()
            binding.pauseIndicator.visibility = GONE
        }
    }

    private fun notifyBeforeStop() {
        for (itemListener in itemListeners) {
            itemListener.onBeforeStop()
        }
    }

    /**
     * Render callbacks receive the position last set by playTheme.
     */
    interface PlaybackListener {
        fun onBeforeStop()
        fun onBeforePlay()
        fun onRenderStart(position: Int)
        fun onRenderPause(position: Int)
        fun onRenderEnd(position: Int)
    }

    interface OnVideoPreparedListener

    /**
     * Stores the argument as paused and sets loading. Only when the player reports that it is
     * playing does it call start, show the indicator and run the scale animation.
     */
    fun showPauseIndicator(showPauseIndicator: Boolean) {
        paused = showPauseIndicator
        loading = true
        if (player.isPlaying()) {
            player.start()
            binding.pauseIndicator.visibility = VISIBLE
            scaleAnimator.start()
        }
    }
}
