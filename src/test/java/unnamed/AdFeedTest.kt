package unnamed

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import com.eltaria.callmodule.R
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class AdFeedTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun feedAdLoadsShowsInItsContainerAndCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        val events = mutableListOf<String>()
        var handler: XYAdHandler? = null
        val adContainer = AdContainer().apply {
            setContainerView(container)
            setRenderFactory { _, context, parent, _ -> ThemeListAdRender(context, parent) }
        }
        handler = AdManager.createHandler(activity, XYAdRequest("feed"), null, object : DefaultAdListener() {
            override fun onAdLoaded() {
                events += "loaded"
                AdLoader2.showInContainer(handler!!, activity, adContainer)
            }

            override fun onAdClosed() {
                events += "closed"
            }
        })
        AdManager.show(handler)
        assertEquals(0, container.childCount)
        server.waitFor { container.childCount > 0 }

        assertEquals("Ad", container.findViewById<TextView>(R.id.tv_title).text.toString())
        container.findViewById<android.view.View>(R.id.iv_close).performClick()
        assertEquals(0, container.childCount)
        assertEquals(listOf("loaded", "closed"), events)
    }

    @Test
    fun adLoadedAfterItsPageFinishedIsNotShown() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        val handler = AdLoader2.loadAd(activity, "interstitial")
        activity.finish()
        server.waitFor { handler.isReady }

        assertTrue(handler.isReady)
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        assertEquals(0, content.childCount)
    }
}
