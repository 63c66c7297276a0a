package unnamed

/** The name some files give SmartRefreshLayout's pull-down and pull-up listener. */
typealias OnRefreshLoadMoreListener = com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
