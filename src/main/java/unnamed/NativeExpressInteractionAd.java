/*
 * Wraps an interaction-style express ad from the ad SDK as a bidding ad. reportBid builds an ad
 * slot, asks the SDK to load one ad, keeps the first result, installs an interaction listener that
 * forwards show, click, close and load events to the inherited eventListener, and renders the ad.
 * The loaded event fires only after rendering succeeds. show later re-attaches the download and
 * interaction listeners and displays the ad in an Activity. getSlotId turns the same slot into a
 * bidding token, and destroy releases the held ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class NativeExpressInteractionAd extends BiddingAdBase {
    public TTNativeExpressAd nativeExpressAd;
    /**
     * Copied from the position config at construction; scaleByStyle uses it to pick the express
     * view height.
     */
    public int adStyle;
    /**
     * Set in the load callback together with nativeExpressAd, then attached again by show.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;

    public NativeExpressInteractionAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                                      AdEventListener listener, AdContainer adContainer, String adPositionCodeKey) {
        super(context, adSource, item, listener, adContainer, adPositionCodeKey);
        this.adStyle = item.getAdStyle();
    }

    public final AdSlot buildAdSlot2() {
        float expressViewWidth = 350;
        // The requested width is fixed at 350 dp while the height follows adStyle, so an
        // unrecognised style asks for a height of zero.
        float expressViewHeight = scaleByStyle(350);
        float imgAcceptedWidth = 640;
        float imgAcceptedHeight = 320;

        //个性化模板广告需要传入期望广告view的宽、高，单位dp
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adLoadingMap)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize((int) imgAcceptedWidth, (int) imgAcceptedHeight);
        // A bid response is attached only when one has been received; otherwise the slot is a
        // plain load request.
        if (!TextUtils.isEmpty(bidAdm))
            builder.withBid(bidAdm);
        applyPrimeRit(builder);
        return builder.build();
    }

    @Override
    public void reportBid() {
        // Loading starts from the bid report, and the result arrives asynchronously in the
        // listener below.
        AdSlot adSlot = buildAdSlot2();
        createAdNative2().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                String errorMessage = StringDecoder.decode("") + code + StringDecoder.decode("") + message;
                recordError(code + StringDecoder.decode("") + message);
                dispose();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is treated as no fill, and no ad is kept.
                if (ads == null || ads.size() == 0) {
                    handleNoAd();
                    return;
                }
                // Only the first ad is used, which matches the ad count of 1 requested in the
                // slot.
                nativeExpressAd = ads.get(0);
                applyExtras(nativeExpressAd.getMediaExtraInfo());
                nativeExpressAd.setDownloadListener(new AdDownloadListener(NativeExpressInteractionAd.this));
                // The listener is stored in the field first, so the attach call after it and the
                // later show call use the same instance.
                setInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        StringDecoder.decode("");
                        // Each event is forwarded only when eventListener is non-null, because
                        // every one of these getters returns that same field.
                        if (getShowCallback() != null) {
                            getCloseHandler().onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        StringDecoder.decode("");
                        if (getShowCallback() != null) {
                            getShowHandler().onAdShow();
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        StringDecoder.decode("");
                        if (getShowCallback() != null) {
                            getClickCallback().onAdClicked();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        String failMessage = StringDecoder.decode("") + msg;
                        // A render failure releases the ad and never reports a load to
                        // eventListener.
                        disposeQuietly();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Load success is reported here rather than in onNativeExpressAdLoad, so
                        // listeners hear of it only once the view has rendered.
                        if (getLoadCallback() != null) {
                            getLoadHandler().onAdLoaded();
                        }
                    }
                });

                nativeExpressAd.setExpressInteractionListener(getInteractionListener());
                nativeExpressAd.render();
            }
        });
    }

    @Override
    public String getSlotId() {
        // A fresh slot is built on each call, so the token reflects the current bidAdm and
        // adStyle.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), true, 2);
    }

    @Override
    public void show(Activity activity) {
        // With no loaded ad or no Activity, the call does nothing.
        if (nativeExpressAd != null && activity != null) {
            // The listeners are set again right before showing; the interaction listener is the
            // same instance stored at load.
            nativeExpressAd.setDownloadListener(new AdDownloadListener(this));
            nativeExpressAd.setExpressInteractionListener(interactionListener);
            nativeExpressAd.showInteractionExpressAd(activity);
        }
    }


    @Override
    public Object getRealAd() throws Throwable {
        return readMediaExtraInfo();
    }

    /**
     * Reads a private field of the SDK ad object by reflection, calls a no-argument method on its
     * value, and casts the result to JSONObject. It throws if nativeExpressAd is null, if the
     * member is absent, or if the result is another type.
     */
    public JSONObject readMediaExtraInfo() throws Throwable {
        Field adField = nativeExpressAd.getClass().getDeclaredField(StringDecoder.decode(""));
        adField.setAccessible(true);
        Object innerAd = adField.get(nativeExpressAd);
        Method extraInfoMethod = innerAd.getClass().getDeclaredMethod(StringDecoder.decode(""));
        return (JSONObject) (extraInfoMethod.invoke(innerAd));
    }

    @Override
    public void destroy() {
        // The base class is released first. Then the SDK ad is destroyed and the field is cleared,
        // so a repeated destroy skips it.
        super.destroy();
        if (nativeExpressAd != null) {
            nativeExpressAd.destroy();
            nativeExpressAd = null;
        }
    }


    /**
     * Integer division happens before multiplying, so for 350 style 52 gives 350, style 53 gives
     * 175 * 3 = 525, and style 54 gives 116 * 2 = 232.
     */
    public final int scaleByStyle(int size) {
        if (adStyle == 52) return size;
        else if (adStyle == 53) return size / 2 * 3;
        else if (adStyle == 54) return size / 3 * 2;
        else return 0;
    }
    //callback getter methods

    private AdEventListener getShowCallback() {
        return eventListener;
    }

    private AdEventListener getCloseHandler() {
        return eventListener;
    }

    private AdEventListener getShowHandler() {
        return eventListener;
    }

    private AdEventListener getClickCallback() {
        return eventListener;
    }

    private AdEventListener getLoadHandler() {
        return eventListener;
    }

    private void dispose() {
        releaseExpressAd();
    }

    private void disposeQuietly() {
        releaseExpressAd();
    }

    private TTNativeExpressAd.AdInteractionListener getInteractionListener() {
        return interactionListener;
    }

    private void handleNoAd() {
        releaseExpressAd();
    }

    private TTNativeExpressAd.AdInteractionListener setInteractionListener(TTNativeExpressAd.AdInteractionListener adInteractionListener) {
        this.interactionListener = adInteractionListener;
        return adInteractionListener;
    }

    private AdEventListener getLoadCallback() {
        return eventListener;
    }
}
