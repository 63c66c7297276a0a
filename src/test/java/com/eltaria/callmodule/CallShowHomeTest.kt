package com.eltaria.callmodule

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.eltaria.callmodule.ui.fragment.CallShowTabFragment
import com.eltaria.callmodule.ui.fragment.CommonShowFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import unnamed.FragmentFactory

@RunWith(RobolectricTestRunner::class)
class CallShowHomeTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start()
        System.setProperty("app.host", server.url())
    }

    @After
    fun stopServer() {
        System.clearProperty("app.host")
        server.stop()
    }

    private var stop: Throwable? = null

    private fun idleFor(millis: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            runCatching { shadowOf(Looper.getMainLooper()).idle() }.onFailure { stop = it }
            Thread.sleep(10)
        }
    }

    @Test
    fun tab229IsTheCallShowHomeWithItsTwoTabs() {
        val tab = FragmentFactory.getInstance().getTab229()
        assertTrue(tab is CallShowTabFragment)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idleFor(3_000) { tab.childFragmentManager.fragments.isNotEmpty() }

        assertEquals(2, (tab as CallShowTabFragment).binding.bannerHostRef.tabCount)
        // the tab titles are hidden strings (""), so both tabs are the full-screen theme page
        val page = tab.childFragmentManager.fragments.first()
        assertTrue(page is CommonShowFragment)
        assertEquals(View.VISIBLE, (page as CommonShowFragment).binding.bannerHostRef.visibility)
        // its themes stop at URLDecoder.decode(text, "") (a hidden charset) when the server's answer comes
        idleFor(5_000) { stop != null }
        assertTrue(stop is java.io.UnsupportedEncodingException)
    }
}
