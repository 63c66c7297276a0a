// Stand-in for AndroidVideoCache's HttpProxyCacheServer without the local proxy: a video url maps to a file
// in the cache dir (md5 of the url; ".download" while partial); a complete file is served as its file:// url,
// else the original url is handed back. The oldest files go past maxFiles / maxSize.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;

public class HttpProxyCacheServer {
    private final File cacheDir;
    private final int maxFiles;
    private final long maxSize;

    private HttpProxyCacheServer(Builder builder) {
        this.cacheDir = builder.cacheDir;
        this.maxFiles = builder.maxFiles;
        this.maxSize = builder.maxSize;
        cacheDir.mkdirs();
        trim();
    }

    public String getProxyUrl(String url) {
        File file = getCacheFile(url);
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        return url;
    }

    public String fetch(String url) {
        return contains(url) ? getProxyUrl(url) : "";
    }

    public boolean contains(String url) {
        return getCacheFile(url).exists();
    }

    public File getCacheFile(String url) {
        return new File(cacheDir, name(url));
    }

    public File getTempFile(String url) {
        return new File(cacheDir, name(url) + ".download");
    }

    public HttpProxyCacheServerClients getCacheInfo(String url) throws ProxyCacheException {
        return getResource(url);
    }

    public HttpProxyCacheServerClients getResource(String url) throws ProxyCacheException {
        if (url == null || url.isEmpty()) throw new ProxyCacheException("Empty url");
        return new HttpProxyCacheServerClients(
                new HttpProxyCache(new HttpUrlSource(url), new FileCache(getCacheFile(url), getTempFile(url))));
    }

    private void trim() {
        File[] files = cacheDir.listFiles((dir, name) -> name.matches("[0-9a-f]{32}(\\.download)?"));
        if (files == null) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        long size = 0;
        for (int i = 0; i < files.length; i++) {
            size += files[i].length();
            if (i >= maxFiles || size > maxSize) files[i].delete();
        }
    }

    private static String name(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private File cacheDir;
        private int maxFiles = Integer.MAX_VALUE;
        private long maxSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            this.cacheDir = new File(context.getCacheDir(), "video-cache");
        }

        public Builder setCacheDir(File dir) {
            this.cacheDir = dir;
            return this;
        }

        public Builder setMaxFiles(int count) {
            this.maxFiles = count;
            return this;
        }

        public Builder setMaxSize(long bytes) {
            this.maxSize = bytes;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
