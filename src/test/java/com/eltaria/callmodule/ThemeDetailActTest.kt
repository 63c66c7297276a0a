package com.eltaria.callmodule

import android.os.Looper
import com.eltaria.callmodule.ui.activity.ThemeDetailAct
import com.eltaria.callmodule.ui.fragment.ThemeShowFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AdManager3

@RunWith(RobolectricTestRunner::class)
class ThemeDetailActTest {

    @Test
    fun theDetailPageShowsTheThemeAndAClosedOneDoesNotCloseTheNext() {
        val first = Robolectric.buildActivity(ThemeDetailAct::class.java).setup()
        assertTrue(first.get().supportFragmentManager.findFragmentById(R.id.fc_container) is ThemeShowFragment)
        AdManager3.lastErrorCode = 3
        first.pause().stop().destroy()
        AdManager3.lastErrorCode = 0
        shadowOf(Looper.getMainLooper()).idle()

        val second = Robolectric.buildActivity(ThemeDetailAct::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(second.isFinishing)
    }
}
