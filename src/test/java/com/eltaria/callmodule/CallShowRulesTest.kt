package com.eltaria.callmodule

import android.animation.Animator
import android.os.Looper
import com.eltaria.callmodule.ui.view.LoadingView
import com.eltaria.callmodule.vm.ThemeListViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class CallShowRulesTest {

    @Test
    fun eachNextPageAsksForThePageAfterTheLastOne() {
        val server = BackendServer.start()
        System.setProperty("app.host", server.url())
        try {
            val model = ThemeListViewModel()
            model.currentPage = 1 // the category id
            model.pageIndex = 2
            for (expected in listOf(3, 4)) {
                model.getNextPageThemeList()
                val end = System.currentTimeMillis() + 10_000
                do {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(10)
                } while (model.hasMore && System.currentTimeMillis() < end)
                assertEquals(expected, model.pageIndex)
            }
        } finally {
            System.clearProperty("app.host")
            server.stop()
        }
    }

    @Test
    fun hidingTheLoadingViewPausesAllItsAnimations() {
        val view = LoadingView(RuntimeEnvironment.getApplication())
        view.showWithText("")
        view.hideLoading()
        for (name in listOf("circleAnimator", "dialer1AnimatorSet", "dialer2AnimatorSet")) {
            val field = LoadingView::class.java.getDeclaredField(name).apply { isAccessible = true }
            assertTrue(name, (field.get(view) as Animator).isPaused)
        }
    }
}
