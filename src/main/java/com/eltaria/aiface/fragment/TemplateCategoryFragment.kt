/*
 * Hosts a pager of template categories with a tab strip, opening on the category named in the
 * fragment arguments. The view model's category list drives both the pager adapter and the tab
 * setup. Each time a list arrives, the tab whose name matches is selected, or the first tab if
 * none matches.
 */
package com.eltaria.aiface.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.fragment.AbstractFragment
import com.eltaria.aiface.adapter.TemplateCategoryPagerAdapter
import com.eltaria.aiface.bean.AIFaceCategoryBean
import com.eltaria.aiface.databinding.FragmentTemplateCategoryBinding
import com.eltaria.aiface.vm.AIFaceTemplateViewModel
import unnamed.EventTracker2
import unnamed.StringDecoder

@Route(path = "/aiface/TemplateCategoryFragment")
internal class TemplateCategoryFragment : AbstractFragment<FragmentTemplateCategoryBinding>() {
    private val viewModel by viewModels<AIFaceTemplateViewModel>()
    private lateinit var pagerAdapter: TemplateCategoryPagerAdapter
    /**
     * Stays empty when the argument is absent, which makes tab selection fall back to index 0.
     */
    var categoryName: String = ""

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTemplateCategoryBinding {
        return FragmentTemplateCategoryBinding.inflate(inflater)
    }

    override fun initViews() {
        categoryName = arguments?.getString(StringDecoder.decrypt("")) ?: ""

        StringDecoder.decrypt("")
        StringDecoder.decrypt("") + categoryName

        pagerAdapter = TemplateCategoryPagerAdapter(
            childFragmentManager,
            lifecycle
        )
        // Each new list replaces the adapter's categories and redoes tab selection; the observer
        // is tied to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.getCategories().observe(viewLifecycleOwner) { categories ->
            pagerAdapter.setCategories(categories)
            selectCategoryTab(categories)
        }
        viewModel.loadCategories()
        binding.pager.apply {
            // Swiping is turned off, so pages change only through setCurrentItem or the tab view.
            isUserInputEnabled = false
            adapter = pagerAdapter
        }
        binding.refreshButton.setOnClickListener {
            onRefreshClick()
        }
    }

    private fun onRefreshClick() {
        EventTracker2.trackBareEvent(StringDecoder.decrypt(""))
    }

    override fun onCleared() {
    }

    private fun selectCategoryTab(categories: List<AIFaceCategoryBean>) {
        // With categories A, B, C and categoryName B, the index is 1; a name that is absent or
        // empty gives -1, which becomes 0, as does an empty list.
        val index = categories.indexOfFirst { it.name == categoryName }.takeIf { it != -1 } ?: 0
        binding.tabView.setupWithPager(binding.pager, categories, index)
        binding.pager.setCurrentItem(index, true)
    }
}
