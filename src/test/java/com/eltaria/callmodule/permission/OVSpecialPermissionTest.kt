package com.eltaria.callmodule.permission

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import callshow.common.function.player.XPlayer
import com.eltaria.callmodule.R
import com.eltaria.callmodule.dialog.PermissionDisagreeTipsDialog
import com.test.rommatch.activity.PermissionListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import unnamed.RomDetector
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class OVSpecialPermissionTest {

    @Test
    fun guideButtonPlaysTheGuideAndOpensTheGuidePageThenReportsGranted() {
        ShadowBuild.setManufacturer("vivo")
        ShadowBuild.setBrand("vivo")
        RomDetector.cachedRom = "vivo"
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var granted: Boolean? = null
        val dialog = OVSpecialPermissionDialog.show(activity.supportFragmentManager, "test",
            object : OVSpecialPermissionDialog.PermissionCallback2 {
                override fun onGranted() { granted = true }
                override fun onDenied() { granted = false }
            })
        ShadowLooper.idleMainLooper()

        dialog.requireView().findViewById<android.view.View>(R.id.guide_button).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(XPlayer.mediaPlayer).state)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PermissionListActivity::class.java.name, started.intent.component?.className)

        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(activity.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
            android.os.Process.myUid(), activity.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        ShadowLooper.idleMainLooper()
        assertEquals(true, granted)
    }

    @Test
    fun runtimePermissionsMissingButNeverDeniedShowTheTipsDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(activity.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
            android.os.Process.myUid(), activity.packageName, AppOpsManager.MODE_ALLOWED)
        UserSession.userId = "u1"
        try {
            ReflectionHelpers.callInstanceMethod<Unit>(OVPermissionImpl("test"), "requestPermissions",
                ClassParameter(FragmentActivity::class.java, activity), ClassParameter(Function1::class.java, { _: Boolean -> }))
        } finally {
            UserSession.userId = ""
        }
        assertTrue((ShadowDialog.getLatestDialog() as PermissionDisagreeTipsDialog).isShowing)
    }
}
