/*
 * Reports through a callback whether a conversion flag is set. It checks a cached preference first
 * and otherwise asks the server, then stores the answer. Each outcome path invokes the callback
 * once: true from the cache, the server's flag on success, and false on null data or failure.
 */
package unnamed

import com.blizzard.tool.network.response.IResponse
import com.calvevan.major.base.bean.TransformBean
import kotlin.jvm.JvmStatic

object ConversionChecker {
    @JvmStatic
    fun check(callback: (Boolean) -> Unit) {
        val isConverted = ConversionChecker.isConverted()
        // Only a cached value that is not true triggers the request; a stored true skips it.
        if (isConverted.not()) {
            val url = StringDecoder.decrypt("")
            val apiUrl = RequestPayloadBuilder.buildUrl(url)
            ApiClient.request(apiUrl).enqueue(object : IResponse<TransformBean> {
                override fun onSuccess(data: TransformBean?) {
                    if (data != null) {
                        // Persisted before the callback, so later checks can skip the network once
                        // the value is true.
                        setConverted(data.isConversion)
                        callback.invoke(data.isConversion)
                    } else {
                        callback.invoke(false)
                    }
                }

                override fun onFailure(code: String, msg: String) {
                    callback.invoke(false)
                }
            })
        } else {
            callback.invoke(true)
        }
    }

    fun isConverted(): Boolean {
        return AdPrefs.getBoolean(StringDecoder.decrypt(""), false)
    }
    fun setConverted(converted: Boolean) {
        AdPrefs.putBoolean(StringDecoder.decrypt(""), converted)
    }
}
