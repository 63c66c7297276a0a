/*
 * Converts a nullable JSON result into a boolean for the wrapped callback, logging an analytics
 * event on both paths; a null result is reported and forwarded as false.
 */
package com.rn.io.utils

import com.alibaba.fastjson.JSONObject
import unnamed.AnalyticsLogger
import unnamed.StringDecoder

class CallIntentResultHandler(
    private val callbackHandler: (Boolean) -> Unit
) : (JSONObject?) -> Unit {

    override fun invoke(jsonObject: JSONObject?) {
        if (jsonObject == null) {
            AnalyticsLogger.logEvent(AnalyticsLogger.instance, false, StringDecoder.decrypt(""))
            callbackHandler.invoke(false)
        } else {
            val decodedString = StringDecoder.decrypt("")
            // The flag is read under a decoded key.
            val isCallComplete = jsonObject.getBoolean(decodedString)

            // The logger instance is fetched before setEnabled changes logging state.
            val currentLoggerInstance = AnalyticsLogger.instance
            AnalyticsLogger.setEnabled(isCallComplete)
            AnalyticsLogger.logEvent(currentLoggerInstance, isCallComplete, StringDecoder.decrypt(""))

            callbackHandler.invoke(isCallComplete)
        }
    }
}
