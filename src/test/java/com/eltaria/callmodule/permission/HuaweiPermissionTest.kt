package com.eltaria.callmodule.permission

import android.app.Activity
import android.app.AppOpsManager
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.eltaria.callmodule.R
import com.test.rommatch.activity.PermissionListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLooper
import unnamed.RomDetector

@RunWith(RobolectricTestRunner::class)
class HuaweiPermissionTest {

    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        ShadowBuild.setManufacturer("HUAWEI")
        ShadowBuild.setBrand("HUAWEI")
        RomDetector.cachedRom = "HUAWEI"
        RomDetector.cachedProp = ""
        // The permission names are hidden (""): grant them so only the special permission is missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("")
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /** The system setting (write settings) permission, as the app-op the system reads it from. */
    private fun allowWriteSettings(allowed: Boolean) {
        val appOps = activity.getSystemService(AppOpsManager::class.java)
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), activity.packageName,
            if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
    }

    @Test
    fun huaweiAsksForItsSpecialPermissionThroughTheGuidePageThenAnswersGranted() {
        allowWriteSettings(false)
        var granted: Boolean? = null

        HuaweiPermissionImpl("test").checkInstallSource(activity) { granted = it }

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PermissionListActivity::class.java.name, started.intent.component?.className)
        assertNull(granted)

        allowWriteSettings(true)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        ShadowLooper.idleMainLooper()
        assertEquals(true, granted)
    }

    @Test
    fun requestAgainDialogShowsAndAnswersTheOpenButton() {
        var answer: Boolean? = null

        val dialog = PermissionRequestAgainDialog.show(activity, false) { answer = it }
        activity.supportFragmentManager.executePendingTransactions()

        val shown: Dialog? = dialog.dialog
        assertNotNull(shown)
        shown!!.findViewById<View>(R.id.open).performClick()
        assertEquals(true, answer)
    }
}
