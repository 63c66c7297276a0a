package com.eltaria.callmodule.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

/** A dialog that shows getLayoutId()'s layout in a transparent window of getWidth() x getHeight(). */
abstract class AppCompatDialog(context: Context) : androidx.appcompat.app.AppCompatDialog(context) {

    abstract fun getLayoutId(): Int

    /** The layout's views, once inflated. */
    abstract fun onViewInflated(view: View)

    open fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(getLayoutId(), null)
        setContentView(view)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(getWidth(), getHeight())
        onViewInflated(view)
    }
}
