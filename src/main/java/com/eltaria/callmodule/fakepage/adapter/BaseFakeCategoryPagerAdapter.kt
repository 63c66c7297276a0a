/*
 * Base ViewPager2 adapter that builds one page fragment per CategoryBean through
 * createCategoryFragment.
 */
package com.eltaria.callmodule.fakepage.adapter

import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.eltaria.callmodule.fakepage.bean.CategoryBean

abstract class BaseFakeCategoryPagerAdapter protected constructor(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Must be assigned before the pager asks for its count or replaceCategories runs, or lateinit
     * access throws.
     */
    lateinit var categories: ArrayList<CategoryBean>

    override fun createFragment(position: Int): Fragment = createCategoryFragment(position, categories[position])

    override fun getItemCount(): Int = categories.size

    @SuppressLint("NotifyDataSetChanged")
    fun replaceCategories(list: List<CategoryBean>) {
        // The list is cleared first, so passing this same list instance would leave it empty.
        categories.clear()
        categories.addAll(list)
        notifyDataSetChanged()
    }

    abstract fun createCategoryFragment(position: Int, category: CategoryBean): Fragment
}
