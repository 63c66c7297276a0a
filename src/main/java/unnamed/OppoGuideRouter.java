package unnamed;

import android.content.Context;
import android.os.Build;

/** Picks the auto-start guide for an OPPO build: 351 for Android 10, 354 for 11, 356 for 12 and later, else 0. */
public class OppoGuideRouter {

    private OppoGuideRouter() {
    }

    public static OppoGuideRouter forContext(Context context) {
        return new OppoGuideRouter();
    }

    public int getGuideCode(boolean forceDefault) {
        if (forceDefault) {
            return 0;
        }
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 31) {
            return 356;
        }
        if (sdk == 30) {
            return 354;
        }
        return sdk == 29 ? 351 : 0;
    }
}
