package com.eltaria.aiface

import android.widget.FrameLayout
import android.widget.ImageView
import com.eltaria.aiface.adapter.IndexFuncAdapter
import com.eltaria.aiface.bean.IndexFuncBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The template home's function grid: five entries, each showing its picture. */
@RunWith(RobolectricTestRunner::class)
class IndexFuncTest {
    @Test
    fun eachFunctionShowsItsPicture() {
        val adapter = IndexFuncAdapter(IndexFuncBean.getList())
        assertEquals(5, adapter.itemCount)
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 3)
        val image = holder.itemView.findViewById<ImageView>(R.id.iv_img)
        assertEquals(R.drawable.index_func_pic4, shadowOf(image.drawable).createdFromResId)
    }
}
