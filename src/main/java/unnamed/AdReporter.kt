package unnamed

import android.content.Context
import org.json.JSONObject

/** Reports that a reward video started to show. */
class AdReporter(private val context: Context) {
    fun report(isClick: Boolean) {
        AppBootstrap.sendLog(StringDecoder.decrypt(""), JSONObject().put("click", isClick))
    }

    companion object {
        /** Reports the ad request frequency settings the config brought (AdConfigManager.refreshConfig). */
        @JvmStatic
        fun report(freqTime: Int, freqAdIdCeil: Int, fillSkipRate: Int, fillAudience: java.util.ArrayList<String>?) {
            AppBootstrap.sendLog(StringDecoder.decrypt(""), JSONObject().put("freqTime", freqTime)
                .put("freqAdIdCeil", freqAdIdCeil).put("fillSkipRate", fillSkipRate)
                .put("fillAudience", fillAudience?.joinToString(",") ?: ""))
        }
    }
}
