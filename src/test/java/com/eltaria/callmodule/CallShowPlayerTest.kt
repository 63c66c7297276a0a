package com.eltaria.callmodule

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AbstractMediaPlayer2
import unnamed.IjkVideoPlayer

@RunWith(RobolectricTestRunner::class)
class CallShowPlayerTest {

    @Test
    fun aThemeVideoReportsPreparedThenRenderingStartAndLoops() {
        val player = IjkVideoPlayer(RuntimeEnvironment.getApplication())
        val events = mutableListOf<String>()
        player.setOnPreparedListener(object : AbstractMediaPlayer2.PreparedListener {
            override fun onPrepared() { events += "prepared" }
        })
        player.setOnRenderListener(object : AbstractMediaPlayer2.RenderListener {
            override fun onRenderingStart() { events += "render" }
            override fun onRenderingStop() { events += "stop" }
            override fun onRenderingError() { events += "error" }
        })
        player.setDataSourcePath("/data/theme/t7.mp4")
        player.reset()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("prepared", "render"), events)
        assertTrue(player.isPlaying() && player.isLooping)
    }
}
