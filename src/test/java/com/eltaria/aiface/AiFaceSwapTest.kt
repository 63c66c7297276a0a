package com.eltaria.aiface

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.eltaria.aiface.activity.FaceSwapActivity
import com.eltaria.aiface.activity.FaceUploadActivity
import com.eltaria.aiface.activity.ImageSelectorActivity
import com.eltaria.aiface.activity.SwapSuccessDetailActivity
import com.eltaria.aiface.bean.AIFaceSwapState
import com.eltaria.aiface.bean.AIFaceTemplateDetail
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.oss.OssManager
import com.eltaria.aiface.vm.FaceSwapViewModel
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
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
import java.io.Serializable
import java.util.concurrent.Executor

/**
 * The face upload, the swap with its progress and the result page, each page started by its route against
 * the server stand-in. The pages' loading animations are Lottie urls "" (hidden): Lottie's failure listener throws
 * "Unable to parse composition" on the main thread, which these tests step over to follow the rest of the page.
 */
@RunWith(RobolectricTestRunner::class)
class AiFaceSwapTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start()
        System.setProperty("app.host", server.url())
        for (name in listOf("ossClient", "tokenBean")) {
            OssManager::class.java.getDeclaredField(name).apply { isAccessible = true }.set(OssManager, null)
        }
        // The pages' Lottie url "" fails at once: a failure that is there before the page adds its listener is thrown
        // inside its onCreate and stops its start. A previous test's finished task may be cached, and a fetch may end
        // before the page listens; so the cache is cleared and fetches run on the main looper, after onCreate.
        LottieCompositionFactory.clearCache(RuntimeEnvironment.getApplication())
        LottieTask.EXECUTOR = Executor { Handler(Looper.getMainLooper()).post(it) }
    }

    private val lottieExecutor = LottieTask.EXECUTOR

    @After
    fun stopServer() {
        LottieTask.EXECUTOR = lottieExecutor
        System.clearProperty("app.host")
        server.stop()
    }

    /** Runs the main looper until done, stepping over the hidden Lottie animations' failures; answers what else threw. */
    private fun waitFor(done: () -> Boolean): Throwable? {
        val end = System.currentTimeMillis() + 40_000
        while (!done() && System.currentTimeMillis() < end) {
            try {
                shadowOf(Looper.getMainLooper()).idle()
            } catch (e: IllegalStateException) {
                if (e.message != "Unable to parse composition") return e
            } catch (e: RuntimeException) {
                return e
            }
            Thread.sleep(20)
        }
        return null
    }

    private fun picture(name: String): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun template() = AIFaceTemplatePreview(categoryId = "1", itemList = listOf(AIFaceTemplateDetail(templateLink = server.url() + "t1.mp4")),
        mainId = 11, templateLink = server.url() + "t1.jpg", templateName = "t1")

    /** The page the route opens, with the value under the (hidden) extra key. */
    private fun <T : Activity> open(route: String, type: Class<T>, value: Serializable): T {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build(route).withSerializable("", value).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(type, intent)
        for (step in listOf<() -> Unit>({ controller.create() }, { controller.start() }, { controller.postCreate(null) },
                { controller.resume() }, { controller.visible() })) {
            try {
                step()
            } catch (e: IllegalStateException) {
                if (e.message != "Unable to parse composition") throw e
            }
        }
        return controller.get()
    }

    @Test
    fun faceUploadUploadsThePickedPictureAndShowsTheFailureWhenTheCheckRefusesIt() {
        // the extras share the hidden key: the template arrives, the picture's path stays ""
        val page = open("/aiface/FaceUploadActivity", FaceUploadActivity::class.java, template())
        val failure = page.findViewById<View>(R.id.aiface_upload_failure)
        assertEquals(null, waitFor { failure.visibility == View.VISIBLE })
        // the failure's button opens the picker
        page.findViewById<View>(R.id.aiface_upload_select).performClick()
        val picker = shadowOf(page).nextStartedActivityForResult
        assertEquals(ImageSelectorActivity::class.java.name, picker.intent.component!!.className)
        assertEquals(22, picker.requestCode)

        // a picked picture starts the upload again: the loading is shown in place of the failure
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("", picture("face.png").absolutePath))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.aiface_upload_loading).visibility)
        assertEquals(View.INVISIBLE, failure.visibility)
    }

    @Test
    fun swapPollsWithProgressUntilDone() {
        val page = open("/aiface/FaceSwapActivity", FaceSwapActivity::class.java, template())
        val error = page.findViewById<View>(R.id.aiface_swap_error)
        // only the template arrives (the extras share the hidden key); the first swap of the day meets the daily check:
        // the stand-in's LTV for this product is below 0.10, so the view model fails it (its hidden error code)
        assertEquals(null, waitFor { error.visibility == View.VISIBLE })
        val vm = ViewModelProvider(page)[FaceSwapViewModel::class.java]
        val states = ArrayList<AIFaceSwapState>()
        vm.state.observeForever { states.add(it) }
        states.clear()

        // a face that should be on the storage and is not: the swap fails; the page shows the state's error code
        vm.startSwap(page, template(), arrayListOf(server.url() + "oss/face/gone.png"))
        waitFor { states.any { it.status == 3 } }
        assertEquals("404", page.findViewById<TextView>(R.id.aiface_swap_error_message).text.toString())
        assertEquals(View.VISIBLE, error.visibility)

        // a face on the storage: the page's swap is queued (progress ticks), then done with its result
        val body = picture("me.png").readBytes().toRequestBody()
        OkHttpClient().newCall(Request.Builder().url(server.url() + "oss/face/me.png").put(body).build()).execute().close()
        vm.startSwap(page, template(), arrayListOf(server.url() + "oss/face/me.png"))
        val progress = page.findViewById<ProgressBar>(R.id.aiface_swap_progress)
        waitFor { states.any { it.status == 1 } }
        val before = progress.progress
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertTrue(progress.progress > before && progress.progress < 100)
        // done: the page fills the bar and opens the result by a hidden route, which ARouter refuses
        // (it throws from the page's observer, before the test's own observer is told)
        val stop = waitFor { vm.state.value?.status == 2 }
        assertEquals("ARouter::Parameter is invalid!", stop?.message)
        val result = vm.state.value!!.picComps!![0].url
        assertEquals(server.url() + "oss/face/me_swap.png", result)
        OkHttpClient().newCall(Request.Builder().url(result).build()).execute().use { assertEquals(200, it.code) }

        // the result page, by its route with the template holding the result: its fragment shows the result
        val detail = open("/aiface/SwapSuccessDetailActivity", SwapSuccessDetailActivity::class.java,
            unnamed.TemplateMapper.withTemplateLink(template(), result))
        assertTrue(detail.findViewById<View>(R.id.aiface_success_use).isShown)
    }
}
