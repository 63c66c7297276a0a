package com.calvevan.major.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import unnamed.StatusBarHelper

/** A view as tall as the status bar: it keeps a page's top clear when the page is laid out under the status bar. */
class FakeStatusBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            StatusBarHelper.getStatusBarHeight(resources)
        )
    }
}
