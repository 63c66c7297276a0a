/*
 * Plays raw audio resources through one shared MediaPlayer, resetting it for each track and
 * starting playback after asynchronous preparation.
 */
package callshow.common.function.player

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.annotation.RawRes

/**
 * 媒体播放控制
 */
object XPlayer {

    /**
     * Created on first access, then reused by every call.
     */
    private val mediaPlayerLazy by lazy { MediaPlayer() }

    val mediaPlayer: MediaPlayer
        get() = mediaPlayerLazy

    // 播放资源准备完成，开始播放
    private fun onPrepared(player: MediaPlayer) {
        mediaPlayer.start()
    }

    fun playRaw(context: Context, @RawRes resId: Int) {
        mediaPlayer.stop()
        // Returns the player to idle so a new data source can be set.
        mediaPlayer.reset()
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        context.resources.openRawResourceFd(resId)
            .use { afd ->
                mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.declaredLength)
            }
        mediaPlayer.apply {
            isLooping = false
            setOnPreparedListener { player -> onPrepared(player) }
            // Returns at once; the listener above starts playback when ready.
            prepareAsync()
        }
    }
}
