package com.zx.network;

import com.zx.sdk.api.Callback;

import unnamed.StringDecoder;

public class RequestTask implements Runnable {
    public final String url;
    public final Callback callback;

    public RequestTask(SdkInitializer sdkInitializer, String url, Callback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {

        try {
            SdkInitializer.getSdkInstance().request(url, callback);
        } catch (Throwable e) {
            if (callback != null) {
                callback.onFailed(10000, e.getMessage());
            }
            ErrorReporter.report(e,LogFormat.newBuilder(StringDecoder.decrypt(""))
            );
        }
    }
}
