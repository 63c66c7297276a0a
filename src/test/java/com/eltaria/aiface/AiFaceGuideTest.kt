package com.eltaria.aiface

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.eltaria.aiface.dialog.ChangeFaceUploadFaceTipDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The change pages' upload tip: shown once its owner is resumed. */
@RunWith(RobolectricTestRunner::class)
class AiFaceGuideTest {

    @Test
    fun theUploadTipShowsOnceItsOwnerIsResumed() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var picked = false
        val dialog = ChangeFaceUploadFaceTipDialog.newInstance(activity, activity.supportFragmentManager, 1, "", "Tip") { picked = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isAdded)

        // the hidden argument keys share one slot, and its initView (which reads the Int state from it) is not run by
        // the call-show dialog base: the tip stays up until its owner goes; nothing was picked
        assertTrue(dialog.requireView().findViewById<android.view.View>(R.id.aiface_change_tip_confirm).isShown)
        assertFalse(picked)
    }
}
