/*
 * Base class for touch gesture detectors that holds a host for size and context, a fixed array of
 * reusable pointer positions and the Gesture being reported. Touch events enter through
 * onGestureEvent, which forwards them to the subclass's handleTouch only while enabled is set.
 * Values derived from a gesture go through adjustValue, which lets the subclass compute a result
 * and then clamps it to the bounds, snapping it back to the input when it lands close.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.otaliastudios.cameraview.gesture.Gesture;

public abstract class GestureController {

    @VisibleForTesting
    public Gesture gesture;
    public GestureHost host;
    public PointF[] points;
    public boolean enabled;

    public GestureController(@NonNull GestureHost host, int numPointers) {
        this.host = host;
        // Each tracked pointer gets one PointF, allocated once so subclasses overwrite coordinates
        // in place; any getPoint index outside 0 to numPointers-1 throws.
        this.points = new PointF[numPointers];
        for (int i = 0; i < numPointers; i++) {
            points[i] = new PointF(0F, 0F);
        }
    }

    public abstract boolean handleTouch(@NonNull MotionEvent event);

    public abstract float resolveValue(float value, float minValue, float maxValue);

    public final void setGesture(Gesture gesture) {
        this.gesture = gesture;
    }

    @NonNull
    public final PointF getPoint(int index) {
        return points[index];
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @NonNull
    public final Gesture getGesture() {
        return gesture;
    }

    public final boolean onGestureEvent(@NonNull MotionEvent event) {
        // enabled starts false, so every event is ignored until setEnabled(true) is called.
        if (!enabled) {
            return false;
        }
        return handleTouch(event);
    }

    @NonNull
    public final PointF[] getPoints() {
        return points;
    }

    public final float adjustValue(float value, float minValue, float maxValue) {
        float resolved = resolveValue(value, minValue, maxValue);
        return clampWithTolerance(value, resolved, minValue, maxValue);
    }

    public static float clampWithTolerance(float target, float value, float min, float max) {
        // Restrict within bounds.
        if (value < min) {
            value = min;
        }
        if (value > max) {
            value = max;
        }
        // Drop to target if the difference is small.
        float range = max - min;
        // The tolerance is 1% of the range: with min 0 and max 10 it is 10/50/2 = 0.1, so a
        // clamped 5.08 with target 5 returns 5.
        float smallValue = range / 50F / 2F;
        if (value >= target - smallValue && value <= target + smallValue) {
            return target;
        }
        return value;
    }

    public interface GestureHost {
        int getWidth();

        int getHeight();

        @NonNull
        Context getContext();
    }
}
