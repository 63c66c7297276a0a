/*
 * Takes the HttpProxyCacheServer from DiskCacheHelper on the first getService call and returns
 * that stored instance on every later call.
 */
package unnamed

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer

object ServiceLocator {

    lateinit var cachedService: HttpProxyCacheServer

    fun getService(context: Context): HttpProxyCacheServer {
        if (!::cachedService.isInitialized) {
            cachedService = DiskCacheHelper.cache
        }
        return cachedService
    }

}
