package unnamed

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RomUtils
import com.elravo.flownotify.FlowNotification
import com.elravo.flownotify.R
import com.zensaza.toolwidgets.widgets.Widget4x1Face
import com.zensaza.toolwidgets.widgets.WifiLinkWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WidgetModuleServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = AppWidgetManager.getInstance(app)

    @Test
    fun theWidgetServicePinsThe4x1WidgetThenStopsOnceMarkedDone() {
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        UserSession.login("u1", "t1") // the pin flow runs for a signed-in user only
        val service = ARouter.getInstance().build("/widget/IModuleWidgetService").navigation() as PrivacyProvider
        try {
            var skipped = false
            service.showPrivacyDialogWithCallback(app, false) { skipped = true }
            assertFalse(skipped)
            assertEquals(1, manager.getAppWidgetIds(ComponentName(app, Widget4x1Face::class.java)).size)

            service.setAdDebugMode(true) // marks the pin flow done: the next request asks for nothing
            service.showPrivacyDialogWithCallback(app, false) { skipped = true }
            assertTrue(skipped)
            assertEquals(0, manager.getAppWidgetIds(ComponentName(app, WifiLinkWidget::class.java)).size)
        } finally {
            service.setAdDebugMode(false)
            ChainedTask(null).run()
        }
    }

    @Test
    fun theTrafficNotificationIsShownToASignedInUserOnAVivoPhone() {
        ShadowBuild.setBrand("vivo")
        ShadowBuild.setManufacturer("vivo")
        val romBean = RomUtils::class.java.getDeclaredField("bean").apply { isAccessible = true }
        romBean.set(null, null)
        UserSession.login("u1", "t1")
        PreferenceStore.putLong(FlowNotification.timeKey, 0L) // timestamps written at start share its hidden key ""
        try {
            ShortcutInitializer.initShortcut(app)
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)

            val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(40)
            assertEquals(R.layout.layout_default_flow_notify, shown.contentView.layoutId)
        } finally {
            ChainedTask(null).run()
            romBean.set(null, null)
        }
    }
}
