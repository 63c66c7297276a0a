// Stand-in for AndroidVideoCache's HttpProxyCacheServerClients: the cache held for one video url.
package com.danikula.videocache;

public class HttpProxyCacheServerClients {
    public final HttpProxyCache cacheResource;
    public final HttpProxyCache info;

    public HttpProxyCacheServerClients(HttpProxyCache cache) {
        this.cacheResource = cache;
        this.info = cache;
    }
}
