// Stand-in for SmartRefreshLayout v1's pull-down and pull-up listener in one.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
