// Stand-in for the maker's device-id SDK API (com.zx.sdk.api, not available): the user's answer to its
// permission dialog.
package com.zx.sdk.api;

public interface PermissionCallback {
    void onAuthorized();

    void onUnauthorized();
}
