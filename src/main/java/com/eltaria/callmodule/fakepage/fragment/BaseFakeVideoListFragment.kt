/*
 * Shows themes from FakeCallShowListViewModel in a vertically paged ViewPager2, with
 * pull-to-refresh and load-more on binding.webViewRef. initView asks the subclass for its adapter,
 * fills it with the shared companion themeList and jumps to initialPosition. observeViewModels
 * sends each videoList emission to append or replace depending on the isLoadingMore flag. A
 * categoryList emission starts a page-1 load for the category matching defaultCategoryId. Two
 * event-bus keys switch user input off and on.
 */
package com.eltaria.callmodule.fakepage.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.blizzard.tool.base.fragment.AbstractFragment
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.FragmentBaseFakeVideoListBinding
import com.eltaria.callmodule.fakepage.adapter.BaseFakeVideoListAdapter
import com.eltaria.callmodule.fakepage.vm.FakeCallShowListViewModel
import com.eltaria.callmodule.ui.view.CallShowRefreshFooter
import com.eltaria.callmodule.ui.view.CallShowRefreshHeader
import unnamed.EventBus2
import unnamed.StringDecoder

abstract class BaseFakeVideoListFragment<A : BaseFakeVideoListAdapter> :
    AbstractFragment<FragmentBaseFakeVideoListBinding>() {

    /**
     * These values live on the companion, so every instance of every subclass shares them;
     * initView and observeViewModels read them, so they must be set before the view is created.
     */
    companion object {
        val disableInputKey = StringDecoder.decode("jz2u1X2mTH6xhQOYpQGEuA")
        val enableInputKey = StringDecoder.decode("0I9Nuq7LkCTfxQdeMSGI2w")
        val themeList = arrayListOf<ThemeData>()
        /**
         * -1 means no starting page; initView only scrolls when the value is 0 or greater.
         */
        var initialPosition = -1
        var defaultCategoryId = -1
        var initialCategoryId = -1
    }

    val viewModel by viewModels<FakeCallShowListViewModel>()

    lateinit var adapter: A
    private var isLoadingMore = false
    private var isRefreshing = false
    /**
     * Despite the name, this holds a category id (from defaultCategoryId or categoryBean.id) and
     * is passed as categoryId to loadVideos.
     */
    var currentPosition = -1

    abstract val fragmentType: Int

    /**
     * Subclasses may override this; the same size is passed to every refresh and load request.
     */
    open val pageSize: Int
        get() = 11

    override fun observeViewModels() {
        viewModel.videoList.observe(viewLifecycleOwner) { videos ->
            when {
                // The flag set by the load-more listener tells whether this emission is a next
                // page to append or a fresh page to replace. An empty list leaves the adapter
                // unchanged but still stops the spinner.
                isLoadingMore -> {
                    if (videos.isNotEmpty()) adapter.appendThemes(videos)
                    isLoadingMore = false
                    binding.webViewRef.finishLoadMore()
                }

                else -> {
                    if (videos.isNotEmpty()) adapter.replaceThemes(videos)
                    isRefreshing = false
                    binding.webViewRef.finishRefresh()
                }
            }
        }

        viewModel.categoryList.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                // If no category matches defaultCategoryId, this returns without loading anything
                // and without calling finishRefresh.
                val categoryBean = it.find { bean ->
                    bean.id == defaultCategoryId
                } ?: return@observe

                currentPosition = categoryBean.id
                viewModel.loadVideos(
                    categoryId = currentPosition,
                    page = 1,
                    fragmentType = fragmentType,
                    pageSize = pageSize
                )
            } else {
                isRefreshing = false
                binding.webViewRef.finishRefresh()
            }
        }

        // Fetch only when the shared list is empty; otherwise initView has already shown the
        // cached themes.
        if (themeList.size <= 0) {
            viewModel.refreshVideos(pageSize = pageSize)
        }
        EventBus2.observe(disableInputKey, viewLifecycleOwner) {
            disableInput()
        }
        EventBus2.observe(enableInputKey, viewLifecycleOwner) {
            enableInput()
        }
    }

    override fun initView() {
        // The view model's selected category comes from initialCategoryId, while later load-more
        // requests use defaultCategoryId through currentPosition.
        viewModel.selectCategory(initialCategoryId)
        currentPosition = defaultCategoryId

        adapter = createAdapter()
        binding.bannerHostRef.apply {
            orientation = androidx.viewpager2.widget.ViewPager2.ORIENTATION_VERTICAL
            // The qualified this is needed because inside apply, plain adapter would mean the
            // ViewPager2's own property.
            adapter = this@BaseFakeVideoListFragment.adapter
        }
        adapter.replaceThemes(themeList)

        if (initialPosition >= 0) {
            binding.bannerHostRef.setCurrentItem(initialPosition, false)
        }
        binding.webViewRef.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setRefreshHeader(CallShowRefreshHeader(requireActivity()))
            setRefreshFooter(CallShowRefreshFooter(requireActivity()))

            setOnRefreshListener {
                isRefreshing = true
                viewModel.refreshVideos(pageSize = pageSize)
            }

            // isLoadingMore is set before the request so the videoList observer appends the result
            // instead of replacing it.
            setOnLoadMoreListener {
                isLoadingMore = true
                viewModel.loadVideos(
                    categoryId = currentPosition,
                    page = viewModel.getNextPage(),
                    fragmentType = fragmentType,
                    pageSize = pageSize,
                )
            }
        }
    }

    abstract fun createAdapter(): A

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBaseFakeVideoListBinding {
        return FragmentBaseFakeVideoListBinding.inflate(inflater)
    }

    /**
     * Blocks swiping between pages and both refresh gestures; enableInput turns all three back on.
     */
    private fun disableInput() {
        binding.bannerHostRef.isUserInputEnabled = false
        binding.webViewRef.setEnableRefresh(false)
        binding.webViewRef.setEnableLoadMore(false)
    }

    private fun enableInput() {
        binding.bannerHostRef.isUserInputEnabled = true
        binding.webViewRef.setEnableRefresh(true)
        binding.webViewRef.setEnableLoadMore(true)
    }
}
