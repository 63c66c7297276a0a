package com.zx.network

import com.zx.sdk.api.PermissionCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.backend.BackendServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ZxNetworkTest {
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

    private fun waitForSdkThread() =
        ThreadPools.InstanceHolder.instance.initExecutor.submit {}.get(10, TimeUnit.SECONDS)

    @Test
    fun sdkStartWaitsForThePermissionThenStopsAtTheNativeStep() {
        val app = RuntimeEnvironment.getApplication()
        SdkInitializer.init(app)
        waitForSdkThread()
        assertTrue(SdkInitializer.initialized.get())
        assertFalse(SdkInstance.started.get())

        var authorized = false
        val task = PermissionTask(null, object : PermissionCallback {
            override fun onAuthorized() { authorized = true }
            override fun onUnauthorized() {}
        })
        task.run()
        assertTrue(PermissionManager.InstanceHolder.instance.isGranted)
        // the start's request (ConfigFetcher) needs its header params from the native library first
        assertTrue(ErrorReporter.last is UnsatisfiedLinkError)
        assertFalse(SdkInstance.started.get())
        assertFalse(authorized)
    }

    @Test
    fun requestReachesTheServerAndStopsAtTheHiddenMediaTypePattern() {
        val request = ApiRequest(ApiRequest.Builder().setUrl(""))
        assertEquals(server.url(), request.url.toString())
        val error = assertThrows(IndexOutOfBoundsException::class.java) {
            RequestCall(HttpClient(HttpClient.Builder()), request).execute()
        }
        assertTrue(error.stackTrace.any { it.className == HttpConnectionInterceptor::class.java.name })
    }

    @Test
    fun flagUpdateKeepsTheFlag() {
        CacheManager.loadSettings(RuntimeEnvironment.getApplication())
        FlagUpdateTask(null, true).run()
        assertEquals(1, RuntimeState.enabledFlag)
        assertEquals("1", SettingsManager.Holder.instance.store.read(20))
    }
}
