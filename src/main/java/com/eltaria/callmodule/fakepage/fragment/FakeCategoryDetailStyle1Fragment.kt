/*
 * Supplies the style 1 layout and its refresh control to the shared category detail fragment, and
 * leaves the list adapter type to subclasses.
 */
package com.eltaria.callmodule.fakepage.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eltaria.callmodule.databinding.FragmentFakeCategoryDetailStyle1Binding
import com.eltaria.callmodule.fakepage.adapter.BaseFakeCategoryDetailListAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 假页面分类详情 Fragment 基类（风格1）
 * 提供风格1的布局和下拉刷新控件
 *
 * @param A 列表适配器类型
 */
abstract class FakeCategoryDetailStyle1Fragment<A : BaseFakeCategoryDetailListAdapter> :
    BaseFakeCategoryDetailFragment<FragmentFakeCategoryDetailStyle1Binding, A>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFakeCategoryDetailStyle1Binding {
        // Inflated without the container, so the root's XML layout params are not applied.
        return FragmentFakeCategoryDetailStyle1Binding.inflate(inflater)
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        // Hands the base class the pull-to-refresh view from this layout.
        return binding.smartRefreshLayout
    }
}
