package unnamed

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import com.xiang.yun.common.base.services.IWeChatService
import com.xiang.yun.component.activities.LogoutHintActivity
import com.xiang.yun.major.adcore.web.XYWebActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.DWebView

/** A page loaded in the web page host (XYWebActivity) calls AdJsBridge the way DSBridge dispatches it. */
@RunWith(RobolectricTestRunner::class)
class AdJsBridgeTest {
    @get:Rule
    val server = ServerRule()
    private lateinit var page: XYWebActivity

    @Before
    fun openPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), XYWebActivity::class.java).putExtra("", "file:///android_asset/ad.html")
        page = Robolectric.buildActivity(XYWebActivity::class.java, intent).setup().get()
    }

    @After
    fun restoreServices() {
        ServiceManager.services[IWeChatService::class.java.canonicalName!!] = IWeChatService()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The page's call of a bridge method: {data, _dscbstub} through the "_dsbridge" interface; the sync answer. */
    private fun call(method: String, data: Any = JSONObject()): JSONObject {
        val bridge = shadowOf(page.webView).getJavascriptInterface("_dsbridge") as DWebView.Bridge
        val answer = bridge.call(method, JSONObject().put("data", data).put("_dscbstub", "cb").toString())
        idle()
        return JSONObject(answer)
    }

    /** What the last async answer handed to the page's callback. */
    private val answered: String? get() = shadowOf(page.webView).lastEvaluatedJavascript

    private fun hidden(value: Any) = JSONObject().put("", value)

    @Test
    fun appActions() {
        call("checkMethod", hidden("toast"))
        assertEquals("cb(\"{\\\"\\\":1}\")", answered)
        call("enableOnBackpressed", hidden(true))
        assertTrue(page.onBackpressed)
        call("close")
        assertTrue(page.isFinishing)
    }

    @Test
    fun scenePageRequestGoesToTheConfiguredTaskQueue() {
        val queued = mutableListOf<Runnable>()
        AppBootstrap.getCurrentUser().setTaskQueueClass(ListQueue::class.java)
        ListQueue.tasks = queued
        call("launchSceneSdkPage", hidden(""))
        queued.single().run()
        assertEquals(hidden("").toString(), ShadowToast.getTextOfLatestToast())
    }

    class ListQueue : TaskQueue<Runnable> {
        override fun offer(task: Runnable) = tasks.add(task)

        companion object {
            var tasks = mutableListOf<Runnable>()
        }
    }

    @Test
    fun adWebPageLinkNeedsItsHiddenKeys() {
        // the link's type and its page params share the hidden key "": a type that is "" has no params, so no page opens
        val link = JSONObject().put("", JSONObject().put("", "page.html")).toString()
        assertEquals(false, WebAdJumpHandler().handleLaunch(page, link))
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun storageSetGetRemove() {
        assertEquals(true, call("sSetItem", hidden("v1")).get("data"))
        val store = PrefsStore(page, "")
        assertEquals("v1", store.getString("v1"))
        assertEquals("v1", call("sGetItem", hidden("v1")).get("data"))
        call("sRemoveItem", hidden("v1"))
        assertEquals("", store.getString("v1") ?: "")
    }

    @Test
    fun toastAndClipboard() {
        call("toast", hidden("hello"))
        assertEquals("hello", ShadowToast.getTextOfLatestToast())
        // the clipboard's service name is a hidden string (""): there is no such service, so no answer comes
        call("getClipboardText")
        assertNull(answered)
    }

    @Test
    fun permissions() {
        call("checkPermission", hidden(Manifest.permission.CAMERA))
        assertEquals("cb(\"{\\\"\\\":0}\")", answered)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        call("requestPermission", hidden(Manifest.permission.CAMERA))
        assertEquals("cb(\"{\\\"\\\":1}\")", answered)
    }

    @Test
    fun networkState() {
        call("getNetworkState")
        assertEquals("cb(" + JSONObject.quote(DeviceInfoHelper.getNetworkType(page)) + ")", answered)
    }

    @Test
    fun loadingAndDialogs() {
        call("showLoadingDialog")
        assertEquals(View.VISIBLE, page.loading.visibility)
        call("hideLoadingDialog")
        assertEquals(View.GONE, page.loading.visibility)
    }

    @Test
    fun adsReachTheAdHandler() {
        call("loadAdSdk", hidden("slot1"))
        server.waitFor { answered != null }
        assertEquals("cb(\"{\\\"\\\":1}\")", answered) // loaded, as a progress answer
        // the page loads the slot again: the kept handler answers the new call
        val bridge = shadowOf(page.webView).getJavascriptInterface("_dsbridge") as DWebView.Bridge
        bridge.call("loadAdSdk", JSONObject().put("data", hidden("slot1")).put("_dscbstub", "cb2").toString())
        server.waitFor { answered != "cb(\"{\\\"\\\":1}\")" }
        assertEquals("cb2(\"{\\\"\\\":1}\")", answered)
        call("showAd", hidden("slot1"))
        server.waitFor { answered != "cb2(\"{\\\"\\\":1}\")" }
        assertEquals("cb2(\"{\\\"\\\":9}\")", answered) // the loaded ad shown: its start, as a progress answer
        bridge.call("loadAdView", JSONObject().put("data", hidden("banner")).toString())
        // shown before it has loaded: nothing to show yet (the loaded flag is absent)
        assertEquals(0, JSONObject(bridge.call("showAdView", JSONObject().put("data", hidden("banner")).toString())).getInt("code"))
        server.waitFor { page.bannerContainer.childCount > 0 }
        val banner = page.bannerContainer.getChildAt(0)
        call("showAdView", hidden("banner"))
        assertEquals(View.VISIBLE, banner.visibility)
        // a page's native ad: the network's loader made through the layer (AdLoadManager.createAdLoader), its ad answered
        val answeredBefore = answered
        call("loadNativeAdData", JSONObject().put("adPlatform", "KuaiShou").put("adId", "4000005").put("adPositionType", 2))
        server.waitFor { answered != answeredBefore }
        assertEquals(1, AdJsBridge.getAdListeners(page.bridge).size) // the loaded ad, kept for the page
    }

    @Test
    fun signInAndBindingAreRefused() {
        call("bind", hidden(""))
        assertEquals("cb(\"{\\\"\\\":0}\")", answered) // WeChat is not installed
        val answers = mutableListOf<String>()
        page.bridge.tryBindWxSilent(JSONObject(), CompletionHandlerList(answers))
        assertEquals(1, answers.size) // no cached WeChat user: one error answer, no bind with null
        assertEquals(false, JSONObject(answers.single()).getBoolean("success"))
    }

    @Test
    fun payAnswersUnpaid() {
        call("pay", hidden(""))
        assertEquals("cb(" + JSONObject.quote(hidden("WeChat is not installed: unpaid").toString()) + ")", answered)
    }

    @Test
    fun payIsPaidOnlyWhenATestSaysSo() {
        ServiceManager.services[IWeChatService::class.java.canonicalName!!] = object : IWeChatService() {
            override fun pay(context: android.content.Context, payInfo: String, callback: PayCallback) = callback.onSuccess()
        }
        call("pay", hidden(""))
        assertEquals("cb(\"{\\\"\\\":1}\")", answered)
    }

    @Test
    fun logoutOpensTheHintAndClosesThePage() {
        AppLaunchController.getInstance().queued = false
        call("sureLogoutAccount")
        assertEquals(LogoutHintActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
        // later launch-gated tasks get the logout hint; the time it passes is only stored (nothing is scheduled by it)
        assertTrue(AppLaunchController.getInstance().queued && AppLaunchController.getInstance().enabled)
    }

    private class CompletionHandlerList(val answers: MutableList<String>) : CompletionHandler<String> {
        override fun complete(retValue: String) { answers += retValue }
        override fun setProgressData(value: String) { answers += value }
    }
}
