package com.eltaria.aiface

import com.eltaria.aiface.bean.AIFaceTemplateDetail
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.PreferenceDelegate
import unnamed.TemplateMapper

/** TemplateMapper (a swap result as a template, a template as a theme to play) and PreferenceDelegate (typed settings). */
@RunWith(RobolectricTestRunner::class)
class TemplateMapperAndPreferenceTest {
    private val preview = AIFaceTemplatePreview(
        author = "Ann", categoryId = "2", itemList = listOf(AIFaceTemplateDetail(mainId = 7, templateLink = "http://h/t.mp4")),
        mainId = 7, templateLink = "http://h/t.jpg", templateName = "Palace"
    )

    @Test
    fun aResultLinkGoesToTheFirstItemUnderANewIdAndATemplatePlaysAsATheme() {
        val result = TemplateMapper.withTemplateLink(preview, "http://h/r.mp4")
        assertNotEquals(7L, result.mainId)
        assertEquals(result.mainId, result.itemList[0].mainId)
        assertEquals("http://h/r.mp4", result.itemList[0].templateLink)

        val theme = TemplateMapper.toThemeData(result)
        assertEquals(listOf(result.mainId.toString(), "Palace", "Ann", "http://h/t.jpg", "http://h/r.mp4", "2"),
            listOf(theme.id, theme.title, theme.author, theme.coverUrl, theme.videoUrl, theme.categoryId.toString()))
        // a template without items plays no video
        assertEquals("", TemplateMapper.toThemeData(preview.copy(itemList = emptyList())).videoUrl)
    }

    private var count by PreferenceDelegate("count", 0L)
    private var scale by PreferenceDelegate("scale", 1.5)

    @Test
    fun settingsKeepTheirTypeAndOtherTypesAreRefused() {
        assertEquals(0L, count)
        count = 3L
        scale = 2.25
        assertEquals(3L, count)
        assertEquals(2.25, scale, 0.0)
        assertThrows(IllegalArgumentException::class.java) { PreferenceDelegate("list", listOf(1)).putValue("list", listOf(2)) }
    }
}
