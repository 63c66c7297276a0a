package unnamed

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.calvevan.major.business.ad.NewUserInsertAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdNewUserInsertTest {

    @After
    fun logOut() {
        UserSession.setLoggedInId("")
    }

    @Test
    fun newUserInsertAdSkipsTheFirstCallThenShows() {
        UserSession.setLoggedInId("u1")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        val pageViews = content.childCount
        val insertAd = NewUserInsertAd()

        insertAd.loadAndShow(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(pageViews, content.childCount)

        insertAd.loadAndShow(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(pageViews + 1, content.childCount)
    }
}
