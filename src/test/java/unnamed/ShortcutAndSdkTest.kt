package unnamed

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import com.blankj.utilcode.util.RomUtils
import com.calvevan.major.business.shortcut.ShortcutParcel
import com.calvevan.major.business.shortcut.ShortcutType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ShortcutAndSdkTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theFlowNotificationWaitsForASignedInUserOnAVivoPhone() {
        ShadowBuild.setBrand("vivo")
        ShadowBuild.setManufacturer("vivo")
        RomUtils::class.java.getDeclaredField("bean").apply { isAccessible = true }.set(null, null)
        assertTrue(RomUtils.isVivo())

        ShortcutInitializer.initShortcut(app)
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
        RomUtils::class.java.getDeclaredField("bean").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun aShortcutClickCarriesItsParcelToTheLauncherPage() {
        val parcel = ShortcutParcel(ShortcutType.NOTIFY_FLOW, "", "", "")
        val sent = Intent().putExtra(ShortcutIntentHelper.PARCEL_EXTRA_KEY, parcel)
        val wire = Parcel.obtain().apply { writeParcelable(sent, 0); setDataPosition(0) }
        val received = wire.readParcelable<Intent>(Intent::class.java.classLoader)!!
        received.setExtrasClassLoader(ShortcutParcel::class.java.classLoader)

        assertEquals(parcel, ShortcutIntentHelper.parseAndDispatch(app, received))
        assertEquals(2022, ShortcutIntentHelper.getRequestCode(parcel))
    }

    @Test
    fun theAdSdkKeepsTheRequestTheAppStartsItWith() {
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS) // the start's Umeng init (after 3 s) runs
        val config = SdkConfigurator.AppConfig(
            "1", false, "", "", "", "", "", "", "", 0, "", "", "", "", "", "", false, "",
            Activity::class.java, Activity::class.java
        )
        SdkConfigurator.initAds(app, config, object : SdkConfigurator.AdConfigStatus {})
        assertNotNull(SdkConfigurator.exclusionRequest())
    }
}
