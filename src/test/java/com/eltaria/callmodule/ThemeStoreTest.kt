package com.eltaria.callmodule

import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.data.model.ThemeData_
import io.objectbox.query.QueryBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BoxStoreHolder

@RunWith(RobolectricTestRunner::class)
class ThemeStoreTest {

    @Test
    fun themesAreStoredAndFoundThroughThemeDataProperties() {
        val box = BoxStoreHolder.store.boxFor(ThemeData::class.java)
        assertTrue(BoxStoreHolder.boxStore.boxFor(ThemeData::class.java) === box)
        val current = ThemeData(id = "a", classifyId = "Hot", isCurrentTheme = true)
        val id = box.put(current)
        box.put(ThemeData(id = "b", classifyId = "hot", currentPage = 2))

        assertEquals(id, current.entityId)
        val found = box.query().equal(ThemeData_.classifyId, "HOT", QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .equal(ThemeData_.currentPage, 2L).build().find()
        assertEquals(listOf("b"), found.map { it.id })
        assertEquals("a", box.query().equal(ThemeData_.isCurrentTheme, true).build().findFirst()?.id)
    }

    @Test
    fun everyThemeDataPropertyNamesAnEntityField() {
        val theme = ThemeData(id = "x")
        ThemeData_.__ALL_PROPERTIES.forEach { it.get(theme) }
    }

    @Test
    fun removedThemesAreNoLongerFound() {
        val box = BoxStoreHolder.boxStore.boxFor(ThemeData::class.java)
        box.put(ThemeData(id = "r", classifyId = "gone"))
        val query = box.query().equal(ThemeData_.classifyId, "gone", QueryBuilder.StringOrder.CASE_SENSITIVE).build()
        assertEquals(1L, query.remove())
        assertEquals(null, query.findFirst())
    }
}
