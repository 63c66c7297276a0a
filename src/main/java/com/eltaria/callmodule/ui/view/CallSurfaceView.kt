/*
 * Provides a SurfaceView that rescales itself so a source of a given size fills its bounds without
 * distortion, cropping whatever overflows.
 */
package com.eltaria.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

class CallSurfaceView : SurfaceView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 通过放大View来铺满父容器
     */
    fun scaleCenterCrop(srcWidth: Int, srcHeight: Int) {
        val screenWidth = width
        val screenHeight = height

        // Needs a laid-out view and positive source sizes, because zero values produce infinite or
        // NaN scales. For example, a 1000x1000 view with a 1000x500 source gives ratios 1 and 2,
        // so scaleX becomes 2 and scaleY stays 1.
        val scaleX: Double = (screenWidth * 1.0f / srcWidth).toDouble()
        val scaleY: Double = (screenHeight * 1.0f / srcHeight).toDouble()
        val maxScale = maxOf(scaleX, scaleY)
        this.scaleX = (maxScale / scaleX).toFloat()
        this.scaleY = (maxScale / scaleY).toFloat()
    }
}
