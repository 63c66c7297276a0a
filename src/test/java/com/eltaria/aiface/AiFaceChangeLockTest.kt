package com.eltaria.aiface

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.aiface.activity.ChangeAgeUploadActivity
import com.eltaria.aiface.adapter.ChangeAgeAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import unnamed.ServerRule
import unnamed.closeButtonsIn
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChainedTask
import unnamed.UserSession

/**
 * The locked item (70 years): the reward ad shows only for a signed-in user, and the item unlocks when the ad
 * closes; with nobody signed in the page skips the ad and unlocks it at once.
 */
@RunWith(RobolectricTestRunner::class)
class AiFaceChangeLockTest {
    @get:Rule
    val server = ServerRule()

    @After
    fun signOut() = ChainedTask(null).run()

    private fun tapLocked(): Pair<ChangeAgeUploadActivity, ChangeAgeAdapter> {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChangeAgeUploadActivity::class.java).putExtra("", "")
        val page = Robolectric.buildActivity(ChangeAgeUploadActivity::class.java, intent).setup().get()
        val ages = page.findViewById<RecyclerView>(R.id.aiface_age_list)
        val adapter = ages.adapter as ChangeAgeAdapter
        assertFalse(adapter.items[2].unlock)
        ages.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return page to adapter
    }

    @Test
    fun aSignedInUserUnlocksTheItemWhenTheRewardAdCloses() {
        UserSession.login("user", "t1")
        val (page, adapter) = tapLocked()
        server.waitFor { closeButtonsIn(page.findViewById(android.R.id.content)).isNotEmpty() }
        assertFalse(adapter.items[2].unlock)

        val closes = ArrayList<View>()
        page.findViewById<FrameLayout>(android.R.id.content).findViewsWithText(closes, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        closes.single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(adapter.items[2].unlock)
        assertEquals(R.drawable.change_age_upload_year_70, adapter.items[2].imgResId)
    }

    @Test
    fun withNobodySignedInThePageSkipsTheAdAndUnlocks() {
        val (page, adapter) = tapLocked()
        val closes = ArrayList<View>()
        page.findViewById<FrameLayout>(android.R.id.content).findViewsWithText(closes, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        assertTrue(closes.isEmpty())
        assertTrue(adapter.items[2].unlock)
    }
}
