package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.json.JSONException
import org.json.JSONObject

object SensorsTrackUtils {
    fun getLikedThemes() = LikeThemeCache.likeThemes

    @JvmField
    val TAG: String = u9ad2u5a00u5693u7f2du7637u7957u5966u7d14u9ad9.駂薢乚荺敺囼聲紤麙("")

    fun trackValue(value: String) {
        try {
            val jsonObj = JSONObject()
            jsonObj.put(u9ad2u5a00u5693u7f2du7637u7957u5966u7d14u9ad9.駂薢乚荺敺囼聲紤麙(""), value)
            printLog(jsonObj, u9ad2u5a00u5693u7f2du7637u7957u5966u7d14u9ad9.駂薢乚荺敺囼聲紤麙(""))
            SensorsDataAPI.sharedInstance().track(u9ad2u5a00u5693u7f2du7637u7957u5966u7d14u9ad9.駂薢乚荺敺囼聲紤麙(""), jsonObj)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun trackPair(param1: String, param2: String) {
        try {
            val jsonObj = JSONObject()
            jsonObj.put(u9ad2u5a00u5693u7f2du7637u7957u5966u7d14u9ad9.駂薢乚荺敺囼聲紤麙(""), param1)
            jsonObj.put(u9ad2u5a00u5693u7f2du7637u7957u5966u7d14u9ad9.駂薢乚荺敺囼聲紤麙(""), param2)
            printLog(jsonObj, u9ad2u5a00u5693u7f2du7637u7957u5966u7d14u9ad9.駂薢乚荺敺囼聲紤麙(""))
            SensorsDataAPI.sharedInstance().track(u9ad2u5a00u5693u7f2du7637u7957u5966u7d14u9ad9.駂薢乚荺敺囼聲紤麙(""), jsonObj)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun trackKeyValue(key: String, value: String) {
        try {
            val jsonObj = JSONObject()
            jsonObj.put(u9ad2u5a00u5693u7f2du7637u7957u5966u7d14u9ad9.駂薢乚荺敺囼聲紤麙(""), key)
            jsonObj.put(u9ad2u5a00u5693u7f2du7637u7957u5966u7d14u9ad9.駂薢乚荺敺囼聲紤麙(""), value)
            printLog(jsonObj, u9ad2u5a00u5693u7f2du7637u7957u5966u7d14u9ad9.駂薢乚荺敺囼聲紤麙(""))
            SensorsDataAPI.sharedInstance().track(u9ad2u5a00u5693u7f2du7637u7957u5966u7d14u9ad9.駂薢乚荺敺囼聲紤麙(""), jsonObj)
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
            jsonObj.put(u9ad2u5a00u5693u7f2du7637u7957u5966u7d14u9ad9.駂薢乚荺敺囼聲紤麙(""), mainValue)
            eventCode?.let { jsonObj.put(u9ad2u5a00u5693u7f2du7637u7957u5966u7d14u9ad9.駂薢乚荺敺囼聲紤麙(""), it) }
            eventId?.let { jsonObj.put(u9ad2u5a00u5693u7f2du7637u7957u5966u7d14u9ad9.駂薢乚荺敺囼聲紤麙(""), it) }
            value?.let { jsonObj.put(u9ad2u5a00u5693u7f2du7637u7957u5966u7d14u9ad9.駂薢乚荺敺囼聲紤麙(""), it) }
            printLog(jsonObj, u9ad2u5a00u5693u7f2du7637u7957u5966u7d14u9ad9.駂薢乚荺敺囼聲紤麙(""))
            SensorsDataAPI.sharedInstance().track(u9ad2u5a00u5693u7f2du7637u7957u5966u7d14u9ad9.駂薢乚荺敺囼聲紤麙(""), jsonObj)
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

    fun trackClickEvent(name: String, category: String?, label: String?) = trackEvent(name, category, label)

    fun trackClick(name: String, position: String?) = trackEvent(name, position)
}

/** trackEvent with the receiver as the main value. */
fun String.trackEventDefault(eventCode: String?, eType: String?) = SensorsTrackUtils.trackEvent(this, eventCode, eType)
