/*
 * Shows one category's themes as a paged list inside a SmartRefreshLayout, with pull-to-refresh
 * and load-more. onViewCreated builds the adapter, wires the refresh and load-more listeners, then
 * observes the view model's themes and starts the first load. Each refresh or load-more sets a
 * flag and asks the view model for a page. When a result arrives, handleListResult uses
 * isLoadingMore to choose between appending and replacing, then clears that flag and stops the
 * matching animation. Subclasses supply the layout, the adapter and the page size, and may
 * override the list and sort types.
 */
package com.eltaria.callmodule.fakepage.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.blizzard.tool.base.fragment.AbstractFragment
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.fakepage.adapter.BaseFakeCategoryDetailListAdapter
import com.eltaria.callmodule.fakepage.vm.FakeCallShowListViewModel
import com.eltaria.callmodule.ui.view.CallShowRefreshFooter
import com.eltaria.callmodule.ui.view.CallShowRefreshHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import unnamed.StringDecoder

abstract class BaseFakeCategoryDetailFragment<VB : ViewBinding, A : BaseFakeCategoryDetailListAdapter>
    : AbstractFragment<VB>() {

    companion object {
        @JvmField
        val TAG_CATEGORY = StringDecoder.decrypt("")
        @JvmField
        val TAG_PAGE = StringDecoder.decrypt("")
    }

    /**
     * This value and getSortType's are passed unchanged to every loadData call, so overriding
     * either changes every request this fragment makes.
     */
    open fun getListType(): Int = 10

    open fun getSortType(): Int = 11

    abstract fun getRefreshLayout(): SmartRefreshLayout

    /**
     * viewModels() scopes the instance to this fragment, so getViewModel and every load call share
     * the same paging state.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel by viewModels<FakeCallShowListViewModel>()
    lateinit var adapter: A

    @get:JvmName("categoryIdLazy")
    private val categoryId by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getInt(StringDecoder.decrypt(""), 0)
    }

    private val categoryTag by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString(StringDecoder.decrypt(""), "") ?: ""
    }

    var isRefreshing = false
    var isLoadingMore = false

    abstract fun createAdapter(): A
    abstract fun getPageSize(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created first because adapter is lateinit and every list result writes into it.
        adapter = createAdapter()
        super.onViewCreated(view, savedInstanceState)
        initRefreshLayout()
        observeViewModel()
    }

    /**
     * 设置刷新 / 加载更多
     */
    fun initRefreshLayout() {
        getRefreshLayout().let { refreshLayout ->
            refreshLayout.setEnableRefresh(true)
            refreshLayout.setEnableLoadMore(true)

            val context = requireActivity()
            refreshLayout.setRefreshHeader(CallShowRefreshHeader(context))
            refreshLayout.setRefreshFooter(CallShowRefreshFooter(context))

            refreshLayout.setOnRefreshListener { refreshData(it) }
            refreshLayout.setOnLoadMoreListener { loadMoreData(it) }
        }
    }

    fun observeViewModel() {
        // The observer is tied to the view lifecycle, so no results reach a destroyed view. The
        // first load passes no page, and its result arrives with both flags false, so it takes the
        // replace path.
        viewModel.themes.observe(viewLifecycleOwner, ::handleListResult)
        viewModel.loadData(
            themeId = getCategoryId(),
            pageSize = getPageSize(),
            listType = getListType(),
            sortType = getSortType()
        )
    }

    private fun handleListResult(list: List<ThemeData>) {
        // Example: after a swipe up sets isLoadingMore, a result of 20 themes is appended and the
        // footer stops. Any result that comes while the flag is false, including the first load
        // and a refresh, replaces the list. An empty list leaves the adapter as it is, but the
        // animation still stops, so the spinner cannot hang.
        if (isLoadingMore) {
            if (list.isNotEmpty()) {
                adapter.appendThemes(list)
            }
            isLoadingMore = false
            getRefreshLayout().finishLoadMore()
        } else {
            if (list.isNotEmpty()) {
                adapter.replaceThemes(list)
            }
            isRefreshing = false
            getRefreshLayout().finishRefresh()
        }
    }

    private fun refreshData(refreshLayout: RefreshLayout) {
        isRefreshing = true
        viewModel.loadData(
            themeId = getCategoryId(),
            page = 1,
            pageSize = getPageSize(),
            listType = getListType(),
            sortType = getSortType()
        )
    }

    private fun loadMoreData(refreshLayout: RefreshLayout) {
        isLoadingMore = true
        viewModel.loadData(
            themeId = getCategoryId(),
            page = viewModel.currentPage,
            pageSize = getPageSize(),
            listType = getListType(),
            sortType = getSortType()
        )
    }

    fun getCategoryId(): Int {
        return categoryId
    }

    fun getViewModel(): FakeCallShowListViewModel {
        return viewModel
    }
}
