/*
 * Warms the video cache of an HttpProxyCacheServer for URLs that will be played later, and hands
 * out proxy URLs once enough has been cached. preload skips URLs whose cache already reaches the
 * wanted percentage; otherwise it registers a PreloadTask in the insertion-ordered tasks map and
 * starts it. A finished task removes itself and starts the oldest remaining one. getProxyUrl
 * cancels any pending task for the URL, and the map is shared by preload, the task listeners and
 * getProxyUrl.
 */
package unnamed

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer
import com.danikula.videocache.ProxyCacheException
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class VideoPreloader(context: Context) {

    private val proxy: HttpProxyCacheServer
    private val executor: ExecutorService
    private val tasks: LinkedHashMap<String, PreloadTask>
    private var enabled = true
    private val preloadPercent = 20

    init {
        // With a SynchronousQueue nothing waits in the pool; idle threads end after 30 seconds,
        // and a submission while three threads are busy is rejected under the default policy.
        executor = ThreadPoolExecutor(0, 3, 30L, TimeUnit.SECONDS, SynchronousQueue())
        tasks = LinkedHashMap()
        proxy = ServiceLocator.getService(context)
    }

    private fun isCached(url: String, percent: Int): Boolean {

        val f = proxy.getCacheFile(url)
        if (f.exists()) {
            // A complete cache file under 1024 bytes is deleted and reported as not cached.
            if (f.length() < 1024) {
                f.delete()
                return false
            }
            return true
        }
        val tf = proxy.getTempFile(url)
        if (tf.exists()) {

            try {

                val info = proxy.getCacheInfo(url)
                val total = info.info.file.length()
                val now = tf.length()
                // The threshold is computed in double arithmetic: for a reported length of
                // 10,000,000 bytes at 20 percent it is 2,000,000.0, so a 2,500,000-byte temp file
                // counts as cached.
                val cached = abs(total) * (percent / 100.0)

                return now >= cached
            } catch (e: ProxyCacheException) {
                e.printStackTrace()
                return false
            }
        }
        return false
    }





    // 预加载视频，传入的 url 是原始数据
    fun preload(videoUrl: String, percent: Int) {
        // 检查视频是否已经缓存
        if (isCached(videoUrl, percent)) {
            return
        }

        // 如果未缓存，创建预加载任务并启动
        val task = PreloadTask()
        task.url = videoUrl
        task.percent = percent
        task.cache = proxy

        // 避免堆积太多任务
        if (tasks.size > 6) {
            tasks.clear()
        }
        tasks[videoUrl] = task

        // 如果预加载功能启用，启动任务并设置监听器
        if (enabled) {
            task.start(executor)

            // 设置任务的监听器
            task.listener = object : PreloadTask.Listener2 {
                override fun onStart() {}
                override fun onSuccess() {}
                override fun onFail(code: Int, msg: String) {}
                override fun onCancel() {}
                override fun onFinish() {
                    tasks[task.url]?.let {
                        tasks.remove(it.url)
                    }
                    this@VideoPreloader.enabled = true
                    // 任务完成后，若任务表中仍有任务则启动表中的下一个任务
                    synchronized(this) {
                        for (entry in tasks.entries) {
                            entry.value.start(executor)
                            break
                        }
                    }
                }
            }
        }
    }



    // 根据原始 URL 获取代理 URL，传入的 url 是原始数据
    fun getProxyUrl(cdnUrl: String): String {
        val task = tasks[cdnUrl]
        var toUrl = cdnUrl
        if (task != null) {
            // 取消当前任务
            task.cancel()
            // 再次检查缓存状态
            if (isCached(cdnUrl, task.percent)) {
                // Only a URL whose cache passes isCached is rewritten to the proxy address;
                // otherwise the original URL is returned, as it is for URLs with no task.
                toUrl = proxy!!.getProxyUrl(cdnUrl)
            }
        }
        return toUrl
    }

}
