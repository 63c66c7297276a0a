// Stand-in for the maker's ad SDK handler: a loaded ad that the page destroys when it goes.
package com.xiang.yun.major.adcore.core;

public class XYAdHandler {
    public void destroy() {
    }
}
