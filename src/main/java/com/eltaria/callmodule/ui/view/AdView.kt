package com.eltaria.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The ad slot of the idle (after-call) view: a container that reports a tap on it. */
class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun setOnClick(onClick: Runnable) {
        setOnClickListener { onClick.run() }
    }
}
