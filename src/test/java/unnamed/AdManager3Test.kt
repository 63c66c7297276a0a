package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdManager3Test {
    @get:Rule
    val server = ServerRule()

    @Test
    fun adShowsWhenLoadedAndClosingReportsSuccess() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        AdManager3.loadAd("insert", activity) { results += it }
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        server.waitFor { closeButtonsIn(content).isNotEmpty() }
        val closeButtons = ArrayList<View>()
        content.findViewsWithText(closeButtons, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        closeButtons.single().performClick()

        // the video's end and the close check count as the session's end (false) before the close itself (true)
        assertEquals(true, results.last())
    }
}
