// Stand-in for the Baidu ad SDK (com.baidu.mobads): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import standin.ads.StandInAd;

public class ExpressResponse extends BaiduBid {
    private final Context context;
    private ExpressInteractionListener listener;
    private View view;

    public ExpressResponse(Context context) {
        this.context = context;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public boolean isAdAvailable() {
        return true;
    }

    public int getStyleType() {
        return 0;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public View getExpressAdView() {
        if (view == null) {
            view = StandInAd.plainView(context, "Ad");
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClick();
                }
            });
            view.post(() -> {
                if (listener != null) {
                    listener.onAdExposed();
                }
            });
        }
        return view;
    }

    public void render() {
        if (listener != null) {
            listener.onAdRenderSuccess(getExpressAdView(), 0, 0);
        }
    }

    public interface ExpressInteractionListener {
        void onAdExposed();

        void onAdClick();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }
}
