/*
 * Abstract TabLayout base that stores one tab-selection listener and makes each subclass supply a
 * layout resource id.
 */
package com.eltaria.callmodule.fakepage.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * @param context 上下文
 * @param attrs 属性
 */
abstract class BaseFakeCategoryTabView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : TabLayout(context, attrs) {

    /**
     * Only stored here; nothing in this class registers it with the TabLayout, so a subclass must
     * wire it up.
     */
    var mOnTabSelectedListener: OnTabSelectedListener? = null

    /**
     * 设置 tab 选中监听
     *
     * @param onTabSelectedListener 选中监听
     */
    fun setOnTabSelectListener(
        onTabSelectedListener: OnTabSelectedListener
    ) {
        this.mOnTabSelectedListener = onTabSelectedListener
    }

    abstract fun getLayoutId(): Int
}
