package unnamed

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import com.eltaria.callmodule.ui.view.RewardVideoAdTipView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewUtilsTipTest {

    @Test
    fun aNewRewardTipReplacesTheShownOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        RewardVideoAdTipView(activity).showTip("first")
        shadowOf(Looper.getMainLooper()).idle()
        val second = RewardVideoAdTipView(activity)
        second.showTip("second", false)
        shadowOf(Looper.getMainLooper()).idle()
        val tips = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<RewardVideoAdTipView>()
        assertEquals(1, tips.size)
        assertSame(second, tips[0])
    }
}
