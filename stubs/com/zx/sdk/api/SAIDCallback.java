// Stand-in for the maker's device-id SDK API (com.zx.sdk.api, not available): a SAID request's callback.
package com.zx.sdk.api;

public interface SAIDCallback {
    void onSuccess(String said);

    void onFailed(int code, String message);
}
