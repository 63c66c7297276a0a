package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.calvevan.major.module.appQuit.AppQuitUtils
import com.calvevan.major.module.notify.NotifyTopPushActivity
import com.calvevan.major.module.notify.PushBean
import com.xiang.yun.common.base.services.IModuleSceneAdService
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class PageAndPushTest {
    /** The ad module's service with Android ID access off: the stats reporter then keeps its events. */
    private class HoldingAdService : IModuleSceneAdService() {
        override fun init(application: Application) {}
        override fun hasCsjUroiSdkInit() = false
        override fun getSDKVersionCode() = 0
        override fun isDisableAndroidId() = true
        override fun trackEvent(eventName: String, properties: JSONObject) {}
        override fun getApplication(): Application = RuntimeEnvironment.getApplication()
        override fun getFilterUploadEventList(): List<String> = emptyList()
    }

    private val key = IModuleSceneAdService::class.java.canonicalName!!
    private var appService: ModuleService? = null

    @Before
    fun holdEvents() {
        AdStatsReporter.instance = null
        appService = ServiceManager.services[key]
        ServiceManager.services[key] = HoldingAdService()
    }

    @After
    fun release() {
        ServiceManager.services[key] = appService
        AdStatsReporter.instance = null
    }

    private fun heldEvents() = AdStatsReporter.getInstance(RuntimeEnvironment.getApplication()).pendingEvents.orEmpty()

    @Test
    fun leavingAPageReportsItsStay() {
        assertTrue(ARouter.getInstance().navigation(LifecycleListener::class.java) is ActivityStackWatcher)
        val first = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppQuitUtils.recordPageStart(first)
        assertEquals(AppQuitUtils.getPageName(first), AppQuitUtils.pageName)

        val next = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppQuitUtils.reportPageStay(next)

        assertEquals(AppQuitUtils.getPageName(next), heldEvents().last().payload.optString(""))
        assertEquals("", AppQuitUtils.pageName)
    }

    @Test
    fun aPageComingBackAfterAPauseIsReported() {
        val tracker = ActivityTracker2()
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        tracker.onActivityPaused(activity)
        Thread.sleep(5)
        tracker.onActivityStarted(activity)
        assertTrue(tracker.uploaded)
    }

    @Test
    fun aPushIsShownOnTopOfTheScreen() {
        PushNotifyManager.currentPush = PushBean().apply { id = 7; imageUrl = "push.png" }
        PushNotifyManager.showNotification()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NotifyTopPushActivity::class.java.name, started.component!!.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun pushesStopAtTenADay() {
        repeat(10) { assertTrue(PushNotifyManager.canShow()) }
        assertFalse(PushNotifyManager.canShow())
    }

    @Test
    fun thePushConfigsComeFromTheServer() {
        val server = BackendServer.start()
        System.setProperty("app.host", server.url())
        try {
            var configs: List<Any>? = null
            PushConfigManager.fetchPushList { configs = it }
            val deadline = System.currentTimeMillis() + 5000
            while (configs == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals(1, configs?.size)
        } finally {
            System.clearProperty("app.host")
            server.stop()
        }
    }
}
