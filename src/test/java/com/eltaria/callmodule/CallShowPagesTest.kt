package com.eltaria.callmodule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.eltaria.callmodule.databinding.DialogDefaultcallTipBinding
import com.eltaria.callmodule.ui.fragment.SimpleFragment
import kotlinx.coroutines.isActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
}
