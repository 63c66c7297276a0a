package com.test.rommatch

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.test.rommatch.activity.PermissionGuideActivity
import com.test.rommatch.activity.PermissionListActivity
import com.test.rommatch.fragment.PermissionListFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AutoStartPermissionHelper
import unnamed.PermissionItem
import unnamed.PermissionManager
import unnamed.RomDetector
import unnamed.RuleSet
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PermissionListTest {

    private lateinit var activity: Activity
    private lateinit var list: RecyclerView

    @Before
    fun openList() {
        RomDetector.cachedRom = "ROBOLECTRIC"
        RomDetector.cachedProp = ""
        PermissionManager.setAppContext(RuntimeEnvironment.getApplication())
        PermissionManager.getInstance().setRuleSet(RuleSet().apply {
            items.add(PermissionItem(1, Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)))
        })
        val permissions = arrayListOf(AutoStartPermissionHelper.createPermission(1), AutoStartPermissionHelper.createPermission(2))
        val intent = Intent(RuntimeEnvironment.getApplication(), PermissionListActivity::class.java)
            .putParcelableArrayListExtra(AutoStartPermissionHelper.EXTRA_PERMISSION_LIST, permissions)
        activity = Robolectric.buildActivity(PermissionListActivity::class.java, intent).setup().get()
        list = activity.findViewById(R.id.permission_list_rv)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
    }

    private fun state(row: Int) =
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.permission_state_tv).text.toString()

    @Test
    fun listShowsEachPermissionWithItsState() {
        // Overlay is off by default, notifications are on.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Repair", state(0))
        assertEquals("Granted", state(1))
    }

    @Test
    fun tappingAPermissionOpensItsSettingsPage() {
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun repairButtonOpensTheGuide() {
        activity.findViewById<TextView>(R.id.fragment_permission_list_repair).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PermissionGuideActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun aPermissionIdNotInTheListHasNoIndex() {
        val fragment = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<PermissionListFragment>().first()
        assertEquals(1, fragment.findPermissionIndex(2))
        assertEquals(-1, fragment.findPermissionIndex(99))
    }
}
