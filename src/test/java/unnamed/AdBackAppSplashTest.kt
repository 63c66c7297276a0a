package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdBackAppSplashTest {
    @get:Rule
    val server = ServerRule()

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
        // the splash page goes over the page; the ad (the default position: a reward video) shows over both
        server.waitFor { closeButtonsIn(content).isNotEmpty() }
        val splash = content.getChildAt(1) as ViewGroup
        assertEquals(View.VISIBLE, splash.visibility)
        closeButtonsIn(content).single().performClick()

        assertEquals(listOf(page), (0 until content.childCount).map { content.getChildAt(it) })
    }
}
