/*
 * Holds the state that player implementations share: a data source path, looping and
 * keep-in-background flags, and optional listeners. Subclasses supply the playback itself through
 * the abstract controls for preparing, starting, pausing, stopping, resetting, releasing, volume
 * and the output surface. Callers store a setting through the setters here, and each subclass
 * reads it back when it acts.
 */
package unnamed

import android.view.Surface
import android.view.SurfaceHolder

abstract class AbstractMediaPlayer2 {
    /**
     * Empty until setDataSourcePath runs; the private setter means no subclass can assign it
     * directly.
     */
    var dataSource = ""
        private set
    private var looping = false
    private var keepInBackground = false

    /** Looping and keep-in-background, under the names the players call them by. */
    val isLooping get() = looping

    /**
     * Only records the flag; a subclass must read isLooping to act on it.
     */
    fun setLooping(value: Boolean) {
        looping = value
    }

    val isKeepInBackground get() = keepInBackground

    fun setKeepInBackground(value: Boolean) {
        keepInBackground = value
    }

    var renderListener: RenderListener? = null
        private set

    var preparedListener: PreparedListener? = null
        private set

    var completionListener: CompletionListener? = null
        private set

    var videoSizeListener: VideoSizeListener? = null
        private set

    /**
     * Overrides must call super, or dataSource keeps its old value.
     */
    open fun setDataSourcePath(path: String) {
        dataSource = path
    }

    open fun setOnRenderListener(listener: RenderListener) {
        renderListener = listener
    }

    open fun setOnPreparedListener(listener: PreparedListener) {
        preparedListener = listener
    }

    open fun setOnVideoSizeListener(listener: VideoSizeListener) {
        videoSizeListener = listener
    }

    abstract fun setVolume(leftVolume: Float, rightVolume: Float)

    abstract fun reset()

    abstract fun release()

    abstract fun stop()

    abstract fun pause()

    abstract fun prepareAsync()

    abstract fun start()

    abstract fun getDuration(): Long

    abstract fun setSurface(surface: Surface?)

    abstract fun isPlaying(): Boolean

    abstract fun setDisplay(surfaceHourder: SurfaceHolder)

    interface VideoSizeListener {
        fun onVideoSizeChanged(width: Int, height: Int)
    }

    interface PreparedListener {
        fun onPrepared()
    }

    interface RenderListener {
        fun onRenderingStart()

        fun onRenderingStop()

        fun onRenderingError()
    }

    interface CompletionListener {
        fun onCompletion()
    }
}
