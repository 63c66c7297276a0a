package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdBackAppSplashTest {

    @After
    fun logOut() {
        UserSession.setLoggedInId("")
    }

    @Test
    fun splashShowsWhenTheAppComesBackAndClosesIntoThePage() {
        UserSession.setLoggedInId("u1")
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val content = controller.get().findViewById<FrameLayout>(android.R.id.content)
        val page = View(controller.get())
        content.addView(page)

        controller.pause().stop()
        controller.restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, content.childCount)
        val splash = content.getChildAt(1) as ViewGroup
        assertEquals(View.VISIBLE, splash.visibility)
        val ad = splash.getChildAt(0) as TextView
        ad.performClick()

        assertEquals(listOf(page), (0 until content.childCount).map { content.getChildAt(it) })
    }
}
