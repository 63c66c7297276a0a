/*
 * Loads the category list once the view exists and hands it to a pager adapter. onViewCreated
 * creates the adapter, observes the view model's categories for the view's lifetime, then requests
 * them with the sort type. Each delivered list replaces the adapter's categories first and then
 * goes to bindCategories, so subclasses always see an adapter that already holds that list.
 */
package com.eltaria.callmodule.fakepage.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.blizzard.tool.base.fragment.AbstractFragment
import com.eltaria.callmodule.fakepage.adapter.BaseFakeCategoryPagerAdapter
import com.eltaria.callmodule.fakepage.bean.CategoryBean
import com.eltaria.callmodule.fakepage.vm.FakeCallShowListViewModel

abstract class BaseFakeCategoryFragment<VB : ViewBinding, A : BaseFakeCategoryPagerAdapter>
    : AbstractFragment<VB>() {

    @get:JvmName("viewModelLazy")
    private val viewModel by viewModels<FakeCallShowListViewModel>()
    lateinit var adapter: A

    abstract fun createPagerAdapter(): A
    abstract fun bindCategories(categories: List<CategoryBean>)

    /**
     * Defaults to 11, which is the same default as the detail fragment's sort type; override it to
     * request categories in another order.
     */
    open fun getSortType(): Int = 11

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before the observer is registered, so handleCategories can never reach the
        // lateinit adapter while it is still unset.
        adapter = createPagerAdapter()
        super.onViewCreated(view, savedInstanceState)
        viewModel.categories.observe(viewLifecycleOwner, ::handleCategories)
        viewModel.loadCategories(getSortType())
    }

    private fun handleCategories(categories: List<CategoryBean>) {
        adapter.replaceCategories(categories)
        bindCategories(categories)
    }

    fun getViewModel(): FakeCallShowListViewModel {
        return viewModel
    }
}
