package com.eltaria.aiface

import android.os.Looper
import com.calvevan.major.module.main.MainActivity
import androidx.fragment.app.FragmentActivity
import com.eltaria.aiface.activity.TemplateDetailListActivity
import com.eltaria.aiface.adapter.TemplateDetailListAdapter
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.fragment.TemplateDetailListFragment
import com.eltaria.aiface.vm.AIFaceTemplateViewModel
import com.eltaria.aiface.fragment.IndexFragment
import org.junit.After
import unnamed.settleMainLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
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

/** The AI face home on the app's first tab and the template detail list a tapped template opens, up to where hidden strings stop them. */
@RunWith(RobolectricTestRunner::class)
class AiFaceHomeTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start()
        System.setProperty("app.host", server.url())
        PrefsStore(RuntimeEnvironment.getApplication(), "privacy_agreement").putBoolean("agreed", true)
    }

    @After
    fun stopServer() {
        settleMainLooper() // the AI face home's requests end within this test, not in the next
        System.clearProperty("app.host")
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theFirstTabIsTheHomeWhoseTemplateListStopsAtTheHiddenRefreshAnimation() {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // the first category's list is added once the categories come; its refresh footer's Lottie animation is "" (hidden)
        val stop = assertThrows(IllegalStateException::class.java) {
            controller.setup()
            waitFor { false }
        }
        assertEquals("Unable to parse composition", stop.message)
        assertTrue(controller.get().supportFragmentManager.findFragmentById(com.calvevan.major.R.id.main_content) is IndexFragment)
    }

    @Test
    fun aTappedTemplateOpensTheDetailListWhichStopsAtTheHiddenFaceDatabaseName() {
        val model = AIFaceTemplateViewModel()
        var templates: List<AIFaceTemplatePreview>? = null
        model.templates.observeForever { templates = it }
        model.loadTemplates(1, 0)
        waitFor { templates != null }
        // what TemplateListFragment's item click does
        TemplateDetailListFragment.updateTemplates(templates!!, 1, 0, model.currentPage())
        val controller = Robolectric.buildActivity(TemplateDetailListActivity::class.java)
        // its user-face lists read UserFaceManager's Room database, whose name is "" (hidden)
        val stop = assertThrows(IllegalArgumentException::class.java) { controller.setup() }
        assertTrue(stop.message!!.startsWith("Cannot build a database with null or empty name"))
        assertEquals(listOf("Sunny day", "City night", "Beach"), TemplateDetailListFragment.templateList.map { it.templateName })
    }

    @Test
    fun aNewDetailListDropsThePagesOfTheTemplatesBeforeIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = TemplateDetailListAdapter(activity.supportFragmentManager, activity.lifecycle)
        fun preview(mainId: Long) = AIFaceTemplatePreview(mainId = mainId, itemList = listOf())
        adapter.setPreviews(listOf(preview(1), preview(2)))
        (0 until adapter.itemCount).forEach { adapter.getItemId(it) } // as the pager asks while it binds
        adapter.setPreviews(listOf(preview(3)))
        adapter.getItemId(0)
        assertEquals(listOf(false, false, true), listOf(1L, 2L, 3L).map { adapter.containsItem(it) })
    }
}
