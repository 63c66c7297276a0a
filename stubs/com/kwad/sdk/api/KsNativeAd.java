// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.Collections;
import java.util.List;

public class KsNativeAd extends KsAdBase {
    private boolean shown;

    public String getActionDescription() {
        return "Open";
    }

    public String getAdDescription() {
        return "Ad";
    }

    public String getAdSource() {
        return "Ad";
    }

    public String getAppIconUrl() {
        return "";
    }

    public String getAppName() {
        return "Ad";
    }

    public List<KsImage> getImageList() {
        return Collections.emptyList();
    }

    public int getInteractionType() {
        return 2;
    }

    public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) {
        return null;
    }

    /** The ad counts as shown once its views are registered; a click on one of them is a click on the ad. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        container.post(() -> {
            if (!shown) {
                shown = true;
                listener.onAdShow(this);
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
    }
}
