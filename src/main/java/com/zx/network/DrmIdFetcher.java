/*
 * Runnable that opens MediaDrm for a fixed scheme UUID, reads one byte-array property,
 * Base64-encodes it without line wraps and passes the text to the callback. A failure while
 * reading is logged and leaves the ID empty, and the callback is still called with that empty
 * value.
 */
package com.zx.network;

import android.media.MediaDrm;
import android.os.Build;
import android.util.Base64;

import com.zx.module.base.Callback;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import unnamed.StringDecoder;

/**
 * DRM ID 获取器
 */
public class DrmIdFetcher implements Runnable {
    public final Callback callback;

    public DrmIdFetcher(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        MediaDrm drm = null;
        String deviceId = "";
        try {
            UUID uuid = new UUID(-1301668207276963122L, -6645017420763422227L);
            drm = new MediaDrm(uuid);
            byte[] deviceUniqueId = drm.getPropertyByteArray(StringDecoder.decrypt(""));
            deviceId = new String(Base64.encode(deviceUniqueId, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Throwable e) {
            SdkLogger.logThrowable(e);
        } finally {
            try {
                // close() exists from API 28; older releases free the DRM object through
                // release().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (drm != null) drm.close();
                } else {
                    if (drm != null) drm.release();
                }
                // Errors from closing or from the callback are swallowed, so a failed close also
                // skips the callback.
                callback.callback(deviceId);
            } catch (Throwable ignore) {
            }
        }
    }
}
