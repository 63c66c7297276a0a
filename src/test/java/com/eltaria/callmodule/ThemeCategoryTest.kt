package com.eltaria.callmodule

import android.os.Looper
import com.eltaria.callmodule.vm.LazyHomeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class ThemeCategoryTest {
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

    /** Runs the main looper until the model has posted its categories (or null). */
    private fun categoriesOf(model: LazyHomeViewModel, type: Int): List<String>? {
        var posted = false
        model.categoryLiveData!!.observeForever { posted = true }
        model.loadWallPaperCategories(type)
        val end = System.currentTimeMillis() + 10_000
        while (!posted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return model.categoryLiveData!!.value?.map { it.name }
    }

    @Test
    fun categoriesOfTheTypeComeFromTheServerLastFirst() {
        assertEquals(listOf("Scenery", "Cute", "Hot"), categoriesOf(LazyHomeViewModel(), 1))
    }

    @Test
    fun failedRequestPostsNoCategories() {
        server.stop()
        assertNull(categoriesOf(LazyHomeViewModel(), 1))
    }
}
