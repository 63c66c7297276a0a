package com.zx.network;

import android.content.Context;

import com.zx.sdk.api.Callback;
import com.zx.sdk.api.SAIDCallback;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/** The started SDK: its start and the app's requests, each through its server (ConfigFetcher, KeyLoader, ...). */
public class SdkInstance {
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public final IdChangeNotifier notifier = new IdChangeNotifier();

    /** Once: the client's settings from the server. */
    public void start() throws Exception {
        if (started.getAndSet(true)) {
            return;
        }
        try {
            ConfigFetcher.fetchConfig();
        } catch (Throwable t) {
            started.set(false);
            throw t;
        }
    }

    /** After the user's permission: the start again. */
    public void init(Context context) throws Exception {
        CacheManager.loadSettings(context);
        start();
    }

    public void request(String url, Callback callback) throws Exception {
        SecureRequestSender.sendRequest(url, "");
        callback.onSuccess(url);
    }

    public void requestKey(String key, Callback callback) throws Exception {
        callback.onSuccess(KeyLoader.fetchConfig());
    }

    public void requestSaid(String appId, String appSecret, String packageName, String sign, String userId,
                            String extra, SAIDCallback callback) throws Exception {
        callback.onSuccess(SecureResponseReader.sendAndDecrypt(new JSONObject(), appSecret, extra));
    }

    public static final class InstanceHolder {
        public static final SdkInstance instance = new SdkInstance();
    }
}
