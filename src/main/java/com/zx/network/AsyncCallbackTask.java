/*
 * Runnable that asks the SDK singleton for a key on whichever thread runs it. Any Throwable thrown
 * there becomes an onFailed call with code 10000 and is passed to the error reporter.
 */
package com.zx.network;

import com.zx.sdk.api.Callback;

import unnamed.StringDecoder;

/**
 * 执行SdkInitializer的请求，失败时回调并上报
 */
public class AsyncCallbackTask implements Runnable {

    public final String key;
    public final Callback callback;

    public AsyncCallbackTask(SdkInitializer sdkInitializer, String key, Callback callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            SdkInitializer.getSdkInstance().requestKey(key, callback);
        } catch (Throwable t) {
            // The callback may be null; the failure is then only reported.
            if (callback != null) {
                callback.onFailed(10000, t.getMessage());
            }

            // report
            ErrorReporter.report(t, UriUtils.parse(StringDecoder.decrypt("")));
        }
    }

}
