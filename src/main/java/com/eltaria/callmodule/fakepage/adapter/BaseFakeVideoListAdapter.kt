/*
 * Base ViewPager2 adapter that shows one fragment per ThemeData and keys pages by theme id.
 * getItemId records every id it returns in itemIds, and containsItem answers from that list, which
 * FragmentStateAdapter consults when deciding which saved fragments to keep.
 */
package com.eltaria.callmodule.fakepage.adapter

import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.eltaria.callmodule.data.model.ThemeData

abstract class BaseFakeVideoListAdapter protected constructor(fragment: Fragment) : FragmentStateAdapter(fragment) {
    lateinit var themes: ArrayList<ThemeData>
    lateinit var itemIds: ArrayList<Long>

    override fun containsItem(itemId: Long): Boolean = itemIds.contains(itemId)

    override fun createFragment(position: Int): Fragment = createThemeFragment(position, themes[position])

    override fun getItemCount(): Int = themes.size

    /**
     * For a theme with id 42, this returns 42 and appends 42 to itemIds. If the lookup or
     * conversion throws, it prints the stack trace and returns 0.
     */
    override fun getItemId(position: Int): Long = try {
        val id = themes[position].id.toLong()
        itemIds.add(id)
        id
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceThemes(list: List<ThemeData>) {
        themes.clear()
        themes.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun appendThemes(list: List<ThemeData>) {
        themes.addAll(list)
        notifyDataSetChanged()
    }

    abstract fun createThemeFragment(position: Int, theme: ThemeData): Fragment
}
