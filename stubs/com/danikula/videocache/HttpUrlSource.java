// Stand-in for AndroidVideoCache's HttpUrlSource: the video's origin; length() asks it for the size.
package com.danikula.videocache;

import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUrlSource {
    private final String url;
    private long length = Long.MIN_VALUE;

    public HttpUrlSource(String url) {
        this.url = url;
    }

    public synchronized long length() throws ProxyCacheException {
        if (length == Long.MIN_VALUE) {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("HEAD");
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                length = conn.getContentLengthLong();
            } catch (Exception e) {
                throw new ProxyCacheException("Error fetching info from " + url, e);
            } finally {
                if (conn != null) conn.disconnect();
            }
        }
        return length;
    }
}
