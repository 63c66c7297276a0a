/*
 * Draws a filled, anti-aliased circle centred in the view and sized to its shorter side. Each
 * constructor builds the paint before any drawing, so onDraw never sees a null paint.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import unnamed.StringDecoder;

public class ClickView extends View {

    public Paint paint;

    public ClickView(Context context) {
        super(context);
        initPaint();
    }

    public ClickView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ClickView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int radius;
        // The smaller side sets the radius so the circle stays inside the bounds. For example, a
        // 100x60 view gives radius 30 centred at (50,30). Integer division drops odd remainders,
        // so 101 wide still centres at 50.
        if (width < height) {
            radius = width / 2;
        } else {
            radius = height / 2;
        }
        canvas.drawCircle(width / 2, height / 2, radius, paint);
    }

    public final void initPaint() {
        // Color.parseColor throws IllegalArgumentException when the decoded string is not a colour
        // it recognises.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(StringDecoder.decode("")));
    }

}
