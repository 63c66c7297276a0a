/*
 * Builds a JSON object of string properties for one analytics event and sends it through the
 * Sensors Data SDK, with property keys and event names taken from StringDecoder.decrypt. Each
 * tracking method fills the object, passes it to printLog, then tracks it. Several public names
 * are aliases that forward two or three arguments to trackEvent, and the String extension at the
 * end does the same with the receiver as the main value.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.json.JSONException
import org.json.JSONObject

object SensorsTrackUtils {
    /**
     * Reads LikeThemeCache.likeThemes on each call instead of keeping its own copy.
     */
    fun getLikedThemes() = LikeThemeCache.likeThemes

    @JvmField
    val TAG: String = StringDecoder.decrypt("")

    fun trackValue(value: String) {
        // Only JSONException is caught here, so any other exception from the SDK call reaches the
        // caller.
        try {
            val jsonObj = JSONObject()
            jsonObj.put(StringDecoder.decrypt(""), value)
            printLog(jsonObj, StringDecoder.decrypt(""))
            SensorsDataAPI.sharedInstance().track(StringDecoder.decrypt(""), jsonObj)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends two properties under separate keys in one event, with the same catch rule as
     * trackValue.
     */
    fun trackPair(param1: String, param2: String) {
        try {
            val jsonObj = JSONObject()
            jsonObj.put(StringDecoder.decrypt(""), param1)
            jsonObj.put(StringDecoder.decrypt(""), param2)
            printLog(jsonObj, StringDecoder.decrypt(""))
            SensorsDataAPI.sharedInstance().track(StringDecoder.decrypt(""), jsonObj)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun trackKeyValue(key: String, value: String) {
        try {
            val jsonObj = JSONObject()
            jsonObj.put(StringDecoder.decrypt(""), key)
            jsonObj.put(StringDecoder.decrypt(""), value)
            printLog(jsonObj, StringDecoder.decrypt(""))
            SensorsDataAPI.sharedInstance().track(StringDecoder.decrypt(""), jsonObj)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JvmOverloads
    fun trackEvent(
        mainValue: String,
        eventCode: String? = null,
        eventId: String? = null,
        value: String? = null
    ) {
        try {
            val jsonObj = JSONObject()
            jsonObj.put(StringDecoder.decrypt(""), mainValue)
            eventCode?.let { jsonObj.put(StringDecoder.decrypt(""), it) }
            eventId?.let { jsonObj.put(StringDecoder.decrypt(""), it) }
            value?.let { jsonObj.put(StringDecoder.decrypt(""), it) }
            printLog(jsonObj, StringDecoder.decrypt(""))
            SensorsDataAPI.sharedInstance().track(StringDecoder.decrypt(""), jsonObj)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // Builds the log line for an event; the message is not written anywhere
    private fun printLog(jsonObj: JSONObject, event: String) {
        val message = "$event:$jsonObj"
    }

    /** The name some callers use for [trackEvent] with a value, a code and a type. */
    @JvmStatic
    fun track(eVal: String, eventCode: String?, eType: String?) = trackEvent(eVal, eventCode, eType)

    fun trackPage(eVal: String, eventCode: String?, eType: String?) = trackEvent(eVal, eventCode, eType)

    fun trackSourceEvent(eVal: String, eventCode: String?, eType: String?) = trackEvent(eVal, eventCode, eType)

    fun trackPageView(eVal: String, eventCode: String?, eType: String?) = trackEvent(eVal, eventCode, eType)

    /**
     * name, category and label map to mainValue, eventCode and eventId; value is never set here.
     */
    fun trackClickEvent(name: String, category: String?, label: String?) = trackEvent(name, category, label)

    /**
     * position becomes eventCode, and eventId and value stay null, so at most two properties are
     * sent.
     */
    fun trackClick(name: String, position: String?) = trackEvent(name, position)
}

/** trackEvent with the receiver as the main value. */
fun String.trackEventDefault(eventCode: String?, eType: String?) = SensorsTrackUtils.trackEvent(this, eventCode, eType)
