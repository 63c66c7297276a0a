/*
 * Requests and releases audio focus for the music stream and checks whether a stream is silent.
 * requestFocus and abandonFocus pass the same focusListener instance, so a release matches the
 * earlier request. Focus changes reach onAudioFocusChange, which ignores them.
 */
package unnamed

import android.content.Context
import android.media.AudioManager
import com.blankj.utilcode.util.Utils

object AudioFocusHelper {

    /** 焦点监听 */
    @JvmField
    val focusListener = AudioManager.OnAudioFocusChangeListener {
        onAudioFocusChange(it)
    }

    /** 焦点变化，目前不做处理 */
    fun onAudioFocusChange(focusChange: Int) {
    }

    /** 释放 */
    fun abandonFocus() {
        // Each lookup throws NullPointerException instead of continuing when the system service
        // cast yields null.
        val audioManager = Utils.getApp().getSystemService(StringDecoder.decrypt("")) as AudioManager?
            ?: throw NullPointerException(StringDecoder.decrypt(""))
        audioManager.abandonAudioFocus(focusListener)
    }

    /** 获取 */
    fun requestFocus() {
        val audioManager = Utils.getApp().getSystemService(StringDecoder.decrypt("")) as AudioManager?
            ?: throw NullPointerException(StringDecoder.decrypt(""))
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    /** 是否静音 */
    fun isMuted(context: Context, type: Int): Boolean {
        val audioManager = context.getSystemService(StringDecoder.decrypt("")) as AudioManager? ?: throw NullPointerException(StringDecoder.decrypt(""))
        val volume = audioManager.getStreamVolume(type)
        // A volume of 0 gives true, and any positive level, for example 3, gives false.
        return volume <= 0
    }
}
