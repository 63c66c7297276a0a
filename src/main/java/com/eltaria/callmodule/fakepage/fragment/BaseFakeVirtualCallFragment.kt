/*
 * Base for fragments that fire a one-time load signal. loadRunnable calls runLoadOnce, which flips
 * isLoadStarted with compareAndSet, so only the first call posts the event and hides loading. Each
 * instance also observes that same key and calls onDataChanged.
 */
package com.eltaria.callmodule.fakepage.fragment

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.blizzard.tool.base.fragment.AbstractFragment
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.EventBus2
import unnamed.StringDecoder

abstract class BaseFakeVirtualCallFragment<VB : ViewBinding> : AbstractFragment<VB>() {

    /**
     * Works on the flag of the fragment passed in, not on this; loadRunnable passes this.
     */
    fun runLoadOnce(fragment: BaseFakeVirtualCallFragment<*>) {
        if (fragment.isLoadStarted.compareAndSet(false, true)) {
            EventBus2.post(StringDecoder.decode("TVnSEyqaTmaQMZK0cthvHw"), "")
            fragment.setLoadingVisible(false)
        }
    }

    protected val isLoadStarted: AtomicBoolean = AtomicBoolean(false)

    val loadRunnable = Runnable { runLoadOnce(this) }

    abstract fun setLoadingVisible(loading: Boolean)

    open fun onDataChanged() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observes the same key that runLoadOnce posts to, bound to the view lifecycle.
        EventBus2.observe(StringDecoder.decode("TVnSEyqaTmaQMZK0cthvHw"), viewLifecycleOwner) {
            onDataChanged()
        }
    }
}
