package unnamed

import android.content.Context
import org.json.JSONObject

/** Reports the device state of a reward video that closed. */
class DeviceReporter(private val context: Context) {
    fun reportDeviceInfo(
        isShake: Boolean, scene: String?, isClick: Boolean, isPlaying: Boolean,
        isSkip: Boolean, isClose: Boolean, extra: String?, source: String?
    ) {
        val data = JSONObject()
            .put("shake", isShake).put("scene", scene).put("click", isClick).put("playing", isPlaying)
            .put("skip", isSkip).put("close", isClose).put("extra", extra).put("source", source)
        AppBootstrap.sendLog(StringDecoder.decrypt(""), data)
    }
}
