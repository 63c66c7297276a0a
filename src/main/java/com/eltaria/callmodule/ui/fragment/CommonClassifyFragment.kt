/*
 * Shows wallpaper categories as tabs over a pager that has one list page per category. When lazy
 * initialization runs, it observes the view model's category LiveData and then asks for categories
 * for the stored page value. Each non-empty result builds a new pager adapter, binds the tabs to
 * the pager and runs tab setup. Configuration comes from fragment arguments that newInstance
 * writes and lazy properties read back. A share link among them can preselect a category, and tab
 * selections set a shared refresh flag on ThemeListFragment and report analytics.
 */
package com.eltaria.callmodule.ui.fragment

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.eltaria.callmodule.data.model.WallPaperCategoryBean
import com.eltaria.callmodule.databinding.FragmentCommonClassifyBinding
import com.eltaria.callmodule.vm.LazyHomeViewModel
import com.google.android.material.tabs.TabLayout
import unnamed.ActionRegistry
import unnamed.StringDecoder
import unnamed.EventTracker4.trackOptionalEvent
import unnamed.withArgs

class CommonClassifyFragment : SimpleFragment<FragmentCommonClassifyBinding>() {

    /**
     * The view model is scoped to this fragment, so it is kept across configuration changes for as
     * long as the fragment lives.
     */
    private val viewModel by viewModels<LazyHomeViewModel>()
    private var categories: List<WallPaperCategoryBean> = ArrayList()
    private lateinit var pagerAdapter: CategoryPagerAdapter

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentCommonClassifyBinding.inflate(inflater, container, false)

    }


    override fun onLazyInit() {
        super.onLazyInit()
        // Null or empty emissions are ignored, so the previous list and pages stay in place. A
        // non-empty emission replaces the field and builds a fresh adapter, so every page is
        // created again.
        getViewModel().categoryLiveData?.observe(this) { categories ->
            if (!categories.isNullOrEmpty()) {
                this.categories = categories
                pagerAdapter = CategoryPagerAdapter(this, categories)
                binding.bannerHostRef.setAdapter(pagerAdapter)
                binding.webViewRef.setupWithPager(binding.bannerHostRef, categories, 0)
                // Tab setup runs after the pager has its adapter because it may call
                // setCurrentItem on that pager.
                setupTabs(categories)
            }

        }
        getViewModel().loadWallPaperCategories(currentPage)
    }

    override fun initViews() {
        updateTabMode()
        setupListeners()
        // Swiping is turned off, so the page changes only through code such as setCurrentItem.
        binding.bannerHostRef.isUserInputEnabled = false
    }

    private fun setupListeners() {

    }


    @JvmName("homeViewModel")
    private fun getViewModel(): LazyHomeViewModel {
        return viewModel
    }

    private fun updateTabMode() {
        // tabMode becomes 1 when currentTag equals the decoded value and 2 otherwise.
        tabMode = if (StringDecoder.decode("") == currentTag) 1 else 2
    }

    /**
     * 设置标签页
     */
    private fun setupTabs(categoryList: List<WallPaperCategoryBean>) {
        // This reads the field rather than the parameter; the observer assigns the field just
        // before the call, so both hold the same list here, and only the first category is
        // reported.
        if (categories.isNotEmpty()) {
            trackOptionalEvent(StringDecoder.decode(""), categories[0].name)
        }
        // 根据分享链接中的参数选中对应的分类
        if (!TextUtils.isEmpty(shareUrl)) {
            try {
                val uri = Uri.parse(shareUrl)
                val parameterNames = uri.queryParameterNames
                for (name in parameterNames) {
                    if (name == StringDecoder.decode("")) {
                        uri.getQueryParameter(name)?.let { subCategoryId ->
                            categoryList.forEachIndexed { index, item ->
                                if (subCategoryId == item.categoryId) {
                                    binding.bannerHostRef.setCurrentItem(index)
                                }
                            }
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }
        // 添加标签变化监听
        binding.webViewRef.setOnTabSelectListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.position?.let { position ->
                    ThemeListFragment.forceRefresh = true
                    trackOptionalEvent(
                        StringDecoder.decode(""),
                        categories[position].name
                    )
                    ActionRegistry.track(
                        currentTag,
                        StringDecoder.decode(""),
                        categories[position].name,
                        ""
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * ViewPager适配器
     */
    private inner class CategoryPagerAdapter(
        fragment: Fragment,
        private val categoryList: List<WallPaperCategoryBean>
    ) : FragmentStateAdapter(fragment) {

        /**
         * There is one page per category, so an empty list would give no pages, but the observer
         * never passes one.
         */
        override fun getItemCount(): Int = categoryList.size

        /**
         * Every page gets the same shared arguments plus its own category id, name and position.
         */
        override fun createFragment(position: Int): Fragment {
            return ThemeListFragment.newInstance(
                getCategoryKey(),
                pageType,
                categoryList[position].id,
                categoryList[position].name,
                currentPage,
                isFirstPageFlag,
                isShowTitleFlag,
                isPremiumFlag,
                position
            )
        }
    }

    fun getCategoryKey(): String {
        // The cast needs the argument to be present as a String; if the arguments or the value are
        // missing, it throws when called.
        return arguments?.get(StringDecoder.decode("")) as String
    }

    /**
     * Each property is computed on first access without synchronization and then cached. A missing
     * or wrongly typed argument throws at that first read, not when the fragment is created.
     */
    private val sourceTag: String by lazy(LazyThreadSafetyMode.NONE) { arguments?.get(StringDecoder.decode("")) as String }
    private val pageType: Int by lazy(LazyThreadSafetyMode.NONE) { arguments?.get(StringDecoder.decode("")) as Int }
    private val pageSize: Int by lazy(LazyThreadSafetyMode.NONE) { arguments?.get(StringDecoder.decode("")) as Int }
    private val currentPage: Int by lazy(LazyThreadSafetyMode.NONE) { arguments?.get(StringDecoder.decode("")) as Int }
    private val currentTag: String by lazy(LazyThreadSafetyMode.NONE) { arguments?.get(StringDecoder.decode("")) as String }
    private val isFirstPageFlag: Boolean by lazy(LazyThreadSafetyMode.NONE) { arguments?.get(StringDecoder.decode("")) as Boolean }
    private val isPremiumFlag: Boolean by lazy(LazyThreadSafetyMode.NONE) { arguments?.get(StringDecoder.decode("")) as Boolean }
    private val isShowTitleFlag: Boolean by lazy(LazyThreadSafetyMode.NONE) { arguments?.get(StringDecoder.decode("")) as Boolean }
    private val shareUrl: String by lazy(LazyThreadSafetyMode.NONE) { arguments?.get(StringDecoder.decode("")) as String }

    private var tabMode: Int = 2
    companion object {
        /**
         * Each value is stored under its own decoded key. Callers that omit the optional values
         * get a default tab position of 1 and false for all three flags.
         */
        fun newInstance(
            categoryKey: String,
            pageType: Int,
            pageSize: Int,
            shareUrl: String,
            defaultTabPosition: Int = 1,
            isShowTitle: Boolean = false,
            isPremium: Boolean = false,
            isFirstPage: Boolean = false
        ): CommonClassifyFragment {
            val fragment = CommonClassifyFragment()
            fragment.withArgs(
                StringDecoder.decode("") to categoryKey,
                StringDecoder.decode("") to pageType,
                StringDecoder.decode("") to pageSize,
                StringDecoder.decode("") to shareUrl,
                StringDecoder.decode("") to defaultTabPosition,
                StringDecoder.decode("") to isShowTitle,
                StringDecoder.decode("") to isPremium,
                StringDecoder.decode("") to isFirstPage,
            )
            return fragment
        }
    }

}
