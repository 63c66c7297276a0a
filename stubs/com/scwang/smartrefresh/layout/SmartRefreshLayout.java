// Stand-in for SmartRefreshLayout v1: holds its content; autoRefresh() and autoLoadMore() play a pull down / pull up.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshHeader header;
    private RefreshFooter footer;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private RefreshState state = RefreshState.None;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; return this; }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; return this; }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) { refreshListener = listener; loadMoreListener = listener; return this; }

    public RefreshLayout setRefreshHeader(RefreshHeader header) { this.header = header; return this; }

    public RefreshLayout setRefreshFooter(RefreshFooter footer) { this.footer = footer; return this; }

    public RefreshLayout setEnableRefresh(boolean enabled) { enableRefresh = enabled; return this; }

    public RefreshLayout setEnableLoadMore(boolean enabled) { enableLoadMore = enabled; return this; }

    public RefreshState getState() { return state; }

    /** A pull down released past the header. */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshListener == null) return false;
        moveTo(RefreshState.Refreshing);
        noMoreData = false;
        if (footer != null) footer.setNoMoreData(false);
        refreshListener.onRefresh(this);
        return true;
    }

    /** A pull up released past the footer. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || loadMoreListener == null) return false;
        moveTo(RefreshState.Loading);
        loadMoreListener.onLoadMore(this);
        return true;
    }

    public RefreshLayout finishRefresh() {
        if (header != null && state == RefreshState.Refreshing) header.onFinish(this, true);
        moveTo(RefreshState.None);
        return this;
    }

    public RefreshLayout finishLoadMore() {
        if (footer != null && state == RefreshState.Loading) footer.onFinish(this, true);
        moveTo(RefreshState.None);
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        if (footer != null) footer.setNoMoreData(true);
        return finishLoadMore();
    }

    private void moveTo(RefreshState newState) {
        RefreshState old = state;
        state = newState;
        if (header != null) header.onStateChanged(this, old, newState);
        if (footer != null) footer.onStateChanged(this, old, newState);
    }
}
