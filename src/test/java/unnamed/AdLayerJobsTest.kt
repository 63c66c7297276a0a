package unnamed

import android.os.Looper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.ad.loader.AdLoader
import com.xiang.yun.major.adcore.core.XYAdHandler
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
import org.robolectric.shadows.ShadowSystemClock
import standin.ads.StandInAd
import standin.backend.BackendServer
import java.time.Duration

/** The ad layer's jobs that run without the waterfall: a position's config from the server, a pooled ad served and expired. */
@RunWith(RobolectricTestRunner::class)
class AdLayerJobsTest {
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
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private class PooledLoader(id: String, price: Double) : AdLoader() {
        init {
            adSource = AdSource("CSJ")
            adId = id
            positionId = "pos-$id"
            ecpm = price
        }

        override fun loadAd() {}
    }

    @Test
    fun aPositionsConfigComesFromTheServerWithItsSourcesInOrder() {
        var loaded: PositionConfigBean? = null
        var error: String? = null
        val settings = Settings2.newBuilder().setLabel("reward-1").setMarker(object : AdStateListener {
            override fun onLoaded(bean: PositionConfigBean?) {
                loaded = bean
            }

            override fun onError(code: Int, msg: String?) {
                error = "$code $msg"
            }
        }).build()
        AdConfigManager3.getInstance(RuntimeEnvironment.getApplication()).requestConfig(settings)
        waitFor { loaded != null || error != null }
        assertNull(error)

        assertEquals("stg-reward-1", loaded!!.stgId)
        assertEquals(listOf("GDT", "CSJ"), loaded!!.adConfig.map { it.adPlatform })
    }

    @Test
    fun aPooledAdIsServedUntilItExpiresAndItsDropReachesAnalytics() {
        val pool = AdLoaderPool.getSourcePool()
        val ad = PooledLoader("s1", 3.0).apply { markLoaded() }
        pool.putLoader("pos-pool", ad)
        assertSame(ad, pool.peekLoader("pos-pool"))

        val tracked = SensorsDataAPI.sharedInstance().trackedEvents.size
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31))
        assertNull(pool.peekLoader("pos-pool"))
        assertTrue(SensorsDataAPI.sharedInstance().trackedEvents.size > tracked)
    }

    private fun loadThroughTheLayer(position: String, events: MutableList<String>): XYAdHandler {
        val handler = XYAdHandler(RuntimeEnvironment.getApplication(), XYAdRequest(position), null, object : DefaultAdListener() {
            override fun onAdLoaded() {
                events += "loaded"
            }

            override fun onAdFailed(msg: String?) {
                events += "failed"
            }
        })
        handler.load()
        waitFor { events.isNotEmpty() }
        return handler
    }

    @Test
    fun aScreensRequestLoadsTheSourceItsConfigPutsFirst() {
        val events = mutableListOf<String>()
        val handler = loadThroughTheLayer("order", events)

        assertEquals(listOf("loaded"), events)
        // priority 1 is Kuaishou's reward video, though Tencent's pays more: the chains go by priority
        assertEquals(RewardVideoLoader2::class.java, handler.loader.javaClass)
        assertEquals("4000004", handler.loader.positionConfig.adId)
    }

    @Test
    fun whenEverySourceFailsTheScreenHearsTheFailureOnce() {
        StandInAd.fill = false
        try {
            val events = mutableListOf<String>()
            val handler = loadThroughTheLayer("order", events)
            waitFor { false == handler.isLoading }

            assertEquals(listOf("failed"), events)
            assertEquals(false, handler.isReady)
        } finally {
            StandInAd.fill = true
        }
    }
}
