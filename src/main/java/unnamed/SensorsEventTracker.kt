/*
 * Sends analytics events to the Sensors Data SDK, built either from flat key/value string pairs or
 * from a ready JSONObject.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.json.JSONObject

object SensorsEventTracker {

    fun trackEvent(event: String, vararg keyAndValues: String) {
        val message = "$event ----> ${keyAndValues.toList()}"

        val props = keyAndValues.toMutableList()

        // An odd count gets an empty value added so the last key still has a partner:
        // ("a","1","b") yields {a:"1", b:""}.
        if (keyAndValues.size % 2 != 0) props.add("")

        // Any exception from building the JSON or tracking is printed and swallowed.
        try {
            val json = JSONObject()
            // Steps over the original indices, so size 3 gives i = 0 and 2, and props[3] exists
            // because of the padding.
            for (i in keyAndValues.indices step 2) {
                json.put(props[i], props[i + 1])
            }
            track2(event, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 埋点采集
     */
    fun track2(event: String, properties: JSONObject?) {
        val message = "$event ----> ${properties?.toString()}"


        // With null properties, the event is tracked without a JSON argument.
        if (properties == null) {
            SensorsDataAPI.sharedInstance().track(event)
        } else {
            SensorsDataAPI.sharedInstance().track(event, properties)
        }
    }

}
