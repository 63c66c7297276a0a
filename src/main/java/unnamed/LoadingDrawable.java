/*
 * Spinner drawable that draws twelve capsule-shaped spokes around the bounds' centre with rising
 * alpha. The whole set turns in 30-degree steps driven by an endlessly repeating ValueAnimator.
 * paint comes from PaintedDrawable. start registers this object as update listener, and stop
 * removes all listeners and cancels.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

public class LoadingDrawable extends PaintedDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public ValueAnimator animator;

    public int lastWidth = 0;
    public int lastHeight = 0;
    public int angle = 0;
    public Path path = new Path();

    public LoadingDrawable() {
        super();
        // 30 to 3600 over 10 s linearly is ten turns, one per second, restarting at 30.
        animator = ValueAnimator.ofInt(30, 360 * 10);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();
        // Spoke radius is width/20, at least 1: width 200 gives r=10, a capsule spanning x 140 to
        // 200 and 20 px high near the right edge.
        int r = Math.max(1, width / 20);
        // The path is rebuilt only when the bounds size changes.
        if (lastWidth != width || lastHeight != height) {
            path.reset();
            path.addCircle(width - r, height / 2, r, Path.Direction.CW);
            path.addRect(width - r * 5, height / 2 - r, width - r, height / 2 + r, Path.Direction.CW);
            path.addCircle(width - r * 5, height / 2, r, Path.Direction.CW);

            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        canvas.rotate(angle, width / 2, height / 2);
        for (int i = 0; i < 12; i++) {
            // The first spoke gets alpha 85, rising by 17 per spoke.
            paint.setAlpha((i + 5) * 17);
            // Rotating before each draw places spokes 30 degrees apart, offset by angle.
            canvas.rotate(30, width / 2, height / 2);

            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override public boolean isRunning() {
        return animator.isRunning();
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps to whole spokes: 47 gives 30, 65 gives 60.
        angle = 30 * ((int) animation.getAnimatedValue() / 30);

        invalidateSelf();
    }

    @Override public void start() {
        // The guard stops this listener being added twice.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override public void stop() {
        if (animator.isRunning()) {
            // Removes every listener, including any added by other code.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }

    }
}
