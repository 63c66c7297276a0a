package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.xiang.yun.common.base.common.ad.XYAdRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdRewardVideoTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun rewardVideoHandsTheRewardOnBeforeItCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        lateinit var ad: RewardVideoAd2
        ad = RewardVideoAd2(activity, XYAdRequest("reward"), null, object : AdListenerAdapter() {
            override fun onAdLoaded() {
                events += "loaded"
                ad.showAd(activity)
            }

            override fun onRewardEarned(errorInfo: AdErrorInfo?) {
                events += "reward"
            }

            override fun onAdClosed() {
                events += "closed"
            }
        })
        AdLoader4.releaseAd(ad)
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        server.waitFor { closeButtonsIn(content).isNotEmpty() }
        val closeButtons = ArrayList<View>()
        content.findViewsWithText(closeButtons, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        closeButtons.single().performClick()

        assertEquals(listOf("loaded", "reward", "closed"), events)
    }
}
