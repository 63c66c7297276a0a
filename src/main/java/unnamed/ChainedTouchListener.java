/*
 * Forwards touch-down and touch-up to a delegate when one is set, and otherwise to TouchUtils with
 * the stored lastPoint. Only touch-down also passes the handled flag, which starts out true.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class ChainedTouchListener implements TouchHandler {

    public boolean handled = true;
    public PointF lastPoint;
    public TouchHandler delegate;

    @Override
    public boolean onTouchDown(View view) {
        if (delegate != null) {
            return delegate.onTouchDown(view);
        }
        return TouchUtils.dispatchDown(view, lastPoint, handled);
    }

    @Override
    public boolean onTouchUp(View view) {
        if (delegate != null) {
            return delegate.onTouchUp(view);
        }
        return TouchUtils.dispatchUp(view, lastPoint);
    }
}
