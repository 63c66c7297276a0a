package com.eltaria.callmodule

import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.RomUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.eltaria.callmodule.adapter.ThemeDetailsAdapter
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.dialog.SettingSuccessDialog
import com.eltaria.callmodule.ui.activity.SettingSuccessPreviewActivity
import com.eltaria.callmodule.ui.activity.ThemeDetailAct
import com.eltaria.callmodule.ui.fragment.ThemeShowFragment
import com.eltaria.callmodule.ui.view.VideoItemView
import com.eltaria.callmodule.vm.ThemeListViewModel
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import unnamed.AdManager3
import unnamed.RomDetector
import unnamed.ThemeRepository

@RunWith(RobolectricTestRunner::class)
class ThemeDetailActTest {

    @Before
    fun serveAudio() {
        // AudioFocusHelper asks for the audio service under a hidden name (""): the test serves it there.
        val app = RuntimeEnvironment.getApplication()
        Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService("", app.getSystemService(AudioManager::class.java))
    }

    @After
    fun clear() {
        ThemeListViewModel.nextThemeList.clear()
        ThemeRepository.getBox().all.forEach { ThemeRepository.getBox().remove(it) }
    }

    /** Runs the main looper until [done] holds. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The detail page opened on the theme [id] of the themes the list page handed over. */
    private fun detailPage(id: String, vararg themes: ThemeData): ThemeShowFragment {
        ThemeListViewModel.nextThemeList = themes.toMutableList()
        val activity = Robolectric.buildActivity(ThemeDetailAct::class.java, Intent().putExtra("", id)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.fc_container) as ThemeShowFragment
    }

    private fun ThemeShowFragment.itemPlaying() = player.parent.parent.parent as VideoItemView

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

    @Test
    fun swipingTheDetailPageMovesThePlayerToTheNextTheme() {
        val page = detailPage("t2", *(1..3).map { ThemeData(id = "t$it", videoUrl = "/callshow/video/t$it.mp4") }.toTypedArray())
        assertEquals("t2", page.itemPlaying().getData()!!.id)

        page.requireView().findViewById<RecyclerView>(R.id.theme_detail_list).smoothScrollToPosition(2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        until { page.itemPlaying().binding.coverImage.visibility == View.GONE }

        assertEquals("t3", page.itemPlaying().getData()!!.id)
        assertEquals(View.GONE, page.itemPlaying().binding.coverImage.visibility)
    }

    @Test
    fun settingTheThemeAsCallShowStoresItAndOpensTheSuccessPreview() {
        val video = byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)
        val files = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        files.createContext("/v/t1.mp4") { it.sendResponseHeaders(200, video.size.toLong()); it.responseBody.use { out -> out.write(video) } }
        files.start()
        try {
            // a Xiaomi phone whose hidden ("") runtime permissions are granted goes straight through the permission step
            ShadowBuild.setManufacturer("Xiaomi")
            ShadowBuild.setBrand("Xiaomi")
            ReflectionHelpers.setStaticField(RomUtils::class.java, "bean", null)
            RomDetector.cachedRom = "Xiaomi"
            RomDetector.cachedProp = ""
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("")
            val page = detailPage("t1", ThemeData(id = "t1", videoUrl = "http://localhost:${files.address.port}/v/t1.mp4"))

            page.itemPlaying().findViewById<View>(R.id.view_video_item_set_show_preview).performClick()
            until { ShadowDialog.getLatestDialog() is SettingSuccessDialog }
            (ShadowDialog.getLatestDialog() as SettingSuccessDialog).binding.actionButton.performClick()

            assertEquals("t1", ThemeRepository.findCurrentTheme()!!.id)
            val started = shadowOf(page.requireActivity()).nextStartedActivity
            val preview = Robolectric.buildActivity(SettingSuccessPreviewActivity::class.java, started).setup().get()
            val loading = preview.findViewById<View>(R.id.loading_view)
            until { loading.visibility == View.GONE }
            assertEquals(View.GONE, loading.visibility)

            preview.findViewById<View>(R.id.done_button).performClick()
            assertTrue(preview.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(preview).resultCode)
        } finally {
            files.stop(0)
        }
    }

    @Test
    fun anAdItemListensForItsAttachBeforeItIsAttached() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val holder = BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_theme_item, null))
        ThemeDetailsAdapter(mutableListOf(), activity, 0, false, false, "").loadAdView(holder, ThemeData(id = "ad", adId = "a1"))
        assertTrue(holder.itemView.getTag(R.id.OnAttachStateChangeListener) is View.OnAttachStateChangeListener)
    }
}
