package com.eltaria.aiface

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.eltaria.aiface.adapter.FaceListAdapter
import com.eltaria.aiface.database.UserFaceDataBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The face list: the selected face is marked, edit mode shows the check icons, and a tap hands the face and the mode back. */
@RunWith(RobolectricTestRunner::class)
class FaceListAdapterTest {
    @Test
    fun aTapHandsBackTheFaceAndTheEditMode() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tapped = mutableListOf<Pair<Boolean, String>>()
        val adapter = FaceListAdapter { editing, face -> tapped.add(editing to face.sourceUrl) }
        adapter.setData(mutableListOf(UserFaceDataBean(sourceUrl = "a", isSelect = true), UserFaceDataBean(sourceUrl = "b")))
        adapter.editMode = true

        val selected = adapter.onCreateViewHolder(FrameLayout(activity), 0).also { adapter.onBindViewHolder(it, 0) }
        val other = adapter.onCreateViewHolder(FrameLayout(activity), 0).also { adapter.onBindViewHolder(it, 1) }
        assertEquals(View.VISIBLE, selected.binding.selectedText.visibility)
        assertEquals(View.INVISIBLE, other.binding.selectedText.visibility)
        assertEquals(View.VISIBLE, other.binding.checkIcon.visibility)

        other.itemView.performClick()
        assertEquals(listOf(true to "b"), tapped)
    }
}
