/*
 * Runnable that passes app id, secret, package name, signature, user id and extra data to the SDK
 * singleton's SAID request on whichever thread runs it. Every Throwable from that call is caught.
 * A non-null callback then gets onFailed with code 10000 and the throwable's message, and the
 * error is always reported after that.
 */
package com.zx.network;

import com.zx.sdk.api.SAIDCallback;

import unnamed.StringDecoder;

/**
 * 执行SdkInitializer的请求，失败时回调并上报
 */
public class AsyncSaidRequest implements Runnable {

    public final String appId;
    public final String appSecret;
    public final String packageName;
    public final String sign;
    public final String userId;
    public final String extra;
    public final SAIDCallback callback;

    public AsyncSaidRequest(SdkInitializer sdkInitializer, String appId, String appSecret, String packageName, String sign, String userId, String extra, SAIDCallback callback) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.packageName = packageName;
        this.sign = sign;
        this.userId = userId;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            SdkInitializer.getSdkInstance().requestSaid(appId, appSecret, packageName, sign, userId, extra, callback);
        } catch (Throwable t) {
            if (callback != null) {
                // getMessage() can return null, so the callback has to accept a null message.
                callback.onFailed(10000, t.getMessage());
            }

            // report
            ErrorReporter.report(t, UriUtils.parse(StringDecoder.decrypt("")));
        }
    }

}
