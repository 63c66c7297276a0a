package com.zx.network;

import android.content.Context;

/** dp to pixels on the context's screen. */
public class DimenUtil {
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
