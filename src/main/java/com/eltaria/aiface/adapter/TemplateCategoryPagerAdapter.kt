/*
 * Gives a ViewPager2 one TemplateListFragment page per template category. setCategories replaces
 * the category list and refreshes every page. createFragment then builds each page's fragment,
 * passing the category and its index to TemplateListFragment.openCategory.
 */
package com.eltaria.aiface.adapter

import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.eltaria.aiface.bean.AIFaceCategoryBean
import com.eltaria.aiface.fragment.TemplateListFragment

/**
 * 模板分类 Pager适配器
 */
class TemplateCategoryPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    val categories = ArrayList<AIFaceCategoryBean>()

    /**
     * The page count follows categories, so it is zero until setCategories is called.
     */
    override fun getItemCount(): Int = categories.size

    override fun createFragment(position: Int): Fragment {
        // The position must lie within categories; the pager asks only for positions below
        // getItemCount.
        return createCategoryFragment(position, categories[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCategories(list: List<AIFaceCategoryBean>) {
        // The list is cleared and refilled before notifying, so the pager never sees old and new
        // categories mixed.
        categories.clear()
        categories.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The fragment is configured before it is returned, so its category and position are set
     * before the pager adds it.
     */
    fun createCategoryFragment(position: Int, category: AIFaceCategoryBean): TemplateListFragment {
        return TemplateListFragment().also {
            TemplateListFragment.openCategory(it, category, position)
        }
    }
}
