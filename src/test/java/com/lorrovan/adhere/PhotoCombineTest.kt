package com.lorrovan.adhere

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.calvevan.major.module.main.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import unnamed.settleMainLooper
import unnamed.startMainPage
import unnamed.stepOverHiddenLottie
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import unnamed.BitmapSaver
import unnamed.PrefsStore
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class PhotoCombineTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start()
        System.setProperty("app.host", server.url())
    }

    @After
    fun stopServer() {
        settleMainLooper() // the AI face home's requests end within this test, not in the next
        System.clearProperty("app.host")
        server.stop()
        Glide.tearDown()
        MiaoyingCombineActivity.photoUri = null
    }

    private fun png(width: Int, height: Int): ByteArray =
        ByteArrayOutputStream().also { ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

    private fun idleUntil(millis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            stepOverHiddenLottie { shadowOf(Looper.getMainLooper()).idle() }
            Thread.sleep(10)
        }
    }

    @Test
    fun theToolsTabShowsTheTemplatesAndPickingOneAndAPhotoAsksForTheCombinePage() {
        PrefsStore(RuntimeEnvironment.getApplication(), "privacy_agreement").putBoolean("agreed", true)
        val activity = startMainPage()
        val tabs = activity.findViewById<TabLayout>(com.calvevan.major.R.id.main_tabs)
        idleUntil { tabs.tabCount > 0 }
        stepOverHiddenLottie { tabs.getTabAt(2)!!.select() }
        settleMainLooper()
        val home = activity.supportFragmentManager.findFragmentById(com.calvevan.major.R.id.main_content) as MiaoyingHomeFragment
        val templates = home.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(6, templates.adapter!!.itemCount)

        templates.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val select = home.childFragmentManager.fragments.single() as MiaoyingSelectDialog
        // The album's permissions are hidden strings (""): grant them as the user already did.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("")
        select.requireView().findViewById<android.view.View>(R.id.context).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)

        // The photo goes to the combine page, opened by its route: that route is a hidden string (""), which ARouter refuses.
        val photo = Uri.parse("content://media/external/images/media/7")
        val thrown = runCatching {
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        }.exceptionOrNull()
        assertTrue(generateSequence(thrown) { it.cause }.any { it is HandlerException })
        assertEquals(photo, MiaoyingCombineActivity.photoUri)
    }

    /** Serves the template pictures, whose urls are hidden strings (""), as Glide's stand-in host. */
    private class TemplateHost(private val picture: ByteArray) : ModelLoaderFactory<String, InputStream> {
        override fun build(factory: MultiModelLoaderFactory) = object : ModelLoader<String, InputStream> {
            override fun handles(model: String) = model.isEmpty()
            override fun buildLoadData(model: String, width: Int, height: Int, options: Options) =
                ModelLoader.LoadData(ObjectKey(model), object : DataFetcher<InputStream> {
                    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) =
                        callback.onDataReady(ByteArrayInputStream(picture))
                    override fun cleanup() {}
                    override fun cancel() {}
                    override fun getDataClass() = InputStream::class.java
                    override fun getDataSource() = DataSource.LOCAL
                })
        }

        override fun teardown() {}
    }

    @Test
    fun theCombinePagePutsThePhotoIntoTheChosenTemplateAndTheResultIsSaved() {
        val app = RuntimeEnvironment.getApplication()
        Glide.get(app).registry.prepend(String::class.java, InputStream::class.java, TemplateHost(png(400, 600)))
        val photo = File(app.cacheDir, "photo.png").apply { writeBytes(png(40, 30)) }
        MiaoyingCombineActivity.photoUri = Uri.fromFile(photo)

        ARouter.getInstance().build("/167021/CombineActivity").withInt("selectedIndex", 2).navigation()
        val intent = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(MiaoyingCombineActivity::class.java, intent).setup().get()
        assertEquals(2, page.selectedIndex)
        val shown = page.findViewById<ImageView>(R.id.banner_view)
        idleUntil { shown.drawable != null }
        val combined: Bitmap = (shown.drawable as BitmapDrawable).bitmap
        assertEquals(400 to 600, combined.width to combined.height)

        // Saving writes the picture, then hands it to the gallery (Robolectric's ImageDecoder can't read files at SDK 35).
        BitmapSaver.saveBitmap(page, combined)
        val saved = ImageIO.read(page.externalCacheDir!!.walk().single { it.isFile })
        assertEquals(400 to 600, saved.width to saved.height)
    }

    @Test
    fun aPhotoThatCannotBeReadLeavesTheCombinePageWithoutAPicture() {
        val app = RuntimeEnvironment.getApplication()
        MiaoyingCombineActivity.photoUri = Uri.fromFile(File(app.cacheDir, "missing.png"))
        val crashes = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e } // where Android would end the app
        try {
            val page = Robolectric.buildActivity(MiaoyingCombineActivity::class.java).setup().get()
            idleUntil(3_000) { crashes.isNotEmpty() }
            assertEquals(emptyList<Throwable>(), crashes)
            assertEquals(null, page.findViewById<ImageView>(R.id.banner_view).drawable)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }
}
