// Stand-in for SmartRefreshLayout v1's scroll-boundary checks (that version is not served): whether the content can't scroll further.
package unnamed;

import android.graphics.PointF;
import android.view.View;

public final class TouchUtils {
    /** Loading more may start: the content is at its bottom, and, unless a short content may, it can scroll at all. */
    public static boolean dispatchDown(View view, PointF touch, boolean contentNotFull) {
        return !view.canScrollVertically(1) && (contentNotFull || view.canScrollVertically(-1));
    }

    /** Refreshing may start: the content is at its top. */
    public static boolean dispatchUp(View view, PointF touch) {
        return !view.canScrollVertically(-1);
    }
}
