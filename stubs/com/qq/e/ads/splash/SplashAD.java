// Stand-in for the GDT ad SDK (com.qq.e): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import standin.ads.StandInAd;

public class SplashAD extends LiteAbstractAD {
    private final Context context;
    private final SplashADListener listener;
    private boolean loaded;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this(context, posId, listener, fetchDelay);
    }

    public void fetchAdOnly() {
        StandInAd.post(() -> {
            loaded = StandInAd.fill;
            if (loaded) {
                listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
            } else {
                listener.onNoAD(AdError.noAd());
            }
        });
    }

    /** Shows the splash in the container: a click on it calls onADClicked, its skip button onADDismissed. */
    public void showAd(ViewGroup container) {
        if (!loaded || container == null) {
            return;
        }
        loaded = false;
        FrameLayout page = new FrameLayout(container.getContext());
        TextView ad = StandInAd.plainView(container.getContext(), "Ad");
        ad.setOnClickListener(v -> listener.onADClicked());
        page.addView(ad);
        TextView skip = StandInAd.plainView(container.getContext(), "X");
        skip.setContentDescription("close");
        skip.setOnClickListener(v -> {
            container.removeView(page);
            listener.onADDismissed();
        });
        page.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.END | android.view.Gravity.TOP));
        container.addView(page);
        listener.onADPresent();
        listener.onADExposure();
    }
}
