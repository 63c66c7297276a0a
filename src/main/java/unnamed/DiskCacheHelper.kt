/*
 * Keeps a video proxy cache server and a preloader that are set up once by initialize. Every other
 * method returns early until the preloader exists.
 */
package unnamed

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer

/**
 * Holds the disk cache and the preloading proxy.
 */
object DiskCacheHelper {
    /**
     * Assigned after cache, so if lruCache is initialized, cache is too. The guards check only
     * lruCache.
     */
    lateinit var lruCache: VideoPreloader
    lateinit var cache: HttpProxyCacheServer
    /**
     * URLs already passed to remember, used to skip repeat preloads.
     */
    @JvmField
    var keys = ArrayList<String>()

    fun initialize(context: Context) {
        // Any failure is swallowed and leaves one or both lateinit fields unset, so later calls
        // fall back to their early returns.
        try {
            cache = HttpProxyCacheServer.Builder(context)
                .setCacheDir(context.cacheDir)
                .setMaxFiles(66)
                .setMaxSize(1024L * 1024L * 1024L)
                .build()
            lruCache = VideoPreloader(context)
        } catch (_: Exception) {
        }
    }

    /**
     * Returns an empty string before initialize, otherwise the cached value when it is not blank,
     * else the original URL.
     */
    fun resolve(url: String): String {
        if (!::lruCache.isInitialized) return ""
        val proxy = lruCache
        proxy.getProxyUrl(url)
        val cached = cache.fetch(url)
        if (cached.isNotBlank()) return cached
        return url
    }

    fun remember(url: String) {
        if (!::lruCache.isInitialized) return
        if (keys.contains(url)) return
        keys.add(url)
        val server = lruCache
        // Each new URL is preloaded once with the argument 12.
        server.preload(url, 12)
    }

    fun lookup(key: String): String? {
        if (!::lruCache.isInitialized) return null
        // An empty key or a key the cache does not contain gives null.
        if (key.isNotEmpty() && cache.contains(key)) {
            return cache.fetch(key)
        }
        return null
    }
}
