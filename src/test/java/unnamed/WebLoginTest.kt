package unnamed

import android.net.Uri
import android.os.Looper
import android.webkit.ValueCallback
import com.xiang.yun.common.base.beans.wx.WxLoginResult
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult
import org.junit.After
import org.junit.Assert.assertEquals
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
        ChainedTask(null).run()
    }

    @Test
    fun weChatLoginAndAutoLoginGetTheServersUser() {
        val app = RuntimeEnvironment.getApplication()
        val users = mutableListOf<WxUserLoginResult>()
        WxLoginManager(app).fetchLoginResult({ users += it }, { error("refused") })
        idleUntil { users.isNotEmpty() }
        assertTrue(UserSession.isLogin())
        assertTrue(UserSession.getUserId().isNotEmpty())

        val result = JSONObjectBean.wxResult("openid-1", "union-1")
        WxLoginManager(app).loginWithWx(result, { users += it }, { error("refused") })
        idleUntil { users.size == 2 }
        assertEquals(UserSession.getUserId(), users[1].userId)
        assertEquals(UserSession.getToken(), users[1].token)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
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
