package com.eltaria.aiface

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import com.eltaria.aiface.adapter.TemplateListAdapter
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The template list: template rows show their names, and an ad row does not shift the templates' positions. */
@RunWith(RobolectricTestRunner::class)
class TemplateListAdapterTest {
    private fun template(name: String) = AIFaceTemplatePreview(itemList = emptyList(), templateName = name)

    @Test
    fun anAdRowIsSkippedWhenATemplateIsOpened() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = TemplateListAdapter(activity)
        adapter.setItems(mutableListOf(template("a"), AIFaceTemplatePreview(itemList = emptyList(), isAd = true), template("b")))
        assertEquals(listOf("a", "b"), adapter.getNonAdItems().map { it.templateName })
        assertEquals(1, adapter.getRealPosition(2))
        assertEquals(0, adapter.getRealPosition(0))

        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(2))
        adapter.onBindViewHolder(holder, 2)
        assertEquals("b", holder.itemView.findViewById<TextView>(R.id.title).text.toString())

        adapter.removeAdAt(1)
        assertEquals(2, adapter.itemCount)
    }
}
