package com.test.rommatch

import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.test.rommatch.activity.PermissionOppoA10MoreAutoStartGuideActivity
import com.test.rommatch.view.GuideToastView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import unnamed.GuideToastUtils
import unnamed.PermissionManager
import unnamed.RomDetector
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RomGuideTest {

    /** The ROM as RomDetector caches it (its own fallback: the manufacturer); its property reads are hidden. */
    private fun rom(manufacturer: String) {
        ShadowBuild.setManufacturer(manufacturer)
        RomDetector.cachedRom = manufacturer
        RomDetector.cachedProp = ""
    }

    @Before
    fun setUp() {
        rom("HUAWEI")
        PermissionManager.setAppContext(RuntimeEnvironment.getApplication())
        GuideToastUtils.lastShowTime = 0
    }

    @Test
    fun guideToastShowsThePermissionOnceInFiveSeconds() {
        GuideToastUtils.showGuideToast("Float window", true)
        val view = ShadowToast.getLatestToast().view as GuideToastView
        assertEquals(View.VISIBLE, view.vivoLayout.visibility)
        assertEquals("Float window", view.content.text.toString())

        GuideToastUtils.showGuideToast("Notification", false)
        assertEquals("Float window", view.content.text.toString())
    }

    @Test
    fun aSecondGuideShowsItsOwnText() {
        GuideToastUtils.scheduleShow("Float window", true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        val view = ShadowToast.getLatestToast().view as GuideToastView
        assertEquals("Float window", view.content.text.toString())

        GuideToastUtils.lastShowTime = 0
        GuideToastUtils.scheduleShow("Notification", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertEquals("Notification", view.content.text.toString())
        GuideToastUtils.destroy()
        GuideToastUtils.destroyed = false
    }

    @Test
    fun oppoGuideFillsItsStepsWithTheAppName() {
        rom("OPPO")
        val activity = Robolectric.buildActivity(PermissionOppoA10MoreAutoStartGuideActivity::class.java).setup().get()

        val step3 = activity.findViewById<TextView>(R.id.tips_tv3).text.toString()
        assertTrue(step3, step3.contains(activity.packageManager.getApplicationLabel(activity.applicationInfo)))
        assertNotNull(activity.findViewById<TextView>(R.id.tips_tv1).text)
    }
}
