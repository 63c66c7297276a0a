package com.eltaria.callmodule.permission

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.eltaria.callmodule.permission.fake.BaseFakePermissionListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

class GuideListActivity : BaseFakePermissionListActivity<ViewBinding>() {
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val root = FrameLayout(this)
        return ViewBinding { root }
    }

    override fun onPermissionGranted() {}
}

@RunWith(RobolectricTestRunner::class)
class FakePermissionListTest {

    @Test
    fun guideListClosesWithOkOnceTheFloatWindowAndSystemSettingAreAllowed() {
        ShadowSettings.setCanDrawOverlays(true)
        val activity = Robolectric.buildActivity(GuideListActivity::class.java).setup().get()

        activity.checkAndFinish()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun guideListStaysWhileTheFloatWindowIsRefused() {
        ShadowSettings.setCanDrawOverlays(false)
        val activity = Robolectric.buildActivity(GuideListActivity::class.java).setup().get()

        activity.checkAndFinish()

        assertFalse(activity.isFinishing)
    }
}
