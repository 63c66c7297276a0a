/*
 * Prefetches part of one URL into an HttpProxyCacheServer cache. start submits the task to an
 * executor, and run then calls preloadIfNeeded. preloadIfNeeded downloads only while the cached
 * file holds fewer available bytes than percent of its length, reading through the proxy URL until
 * enough bytes arrive or cancel sets the flag. cache, url and percent must be set before start,
 * while the listener is optional.
 */
package unnamed

import com.danikula.videocache.HttpProxyCacheServer
import com.danikula.videocache.ProxyCacheException
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import kotlin.math.abs

/**
 *
 * 执行加载任务
 */
class PreloadTask : Runnable {
    lateinit var cache: HttpProxyCacheServer
    lateinit var listener: Listener2
    /**
     * Set only by cancel during a run; it is checked before preloading and inside the read loop.
     */
    private var cancelled: Boolean = false
    private var running: Boolean = false
    /**
     * Read as hundredths: 30 with a 1,000,000-byte length asks for 300,000 bytes.
     */
    var percent = 0
    var url = ""

    override fun run() {
        if (this::listener.isInitialized) {
            listener.onStart()
        }
        if (!cancelled) {
            preloadIfNeeded()
        }
        // Clearing both flags lets the same task be started again.
        running = false
        cancelled = false
    }

    fun preloadIfNeeded() {
        try {
            cache.getResource(url).cacheResource.run {
                if (!stream.isCompleted) {
                    file.length().run {
                        // Example: with percent 20 and a length of 500,000, a download happens
                        // only when fewer than 100,000 bytes are available.
                        if (stream.available() < abs(this) * (percent / 100.0)) {
                            downloadPartial(abs(this))
                        }
                    }
                }
            }
        } catch (e: ProxyCacheException) {
            e.printStackTrace()
        }
    }

    fun downloadPartial(duration: Long) {
        val shouldBeCachedBytesCount = (duration * (percent / 100.0)).toInt()
        var conn: HttpURLConnection? = null
        try {

            conn = (URL(cache.getProxyUrl(url)).openConnection()) as HttpURLConnection

            conn.connectTimeout = 5000
            conn.readTimeout = 5000
            conn.setRequestProperty(StringDecoder.decrypt(""), String.format(StringDecoder.decrypt(""), 0, shouldBeCachedBytesCount))

            val `in` = BufferedInputStream(conn.getInputStream())
            val data = ByteArray(8 * 1024)
            var total: Int
            var count = -1
            while (`in`.read(data).also { total = it } != -1) {
                count += total
                // Both cancellation and reaching the byte target end the loop and report
                // onSuccess.
                if (cancelled || count >= shouldBeCachedBytesCount) {
                    if (this::listener.isInitialized) listener.onSuccess()
                    break
                }
            }
            if (count == -1) {// 未读到数据：删除缓存文件并报告失败
                cache.getCacheFile(url).let {
                    if (it.exists()) it.delete()
                }
                if (this::listener.isInitialized) listener.onFail(-1, url)
            }
        } catch (e: Exception) {
            // Any exception, timeouts included, reports code -2, which keeps it apart from the -1
            // no-data case.
            if (this::listener.isInitialized) listener.onFail(-2, url)
        } finally {
            conn?.disconnect()
            // onFinish runs after every downloadPartial call, whatever the outcome.
            if (this::listener.isInitialized) listener.onFinish()
        }
    }

    fun start(executor: ExecutorService) {
        // A second start while the task is queued or running is ignored.
        if (running) {
            return
        }
        running = true
        try {
            executor.submit(this)
        } catch (e: Exception) {
            running = false
            e.printStackTrace()
        }
    }

    fun cancel() {
        // Only a started task gets flagged, but onCancel fires either way.
        if (running) {
            cancelled = true
        }
        if (this::listener.isInitialized) {
            listener.onCancel()
        }
    }

    interface Listener2 {
        fun onStart()
        fun onFinish()
        fun onCancel()
        fun onSuccess()
        fun onFail(code: Int, msg: String)
    }

}
