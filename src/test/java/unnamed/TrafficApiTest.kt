package unnamed

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowTrafficStats
import wendu.dsbridge.CompletionHandler
import java.util.Calendar
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TrafficApiTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun restore() = ShadowTrafficStats.restoreDefaults()

    private fun answer(call: (CompletionHandler<String>) -> Unit): JSONObject {
        val done = CountDownLatch(1)
        var text = ""
        call(CompletionHandler { text = it; done.countDown() })
        done.await(5, TimeUnit.SECONDS)
        return JSONObject(text)
    }

    private fun sample(mobile: Int, total: Int) {
        ShadowTrafficStats.setMobileRxBytes(mobile)
        ShadowTrafficStats.setMobileTxBytes(0)
        ShadowTrafficStats.setTotalRxBytes(total)
        ShadowTrafficStats.setTotalTxBytes(0)
    }

    @Test
    fun theDayAndMonthCountWhatTheCountersGrewBySinceTheLastLook() {
        val repository = NetStatsRepository()
        sample(1000, 5000)
        repository.getRangeForDay(app, Calendar.getInstance()) // the first look only takes the counters

        sample(1600, 7000)
        val range = repository.getRangeForDay(app, Calendar.getInstance())

        assertEquals(CalendarRange(1400, 600, 1400, 600), range)
    }

    @Test
    @Config(instrumentedPackages = ["unnamed"]) // the app's clock reads Robolectric's still clock
    fun theJsApiAnswersTheMobileTrafficOfTheAskedTime() {
        val bridge = NetStatsBridge(app)
        val now = JSONObject().put("", ShadowSystem.currentTimeMillis()) // both timestamps' keys are hidden: ""
        sample(1000, 5000)
        answer { bridge.getMobileTrafficByTimestamp(now, it) } // the first look only takes the counters

        sample(1600, 7000)

        assertEquals(600L, answer { bridge.getMobileTrafficByTimestamp(now, it) }.getLong(""))
    }

    @Test
    fun anUnsetLimitIsAnsweredAsMinusOneAndARecordedOneAsItIs() {
        val bridge = NetStatsBridge(app)
        assertEquals(-1L, answer { bridge.getMobileTrafficLimit(JSONObject(), it) }.getLong(""))

        bridge.recordMobileTrafficLimit(JSONObject().put("", 500L))

        assertEquals(500L, answer { bridge.getMobileTrafficLimit(JSONObject(), it) }.getLong(""))
        assertEquals(500L, TrafficLimitStore.getMonthTrafficLimit(app))
    }

    @Test
    fun aCallWithoutArgumentIsAnsweredWithZero() {
        val bridge = NetStatsBridge(app)
        assertEquals(0, answer { bridge.decryptPublicAes(null, it) }.getInt(""))
        assertEquals(0, answer { bridge.jumpWallPaperDetail(null, it) }.getInt(""))
    }
}
