package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

/** Page and module events for the analytics SDK. */
object EventTracker3 {
    @JvmStatic
    fun track(
        ev: String,
        eVal: String,
        project: String,
        grName: String,
        modName: String,
        modDesc: String = "",
        extra: String = "",
    ) {
        try {
            val json = JSONObject()
            json.put(StringDecoder.decrypt(""), eVal)
            json.put(StringDecoder.decrypt(""), project)
            json.put(StringDecoder.decrypt(""), grName)
            json.put(StringDecoder.decrypt(""), modName)
            json.put(StringDecoder.decrypt(""), modDesc)
            json.put(StringDecoder.decrypt(""), extra)
            SensorsDataAPI.sharedInstance().track(ev, json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /** The name some callers use for [track]. */
    @JvmStatic
    fun reportEvent(ev: String, eVal: String, project: String, grName: String, modName: String, modDesc: String, extra: String) =
        track(ev, eVal, project, grName, modName, modDesc, extra)
}
