package com.image.scanner

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.image.scanner.activity.ScanCameraNewActivity
import com.image.scanner.dialog.ScanPermissionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ScanTextFragmentTest {

    /** blankj's Utils keeps the first Application; each Robolectric test has its own. */
    @Before
    fun useThisTestsApp() = Utils.init(RuntimeEnvironment.getApplication())

    /** The fragment at its route, shown in a plain host page. */
    private fun showScanner(): FragmentActivity {
        val fragment = ARouter.getInstance().build("/scanner/ScanTextFragment").navigation() as ScanTextFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    @Test
    fun withTheCameraAllowedTheEntryOpensTheTextScan() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = showScanner()
        val entry = activity.findViewById<View>(R.id.iv_scan_text)
        assertTrue(entry.isShown)
        entry.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ScanCameraNewActivity::class.java.name, started.component!!.className)
        assertEquals("text", started.getStringExtra(ScanCameraNewActivity.ScanCameraLauncher.EXTRA_SCAN_TYPE))
    }

    @Test
    fun withoutTheCameraTheEntryExplainsAndAfterTwoRefusalsAllowingOpensTheAppSettings() {
        SPUtils.getInstance().put("scanPermissionTryCount", 2)
        val settings = ComponentName("com.android.settings", "com.android.settings.AppDetails")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).run {
            addActivityIfNotPresent(settings)
            addIntentFilterForActivity(settings, IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("package")
            })
        }
        val activity = showScanner()
        activity.findViewById<View>(R.id.iv_scan_text).performClick()
        val dialog = ShadowDialog.getLatestDialog() as ScanPermissionDialog
        dialog.findViewById<TextView>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
    }
}
