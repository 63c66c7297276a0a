package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.ad.loader.AdLoader
import com.xiang.yun.major.adcore.core.XYAdHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import standin.ads.StandInAd
import java.time.Duration

/** The ad layer's jobs: a position's config from the server, a screen's request through the chains, a pooled ad served and expired. */
@RunWith(RobolectricTestRunner::class)
class AdLayerJobsTest {
    @get:Rule
    val server = ServerRule()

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
        server.waitFor { loaded != null || error != null }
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
        server.waitFor { events.isNotEmpty() }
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
            server.waitFor { false == handler.isLoading }

            assertEquals(listOf("failed"), events)
            assertEquals(false, handler.isReady)
        } finally {
            StandInAd.fill = true
        }
    }
}
