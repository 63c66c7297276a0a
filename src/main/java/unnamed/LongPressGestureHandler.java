/*
 * Feeds touches to an Android GestureDetector and reports taps and long presses to the
 * GestureController base, storing the event position as point 0 once either is seen. longPressed
 * marks whether the current touch sequence has produced a gesture.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.gesture.Gesture;

/**
 * Detects tap and long press gestures and dispatches them to the appropriate listener.
 */
public class LongPressGestureHandler extends GestureController {

    public GestureDetector gestureDetector;
    public boolean longPressed;

    public LongPressGestureHandler(@NonNull GestureController.GestureHost hand) {
        super(hand, 1);
        gestureDetector = new GestureDetector(hand.getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Taps set the flag too, so handleTouch treats both gestures alike.
                longPressed = true;
                setGesture(Gesture.TAP);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                longPressed = true;
                setGesture(Gesture.LONG_TAP);
            }
        });
        gestureDetector.setIsLongpressEnabled(true);
    }

    /**
     * We're not interested in pointer.
     */
    @Override
    public float resolveValue(float oldValue, float newValue, float sensitivity) {
        return 0;
    }

    @Override
    public boolean handleTouch(@NonNull MotionEvent event) {
        int action = event.getAction();
        // The reset comes before onTouchEvent so this sequence's callbacks can set it again.
        if (action == MotionEvent.ACTION_DOWN) longPressed = false;
        gestureDetector.onTouchEvent(event);
        // Once set, each later event of the sequence returns true and moves point 0 until the next
        // ACTION_DOWN.
        if (longPressed) {
            getPoint(0).x = event.getX();
            getPoint(0).y = event.getY();
            return true;
        }
        return false;
    }
}
