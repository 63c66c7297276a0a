// Stand-in for the maker's base fragment: shows a view binding's views, then sets them up and loads the data.
package com.blizzard.tool.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class AbstractFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null

    protected val binding: VB
        get() = _binding!!

    protected val mBinding: VB
        get() = binding

    /** The binding of the fragment's views; a subclass overrides one of the two names. */
    protected open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        createBinding(inflater, container)

    protected open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        inflateBinding(inflater, container)

    protected open fun initView() {
        initViews()
        setupViews()
        bindListeners()
        setupClickListeners()
        initListeners()
    }

    protected open fun setupViews() {}

    /** The click listeners, under the names the fragments use. */
    protected open fun bindListeners() {}

    protected open fun setupClickListeners() {}

    protected open fun initListeners() {}

    protected open fun initViews() {}

    protected open fun observeData() {
        observeViewModels()
    }

    protected open fun observeViewModels() {}

    protected open fun loadContent() {}

    protected open fun initData() {}

    protected open fun onViewDestroyed() {}

    protected open fun onCleared() {}

    protected open fun onLoadData() {}

    open fun clearViewCache() {}

    open fun onPermissionRequestDone() {}

    open fun requestSpecialPermission() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
        initData()
        onLoadData()
        loadContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        onCleared()
    }
}
