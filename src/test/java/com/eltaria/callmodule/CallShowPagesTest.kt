package com.eltaria.callmodule

import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.eltaria.callmodule.databinding.DialogDefaultcallTipBinding
import com.eltaria.callmodule.ui.fragment.SimpleFragment
import com.eltaria.callmodule.ui.view.LoadFailView
import kotlinx.coroutines.isActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallShowPagesTest {
    class CountingFragment : SimpleFragment<DialogDefaultcallTipBinding>() {
        var lazyInits = 0
        override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
            binding = DialogDefaultcallTipBinding.inflate(inflater, container, false)
        }
        override fun initViews() {}
        override fun onLazyInit() { lazyInits++ }
    }

    @Test
    fun aPageLoadsOnceWhenFirstShownAndEndsItsCoroutinesWhenDestroyed() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = CountingFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        controller.pause().resume()
        fragment.parentFragmentManager.beginTransaction().hide(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().show(fragment).commitNow()
        assertEquals(1, fragment.lazyInits)
        controller.destroy()
        assertFalse(fragment.isActive)
    }

    @Test
    fun theRetryButtonOfTheFailedPageAsksForARefresh() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = LoadFailView(activity)
        var refreshes = 0
        view.setOnRefreshListener(object : LoadFailView.OnRefreshListener {
            override fun onRefresh() { refreshes++ }
        })
        view.findViewById<TextView>(R.id.btn_refresh).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, refreshes)
    }
}
