package unnamed

import android.app.Activity
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class AccountPurchaseTest {
    private lateinit var server: BackendServer
    private val answers = mutableListOf<Any>()
    private val service get() = InnerBuyService(RuntimeEnvironment.getApplication())
    private val activity get() = Robolectric.buildActivity(Activity::class.java).setup().get()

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

    private fun idle() {
        val end = System.currentTimeMillis() + 10_000
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun fail(error: ErrorResult) { answers += "failed ${error.code}" }

    @Test
    fun weChatPurchaseAnswersUnpaid() {
        service.orderWithCommodity(activity, 0, OrderConfig("vip", 1), { answers += "paid" }, ::fail)
        idle()
        assertEquals(listOf("failed -5"), answers)
    }

    @Test
    fun alipayPurchaseAnswersUnpaid() {
        service.orderWithCommodity(activity, 2, OrderConfig("vip", 1), { answers += "paid" }, ::fail)
        idle()
        assertEquals(listOf("failed 6001"), answers)
    }

    @Test
    fun unknownPayTypeIsRefusedBeforeAnyRequest() {
        service.orderWithCommodity(activity, 3, OrderConfig("vip", 1), { answers += "paid" }, ::fail)
        assertEquals(listOf("failed -1"), answers)
    }

    @Test
    fun orderStatusStaysUnpaid() {
        service.queryOrderStatus("", { answers += it }, ::fail)
        idle()
        assertFalse((answers.single() as OrderStatus).isPaid)
    }
}
