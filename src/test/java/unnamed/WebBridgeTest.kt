package unnamed

import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.DWebView

@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {
    class Page {
        @JavascriptInterface
        fun count(args: JSONObject, handler: CompletionHandler<String>) {
            handler.complete(JSONObject().put("count", args.getInt("n") + 1).toString())
        }
    }

    @Test
    fun configuredPageAnswersThroughTheJsBridge() {
        val web = DWebView(RuntimeEnvironment.getApplication())
        WebViewHelper.configureWebView(web.context, web, false)
        assertTrue(web.settings.javaScriptEnabled)
        assertTrue(web.settings.domStorageEnabled)
        assertEquals(100, web.settings.textZoom)
        assertFalse(web.settings.allowUniversalAccessFromFileURLs)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)

        web.addJavascriptObject(Page(), "app")
        web.loadUrl("file:///android_asset/ad.html")
        val bridge = shadowOf(web).getJavascriptInterface("_dsbridge") as DWebView.Bridge
        val sync = bridge.call("app.count", "{\"data\":{\"n\":2},\"_dscbstub\":\"dscb0\"}")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, JSONObject(sync).getInt("code"))
        assertEquals("dscb0(\"{\\\"count\\\":3}\")", shadowOf(web).lastEvaluatedJavascript)
    }

    @Test
    fun aWebViewIsRegisteredOnce() {
        val web = DWebView(RuntimeEnvironment.getApplication())
        WebViewHelper.configureWebView(web.context, web, false)
        WebViewHelper.configureWebView(web.context, web, false)
        assertEquals(1, WebViewHelper.webViews.count { it.get() === web })
    }

    @Test
    fun blankScriptIsNotRun() {
        val web = DWebView(RuntimeEnvironment.getApplication())
        WebViewHelper.runJavascript(web, "  ")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(web).lastEvaluatedJavascript)
        assertTrue(WebViewHelper.shouldInterceptUrl(null))
    }
}
