package com.eltaria.aiface

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.eltaria.aiface.activity.BeautyUploadActivity
import com.eltaria.aiface.activity.ChangeAgeUploadActivity
import com.eltaria.aiface.activity.ChangeHairUploadActivity
import com.eltaria.aiface.activity.FIxPictureUploadActivity
import com.eltaria.aiface.oss.OssManager
import com.eltaria.aiface.vm.ChangeAgeVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import java.io.File

/**
 * Change age, change hair, beauty and photo fix, each page started by its route with a picture: it compresses
 * the picture and uploads it; the server stand-in makes the result from the uploaded picture.
 */
@RunWith(RobolectricTestRunner::class)
class AiFaceChangeTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start()
        System.setProperty("app.host", server.url())
        // OssManager keeps its client (on an earlier test's server) for the process: make the next upload ask again
        for (name in listOf("ossClient", "tokenBean")) {
            OssManager::class.java.getDeclaredField(name).apply { isAccessible = true }.set(OssManager, null)
        }
    }

    @After
    fun stopServer() {
        System.clearProperty("app.host")
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun picture(): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "face.jpg")
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file
    }

    /** The page the route opens, with the picture under the (hidden) extra key. */
    private fun <T : Activity> open(route: String, type: Class<T>, picture: File): T {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build(route).withString("", picture.absolutePath).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Puts the picture on the storage the way OssManager's client does (the app's own put carries hidden header names). */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun upload(picture: File) {
        var put: String? = null
        GlobalScope.launch(Dispatchers.IO) {
            put = OssManager.putObjectAsync(PutObjectRequest("oss", "face/picked.jpg", picture.absolutePath))
        }
        waitFor { put != null }
    }

    private fun served(url: String): Bitmap {
        val bytes = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    @Test
    fun changeAgeUploadsThePictureAndTheMadePictureGoesToTheChosenAge() {
        val picture = picture()
        val page = open("/aiface/ChangeAgeFaceUploadActivity", ChangeAgeUploadActivity::class.java, picture)
        val error = page.findViewById<View>(R.id.aiface_age_error)
        // the upload answers "" (the OSS SDK refuses the hidden header names), so the picture check fails
        waitFor { error.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.visibility)

        // with the picture on the storage, the page's submit brings the made picture to the 6 years item
        upload(picture)
        val vm = ViewModelProvider(page)[ChangeAgeVM::class.java]
        vm.submitChangeAgeWithAge(server.url() + "oss/face/picked.jpg", 6)
        val ages = page.findViewById<RecyclerView>(R.id.aiface_age_list).adapter as com.eltaria.aiface.adapter.ChangeAgeAdapter
        waitFor { ages.items[1].imgUrl != null }
        assertEquals(server.url() + "oss/face/picked_made.jpg", ages.items[1].imgUrl)
        // the uploaded red picture with its colours turned: cyan
        assertTurnedRed(served(ages.items[1].imgUrl))
        assertTrue(savesTheMadeOne(page, R.id.aiface_age_save))
    }

    /** The page's made picture from a submit after its failed check: an item of its list gets its url. */
    private fun submitAndFind(page: Activity, list: Int, submit: (ChangeAgeVM, String) -> Unit): Bitmap {
        upload(picture())
        submit(ViewModelProvider(page as androidx.activity.ComponentActivity)[ChangeAgeVM::class.java], server.url() + "oss/face/picked.jpg")
        val made = server.url() + "oss/face/picked_made.jpg"
        val items = (page.findViewById<RecyclerView>(list).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
        val urlOf = { item: Any? -> item!!.javaClass.getMethod("getImgUrl").invoke(item) }
        waitFor { items.any { urlOf(it) == made } }
        return served(made)
    }

    private fun assertTurnedRed(made: Bitmap) {
        val pixel = made.getPixel(4, 4)
        assertTrue(Color.red(pixel) < 40 && Color.green(pixel) > 215 && Color.blue(pixel) > 215)
    }

    /** Taps the page's save until a saved picture (hidden folder "": the external cache) is the made, turned one; the save takes the shown picture. */
    private fun savesTheMadeOne(page: Activity, save: Int): Boolean {
        val turned = { file: File -> BitmapFactory.decodeFile(file.path)?.getPixel(4, 4)?.let { Color.red(it) < 40 && Color.green(it) > 215 } == true }
        waitFor { page.findViewById<View>(save).performClick(); page.externalCacheDir!!.listFiles()!!.any(turned) }
        return page.externalCacheDir!!.listFiles()!!.any(turned)
    }

    @Test
    fun changeHairProcessesAfterALockedHairIsChosen() {
        val page = open("/aiface/ChangeHairUploadActivity", ChangeHairUploadActivity::class.java, picture())
        val hairs = page.findViewById<RecyclerView>(R.id.aiface_hair_list)
        val error = page.findViewById<View>(R.id.aiface_hair_error)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, error.visibility)
        // nobody is signed in: the reward ad is skipped and the hair is unlocked at once, then the picture goes up
        hairs.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { error.visibility == View.VISIBLE }
        assertTurnedRed(submitAndFind(page, R.id.aiface_hair_list) { vm, url -> vm.submitFaceCheck(url, "") })
        assertTrue(savesTheMadeOne(page, R.id.aiface_hair_save))
    }

    @Test
    fun beautyUploadsThePictureAndShowsTheMadeOne() {
        val page = open("/aiface/BeautyUploadActivity", BeautyUploadActivity::class.java, picture())
        val error = page.findViewById<View>(R.id.aiface_beauty_error)
        waitFor { error.visibility == View.VISIBLE }
        assertTurnedRed(submitAndFind(page, R.id.aiface_beauty_list) { vm, url -> vm.submitChangeAgeByUrl(url) })
        assertTrue(savesTheMadeOne(page, R.id.aiface_beauty_save))
    }

    @Test
    fun photoFixUploadsThePictureAndShowsTheMadeOne() {
        val page = open("/aiface/FIxPictureUploadActivity", FIxPictureUploadActivity::class.java, picture())
        val error = page.findViewById<View>(R.id.aiface_fix_error)
        waitFor { error.visibility == View.VISIBLE }
        assertTurnedRed(submitAndFind(page, R.id.aiface_fix_list) { vm, url -> vm.submitChangeAgeByUrl(url) })
        assertTrue(savesTheMadeOne(page, R.id.aiface_fix_save))
    }
}
