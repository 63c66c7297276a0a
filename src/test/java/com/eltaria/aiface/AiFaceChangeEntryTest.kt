package com.eltaria.aiface

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.eltaria.aiface.dialog.ChangeFaceUploadFaceTipDialog
import com.eltaria.aiface.fragment.ChangeAgeFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The change-age entry (its fragment route): submit runs the insert ad, then shows the upload tip, which leads to
 * the picker. Its sample animation is a Lottie url "" (hidden): Lottie's failure listener throws, stepped over here.
 */
@RunWith(RobolectricTestRunner::class)
class AiFaceChangeEntryTest {

    private fun idle() {
        try {
            shadowOf(Looper.getMainLooper()).idle()
        } catch (e: IllegalStateException) {
            if (e.message != "Unable to parse composition") throw e
        }
    }

    @Test
    fun submitShowsTheUploadTipAfterTheAd() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/aiface/ChangeAgeFragment").navigation() as ChangeAgeFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        fragment.requireView().findViewById<View>(R.id.aiface_age_entry_submit).performClick()
        val end = System.currentTimeMillis() + 10_000
        val tip = { fragment.childFragmentManager.fragments.firstOrNull { it is ChangeFaceUploadFaceTipDialog } as Fragment? }
        while (tip()?.isAdded != true && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue(tip()!!.isAdded)
    }
}
