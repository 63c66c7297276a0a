/*
 * Shows the first theme of the first wallpaper category in a child fragment, loading only when
 * SimpleFragment first reports it visible. onLazyInit reads the full-screen flag, then observeData
 * watches the home view model's category list (only if that LiveData is non-null). The first
 * category's id and name seed the page list view model, which fetches one page. Each theme
 * emission clears the banner host and, when a first theme exists, adds a ThemeShowFragment to
 * fragment_container.
 */
package com.eltaria.callmodule.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.FragmentCommonShowBinding
import com.eltaria.callmodule.vm.CommonPageListViewModel
import com.eltaria.callmodule.vm.LazyHomeViewModel
import unnamed.AppConfig
import unnamed.StringDecoder

class CommonShowFragment : SimpleFragment<FragmentCommonShowBinding>() {


    private val pageListViewModel: CommonPageListViewModel by viewModels()
    private val homeViewModel: LazyHomeViewModel by viewModels()
    /**
     * Serves as the page size, the argument to loadWallPaperCategories and a ThemeShowFragment
     * argument; here it is always 1.
     */
    private val pageIndex = 1


    companion object {


        /**
         * The flag is stored under the same decoded key that onLazyInit reads back, so the two
         * keys must stay matched.
         */
        fun newInstance(isFullScreen: Boolean) = CommonShowFragment().apply {
            val args = Bundle()
            args.putBoolean(StringDecoder.decrypt(""), isFullScreen)
            arguments = args
        }
    }


    private var isFullScreen: Boolean = false
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentCommonShowBinding.inflate(inflater, container, false)
    }

    override fun initViews() {

    }


    override fun onLazyInit() {
        super.onLazyInit()
        // Falls back to false when no arguments were set.
        isFullScreen = arguments?.getBoolean(StringDecoder.decrypt(""), false) ?: false
        observeData()
    }


    private fun observeData() {
        homeViewModel.categoryLiveData?.observe(this) {
            if (it.isNullOrEmpty()) {
                return@observe
            }
            // Only the first category is used; later entries are ignored.
            val categoryBean = it[0]
            pageListViewModel.categoryId = categoryBean.id.toString()
            pageListViewModel.keyword = categoryBean.name

            // Resets paging to page 1 before each fetch.
            pageListViewModel.startPage = 1
            pageListViewModel.pageSize = pageIndex
            pageListViewModel.getNextPageThemeList()
        }
        // 加载分类
        binding.bannerHostRef.setData(StringDecoder.decrypt(""))
        homeViewModel.loadWallPaperCategories(pageIndex)
        // 加载界面
        pageListViewModel.themeLiveData.observe(viewLifecycleOwner) {
            // 解绑
            binding.bannerHostRef.clear()

            // Cleared before the empty check, so a null or empty result still resets the loading
            // flag.
            pageListViewModel.loading = false
            if (it == null || it.isEmpty()) {
                return@observe
            }
            val theme = it.getOrNull(0)
            if (theme == null) {
                return@observe
            }
            val configValue = if (AppConfig.isEnabled()) {
                StringDecoder.decrypt("")
            } else ""

            // Uses add rather than replace, so every non-empty emission places another
            // ThemeShowFragment into the container.
            childFragmentManager.beginTransaction().add(
                R.id.fragment_container,
                ThemeShowFragment.newInstance(
                    pageListViewModel.categoryId, 0, configValue, 1, pageIndex, StringDecoder.decrypt(""), "", StringDecoder.decrypt(""), false, false, isFullScreen, pageListViewModel.keyword
                )
            ).commitNowAllowingStateLoss()
        }
    }
}
