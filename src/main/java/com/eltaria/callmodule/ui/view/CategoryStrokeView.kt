/*
 * Draws a square rounded-rectangle outline: a thin solid stroke when unselected and a thicker
 * diagonal-gradient stroke when selected. onSizeChanged loads the stroke widths and corner radius
 * from dimension resources and builds the gradient for the current size. onDraw then insets the
 * rect by half the active stroke width and strokes the path with the matching paint. setSelect
 * flips the state and invalidates the view to trigger a redraw.
 */
package com.eltaria.callmodule.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.eltaria.callmodule.R
import unnamed.StringDecoder

class CategoryStrokeView : View {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Kept apart from View's own selected state; only setSelect changes it.
     */
    private var selected: Boolean = false

    private val unselectedPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectedPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val path = Path()

    private val unselectedColor = Color.parseColor(StringDecoder.decrypt(""))

    /**
     * Both widths and the radius stay 0 until the first onSizeChanged.
     */
    private var selectedStrokeWidth: Float = 0f
    private var unselectedStrokeWidth: Float = 0f

    private var cornerRadius = 0f

    private val gradientStartColor=Color.parseColor(StringDecoder.decrypt(""))
    private val gradientEndColor =Color.parseColor(StringDecoder.decrypt(""))
    private var gradient: LinearGradient? = null

    private var rect: RectF = RectF()

    override fun onDraw(canvas: Canvas) {
        // Recomputed on each draw because the inset depends on which stroke width is active.
        updateRect()

        if (selected) {
            selectedPaint.setShader(gradient)
            selectedPaint.setStrokeWidth(selectedStrokeWidth)
        } else {
            unselectedPaint.setShader(null)
            unselectedPaint.setColor(unselectedColor)
            unselectedPaint.setStrokeWidth(unselectedStrokeWidth)
        }

        unselectedPaint.setStyle(Paint.Style.STROKE)
        selectedPaint.setStyle(Paint.Style.STROKE)

        path.reset()
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)

        if (selected) {
            canvas.drawPath(path, selectedPaint)
        } else {
            canvas.drawPath(path, unselectedPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 200 px is the fallback size. For example, EXACTLY 120 wide and AT_MOST 300 high give 120
        // and 200, and the larger value, 200, becomes both sides.
        val width: Int = resolveSize(200, widthMeasureSpec)
        val height: Int = resolveSize(200, heightMeasureSpec)
        val size = Math.max(width, height)
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        unselectedStrokeWidth =
            getResources().getDimensionPixelOffset(R.dimen.category_tab_unselect)
                .toFloat()
        selectedStrokeWidth =
            getResources().getDimensionPixelOffset(R.dimen.base_dp_2).toFloat()
        cornerRadius = getResources().getDimensionPixelOffset(R.dimen.base_dp_4).toFloat()

        // Runs from the top-left corner to the bottom-right over the current size and is rebuilt
        // on each size change. REPEAT only matters outside the view.
        gradient = LinearGradient(
            0f, 0f, getWidth().toFloat(), getHeight().toFloat(), gradientStartColor,gradientEndColor,
            Shader.TileMode.REPEAT
        )
    }

    fun setSelect(select: Boolean) {
        this.selected = select
        invalidate()
    }

    private fun updateRect() {
        if (selected) {
            // The stroke is centred on the path, so insetting by half its width keeps the outer
            // edge on the view bounds. A 100 px view with a 4 px stroke gives a rect from 2 to 98.
            rect.set(
                selectedStrokeWidth / 2,
                selectedStrokeWidth / 2,
                getWidth() - selectedStrokeWidth / 2,
                getHeight() - selectedStrokeWidth / 2
            )
        } else {
            rect.set(
                unselectedStrokeWidth / 2,
                unselectedStrokeWidth / 2,
                getWidth() - unselectedStrokeWidth / 2,
                getHeight() - unselectedStrokeWidth / 2
            )
        }
    }

    // 根据测量模式确定尺寸：AT_MOST 取较小值，EXACTLY 取测量值，其余取默认值
    @JvmName("resolveStrokeSize")
    private fun resolveSize(measureSpecSize: Int, size: Int): Int {
        // The first argument is the fallback size and the second is the spec. With a fallback of
        // 200, AT_MOST 150 gives 150, while AT_MOST 300 and UNSPECIFIED both give 200.
        var result = measureSpecSize
        val mode = MeasureSpec.getMode(size)
        val measureSize = MeasureSpec.getSize(size)
        if (mode == MeasureSpec.AT_MOST) {
            if (measureSpecSize > measureSize) {
                result = measureSize
            }
        } else if (mode == MeasureSpec.EXACTLY) {
            result = measureSize
        }
        return result
    }


}
