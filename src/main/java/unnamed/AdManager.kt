package unnamed

import android.content.Context

import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

// Another name the call-show pages use for AdLoader2.
object AdManager {

    @JvmStatic
    fun createHandler(
        context: Context,
        request: XYAdRequest,
        container: AdContainer?,
        listener: AdEventListener?
    ): XYAdHandler = AdLoader2.createHandler(context, request, container, listener)

    /** Ads are on: the ad core serves every position. */
    @JvmStatic
    fun isEnabled(): Boolean = true

    @JvmStatic
    fun show(handler: XYAdHandler) = AdLoader2.show(handler)

    /** Tasks waiting for the ad source list (SplashAd2); each one ends at its timeout. */
    private val tasks = java.util.concurrent.CopyOnWriteArrayList<TimeoutTask<*>>()

    @JvmStatic
    fun getInstance(): AdManager = this

    fun addTask(task: TimeoutTask<*>) {
        tasks.add(task)
    }

    fun removeTask(task: TimeoutTask<*>) {
        tasks.remove(task)
    }

    /** Strategy ids the source list names without a strategy (LookupUtil.cacheGroup): id -> file address. */
    private val pendingStrategies = java.util.concurrent.ConcurrentHashMap<String, String>()

    fun put(strategyId: String?, address: String?) {
        if (strategyId != null && address != null) pendingStrategies[strategyId] = address
    }

    /**
     * Downloads a strategy's file from its address into AdStrategyCache's file for the id (off the main thread),
     * then tells the callback (the file's path, or the failure).
     */
    fun requestAd(strategyId: String, address: String?, callback: BidCallback<String>?) {
        TaskExecutor3.execute {
            try {
                val file = AdStrategyCache.getInstance().getStrategyFile(strategyId)
                val connection = java.net.URL(address).openConnection() as java.net.HttpURLConnection
                try {
                    if (connection.responseCode != 200) throw java.io.IOException("HTTP " + connection.responseCode)
                    connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
                } finally {
                    connection.disconnect()
                }
                pendingStrategies.remove(strategyId)
                callback?.onSuccess(file.path)
            } catch (e: Exception) {
                callback?.onFailure(e.toString())
            }
        }
    }

    /** Downloads a strategy that is not on disk yet. */
    fun fetchStrategy(strategyId: String, address: String?) {
        requestAd(strategyId, address, null)
    }
}
