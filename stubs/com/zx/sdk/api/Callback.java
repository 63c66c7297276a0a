// Stand-in for the maker's device-id SDK API (com.zx.sdk.api, not available): a request's callback.
package com.zx.sdk.api;

public interface Callback {
    void onSuccess(String result);

    void onFailed(int code, String message);
}
