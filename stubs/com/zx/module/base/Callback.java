// Stand-in for the maker's SDK result callback.
package com.zx.module.base;

public interface Callback {
    void callback(String result);
}
