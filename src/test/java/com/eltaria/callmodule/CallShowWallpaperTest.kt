package com.eltaria.callmodule

import android.app.WallpaperManager
import android.content.ComponentName
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.eltaria.callmodule.ui.activity.WallpaperDetailActivity
import com.eltaria.wallpapersdk.service.VideoWallpaperService
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWallpaperManager
import org.robolectric.shadow.api.Shadow

@RunWith(RobolectricTestRunner::class)
class CallShowWallpaperTest {
    private lateinit var files: HttpServer

    @Before
    fun serveFiles() {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 6, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val video = byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)
        files = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        files.createContext("/w/9.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { out -> out.write(png) } }
        files.createContext("/w/9.mp4") { it.sendResponseHeaders(200, video.size.toLong()); it.responseBody.use { out -> out.write(video) } }
        files.start()
    }

    @After
    fun stop() = files.stop(0)

    /** Opens the wallpaper page by its route, as a fake page would, and taps the set button. */
    private fun openAndSet(isVideo: Boolean, url: String): WallpaperDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/fakepage/WallpaperDetailActivity")
            .withLong("wallpaperId", 9).withBoolean("isVideo", isVideo).withString("coverUrl", url).navigation()
        val page = Robolectric.buildActivity(WallpaperDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        page.findViewById<android.view.View>(R.id.set_button).performClick()
        return page
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun thePictureBecomesTheWallpaper() {
        val page = openAndSet(false, "http://localhost:${files.address.port}/w/9.png")
        val wallpapers = Shadow.extract<ShadowWallpaperManager>(WallpaperManager.getInstance(page))
        waitFor { wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun aVideoOpensTheLiveWallpaperChooserForTheAppsService() {
        val page = openAndSet(true, "http://localhost:${files.address.port}/w/9.mp4")
        var started: android.content.Intent? = null
        waitFor { shadowOf(page).nextStartedActivityForResult?.intent?.also { started = it }?.action != null }
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started?.action)
        assertEquals(ComponentName(page, VideoWallpaperService::class.java),
            started?.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
    }
}
