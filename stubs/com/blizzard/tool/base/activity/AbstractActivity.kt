// Stand-in for the maker's base activity: injects the route's extras, shows a view binding's views, then sets them up.
package com.blizzard.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter

abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {

    protected lateinit var binding: VB

    protected val baseBinding: VB
        get() = binding

    protected val mBinding: VB
        get() = binding

    protected val viewBinding: VB?
        get() = binding

    protected val context: VB
        get() = binding

    /** The binding of the page's views; a subclass overrides one of the three names. */
    protected open fun inflateBinding(inflater: LayoutInflater): VB = createBinding(inflater)

    protected open fun createBinding(inflater: LayoutInflater): VB = getViewBinding(inflater)

    protected open fun getViewBinding(inflater: LayoutInflater): VB = inflateBinding(inflater)

    /** Further set-up steps under the names the pages use, called after initView. */
    protected open fun initViews() {}

    protected open fun onReady() {}

    protected open fun onContentReady() {}

    protected open fun onStartLoad() {}

    protected open fun initView() {}

    protected open fun initData() {}

    protected open fun initialize() {}

    protected open fun onReleaseResources() {}

    protected open fun initObservers() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        initView()
        initViews()
        onReady()
        onContentReady()
        onStartLoad()
        initialize()
        initObservers()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        onReleaseResources()
    }
}
