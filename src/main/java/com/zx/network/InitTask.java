/*
 * Runnable that obtains the client secret, from the CacheManager cache or, on first use, from
 * storage, then reports through the callback. The secret is parsed as JSON to check a disable
 * flag: if set, the callback fails with code 10001; otherwise it succeeds with a value looked up
 * through PackageManagerUtils. Any throwable becomes code 10000 and is also passed to
 * ErrorReporter.
 */
package com.zx.network;

import android.content.Context;
import android.text.TextUtils;

import com.zx.sdk.api.Callback;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * 功能：初始化
 */
public class InitTask implements Runnable {

    public final Callback callback;
    public final Context context;

    public InitTask(SdkInitializer sdkInitializer, final Context context, final Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            final Context context = this.context;
            String clientSecret;
            // The cached secret is reused only when it is non-empty and differs from a decoded
            // sentinel; otherwise the app context and storage are attached and the secret is read
            // and cached.
            if (!TextUtils.isEmpty(CacheManager.clientSecret)
                    && !StringDecoder.decrypt("").equals(CacheManager.clientSecret)) {
                clientSecret = CacheManager.clientSecret;
            } else {
                // 初始化SDK
                CacheManager.appContext = context.getApplicationContext();
                StorageManager manager = StorageManager.PermissionChecker.instance;
                CacheManager.attachStorage(manager.storage);
                clientSecret = manager.storage.readString(16);
                CacheManager.clientSecret = clientSecret;
            }

            boolean isDisabled = false;
            // A secret that is not valid JSON leaves isDisabled false, so initialization proceeds.
            try {
                JSONObject object = new JSONObject(clientSecret);
                isDisabled = StringDecoder.decrypt("").equals(object.optString(StringDecoder.decrypt("")));
            } catch (Throwable ignore) {}

            if (isDisabled) {
                this.callback.onFailed(10001, StringDecoder.decrypt(""));
            } else {
                clientSecret = PackageManagerUtils.getValue(StringDecoder.decrypt(""));
                // A null or empty lookup is passed on as an empty string, never null.
                this.callback.onSuccess(TextUtils.isEmpty(clientSecret) ? "" : clientSecret);
            }

        } catch (Throwable throwable) {
            // Guarded because callback may be null; error reporting below runs either way.
            if (this.callback != null) {
                this.callback.onFailed(10000, throwable.getMessage());
            }

            ErrorReporter.report(throwable, UriUtils.newBuilder(StringDecoder.decrypt("")));
        }
    }
}
