package com.eltaria.aiface

import android.os.Looper
import androidx.lifecycle.LiveData
import com.eltaria.aiface.vm.AIFaceTemplateViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/** The template home's data: categories and a category's templates page by page, from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AiFaceTemplatesTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start()
        System.setProperty("app.host", server.url())
    }

    @After
    fun stopServer() {
        System.clearProperty("app.host")
        server.stop()
    }

    /** Runs [load] and the main looper until [data] holds a new value. */
    private fun <T> next(data: LiveData<T>, load: () -> Unit): T {
        var value: T? = null
        data.observeForever { value = it }
        value = null
        load()
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!
    }

    @Test
    fun categoriesAndTemplatesComePageByPage() {
        val model = AIFaceTemplateViewModel()
        assertEquals(listOf("Hot", "Costume", "Sports"), next(model.categories) { model.fetchCategories() }.map { it.name })

        val first = next(model.templates) { model.loadTemplates(1, 0) }
        assertEquals(listOf("Sunny day", "City night", "Beach"), first.map { it.templateName })
        assertEquals(server.url() + "aiface/template/101.jpg", first[0].templateLink)
        assertEquals(1, model.currentPage())
        assertEquals(1, model.totalPages())
    }

    @Test
    fun aPagePastTheLastIsEmptyAndKeepsThePageCount() {
        val model = AIFaceTemplateViewModel()
        next(model.templates) { model.loadTemplates(2, 0) }
        assertEquals(emptyList<Any>(), next(model.templates) { model.loadTemplates(2) })
        assertEquals(2, model.currentPage())
    }

    @Test
    fun noServerGivesEmptyLists() {
        server.stop()
        val model = AIFaceTemplateViewModel()
        assertEquals(emptyList<Any>(), next(model.categories) { model.fetchCategories() })
        assertEquals(emptyList<Any>(), next(model.templates) { model.loadTemplates(1, 0) })
        assertEquals(0, model.currentPage())
    }
}
