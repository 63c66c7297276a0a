// Stand-in for the maker's device-id SDK API (com.zx.sdk.api, not available): told the id of a session.
package com.zx.sdk.api;

public interface ZXIDListener {
    void onSuccess(String result);

    void onFailed(int code, String message);
}
