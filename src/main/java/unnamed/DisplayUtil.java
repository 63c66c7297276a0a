package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/** The screen's metrics, taken once at start. */
public final class DisplayUtil {
    private static DisplayMetrics metrics;

    public static void init(Context context) {
        metrics = context.getApplicationContext().getResources().getDisplayMetrics();
    }
}
