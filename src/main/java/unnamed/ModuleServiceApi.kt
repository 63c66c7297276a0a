package unnamed

import com.danikula.videocache.HttpProxyCacheServer

/** The call-show video cache: the video cache library's server under the name its callers use. */
typealias ModuleServiceApi = HttpProxyCacheServer
