// Shared by the ad SDK stand-ins (Pangle, GDT, Kuaishou, Baidu): loads answer on the main thread, an ad is a plain
// grey view, a full-screen ad covers the top page with a close button. Tests may set the price or make loads fail.
package standin.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class StandInAd {
    /** The price every stand-in ad reports, in fen (cents of a yuan). */
    public static int priceFen = 300;
    /** When false, every load answers "no ad". */
    public static boolean fill = true;
    public static final int NO_AD_CODE = 20001;
    public static final String NO_AD_MESSAGE = "no ad";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAd() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static TextView plainView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setBackgroundColor(Color.LTGRAY);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** Covers the activity's page with a plain ad; a click on it calls onClick, its close button onClose. */
    public static View showOverlay(Activity activity, Runnable onClick, Runnable onClose) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout page = new FrameLayout(activity);
        page.setBackgroundColor(Color.DKGRAY);
        TextView ad = plainView(activity, "Ad");
        ad.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.run();
            }
        });
        page.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = plainView(activity, "X");
        close.setContentDescription("close");
        close.setOnClickListener(v -> {
            content.removeView(page);
            if (onClose != null) {
                onClose.run();
            }
        });
        page.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        content.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }
}
