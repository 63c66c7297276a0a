package unnamed

import android.app.Activity
import android.view.WindowInsetsController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewUtilsStatusBarTest {

    @Test
    fun lightModeSetsAndClearsTheLightStatusBarFlag() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        StatusBarUtils.setStatusBarLightMode(activity, true)
        assertEquals(flag, activity.window.insetsController!!.systemBarsAppearance and flag)
        StatusBarUtils.setStatusBarLightMode(activity, false)
        assertEquals(0, activity.window.insetsController!!.systemBarsAppearance and flag)
    }
}
