/*
 * Base fragment that inflates a view binding, carries its own coroutine scope and performs lazy
 * loading once the fragment is really visible. Resume/pause, hide/show and the ViewPager
 * user-visible hint all feed setVisible and setInvisible, which flip the loaded flag and pass the
 * change on to child SimpleFragments. onLazyInit runs only on the first successful setVisible,
 * while onVisible and onInvisible run on every transition. Subclasses must assign binding in
 * inflateBinding, because onCreateView returns binding.root right afterwards.
 */
package com.eltaria.callmodule.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import kotlin.coroutines.CoroutineContext
import unnamed.AppCoroutineScope
import unnamed.ScopeHelper

abstract class SimpleFragment<V : ViewBinding> : Fragment(), AppCoroutineScope {
    private var viewModelProvider: ViewModelProvider? = null

    /**
     * True while the fragment counts as visible; it guards both setVisible and setInvisible, so
     * each transition fires its callbacks once.
     */
    private var loaded = false
    lateinit var binding: V
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?)

    open fun onLazyInit() {}
    abstract fun initViews()
    open fun onVisible() {}

    open fun onInvisible() {}

    private val coroutineScope = ScopeHelper.createScope()
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    override fun onDestroy() {
        ScopeHelper.cancelScope(this)
        super.onDestroy()
    }



    /**
     * Unlike loaded, this flag is never reset, so onLazyInit runs at most once per instance.
     */
    private var isFirstLoad = true
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }



    /**
     * 用于 ViewPager + Fragment
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            setVisible()
        } else {
            setInvisible()
        }
    }

    /**
     * 用于 FragmentTransaction 的 hide 和 show 操作
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            setInvisible()
        } else {
            setVisible()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing loaded here lets the next onResume fire onVisible again.
        setInvisible()
    }

    override fun onResume() {
        super.onResume()
        setVisible()
    }

    /**
     * 返回当前Fragment是否加载完成。
     */
    open fun isLoaded(): Boolean {
        return loaded
    }

    fun dispatchVisibleToChildren() {
        childFragmentManager.fragments.forEach {
            if (it is SimpleFragment<*>) {
                it.setVisible()
            }
        }
    }

    /**
     * The provider is created on the first call, then reused, and is scoped to this fragment.
     */
    open fun <T : ViewModel> getViewModel(c: Class<T>): T {
        if (null == viewModelProvider) {
            viewModelProvider = ViewModelProvider(this)
        }
        return viewModelProvider!!.get(c)
    }

    /**
     * 执行懒加载
     */
    fun setVisible() {
        // A nested SimpleFragment waits until its parent is loaded. For example, a child that
        // resumes while its parent is hidden returns here, and it passes later when the parent's
        // dispatchVisibleToChildren calls it again.
        if (parentFragment != null && parentFragment is SimpleFragment<*>) {
            if (!(parentFragment as SimpleFragment<*>).isLoaded()) {
                return
            }
            if (!this.isResumed) {
                return
            }
            if (this.isHidden) {
                return
            }
            if (!this.userVisibleHint) {
                return
            }
            if (loaded) {
                return
            }
            // Set before dispatching so children see their parent's isLoaded as true.
            loaded = true
            if (isFirstLoad) {
                isFirstLoad = false
                onLazyInit()
            }
            onVisible()
            dispatchVisibleToChildren()
            return
        }

        if (!this.isResumed) {
            return
        }
        if (this.isHidden) {
            return
        }

        if (!this.userVisibleHint) {
            return
        }

        if (loaded) {
            return
        }

        loaded = true
        if (isFirstLoad) {
            isFirstLoad = false
            onLazyInit()
        }
        onVisible()
        dispatchVisibleToChildren()
    }

    fun dispatchInvisibleToChildren() {
        childFragmentManager.fragments.forEach {
            if (it is SimpleFragment<*>) {
                it.setInvisible()
            }
        }
    }

    /**
     * Acts only when loaded, so repeated pause or hide events call onInvisible once. Unlike
     * setVisible, it never checks the parent.
     */
    fun setInvisible() {
        if (loaded) {
            loaded = false
            onInvisible()
            dispatchInvisibleToChildren()
        }
    }
}
