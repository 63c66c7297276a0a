package com.eltaria.callmodule

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.vm.ThemeShowViewModel
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ThemeRepository

@RunWith(RobolectricTestRunner::class)
class ThemeShowTest {
    private val video = byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)
    private lateinit var files: HttpServer

    @Before
    fun startFiles() {
        files = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        files.createContext("/video/t1.mp4") { exchange ->
            exchange.sendResponseHeaders(200, video.size.toLong())
            exchange.responseBody.use { it.write(video) }
        }
        files.start()
    }

    @After
    fun stopFiles() {
        files.stop(0)
        ThemeRepository.getBox().all.forEach { ThemeRepository.getBox().remove(it) }
    }

    private fun url(path: String) = "http://localhost:${files.address.port}$path"

    /** Runs the main looper until the live value is posted. */
    private fun <T> await(live: androidx.lifecycle.LiveData<T>): T? {
        val end = System.currentTimeMillis() + 10_000
        while (live.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return live.value
    }

    @Test
    fun settingAThemeStoresItAsTheOnlyCurrentCallShow() {
        val model = ThemeShowViewModel()
        model.currentTheme = ThemeData(id = "old", videoUrl = url("/video/old.mp4"))
        model.saveCurrentTheme()
        model.currentTheme = ThemeData(id = "t1", videoUrl = url("/video/t1.mp4"))
        model.saveCurrentTheme()

        val current = ThemeRepository.findCurrentTheme()!!
        assertEquals("t1", current.id)
        assertTrue(current.isTheme && current.isVideoDownloadSuccess)
        assertEquals(listOf("t1"), ThemeRepository.getBox().all.map { it.id })
    }

    @Test
    fun aVideoThemeIsDownloadedUnderItsId() {
        val model = ThemeShowViewModel()
        model.currentTheme = ThemeData(id = "t1", videoUrl = url("/video/t1.mp4"))
        model.downVideo(RuntimeEnvironment.getApplication())

        assertEquals(true, await(model.setThemeLiveData))
        val context = RuntimeEnvironment.getApplication()
        assertArrayEquals(video, File(context.getExternalFilesDir(null), "video/t1.mp4").readBytes())
    }

    @Test
    fun aMissingVideoAnswersFalse() {
        val model = ThemeShowViewModel()
        model.currentTheme = ThemeData(id = "t2", videoUrl = url("/video/t2.mp4"))
        model.downVideo(RuntimeEnvironment.getApplication())
        assertFalse(await(model.setThemeLiveData)!!)
    }
}
