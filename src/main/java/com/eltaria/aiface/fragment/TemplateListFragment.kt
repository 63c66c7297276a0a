/*
 * Shows one category's template previews in a two-column grid with pull-to-refresh and load-more
 * paging, and adds an ad tile after each non-load-more result. openCategory stores the page
 * number, category id and name as fragment arguments, which the delegated properties read back.
 * initView builds the adapter and grid, and initData subscribes to the view model and starts the
 * first load. Refresh and load-more both request data from the view model, and every result
 * arrives in onTemplatesLoaded. There the isLoadingMore flag decides whether the result is
 * appended or replaces the list.
 */
package com.eltaria.aiface.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.blizzard.tool.base.fragment.AbstractFragment
import com.eltaria.aiface.activity.TemplateDetailListActivity
import com.eltaria.aiface.adapter.TemplateListAdapter
import com.eltaria.aiface.bean.AIFaceCategoryBean
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.databinding.FragmentTemplateListBinding
import com.eltaria.aiface.vm.AIFaceTemplateViewModel
import com.eltaria.callmodule.ui.view.CallShowRefreshFooter
import com.eltaria.callmodule.ui.view.CallShowRefreshHeader
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

import unnamed.AdLoader2
import unnamed.DefaultAdListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import unnamed.StringDecoder
import unnamed.params
import unnamed.withArgs

class TemplateListFragment : AbstractFragment<FragmentTemplateListBinding>() {

    /**
     * Read through params under the same keys that openCategory writes with withArgs.
     */
    private val pageNumber: Int by params(KEY_PAGE)
    private val categoryId: Int by params(KEY_CATEGORY_ID)
    private val categoryName: String by params(KEY_CATEGORY_NAME)
    private val viewModel: AIFaceTemplateViewModel by viewModels()
    private lateinit var adapter: TemplateListAdapter

    private var isRefreshing = false
    /**
     * onTemplatesLoaded checks this flag, and only this one, to tell an appended page from a
     * replacement.
     */
    private var isLoadingMore = false

    private var adHandler: XYAdHandler? = null
    /**
     * Creates the handler and asks it to show at once. The ad tile is inserted at the given
     * position only when onAdLoaded fires and the list already holds real items. Closing the ad
     * removes the tile at that same position.
     */
    private fun loadAd(request: String, position: Int): XYAdHandler? {
        // Declared before assignment so the listener object can pass this handler into the ad item
        // it inserts.
        var handler: XYAdHandler? = null
        handler = AdLoader2.createHandler(requireContext(), XYAdRequest(request), null, object : DefaultAdListener() {
            override fun onAdLoaded() {
                if (adapter.getNonAdItems().isNotEmpty()) {
                    adapter.insertItem(
                        AIFaceTemplatePreview(itemList = ArrayList(), isAd = true, adType = 1, adWorker = handler),
                        position
                    )
                }
            }

            override fun onAdClosed() {
                adapter.removeAdAt(position)
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
            }
        })
        handler?.let { AdLoader2.show(it) }
        return handler
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the handler from the most recent loadAd call is held here and destroyed.
        adHandler?.destroy()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTemplateListBinding {
        return FragmentTemplateListBinding.inflate(inflater)
    }

    override fun initView() {
        initRefreshLayout()
        adapter = TemplateListAdapter(requireActivity()).apply {
            // The click position counts ad tiles. getRealPosition maps it into the non-ad list, so
            // the detail screen's index matches the items it receives.
            onItemClick = { position, _ ->
                val items = getNonAdItems()
                val adjustedPosition = getRealPosition(position)
                TemplateDetailListFragment.updateTemplates(items, adjustedPosition, pageNumber, viewModel.currentPage())
                startActivity(Intent(requireContext(), TemplateDetailListActivity::class.java))
            }
        }
        mBinding.bannerHostRef.also { rv ->
            rv.layoutManager = GridLayoutManager(requireContext(), 2)
            rv.setHasFixedSize(true)
            // With no item animator, inserting or removing the ad tile is not animated.
            rv.itemAnimator = null
            rv.setItemViewCacheSize(6)
            rv.adapter = adapter
        }
    }

    override fun initData() {
        // Observing with viewLifecycleOwner ties delivery to the view's lifetime.
        viewModel.templateLiveData().observe(viewLifecycleOwner) { onTemplatesLoaded(it) }
        loadPage() // 首次加载
    }

    private fun initRefreshLayout() {
        mBinding.webViewRef.setOnRefreshListener { refreshLayout ->
            handleRefresh(refreshLayout)
        }
        mBinding.webViewRef.setRefreshHeader(CallShowRefreshHeader(requireActivity()))

        mBinding.webViewRef.setRefreshFooter(CallShowRefreshFooter(requireActivity()))
        mBinding.webViewRef.setOnLoadMoreListener { refreshLayout ->
            handleLoadMore(refreshLayout)
        }
    }

    private fun loadPage() {
        // Passes 0 explicitly as the second argument, while load-more calls loadTemplates without
        // it.
        viewModel.loadTemplates(categoryId, 0)
    }

    private fun handleRefresh(refreshLayout: RefreshLayout) {
        isRefreshing = true
        loadPage()
    }

    private fun handleLoadMore(refreshLayout: RefreshLayout) {
        // 检查是否还有更多数据
        if (viewModel.currentPage() >= viewModel.totalPages()) {
            // isLoadingMore is not set on this path, so the next result is treated as a refresh.
            mBinding.webViewRef.finishLoadMoreWithNoMoreData()
            return
        }
        isLoadingMore = true
        viewModel.loadTemplates(categoryId)
    }

    private var isInitialLoad = true

    private fun onTemplatesLoaded(templates: List<AIFaceTemplatePreview>) {
        when {
            isLoadingMore -> {
                // An empty page leaves the list as it is, but the footer is still finished.
                if (templates.isNotEmpty()) adapter.addItems(templates)
                isLoadingMore = false
                mBinding.webViewRef.finishLoadMore()
            }

            else -> {
                // An empty refresh keeps the current items rather than clearing the grid.
                if (templates.isNotEmpty()) {
                    isInitialLoad = false
                    adapter.setItems(templates)
                }
                isRefreshing = false
                mBinding.webViewRef.finishRefresh()
                // Asks for an ad at adapter position 3 and replaces the stored handler reference
                // with the new one.
                adHandler = loadAd(StringDecoder.decrypt(""), 3)
            }
        }
    }

    companion object {
        @JvmField
        val KEY_PAGE = StringDecoder.decrypt("")
        @JvmField
        val KEY_CATEGORY_ID = StringDecoder.decrypt("")
        @JvmField
        val KEY_CATEGORY_NAME = StringDecoder.decrypt("")

        /**
         * This must run before the fragment first reads pageNumber, categoryId or categoryName,
         * because those come from these arguments.
         */
        fun openCategory(fragment: TemplateListFragment, categoryBean: AIFaceCategoryBean, page: Int) {
            fragment.withArgs(
                KEY_CATEGORY_ID to categoryBean.id,
                KEY_CATEGORY_NAME to categoryBean.name,
                KEY_PAGE to page,
            )
        }
    }

}
