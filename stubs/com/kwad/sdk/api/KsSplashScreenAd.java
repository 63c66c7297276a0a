// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.ads.StandInAd;

public class KsSplashScreenAd extends KsAdBase {
    /** A plain splash view: a click on the ad calls onAdClicked, its close button onSkippedAd. */
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        FrameLayout page = new FrameLayout(context);
        TextView ad = StandInAd.plainView(context, "Ad");
        ad.setOnClickListener(v -> listener.onAdClicked());
        page.addView(ad);
        TextView close = StandInAd.plainView(context, "X");
        close.setContentDescription("close");
        close.setOnClickListener(v -> listener.onSkippedAd());
        page.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.END | android.view.Gravity.TOP));
        page.post(listener::onAdShowStart);
        return page;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowEnd();

        void onAdShowError(int code, String message);

        void onAdShowStart();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogCancel();

        void onSkippedAd();
    }
}
