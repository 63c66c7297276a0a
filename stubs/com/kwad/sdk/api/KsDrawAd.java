// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.ads.StandInAd;

public class KsDrawAd extends KsAdBase {
    private AdInteractionListener listener;
    private View view;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Context context) {
        if (view == null) {
            view = StandInAd.plainView(context, "Ad");
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
            view.post(() -> {
                if (listener != null) {
                    listener.onAdShow();
                }
            });
        }
        return view;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }
}
