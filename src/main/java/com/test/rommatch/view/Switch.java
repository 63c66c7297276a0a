package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** The switch the guide pages animate: a track and a thumb, colored by state. */
public class Switch extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private int thumbChecked = Color.WHITE;
    private int trackChecked = Color.BLUE;
    private int thumbUnchecked = Color.WHITE;
    private int trackUnchecked = Color.LTGRAY;

    public Switch(Context context) {
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setColors(int thumbChecked, int trackChecked, int thumbUnchecked, int trackUnchecked) {
        this.thumbChecked = thumbChecked;
        this.trackChecked = trackChecked;
        this.thumbUnchecked = thumbUnchecked;
        this.trackUnchecked = trackUnchecked;
        invalidate();
    }

    public void setSwitchColors(int thumbChecked, int trackChecked, int thumbUnchecked, int trackUnchecked) {
        setColors(thumbChecked, trackChecked, thumbUnchecked, trackUnchecked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(checked ? trackChecked : trackUnchecked);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(checked ? thumbChecked : thumbUnchecked);
        canvas.drawCircle(checked ? w - h / 2 : h / 2, h / 2, h / 2 - 2, paint);
    }
}
