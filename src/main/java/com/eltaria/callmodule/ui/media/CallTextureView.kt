/*
 * Lets video fill this view at its own aspect ratio, cropping whatever overflows evenly around the
 * center.
 */
package com.eltaria.callmodule.ui.media

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.TextureView

class CallTextureView : TextureView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun applyCenterCropTransform(videoWidth: Int, videoHeight: Int) {
        val svW = width
        val svH = height

        val matrix = Matrix()

        val scaleX = (svW.toFloat() / videoWidth).toDouble()
        val scaleY = (svH.toFloat() / videoHeight).toDouble()

        // The view stretches each frame to its bounds, so the larger ratio is applied on both axes
        // relative to that stretch; e.g. view 1080x1920 with video 1920x1080 gives scaleX 0.5625
        // and scaleY 1.78, so x grows 3.16 times and y stays at 1.
        val scale = scaleX.coerceAtLeast(scaleY)
        val finalScaleX = (scale / scaleX).toFloat()
        val finalScaleY = (scale / scaleY).toFloat()

        matrix.setScale(finalScaleX, finalScaleY, (svW / 2).toFloat(), (svH / 2).toFloat())

        setTransform(matrix)
    }
}
