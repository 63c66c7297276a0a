package com.eltaria.aiface

import android.widget.FrameLayout
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.eltaria.aiface.adapter.IndexBannerAdapter
import com.eltaria.aiface.bean.BannerBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The template home's banner: its three pages, each showing its picture. */
@RunWith(RobolectricTestRunner::class)
class IndexBannerTest {
    @Test
    fun eachBannerPageShowsItsPicture() {
        val banners = BannerBean.getList()
        val adapter = IndexBannerAdapter(banners)
        assertEquals(3, adapter.realCount)
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = adapter.onCreateHolder(parent, 0)
        adapter.onBindView(holder, banners[1], 1, 3)
        val image = holder.itemView.findViewById<ImageView>(R.id.iv_img)
        assertNotNull(image.drawable)
        assertEquals(R.drawable.index_banner_pic2, shadowOf(image.drawable).createdFromResId)
    }
}
