package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import com.zensaza.toolwidgets.R
import com.zensaza.toolwidgets.widgets.TrafficRedPacketWidget
import com.zensaza.toolwidgets.widgets.Widget4x1Face
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetPinTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = AppWidgetManager.getInstance(app)

    @Test
    fun theFirstPinRequestAsksTheLauncherForThe4x1Widget() {
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        var skipped = false

        WidgetPinManager().requestPinWidgetWithRetry(app, false) { skipped = true }

        assertFalse(skipped)
        assertEquals(1, manager.getAppWidgetIds(ComponentName(app, Widget4x1Face::class.java)).size)
        assertTrue(WidgetPinManager.isWidget4x1Added(app))
    }

    @Test
    fun noMoreRequestsOnceTheChancesAreUsedUp() {
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        shadowOf(manager).createWidget(TrafficRedPacketWidget::class.java, R.layout.layout_widget_4x1_face)
        PreferenceStore3.putInt("", 3) // the request counts' keys are hidden: ""
        var skipped = false

        WidgetPinManager().requestPinWidgetWithRetry(app, false) { skipped = true }

        assertTrue(skipped)
        assertFalse(WidgetPinManager.isWidget4x1Added(app))
    }
}
