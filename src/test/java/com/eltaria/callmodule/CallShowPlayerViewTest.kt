package com.eltaria.callmodule

import android.media.AudioManager
import android.os.Looper
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.ui.media.VideoPlayerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl

@RunWith(RobolectricTestRunner::class)
class CallShowPlayerViewTest {

    @Test
    fun thePlayerViewPlaysAThemesVideoThroughTheStandIn() {
        val app = RuntimeEnvironment.getApplication()
        // AudioFocusHelper asks for the audio service under a hidden name (""): the test serves it there.
        Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService("", app.getSystemService(AudioManager::class.java))
        val view = VideoPlayerView(app)
        val events = mutableListOf<String>()
        view.setLoadCompleteListener { events += "prepared" }
        view.addItemListener(object : VideoPlayerView.PlaybackListener {
            override fun onBeforeStop() {}
            override fun onBeforePlay() {}
            override fun onRenderStart(position: Int) { events += "render $position" }
            override fun onRenderPause(position: Int) {}
            override fun onRenderEnd(position: Int) {}
        })
        view.playTheme(ThemeData(videoUrl = "/callshow/video/t1.mp4"), 3)
        val until = System.currentTimeMillis() + 5000
        while (events.size < 2 && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf("prepared", "render 3"), events)
    }
}
