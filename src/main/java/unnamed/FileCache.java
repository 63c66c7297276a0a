/*
 * Downloads a URL's body over OkHttp into the file the disk cache assigns to a key, and reports
 * either the file's absolute path or an error message through a BidCallback. load returns an
 * existing cached file at once, fails at once for a key that is already downloading, and otherwise
 * starts a download. requestFile forces a refresh by deleting any cached copy before downloading,
 * at most once per key every 300000 ms. pendingKeys is shared by both entry points: it marks keys
 * with a download in flight and is cleared when that download's callback fires. Download callbacks
 * run on OkHttp's background threads, not on the caller's thread.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileCache {
    public final AdStrategyCache diskCache;
    /**
     * Synchronized because download callbacks remove keys from OkHttp threads while callers add
     * and check them.
     */
    public final Set<String> pendingKeys;
    /**
     * Epoch milliseconds of each key's last requestFile attempt; only requestFile reads or writes
     * it.
     */
    public final Map<String, Long> lastAttemptTimes;


    public FileCache(AdStrategyCache diskCache) {
        this.diskCache = diskCache;
        this.pendingKeys = Collections.synchronizedSet(new HashSet<String>());
        this.lastAttemptTimes = new HashMap<String, Long>();
    }


    /**
     * Starts an asynchronous GET and returns immediately; a null callback means the result is
     * simply not reported.
     */
    public final void downloadToFile(final String key, String url, final BidCallback<String> callback) {
        HttpClientHolder.getClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BufferedSink sink = null;
                boolean success = false;
                String errorMsg = null;
                // The target path comes from the disk cache for this key, and opening a sink on it
                // overwrites any existing contents.
                File targetFile = diskCache.getStrategyFile(key);
                StringDecoder.decrypt("");
                String logKey = Thread.currentThread().getName() + StringDecoder.decrypt("") + targetFile.getAbsolutePath();
                try {
                    // A non-2xx status becomes an IOException whose message is the status code,
                    // for example 404, so it takes the same failure path as a write error.
                    if (!response.isSuccessful()) {
                        throw new IOException(String.valueOf(response.code()));
                    }
                    sink = Okio.buffer(Okio.sink(targetFile));
                    sink.writeAll(response.body().source());
                    sink.close();
                    // success is set only after the whole body has been written and the sink
                    // closed.
                    success = true;
                } catch (Exception e) {
                    success = false;
                    e.printStackTrace();
                    errorMsg = e.getMessage();
                } finally {
                    if (sink != null) {
                        sink.close();
                    }
                }
                if (callback != null) {
                    if (success) {
                        callback.onSuccess(targetFile.getAbsolutePath());
                    } else {
                        // The failure message is a fixed prefix followed by the caught exception's
                        // message.
                        callback.onFailure(StringDecoder.decrypt("") + errorMsg);
                    }
                }
            }
        });
    }


    /**
     * A cached file is reported synchronously on the caller's thread; a download result arrives
     * later on a network thread.
     */
    public void load(final String key, String url, final BidCallback<String> callback) {
        File cachedFile = diskCache.findCachedFile(key);
        if (cachedFile != null) {
            StringDecoder.decrypt("");
            String logKey = StringDecoder.decrypt("") + key + StringDecoder.decrypt("");
            if (callback != null) {
                callback.onSuccess(cachedFile.getAbsolutePath());
            }
            return;
        }
        // A second load for a key that is already downloading fails immediately instead of waiting
        // for the first download.
        if (pendingKeys.contains(key)) {
            StringDecoder.decrypt("");
            String logKey = StringDecoder.decrypt("") + key + StringDecoder.decrypt("");
            if (callback != null) {
                callback.onFailure(logKey);
            }
            return;
        }
        // The key is marked before the download starts and unmarked in both callback branches, so
        // a failed download does not leave the key blocked.
        pendingKeys.add(key);
        downloadToFile(key, url, new BidCallback<String>() {
            @Override
            public void onSuccess(String result) {
                finishSuccess(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                pendingKeys.remove(key);
                if (callback != null) {
                    callback.onFailure(errorMsg);
                }
            }

            public void finishSuccess(String filePath) {
                pendingKeys.remove(key);
                if (callback != null) {
                    callback.onSuccess(filePath);
                }
            }
        });
    }


    /**
     * Refreshes the key's file without reporting a result; the outcome shows up only through the
     * disk cache.
     */
    public void requestFile(final String key, String url) {
        if (pendingKeys.contains(key)) {
            StringDecoder.decrypt("");
            String logKey = StringDecoder.decrypt("") + key + StringDecoder.decrypt("");
            return;
        }
        // at most one attempt per key every five minutes
        Long lastAttemptTime = lastAttemptTimes.get(key);
        long lastTime = lastAttemptTime != null ? lastAttemptTime.longValue() : 0;
        // Example: an attempt at t=1,000,000 blocks further attempts until t=1,300,000, while an
        // unseen key reads as 0 and so always proceeds.
        if (System.currentTimeMillis() - lastTime < 300000) {
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            return;
        }
        // The time is recorded before downloading, so a failed attempt still counts toward the
        // limit.
        lastAttemptTimes.put(key, System.currentTimeMillis());
        pendingKeys.add(key);
        // Any existing cached copy is deleted before the new download writes this key's file.
        File cachedFile = diskCache.findCachedFile(key);
        if (cachedFile != null) {
            boolean deleted = diskCache.deleteFile(cachedFile);
            StringDecoder.decrypt("");
            String logMsg = StringDecoder.decrypt("") + key + " " + StringDecoder.decrypt(deleted ? "" : "");
        }
        downloadToFile(key, url, new BidCallback<String>() {
            @Override
            public void onSuccess(String result) {
                finishSuccess(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                // Only the pending mark is cleared; the error is dropped.
                pendingKeys.remove(key);
            }

            public void finishSuccess(String filePath) {
                pendingKeys.remove(key);
            }
        });
    }
}
