package unnamed

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdRewardTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun rewardAdEarnsItsRewardBeforeItCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        AdLoader2.loadAd(activity, "reward", object : AdLoader2.AdListener() {
            override fun onRewardEarned(rewardInfo: AdErrorInfo?) {
                events += "reward"
            }

            override fun onAdClosed() {
                events += "closed"
            }
        })
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        server.waitFor { closeButtonsIn(content).isNotEmpty() }
        val closeButtons = ArrayList<android.view.View>()
        content.findViewsWithText(closeButtons, "close", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        closeButtons.single().performClick()

        assertEquals(listOf("reward", "closed"), events)
        assertEquals(0, content.childCount)
    }

    @Test
    fun interstitialShowsOverThePageAndReportsWhenClosed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var finished = 0
        AdShowManager.showAd("interstitial", activity) { finished++ }
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        server.waitFor { closeButtonsIn(content).isNotEmpty() }
        assertEquals(1, content.childCount)
        val closeButtons = ArrayList<android.view.View>()
        content.findViewsWithText(closeButtons, "close", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        closeButtons.single().performClick()
        assertEquals(1, finished)
    }
}
