// Stand-in for SmartRefreshLayout v1's kernel handed to headers and footers.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
