package unnamed

import android.net.Uri
import android.os.Looper
import android.webkit.ValueCallback
import com.android.volley.VolleyError
import com.xiang.yun.common.base.beans.wx.WxLoginResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/** WeChat / Alipay sign-in against the server stand-in, and a page's file chooser. */
@RunWith(RobolectricTestRunner::class)
class WebLoginTest {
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

    @Test
    fun refusedWeChatLoginLeavesTheUserSignedOut() {
        val manager = WxLoginManager(RuntimeEnvironment.getApplication())
        val errors = mutableListOf<VolleyError>()
        val result = JSONObjectBean.wxResult("openid-1", "union-1")
        manager.loginWithWx(result, { error("signed in") }, { errors += it })
        val end = System.currentTimeMillis() + 10_000
        while (errors.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(1, errors.size)
        assertNull(manager.loginResult)
        assertTrue(!manager.isWeixinBound)
    }

    @Test
    fun refusedAlipayLoginAnswersAFailure() {
        val answers = mutableListOf<ApiResult>()
        EventDispatcher.dispatch("") { answers += it }
        assertEquals(-1, answers.single().code) // no Alipay on this device
    }

    @Test
    fun pageFileChooserReachesItsDelegate() {
        val seen = mutableListOf<Any>()
        val client = FileChooserClient(object : FileChooserClient.FileChooserDelegate {
            override fun showChooser(callback: ValueCallback<Array<Uri>>) { seen += callback }
            override fun openChooser(uploadFile: ValueCallback<Uri>, acceptType: String) { seen += acceptType }
        })
        val callback = ValueCallback<Array<Uri>> {}
        assertTrue(client.onShowFileChooser(null, callback, null))
        client.openFileChooser(ValueCallback<Uri> {}, "image/*", "camera")
        assertSame(callback, seen[0])
        assertEquals("image/*", seen[1])
    }

    private object JSONObjectBean {
        fun wxResult(openId: String, unionId: String): WxLoginResult =
            com.alibaba.fastjson.JSON.parseObject("{\"openId\":\"$openId\",\"unionId\":\"$unionId\"}", WxLoginResult::class.java,
                com.alibaba.fastjson.parser.Feature.SupportNonPublicField)
    }
}
