/*
 * Loads a Kuaishou draw ad through KsAdSDK's load manager and adds its view to the ad container
 * when shown. reportBid starts the load. On success the first ad in the list is kept in drawAd, an
 * interaction listener that forwards clicks to adEventListener is built and attached, and
 * onAdLoaded is raised. An empty result or an SDK error goes to markLoadFailed and then
 * notifyLoadFailed instead. showAd and getRealAd both depend on drawAd, so they need a successful
 * load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsDrawAdLoader extends KuaishouRewardAdapter {

    public KsDrawAd.AdInteractionListener adInteractionListener;
    public KsDrawAd drawAd;

    public KsDrawAdLoader(final Context context, final AdSource adSource,
                          final PositionConfigBean.PositionConfigItem positionConfigItem,
                          final AdEventListener adEventListener, final AdContainer adContainer,
                          String label) {
        super(context, adSource, positionConfigItem, adEventListener, adContainer, label);
    }

    @Override
    public void showAd(Activity activity) {
        // The view is added only while it has no parent, so a second showAd call does not attach
        // the same view again. The condition fails quietly when no load has succeeded and drawAd
        // is still null.
        if (drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null
            && adContainer != null && adContainer.getContainerView() != null) {
            // This attaches again the listener stored at load time, so clicks reach
            // adEventListener from the shown view.
            drawAd.setAdInteractionListener(adInteractionListener);
            adContainer.getContainerView().addView(drawAd.getDrawView(activity));
        }
    }

    @Override
    public void reportBid() {
        // Loading starts here rather than in a separate load method, and it is handed to
        // runIfSdkReady instead of being called directly.
        runIfSdkReady(this::loadDrawAd2);
    }

    private void loadDrawAd2() {
        KsAdSDK.getLoadManager().loadDrawAd(buildSceneBuilder().build(), new KsLoadManager.DrawAdListener() {

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {
                StringDecoder.decode("");
                // Only the first entry is used. A null list, an empty list or a null first element
                // all take the failure branch.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    drawAd = adList.get(0);
                    reportExtras(drawAd.getMediaExtraInfo());
                    // The listener is kept in a field so that showAd can attach it again later.
                    KsDrawAdLoader.this.adInteractionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            StringDecoder.decode("");
                            if (adEventListener != null) {
                                adEventListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            StringDecoder.decode("");
                        }

                        @Override
                        public void onVideoPlayPause() {
                            StringDecoder.decode("");
                        }

                        @Override
                        public void onVideoPlayResume() {
                            StringDecoder.decode("");
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            StringDecoder.decode("");
                        }

                        @Override
                        public void onVideoPlayError() {
                            StringDecoder.decode("");
                        }

                        @Override
                        public void onAdShow() {
                            StringDecoder.decode("");
                            if (adEventListener != null) {
                                adEventListener.getLabel();
                            }
                        }
                    };
                    drawAd.setAdInteractionListener(adInteractionListener);
                    if (adEventListener != null) {
                        adEventListener.onAdLoaded();
                    }
                } else {
                    markLoadFailed();
                    notifyLoadFailed(StringDecoder.decode(""));
                }
            }

            @Override
            public void onError(int i, String s) {
                String errorMessage = StringDecoder.decode("") + i + StringDecoder.decode("") + s;
                markLoadFailed();
                // The code i and the text s are joined around a decoded separator to form the
                // failure message.
                notifyLoadFailed(i + StringDecoder.decode("") + s);
            }

        });
    }


    /**
     * 通过反射读取 KsDrawAd 中的 AdTemplate，返回其第一个 AdInfo
     */
    @Override
    public Object getRealAd() throws Throwable {
        // This throws if drawAd is still null, or if the class does not declare the named field.
        // Both errors propagate through the throws clause.
        Field f = drawAd.getClass().getDeclaredField(StringDecoder.decode(""));
        f.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) f.get(drawAd);
        // The result is null when the template is null or its adInfoList is empty. Otherwise it is
        // the first entry.
        return adTemplate != null && adTemplate.adInfoList.size() > 0 ?
                adTemplate.adInfoList.get(0) : null;
    }

    @Override
    public boolean isSupportBidding() {
        // Bidding support is reported unconditionally for this loader.
        return true;
    }
}
