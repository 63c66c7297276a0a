package com.eltaria.callmodule

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.eltaria.callmodule.adapter.ThemeListAdapter
import com.eltaria.callmodule.data.model.Advertisement
import com.eltaria.callmodule.data.model.ThemeData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeListAdapterTest {

    @Test
    fun themesShowTheirCoverAndAdItemsCanBeRemovedAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = ThemeListAdapter(activity)
        val ad = ThemeData(id = "ad").apply { advertisement = Advertisement(pageType = 3) }
        adapter.setItems(listOf(ThemeData(id = "a"), ad, ThemeData(id = "b")))
        var clicked: Pair<String, Int>? = null
        adapter.setOnItemClickListener { data, position -> clicked = data.id to position }

        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(2))
        adapter.onBindViewHolder(holder, 2)
        holder as ThemeListAdapter.ThemeViewHolder
        assertEquals(View.VISIBLE, holder.binding.ivCover.visibility)
        assertEquals(View.GONE, holder.binding.lottieView.visibility)
        holder.binding.root.performClick()
        assertEquals("b" to 2, clicked)

        assertEquals(ThemeListAdapter.BAD_ITEM_TYPE, adapter.getItemViewType(1))
        adapter.removeAdAt(0)
        adapter.removeAdAt(1)
        assertEquals(listOf("a", "b"), adapter.getItems().map { it.id })
    }
}
