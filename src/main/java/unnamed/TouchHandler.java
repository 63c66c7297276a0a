package unnamed;

import android.view.View;

/** Decides whether a touch on the content may start a pull (ChainedTouchListener's interface). */
public interface TouchHandler {
    boolean onTouchDown(View view);

    boolean onTouchUp(View view);
}
