package unnamed

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.protobuf.StringValue
import com.xiang.yun.common.base.net.StarbabaServerError
import com.xiang.yun.common.base.services.IModuleSceneAdService
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class VolleyClientsTest {
    private lateinit var server: BackendServer
    private val context: Application get() = RuntimeEnvironment.getApplication()
    private val sceneAdKey = IModuleSceneAdService::class.java.canonicalName!!
    private var appService: ModuleService? = null

    @Before
    fun startServer() {
        server = BackendServer.start()
        System.setProperty("app.host", server.url())
        appService = ServiceManager.services[sceneAdKey]
        ServiceManager.services[sceneAdKey] = object : IModuleSceneAdService() {
            override fun init(application: Application) {}
        }
    }

    @After
    fun stopServer() {
        ServiceManager.services[sceneAdKey] = appService
        System.clearProperty("app.host")
        server.stop()
    }

    /** Sends through the listeners and runs the main looper until one of them has answered. */
    private fun await(send: (Response.Listener<Any>, Response.ErrorListener) -> Unit): Any? {
        val answer = arrayOfNulls<Any>(1)
        send(Response.Listener { answer[0] = it ?: "null" }, Response.ErrorListener { answer[0] = it })
        val end = System.currentTimeMillis() + 10_000
        while (answer[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return answer[0]
    }

    private fun url() = AdDeviceInfoUtils.joinWithTimestamp(AdDeviceInfoUtils.pickNetModeLabel(), "", "")

    @Test
    fun apiClient2GetsTheServersAnswer() {
        val answer = await { ok, fail -> ApiClient2(context).postRefresh({ ok.onResponse(it) }, fail) }
        assertEquals(200, (answer as JSONObject).getInt("code"))
    }

    @Test
    fun adApiClientRequestTheServerDoesNotKnowFails() {
        val answer = await { ok, fail -> AdApiClient(context).postFormData(mapOf("k" to "v"), { ok.onResponse(it) }, fail) }
        assertEquals(404, (answer as VolleyError).networkResponse.statusCode)
    }

    @Test
    fun jsonApiHelperDecodesTheAnswer() {
        val answer = await { ok, fail ->
            JsonApiHelper.create(context).setUrl(url()).setParams(JSONObject()).setListener(ok).setErrorListener(fail)
                .build().execute()
        }
        assertEquals("{}", answer.toString())
    }

    @Test
    fun jsonApiHelperServerCodeReachesErrorListener() {
        val answer = await { ok, fail ->
            JsonApiHelper.create(context).setUrl(url()).setParams(JSONObject().put("", 1)).setListener(ok)
                .setErrorListener(fail).build().execute()
        }
        assertEquals(404, (answer as StarbabaServerError).errorCode)
    }

    @Test
    fun protoNetRequestParsesTheAnswer() {
        val answer = await { ok, fail ->
            ProtoNetRequest.create(context, StringValue.getDefaultInstance()).setUrl(url()).setListener(ok)
                .setErrorListener(fail).build().execute()
        }
        assertEquals(StringValue.getDefaultInstance(), answer)
    }

    @Test
    fun protoNetRequestServerCodeReachesErrorListener() {
        val answer = await { ok, fail ->
            ProtoNetRequest.create(context, StringValue.getDefaultInstance()).setDefaultMessage(StringValue.of("x"))
                .setUrl(url()).setListener(ok).setErrorListener(fail).build().execute()
        }
        assertEquals("404 no such request", (answer as StarbabaServerError).let { "${it.errorCode} ${it.message}" })
    }
}
