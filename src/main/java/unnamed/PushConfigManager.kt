/*
 * Limits notifications of each type by comparing the time since that type was last closed with an
 * interval kept in PrefStore. The interval defaults to 900000 ms and can be replaced by a server
 * value. It also supplies push configs, reading cached JSON first and going to the network only
 * when the cache is empty.
 */
package unnamed

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.blizzard.tool.network.response.IResponse
import com.xm.push.bean.PushConfig
import com.xm.push.bean.PushInterval

object PushConfigManager {
    fun shouldNotify(
        typeName: String,
    ) : Boolean{
        val currentTime = System.currentTimeMillis()
        val closeTime = getCloseNotifyTimestamp(typeName)
        val interval = currentTime - closeTime
        val pushInterval = getPushInterval()
        val msg = """$typeName -- 当前时间间隔：$interval, 配置的时间间隔: $pushInterval"""
        // A type that was never closed reads as 0, so the elapsed time equals the current epoch
        // millis and the result is true. A close saved 10 minutes ago gives 600000, which is not
        // greater than 900000, so the result is false.
        return interval > pushInterval
    }

    fun getCloseNotifyTimestamp(typeName: String): Long {
        val key = KEY_LAST_CLOSE_NOTIFY_TIMESTAMP + "_$typeName"
        return PrefStore.getLong(key, 0L)
    }

    fun getPushInterval(): Long {
        // 15 minutes by default
        return PrefStore.getLong(KEY_PUSH_INTERVAL, 900000L)
    }

    fun saveCloseNotifyTimestamp(typeName: String) {
        val key = KEY_LAST_CLOSE_NOTIFY_TIMESTAMP + "_$typeName"
        PrefStore.putLong(key, System.currentTimeMillis())
    }

    fun fetchPushIntervalAsync() {
        ThreadUtils.execute {
            fetchPushInterval()
        }
    }

    @JvmStatic
    fun fetchPushInterval() {
        val url = RequestPayloadBuilder.buildUrl("tool-appbase-service/api/commonAppConfig/frameViewTimeConfig")
        ApiClient.get(url).enqueue(object : IResponse<PushInterval> {
            override fun onSuccess(data: PushInterval?) {
                data?.apply {
                    // On failure nothing is written, so the previously stored interval, or the
                    // default, stays in effect.
                    PrefStore.putLong(KEY_PUSH_INTERVAL, this.timestamp)
                }
            }

            override fun onFailure(code: String?, msg: String?) {

            }

        })

    }

    fun loadPushConfigs(callback: (List<PushConfig>) -> Unit) {
        val cachedJson = PrefStore.getString(KEY_PUSH_CONFIG_JSON, "")
        // While the cache is non-empty, the callback runs synchronously with the parsed cache and
        // the network is not contacted.
        if (!TextUtils.isEmpty(cachedJson)) {
            val cachedList = JSON.parseArray(cachedJson, PushConfig::class.java)
            callback.invoke(cachedList)
        } else {
            fetchPushList(callback)
        }
    }

    fun fetchPushList(callback: (List<PushConfig>) -> Unit) {
        val url = RequestPayloadBuilder.buildUrl("tool-appbase-service/api/push/list")
        ApiClient.post(url).enqueue(object : IResponse<List<PushConfig>> {
            override fun onSuccess(data: List<PushConfig>?) {
                // A null or empty response is not cached, so the next loadPushConfigs call fetches
                // again. A non-empty list is passed to the callback before it is saved.
                if (data.isNullOrEmpty()) {
                    callback.invoke(emptyList())
                } else {
                    callback.invoke(data)
                    PrefStore.putString(KEY_PUSH_CONFIG_JSON, JSON.toJSONString(data))
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                callback.invoke(emptyList())
            }

        })
    }
    private const val KEY_PUSH_CONFIG_JSON = "key_push_config"
    private const val KEY_LAST_CLOSE_NOTIFY_TIMESTAMP = "KEY_LAST_CLOSE_NOTIFY_TIMESTAMP"
    private const val KEY_PUSH_INTERVAL = "key_push_interval"

}
