package com.test.rommatch

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PermissionRequester
import unnamed.PermissionRequester2

@RunWith(RobolectricTestRunner::class)
class RuntimePermissionPromptTest {

    @Before
    fun useThisTestsApp() = Utils.init(RuntimeEnvironment.getApplication())

    private val activity: FragmentActivity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    /** Asks for the group [""] (the names are hidden strings) and records which callback answered. */
    private fun prompt(): String {
        var answer = "none"
        PermissionRequester2().apply {
            callback = object : PermissionRequester2.PermissionCallback2 {
                override fun onResult(permissions: List<String>?) { answer = "denied $permissions" }
                override fun onCancel() { answer = "cancel" }
                override fun onNext() { answer = "next" }
            }
        }.requestPermissions(activity, arrayListOf(listOf("")), listOf("tip"), "test")
        return answer
    }

    @Test
    fun aGrantedGroupGoesOnAndTheTipDialogCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("")
        assertEquals("next", prompt())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("PermissionTipsDialog"))
    }

    @Test
    fun aRefusalIsReportedAndTheGroupIsNotAskedAgain() {
        var allowed = true
        PermissionRequester("test").checkInstallSource(activity) { allowed = it }
        assertFalse(allowed)
        assertEquals("cancel", prompt())
    }
}
