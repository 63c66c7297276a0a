package unnamed

import android.os.SystemClock
import com.xiang.yun.major.adcore.ad.loader.AdLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.TreeSet

/** The rules the ad layer rests on: daily show counts and the per-source load limit. */
@RunWith(RobolectricTestRunner::class)
class AdLayerRulesTest {

    /** A network loader as the layer sees it (the network part is the part-2 loaders'). */
    private class TestLoader(platform: String, adType: Int, positionType: Int, id: String) : AdLoader() {
        init {
            adSource = AdSource(platform)
            this.adType = adType
            adPositionType = positionType
            adId = id
            positionId = "pos-$id"
        }

        override fun loadAd() {}
    }

    @Test
    fun dailyShowCountsStartAgainOnANewDayAndTotalsStay() {
        val tracker = AdStatsTracker()
        val loader = TestLoader("csj", 3, 2, "a1")
        tracker.recordShow(loader)
        tracker.recordShow(loader)
        tracker.recordPositionShow("p1")
        assertEquals(2, tracker.getTodayTypeShowCount(3))
        assertEquals(2, tracker.getTotalTypeShowCount(3))
        assertEquals(1, tracker.getAdPositionShowCount("p1"))

        val yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L
        tracker.webViewStats.creationTime = yesterday
        tracker.adPositionCurrentShowCountMap
        tracker.adSlotId.creationTime = yesterday
        assertEquals(0, tracker.getTodayTypeShowCount(3))
        assertEquals(2, tracker.getTotalTypeShowCount(3))
        assertEquals(0, tracker.getAdPositionShowCount("p1"))
    }

    @Test
    fun loadersRankByEcpmAndEqualPricesKeepTheirOrder() {
        fun loader(id: String, ecpm: Double) = AdLoaderWrapper(TestLoader("csj", 3, 2, id).also { it.ecpm = ecpm })
        val first = loader("a", 5.0)
        val second = loader("b", 5.0)
        val best = loader("c", 9.0)
        val ranked = TreeSet(listOf(first, second, best))

        assertEquals(listOf("c", "a", "b"), ranked.map { it.loader.adId })
        assertEquals("b", ranked.higher(first)!!.loader.adId)
        assertEquals(-1, first.compareTo(second))
        assertEquals(1, second.compareTo(first))
    }

    @Test
    fun aChainKeepsTheDearerOfTwoLoadersReadyAfterItsFill() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val handler = com.xiang.yun.major.adcore.core.XYAdHandler(app, com.xiang.yun.common.base.common.ad.XYAdRequest("order"), null)
        val chain = BasicChain(AdSlot2().apply { this.handler = handler })
        val dear = TestLoader("gdt", 3, 2, "c1").also { it.ecpm = 5.0; it.ready = true; it.loadFinished = true }
        val cheap = TestLoader("csj", 3, 2, "c2").also { it.ecpm = 2.0; it.ready = true; it.loadFinished = true }
        chain.head = dear
        chain.loadCompleted = true
        chain.handleLoaded3(dear)
        chain.head = cheap
        chain.handleLoaded3(cheap)
        assertEquals("c1", chain.currentLoader.adId)
    }

    @Test
    fun aSourceWithALoadLimitWaitsItsTimeAfterALoad() {
        val limit = AdConfig3.BiddingLimit().apply { platform = "csj"; biddingLimit = false; limitedTime = 30 }
        val config = AdConfig3().apply {
            impressionLimits = listOf(AdConfig3.PriceBid().apply { adPositionType = "2"; platformLimits = listOf(limit) })
        }
        AdCache.refreshCache(config)
        val limited = TestLoader("csj", 3, 2, "a2")
        val free = TestLoader("gdt", 3, 2, "a3")

        assertFalse(AdCache.isLoadLimited(limited))
        AdCache.recordLoad(limited)
        AdCache.recordLoad(free)
        assertTrue(AdCache.isLoadLimited(limited))
        assertTrue(AdCache.isAvailable(limited))
        assertFalse(AdCache.isAvailable(free))

        ShadowSystemClock.advanceBy(Duration.ofSeconds(31))
        assertFalse(AdCache.isLoadLimited(limited))
        AdCache.refreshCache(null)
    }

    @Test
    fun aPoolServesItsHighestPriceFirst() {
        val pool = AdLoaderPool.getSourcePool()
        val cheap = TestLoader("csj", 3, 2, "p1").also { it.ecpm = 2.0; it.markLoaded() }
        val dear = TestLoader("gdt", 3, 2, "p2").also { it.ecpm = 5.0; it.markLoaded() }
        pool.putLoader("pos-order", cheap)
        pool.putLoader("pos-order", dear)
        assertEquals("p2", pool.peekLoader("pos-order").adId)
    }

    @Test
    fun takingALoaderOutOfOnePoolKeepsTheTimeItWasCached() {
        val pool = AdLoaderPool.getInstance()
        val ad = TestLoader("csj", 3, 2, "r1").also { it.markLoaded() }
        pool.addLoader("pos-a", ad)
        pool.addLoader("pos-b", ad)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(25))
        pool.removeLoader("pos-a", ad)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10))
        assertTrue(AdTypeChecker.isLoaderExpired(ad))
    }

    @Test
    fun theStrategyListGivenBackHoldsEachMissedSectionOnce() {
        val cache = AdStrategyCache(org.robolectric.RuntimeEnvironment.getApplication())
        cache.setLoader(AdManager)
        var given: List<Catalog.Section>? = null
        val section = Catalog.Section().apply { label = "stg-missing"; title = "" }
        cache.loadStrategies(arrayListOf(section)) { given = it }
        assertEquals(1, given!!.size)
    }

    @Test
    fun theStartsAnswerStopsTheAppAndTheStopIsKeptOrItShowsTheLogoutHint() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        fun started() = org.robolectric.Shadows.shadowOf(app).nextStartedActivity.component!!.className
        val launch = AppLaunchController()
        fun answer(config: AdConfig4?): Boolean? {
            var stopped: Boolean? = null
            val task = object : PendingTask() {
                override fun finish(stop: Boolean) {
                    stopped = stop
                }
            }
            if (config == null) launch.submit(task) else {
                launch.pendingTasks.add(task)
                launch.onResponse(config.apply { code = 200 })
            }
            return stopped
        }

        assertEquals(true, answer(AdConfig4().apply { stop = true }))
        assertEquals(com.xiang.yun.component.activities.AppStopOperationActivity::class.java.name, started())
        assertEquals(true, answer(null))
        assertEquals(com.xiang.yun.component.activities.AppStopOperationActivity::class.java.name, started())

        assertEquals(true, answer(AdConfig4().apply { logout = true }))
        assertEquals(com.xiang.yun.component.activities.LogoutHintActivity::class.java.name, started())
    }
}
