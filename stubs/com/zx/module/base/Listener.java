// Stand-in for the maker's module base (com.zx.module.base, not available): told the SDK's messages.
package com.zx.module.base;

public interface Listener {
    void onMessage(String guid, String message);
}
