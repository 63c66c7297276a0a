package unnamed

/** The names some files give SmartRefreshLayout's API types. */
typealias RefreshLayout = com.scwang.smartrefresh.layout.api.RefreshLayout
typealias u9d9cu4e66u5ab0 = com.scwang.smartrefresh.layout.api.RefreshLayout
typealias u53ffu883bu5837u965au888b = com.scwang.smartrefresh.layout.api.RefreshKernel
typealias u7b9au5c7bu962du9aa3u6204u516cu6162u54fau7281 = com.scwang.smartrefresh.layout.api.RefreshHeader
typealias u586au5654u530au7ff9u6626u52dcu7730u8cadu8009u92ebu84e2u9682 = com.scwang.smartrefresh.layout.api.RefreshFooter
