package unnamed

import android.os.Looper
import com.blizzard.tool.network.response.IResponse
import com.calvevan.major.business.net.bean.guide.GuideRewardInfo
import com.calvevan.major.module.main.bean.MainTabBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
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

    /** Runs the main looper until the callback has answered: "ok" with the data, or "code msg". */
    private fun <T> await(send: (IResponse<T>) -> Unit, callback: (Array<Any?>) -> IResponse<T>): Any? {
        val answer = arrayOfNulls<Any>(1)
        send(callback(answer))
        val end = System.currentTimeMillis() + 10_000
        while (answer[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return answer[0]
    }

    @Test
    fun mainTabsComeFromTheServer() {
        val tabs = await({ ConfigResponseDelivery.deliverMainTabs(it) }) { answer ->
            object : IResponse<List<MainTabBean>> {
                override fun onSuccess(t: List<MainTabBean>?) { answer[0] = t }
                override fun onFailure(code: String?, msg: String?) { answer[0] = "$code $msg" }
            }
        } as List<*>
        assertEquals(listOf(228, 229, 232, 3), tabs.map { (it as MainTabBean).id })
        assertEquals("Mine", (tabs[3] as MainTabBean).title)
    }

    @Test
    fun requestTheServerDoesNotKnowFails() {
        val answer = await({ ApiClient.post(RequestPayloadBuilder.buildUrl("")).addParam("", "x").enqueue(it) }) { answer ->
            object : IResponse<Any> {
                override fun onSuccess(t: Any?) { answer[0] = "ok $t" }
                override fun onFailure(code: String?, msg: String?) { answer[0] = "$code $msg" }
            }
        }
        assertEquals("404 no such request", answer)
    }

    @Test
    fun answerOfAnotherShapeFails() {
        val answer = await({ ConfigResponseDelivery.deliverGuideReward(it) }) { answer ->
            object : IResponse<GuideRewardInfo> {
                override fun onSuccess(t: GuideRewardInfo?) { answer[0] = "ok $t" }
                override fun onFailure(code: String?, msg: String?) { answer[0] = code }
            }
        }
        assertEquals("-2", answer)
    }
}
