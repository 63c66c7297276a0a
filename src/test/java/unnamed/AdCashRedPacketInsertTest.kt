package unnamed

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.calvevan.major.business.ad.CashRedPacketInsertAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdCashRedPacketInsertTest {
    @get:Rule
    val server = ServerRule()

    @After
    fun logOut() {
        ChainedTask(null).run()
    }

    @Test
    fun requestedInsertAdShowsOnTopOnce() {
        UserSession.login("u1", "t1")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        val pageViews = content.childCount
        CashRedPacketInsertAd().observeAd(activity)

        CashRedPacketInsertAd.requestAd()
        server.waitFor { content.childCount > pageViews }
        CashRedPacketInsertAd.requestAd()
        server.waitFor(1_000) { false }

        assertEquals(pageViews + 1, content.childCount)
    }
}
