package unnamed

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.calvevan.major.business.ad.NewUserInsertAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdNewUserInsertTest {
    @get:Rule
    val server = ServerRule()

    @After
    fun logOut() {
        ChainedTask(null).run()
    }

    @Test
    fun newUserInsertAdSkipsTheFirstCallThenShows() {
        UserSession.login("u1", "t1")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        val pageViews = content.childCount
        val insertAd = NewUserInsertAd()

        insertAd.loadAndShow(activity)
        server.waitFor(1_000) { content.childCount > pageViews }
        assertEquals(pageViews, content.childCount)

        insertAd.loadAndShow(activity)
        server.waitFor { content.childCount > pageViews }
        assertEquals(pageViews + 1, content.childCount)
    }
}
