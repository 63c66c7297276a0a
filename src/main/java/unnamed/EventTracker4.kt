/*
 * Builds a JSON property object from each caller's arguments and sends it as an event through the
 * SensorsDataAPI shared instance. Every tracking method follows the same path: create a fresh
 * JSONObject, fill it with keys returned by StringDecoder.decrypt, pass it to logTrack with a tag,
 * then call track with an event name. Nothing is kept between calls apart from the constant tag
 * field. A JSONException while filling the object is caught and printed, so that event is then
 * never sent.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlin.jvm.JvmOverloads
import org.json.JSONException
import org.json.JSONObject

/**
 * A single shared instance whose methods build only local objects, so one call's properties never
 * leak into another call's event.
 */
object EventTracker4 {

    // Tag constant
    @JvmField
    val TRACK_TAG: String = StringDecoder.decrypt("")

    // Utility functions for tracking events
    fun trackEvent(eventName: String, description: String) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put(StringDecoder.decrypt(""), eventName)
            jsonObject.put(StringDecoder.decrypt(""), description)

            logTrack(jsonObject, StringDecoder.decrypt(""))

            // Reached only after every put has succeeded, because a JSONException jumps straight
            // to the catch and skips track.
            val sensorsDataAPI = SensorsDataAPI.sharedInstance()
            sensorsDataAPI.track(StringDecoder.decrypt(""), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun trackEventWithNumbers(eventName: String, longParam: Long, intParam: Int) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put(StringDecoder.decrypt(""), eventName)
            jsonObject.put(StringDecoder.decrypt(""), longParam)
            jsonObject.put(StringDecoder.decrypt(""), intParam)

            logTrack(jsonObject, StringDecoder.decrypt(""))

            val sensorsDataAPI = SensorsDataAPI.sharedInstance()
            sensorsDataAPI.track(StringDecoder.decrypt(""), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun trackEventWithOptionalParams(eventName: String, param1: String? = null, param2: String? = null) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put(StringDecoder.decrypt(""), eventName)
            // A null argument adds no key at all rather than a JSON null, so the set of properties
            // sent depends on which arguments were given.
            param1?.let { jsonObject.put(StringDecoder.decrypt(""), it) }
            param2?.let { jsonObject.put(StringDecoder.decrypt(""), it) }

            logTrack(jsonObject, StringDecoder.decrypt(""))

            val sensorsDataAPI = SensorsDataAPI.sharedInstance()
            sensorsDataAPI.track(StringDecoder.decrypt(""), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun trackEventWithRequiredParam(eventName: String, requiredParam: String, param2: String? = null, param3: String? = null) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put(StringDecoder.decrypt(""), eventName)
            jsonObject.put(StringDecoder.decrypt(""), requiredParam)
            param2?.let { jsonObject.put(StringDecoder.decrypt(""), it) }
            param3?.let { jsonObject.put(StringDecoder.decrypt(""), it) }

            logTrack(jsonObject, StringDecoder.decrypt(""))

            val sensorsDataAPI = SensorsDataAPI.sharedInstance()
            sensorsDataAPI.track(StringDecoder.decrypt(""), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the other methods, the caller's eventName is used directly as both the logging tag
     * and the tracked event name.
     */
    fun trackEventWithPairs(eventName: String, vararg events: Pair<String, Any>) {
        try {
            val jsonObject = JSONObject()
            // Pairs are added in order and put replaces an existing key, so ("a" to 1, "a" to 2)
            // sends {"a":2}; with no pairs an empty object is sent.
            for ((key, value) in events) {
                jsonObject.put(key, value)
            }

            logTrack(jsonObject, eventName)

            val sensorsDataAPI = SensorsDataAPI.sharedInstance()
            sensorsDataAPI.track(eventName, jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Generates Java overloads taking one to four arguments; the two methods above lack this
     * annotation, so Java callers must pass every argument.
     */
    @JvmOverloads
    fun trackOptionalEvent(eventName: String, param1: String? = null, param2: String? = null, param3: String? = null) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put(StringDecoder.decrypt(""), eventName)
            param1?.let { jsonObject.put(StringDecoder.decrypt(""), it) }
            param2?.let { jsonObject.put(StringDecoder.decrypt(""), it) }
            param3?.let { jsonObject.put(StringDecoder.decrypt(""), it) }

            logTrack(jsonObject, StringDecoder.decrypt(""))

            val sensorsDataAPI = SensorsDataAPI.sharedInstance()
            sensorsDataAPI.track(StringDecoder.decrypt(""), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // Utility function for logging; builds the message but does not output it
    fun logTrack(data: JSONObject, tag: String) {
        // For tag "x" and data {"a":1} this gives x:{"a":1}.
        val message = "$tag:$data"
    }
}
