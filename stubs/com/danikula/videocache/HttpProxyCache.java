// Stand-in for AndroidVideoCache's HttpProxyCache: one video's origin (file) and its cached bytes (stream).
package com.danikula.videocache;

public class HttpProxyCache {
    public final HttpUrlSource file;
    public final FileCache stream;

    public HttpProxyCache(HttpUrlSource file, FileCache stream) {
        this.file = file;
        this.stream = stream;
    }
}
