package com.eltaria.aiface

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.eltaria.aiface.dialog.ChangeFaceUploadFaceTipDialog
import com.eltaria.aiface.guide.FaceNewUserDialog
import com.eltaria.aiface.guide.FaceTemplateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.settleMainLooper
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import unnamed.ExperimentFlags

/** The change pages' upload tip: shown once its owner is resumed; the template and new-user
 * guide pages, opened by their routes. */
@RunWith(RobolectricTestRunner::class)
class AiFaceGuideTest {

    /** Runs the main looper until the pages' Lottie "" loads have failed here (Lottie's failure listener throws). */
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

    @Test
    fun theTemplateGuideOpensByItsRouteAndItsCloseButtonEndsIt() {
        val server = BackendServer.start()
        System.setProperty("app.host", server.url())
        try {
            val app = RuntimeEnvironment.getApplication()
            ARouter.getInstance().build("/aiface/FaceTemplateDialog").navigation(app)
            val page = Robolectric.buildActivity(FaceTemplateDialog::class.java, shadowOf(app).nextStartedActivity).setup().get()
            settleMainLooper()
            assertTrue(page.findViewById<android.view.View>(R.id.aiface_template_confirm).isShown)

            page.findViewById<android.view.View>(R.id.aiface_template_close).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(page.isFinishing)
            settleMainLooper()
        } finally {
            System.clearProperty("app.host")
            server.stop()
        }
    }

    @Test
    fun theTemplateGuideClosedBeforeItsDelayedAdDoesNotShowItsLoadingAfterwards() {
        val server = BackendServer.start()
        System.setProperty("app.host", server.url())
        try {
            // the experiment switch on: the page would show its loading and ad five seconds after opening
            ExperimentFlags.setEnabled(true)
            val app = RuntimeEnvironment.getApplication()
            ARouter.getInstance().build("/aiface/FaceTemplateDialog").navigation(app)
            val page = Robolectric.buildActivity(FaceTemplateDialog::class.java, shadowOf(app).nextStartedActivity).setup()
            val loading = page.get().findViewById<android.view.View>(R.id.aiface_template_loading)
            page.get().findViewById<android.view.View>(R.id.aiface_template_close).performClick()
            // the page's player stop then throws here: the audio service's name is hidden ("")
            runCatching { page.pause().stop().destroy() }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
            assertEquals(android.view.View.GONE, loading.visibility)
        } finally {
            System.clearProperty("app.host")
            server.stop()
        }
    }

    @Test
    fun theNewUserGuideOpensByItsRouteAndStartsTheSwapAtOnceForTheHiddenChannel() {
        val server = BackendServer.start()
        System.setProperty("app.host", server.url())
        try {
            val app = RuntimeEnvironment.getApplication()
            ARouter.getInstance().build("/aiface/FaceNewUserDialog").navigation(app)
            val page = Robolectric.buildActivity(FaceNewUserDialog::class.java, shadowOf(app).nextStartedActivity).setup().get()
            settleMainLooper()
            // entry type 3 (the default): the two template pictures, not the swap button; the channel read equals the
            // hidden channel (both ""), so the swap starts at once: the loading hides the content
            assertEquals(android.view.View.VISIBLE, page.findViewById<android.view.View>(R.id.aiface_new_user_upgrade).visibility)
            assertFalse(page.findViewById<android.view.View>(R.id.aiface_new_user_swap_group).isShown)
            assertFalse(page.findViewById<android.view.View>(R.id.aiface_new_user_content).isShown)
            settleMainLooper()
        } finally {
            System.clearProperty("app.host")
            server.stop()
        }
    }
}
