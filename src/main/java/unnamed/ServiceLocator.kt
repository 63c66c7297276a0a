package unnamed

import android.content.Context

object ServiceLocator {

    lateinit var cachedService: ModuleServiceApi

    fun getService(context: Context): ModuleServiceApi {
        if (!::cachedService.isInitialized) {
            cachedService = DiskCacheHelper.cache
        }
        return cachedService
    }

}
