package com.calvevan.major.module.main

import android.os.Looper
import android.widget.TextView
import com.calvevan.major.R
import com.calvevan.major.base.function.privacy.dialog.ZhenzhenPrivacyDialog
import com.calvevan.major.module.fragment.EmptyFragment
import com.calvevan.major.module.main.bean.MainTabBean
import com.calvevan.major.module.mine.MineFrag
import com.google.android.material.tabs.TabLayout
import org.junit.After
import unnamed.settleMainLooper
import unnamed.startMainPage
import unnamed.stepOverHiddenLottie
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import unnamed.PrefsStore
import unnamed.TabCache

@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start()
        System.setProperty("app.host", server.url())
    }

    @After
    fun stopServer() {
        settleMainLooper() // the AI face home's requests end within this test, not in the next
        System.clearProperty("app.host")
        server.stop()
    }

    private fun agree() = PrefsStore(RuntimeEnvironment.getApplication(), "privacy_agreement").putBoolean("agreed", true)

    /** Runs the main looper until the main page shows its tabs. */
    private fun tabsOf(activity: MainActivity): List<String> {
        val tabs = activity.findViewById<TabLayout>(R.id.main_tabs)
        val end = System.currentTimeMillis() + 10_000
        while (tabs.tabCount == 0 && System.currentTimeMillis() < end) {
            // the AI face home's template list stops at a Lottie animation named "" (hidden); AiFaceHomeTest checks it
            stepOverHiddenLottie { shadowOf(Looper.getMainLooper()).idle() }
            Thread.sleep(10)
        }
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    @Test
    fun firstStartShowsThePrivacyDialogAndAgreeingOpensTheServersTabs() {
        val activity = startMainPage()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.single() as ZhenzhenPrivacyDialog
        assertEquals(0, activity.findViewById<TabLayout>(R.id.main_tabs).tabCount)
        dialog.requireView().findViewById<TextView>(R.id.context).performClick()
        assertEquals(listOf("AI Face", "Call Show", "Tools", "Mine"), tabsOf(activity))
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content) is com.eltaria.aiface.fragment.IndexFragment)
    }

    @Test
    fun switchingTabsShowsEach() {
        agree()
        val activity = startMainPage()
        tabsOf(activity)
        // the home's template list may be made while switching: it stops at its hidden Lottie animation
        stepOverHiddenLottie { activity.findViewById<TabLayout>(R.id.main_tabs).getTabAt(3)!!.select() }
        settleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content) is MineFrag)
    }

    @Test
    fun theCachedTabConfigIsUsedWhenTheServerFails() {
        agree()
        server.stop()
        TabCache(RuntimeEnvironment.getApplication()).write("""[{"id":3,"type":1,"index":0,"title":"Cached mine"}]""")
        val activity = startMainPage()
        assertEquals(listOf("Cached mine"), tabsOf(activity))
    }

    @Test
    fun tabsOfEqualIndexKeepTheServersOrder() {
        agree()
        val activity = startMainPage()
        val tabs = listOf(3, 228).map { id -> MainTabBean().apply { this.id = id; type = 1; title = "$id" } }
        val fragments = activity.tabManager.createTabFragments(tabs.toMutableList())!!
        assertTrue(fragments[0] is MineFrag)
    }
}
