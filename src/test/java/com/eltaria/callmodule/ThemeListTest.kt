package com.eltaria.callmodule

import android.os.Looper
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.vm.ThemeListViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import unnamed.ThemeRepository

@RunWith(RobolectricTestRunner::class)
class ThemeListTest {

    @After
    fun clearStore() {
        ThemeRepository.getBox().all.forEach { ThemeRepository.getBox().remove(it) }
    }

    @Test
    fun aFailedPageStillPostsTheThemesLoadedBeforeIt() {
        val server = BackendServer.start()
        System.setProperty("app.host", server.url())
        server.stop()
        try {
            val model = ThemeListViewModel()
            model.loadOldPeopleThemeData(101, listOf(ThemeData(id = "first")))
            val end = System.currentTimeMillis() + 10_000
            while (model.themeListObservable.value == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals(listOf("first"), model.themeListObservable.value?.map { it.id })
        } finally {
            System.clearProperty("app.host")
        }
    }

    @Test
    fun aSavedPageKeepsTheCurrentCallShowInPlaceOfItsVideo() {
        ThemeRepository.saveTheme(ThemeData(id = "mine", videoUrl = "/v/2.mp4", isCurrentTheme = true, classifyId = "7"))
        ThemeRepository.saveTheme(ThemeData(id = "stale", classifyId = "7"))

        val page = listOf(ThemeData(id = "a", videoUrl = "/v/1.mp4"), ThemeData(id = "b", videoUrl = "/v/2.mp4"))
        ThemeRepository.saveClassifiedThemes(page, "7", 3)

        val saved = ThemeRepository.findByClassifyAndPage("7", 3)
        assertEquals(setOf("a", "mine"), saved.map { it.id }.toSet())
        assertEquals("mine", ThemeRepository.findCurrentTheme()?.id)
    }
}
