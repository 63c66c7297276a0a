package com.eltaria.aiface

import android.graphics.Bitmap
import android.os.Looper
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.eltaria.aiface.oss.OssManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import java.io.File

/**
 * The face upload's storage: OssManager gets its token from the server stand-in and makes the OSS SDK's client
 * on the token's endpoint; the SDK puts the picture on the stand-in, which serves it back.
 */
@RunWith(RobolectricTestRunner::class)
class FaceUploadTest {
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

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test
    fun theFirstUploadMakesTheClientFromTheTokenAndTheStandInKeepsWhatTheSdkPuts() {
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "face.jpg")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val clientField = OssManager::class.java.getDeclaredField("ossClient").apply { isAccessible = true }

        // the first upload waits for the token and the client (the SDK then refuses the hidden ("") header names)
        var answer: String? = null
        var clientAtAnswer: Any? = null
        OssManager.uploadImage(picture.absolutePath, object : OssManager.UploadCallback {
            override fun onResult(url: String) {
                clientAtAnswer = clientField.get(OssManager)
                answer = url
            }
        })
        waitFor { answer != null }
        assertNotNull(clientAtAnswer)
        assertEquals("", answer)

        // the client's own put reaches the stand-in (bucket "oss" on the token's endpoint), which serves the object
        var put: String? = null
        GlobalScope.launch(Dispatchers.IO) {
            put = OssManager.putObjectAsync(PutObjectRequest("oss", "face/test.jpg", picture.absolutePath))
        }
        waitFor { put != null }
        assertEquals("face/test.jpg", put) // the url of this put's own object (its prefix is a hidden string, "")
        val served = OkHttpClient().newCall(Request.Builder().url(server.url() + "oss/face/test.jpg").build()).execute()
            .use { it.body!!.bytes() }
        assertArrayEquals(picture.readBytes(), served)
        assertEquals(OSSClient::class.java, clientAtAnswer!!.javaClass)
    }
}
