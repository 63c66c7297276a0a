/*
 * Draws one filled rounded rectangle over the whole view, using a color and corner radius read
 * from XML attributes. The constructors that receive attributes call initAttributes, which
 * configures the shared paint once. onDraw then reuses that paint on every frame. onMeasure falls
 * back to a 200dp square wherever the parent leaves the size open.
 */
package com.eltaria.aiface.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.eltaria.aiface.R
import unnamed.DpUtils

/**
 * 圆角色块view
 */
class RoundLineView : View {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Kept only by the one-argument constructor; once attributes are read this is replaced, and a
     * missing round_radius gives 0 rather than 2dp.
     */
    private var radius = DpUtils.dp(2f)
    private var backgroundColor = Color.BLACK
    /**
     * Skips initAttributes, so the paint's color and style are left unset here and the radius
     * stays at 2dp.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(attrs)
    }

    override fun onDraw(canvas: Canvas) {
        // Fills from the origin to the current width and height, so the shape tracks whatever size
        // layout assigned.
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mDesiredWidth = DpUtils.dp(200)
        val mDesiredHeight = DpUtils.dp(200)
        setMeasuredDimension(
            measureSize(mDesiredWidth, widthMeasureSpec),
            measureSize(mDesiredHeight, heightMeasureSpec)
        )
    }

    /**
     * Example with a 150px spec: AT_MOST gives min(dp(200), 150), EXACTLY gives 150, and
     * UNSPECIFIED ignores the spec and gives dp(200).
     */
    private fun measureSize(defaultSize: Int, measureSpec: Int): Int {
        var result: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        result = if (specMode == MeasureSpec.UNSPECIFIED) {
            defaultSize
        } else {
            if (specMode == MeasureSpec.AT_MOST) {
                Math.min(defaultSize, specSize)
            } else {
                specSize
            }
        }
        return result
    }

    private fun initAttributes(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundLineView)
        backgroundColor = array.getColor(
            R.styleable.RoundLineView_round_background_color,
            Color.BLACK
        )
        radius = array.getDimensionPixelSize(R.styleable.RoundLineView_round_radius,0).toFloat()
        // Recycled only after both values are read, because a recycled TypedArray must not be
        // accessed again.
        array.recycle()
        // The paint is set here rather than in onDraw, so the color is fixed at inflation.
        paint.color = backgroundColor
        paint.setStyle(Paint.Style.FILL)
    }
}
