// Stand-in for SmartRefreshLayout v1's header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
