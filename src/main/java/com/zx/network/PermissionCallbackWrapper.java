package com.zx.network;

import com.zx.sdk.api.PermissionCallback;

/** Hands the user's answer on to the app's callback, if it gave one. */
public class PermissionCallbackWrapper implements PermissionCallback {
    public final PermissionCallback callback;

    public PermissionCallbackWrapper(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAuthorized() {
        if (callback != null) {
            callback.onAuthorized();
        }
    }

    @Override
    public void onUnauthorized() {
        if (callback != null) {
            callback.onUnauthorized();
        }
    }
}
