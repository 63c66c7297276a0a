package unnamed

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.TimeoutError
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Device ids (Shuzilm cdid, OAID), the permission prompt, network error tips and the channel of the start answer. */
@RunWith(RobolectricTestRunner::class)
class DeviceIdJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun clearSettings() {
        System.clearProperty("app.shuzilmKey")
        ChainedTask(null).run()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun cdidIsKeptWhileSignedOutAndFlushedAtLogin() {
        System.setProperty("app.shuzilmKey", "key")
        val manager = DeviceIdManager.getInstance()
        manager.initSdk(app, AdConfig.getCurrentUser())
        idleUntil { manager.pendingCdid != null }
        assertFalse(manager.pendingCdid.isNullOrEmpty())
        assertEquals(manager.pendingCdid, AdConfig.getStore().settings)
        // a login hands it to the account service
        WxLoginManager(app).saveLogin(WxUserLoginResult(), true)
        assertNull(manager.pendingCdid)
    }

    @Test
    fun oaidIsFetchedReportedAndCarriedByRequests() {
        val tracked = SensorsDataAPI.sharedInstance().trackedEvents.size
        var ready = false
        DeviceIdProvider.requestStartTime = -1
        DeviceIdProvider(app).loadId(app) { ready = true }
        idleUntil { ready }
        assertTrue(ready)
        assertFalse(RequestPayloadBuilder.getOaid2().isEmpty())
        assertEquals(tracked + 1, SensorsDataAPI.sharedInstance().trackedEvents.size)
    }

    @Test
    fun permissionAskedOnceADayThenTheSettingsTip() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var granted = 0
        var denied = 0
        // the permission's name is hidden (""): PermissionUtils asks nothing and answers both granted and
        // denied (the name is not in the manifest)
        PermissionManager2().requestWithFallback(activity, "why", { granted++ }, { denied++ })
        assertEquals(1, granted)
        assertEquals(1, denied)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // the next start, within the day: no second prompt, the tip that opens the app's settings
        PermissionManager2().requestWithFallback(activity, "why", { granted++ }, { denied++ })
        assertEquals(1, granted)
        assertEquals(2, denied)
        val tip = ShadowAlertDialog.getLatestAlertDialog()
        assertNotNull(tip)
        tip.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.packageName, shadowOf(activity).nextStartedActivity.data!!.schemeSpecificPart)
    }

    @Test
    fun networkErrorsShowTheirTip() {
        assertTrue(NetworkErrorHandler.showError(app, TimeoutError()))
        assertEquals(app.getString(com.xiang.yun.base.R.string.xy_sdk_network_error_timeout_tips), ShadowToast.getTextOfLatestToast())
        assertFalse(NetworkErrorHandler.showError(app, RuntimeException()))
        assertEquals(app.getString(com.xiang.yun.base.R.string.xy_sdk_net_work_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun channelIsTheStartAnswers() {
        SplashAdManager.setConfig(SplashAdManager.getInstance(), AdJsonParser.parseConfig(JSONObject().put("channel", "huawei")))
        assertEquals("huawei", AppChannelReader.readChannel())
        assertFalse(AppChannelReader.isKnownChannel()) // the known channels are hidden strings (all "")
    }
}
