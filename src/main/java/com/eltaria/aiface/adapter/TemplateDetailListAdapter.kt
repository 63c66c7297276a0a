/*
 * Gives a ViewPager2 one TemplateDetailFragment page per AIFaceTemplatePreview. Pages are keyed by
 * each preview's mainId rather than by position. getItemId records every id it returns in itemIds,
 * and containsItem answers from that list, which lets FragmentStateAdapter tell whether a saved
 * fragment still belongs to a page. setPreviews replaces the data and the recorded ids, while
 * addPreviews appends pages.
 */
package com.eltaria.aiface.adapter

import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.fragment.AbstractVideoDetailFragment
import com.eltaria.aiface.fragment.TemplateDetailFragment

/**
 *  desc   :视频详情 适配器
 */
class TemplateDetailListAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    //预览数据集合
    val previews = ArrayList<AIFaceTemplatePreview>()

    //全局key集合
    val itemIds = ArrayList<Long>()

    /**
     * This returns true only for ids that getItemId has returned since the last setPreviews.
     */
    override fun containsItem(itemId: Long): Boolean {
        return itemIds.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        return createDetailFragment(position, previews[position])
    }

    /**
     * For example, a preview with mainId 42 yields id 42, and 42 is added to itemIds. Repeated
     * calls add duplicates. An out-of-range position throws, the exception is caught, and 0 is
     * returned.
     */
    override fun getItemId(position: Int): Long {
        var itemId = 0L
        try {
            itemId = previews[position].mainId
            itemIds.add(itemId)
        } catch (e: Exception) {
            e.printStackTrace()
            itemId = 0L
        }
        return itemId
    }

    override fun getItemCount(): Int = previews.size

    @SuppressLint("NotifyDataSetChanged")
    fun setPreviews(list: List<AIFaceTemplatePreview>) {
        previews.clear()
        // Clearing the ids makes fragments of replaced previews unknown to containsItem, so the
        // pager can drop them.
        itemIds.clear()
        previews.addAll(list)
        notifyDataSetChanged()
    }

    fun createDetailFragment(
        position: Int,
        preview: AIFaceTemplatePreview
    ): Fragment =
        TemplateDetailFragment()
            .also {
                // The preview and its position are attached before the pager adds the fragment.
                AbstractVideoDetailFragment.configure(
                    it,
                    preview,
                    position
                )
            }


    @SuppressLint("NotifyDataSetChanged")
    fun addPreviews(list: List<AIFaceTemplatePreview>) {
        // itemIds is kept here, so the ids of pages already shown stay valid and those fragments
        // can be reused.
        previews.addAll(list)
        notifyDataSetChanged()
    }

}
