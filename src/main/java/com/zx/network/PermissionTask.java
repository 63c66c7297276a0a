/*
 * Runnable that sets the storage state to 1, logs, tries to initialize the SDK with the cached app
 * context, then calls onAuthorized.
 */
package com.zx.network;

import com.zx.sdk.api.PermissionCallback;

import unnamed.StringDecoder;

public class PermissionTask implements Runnable {

    public final PermissionCallback callback;

    public PermissionTask(SdkInitializer sdkInitializer, final PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            StorageManager.PermissionChecker.instance.storage.updateState(1);
            Logger2.logInfo(StringDecoder.decrypt(""));

            // SDK init failures are only logged, so the callback still fires.
            try {
                SdkInitializer.getSdkInstance().init(CacheManager.appContext);
            } catch (Exception e) {
                Logger2.logDebug(e.getMessage());
            }

            this.callback.onAuthorized();
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable, UriUtils.newBuilder(StringDecoder.decrypt("")));
        }
    }
}
