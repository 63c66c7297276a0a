package unnamed

import android.content.Context
import org.json.JSONObject

/** Reports that a reward video started to show. */
class AdReporter(private val context: Context) {
    fun report(isClick: Boolean) {
        AppBootstrap.sendLog(StringDecoder.decrypt(""), JSONObject().put("click", isClick))
    }
}
