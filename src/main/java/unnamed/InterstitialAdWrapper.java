/*
 * Loads and shows a full-screen interstitial ad through the GDT UnifiedInterstitialAD SDK, inside
 * an adapter that takes part in bidding. reportBid builds an SDK listener, creates the ad from the
 * host activity, adLoadingMap and an optional sourceId, then starts loading. The SDK callbacks
 * report the price, set the loaded flag and forward load, exposure, click, close and
 * video-complete events to the one inherited eventListener. The interstitialAd field is the shared
 * state: it stays null until reportBid gets past its activity check, and showAd, sendLossNotice,
 * destroy and getRawJson all act on it. The static helpers at the end let the anonymous listeners
 * read and write this instance's inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * isSupportBidding and isLossReportEnabled both return true; the win result reaches the SDK
 * through showAd() and the loss result through sendLossNotice.
 */
public class InterstitialAdWrapper extends GdtRewardVideoAdapter {
    /**
     * Replaced by a new SDK instance on every reportBid call that finds an activity.
     */
    public UnifiedInterstitialAD interstitialAd;

    public InterstitialAdWrapper(Context context, AdSource single_ad_source, PositionConfigBean.PositionConfigItem adConfig, AdEventListener listener, AdContainer adContainers, String adUnionCode) {
        super(context, single_ad_source, adConfig, listener, adContainers, adUnionCode);
    }

    @Override
    public void reportBid() {
        // Without a host Activity the SDK ad cannot be built, so loading is reset and the error is
        // logged. A toast is shown only when the current user is logged in, and the method returns
        // before any listener or ad exists.
        if (getActivity() == null) {
            String error = StringHelper.decrypt("");
            resetLoading();
            logMessage(error);
            if (AdConfig.getCurrentUser().isLoggedIn()) {
                Toast.makeText(context, StringHelper.decrypt("") + adTypeName + " " + error, Toast.LENGTH_SHORT).show();
            }

            return;
        }

        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                StringHelper.decrypt("");
                // Price, level and extra info are read from the SDK and reported before the loaded
                // flag is set and onAdLoaded fires.
                reportPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyExtras(interstitialAd.getExtraInfo());
                setLoaded(InterstitialAdWrapper.this, true);

                // getLoadCheckListener and getLoadedListener both return eventListener, so this is
                // a null check on the same listener it then calls; every forwarded event below
                // uses the same pattern.
                if (getLoadCheckListener(InterstitialAdWrapper.this) != null) {
                    getLoadedListener(InterstitialAdWrapper.this).onAdLoaded();
                }

                // The media listener is attached only after a successful receive, so video
                // callbacks are handled from this point on; of them, only onVideoComplete forwards
                // anything.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {

                    @Override
                    public void onVideoComplete() {
                        StringHelper.decrypt("");
                        if (getVideoCompleteCheckListener(InterstitialAdWrapper.this) != null) {
                            getVideoListener(InterstitialAdWrapper.this).onAdVideoComplete();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        String error = StringHelper.decrypt("") + (adError != null ? StringHelper.decrypt("") + adError.getErrorMsg() + StringHelper.decrypt("") + adError.getErrorCode() : "");
                    }

                    @Override
                    public void onVideoInit() {
                        StringHelper.decrypt("");
                    }

                    @Override
                    public void onVideoLoading() {
                        StringHelper.decrypt("");
                    }

                    @Override
                    public void onVideoPageClose() {
                        StringHelper.decrypt("");
                    }

                    @Override
                    public void onVideoPageOpen() {
                        StringHelper.decrypt("");
                    }

                    @Override
                    public void onVideoPause() {
                        StringHelper.decrypt("");
                    }

                    @Override
                    public void onVideoReady(long duration) {
                        String ready = StringHelper.decrypt("") + duration;
                    }

                    @Override
                    public void onVideoStart() {
                        StringHelper.decrypt("");
                    }
                });

            }

            @Override
            public void onADExposure() {
                StringHelper.decrypt("");
                if (getExposureCheckListener(InterstitialAdWrapper.this) != null) {
                    getExposureListener(InterstitialAdWrapper.this).onAdExposure();
                }

            }

            @Override
            public void onADClicked() {
                StringHelper.decrypt("");
                if (getClickCheckListener(InterstitialAdWrapper.this) != null) {
                    getClickListener(InterstitialAdWrapper.this).onAdClicked();
                }

            }

            @Override
            public void onADClosed() {
                StringHelper.decrypt("");
                // Two calls go to the same eventListener, onCloseCheck first and then onAdClosed.
                if (getCloseCheckListener(InterstitialAdWrapper.this) != null) {
                    getCloseListener(InterstitialAdWrapper.this).onCloseCheck();
                    getCloseEventListener(InterstitialAdWrapper.this).onAdClosed();
                }

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onNoAD(AdError error) {
                // A failed load sends a report, resets the loading state, then logs the error code
                // followed by the message; loaded is not set.
                sendReport("", 0, 3);
                String message = StringHelper.decrypt("") + error.getErrorMsg();
                resetState(InterstitialAdWrapper.this);
                reportFailure(InterstitialAdWrapper.this, error.getErrorCode() + StringHelper.decrypt("") + error.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                StringHelper.decrypt("");
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onVideoCached() {
                StringHelper.decrypt("");
            }
        };

        Activity activity = getActivity();
        // A null or empty sourceId selects the three-argument constructor; otherwise the
        // five-argument form passes sourceId with null as the fourth argument.
        if (TextUtils.isEmpty(sourceId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, adLoadingMap, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, adLoadingMap, listener, null, sourceId);
        }

        // Loading is asynchronous: the outcome arrives later through onADReceive or onNoAD on the
        // listener above, and only onADReceive sets loaded.
        interstitialAd.loadFullScreenAD();
    }

    /**
     * This overload does not display anything; it reports a win at bidPrice to the SDK, while the
     * Activity overload below shows the ad.
     */
    @Override
    public void showAd() {
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(bidPrice);
        }
    }

    @Override
    public boolean isSupportBidding() {
        return true;
    }

    @Override
    public boolean isLossReportEnabled() {
        return true;
    }

    @Override
    public void destroy() {
        // The parent's destroy runs first, then the SDK ad is released if reportBid created one.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            // Does nothing when no ad was built; it does not check the loaded flag before showing.
            interstitialAd.showFullScreenAD(activity);
        }

    }

    @Override
    public Object getExtraData() throws Throwable {
        // Returns the raw ad JSON, so any exception from the reflective walk passes straight to
        // the caller.
        return getRawJson();
    }

    // Walks the SDK's private fields by reflection to reach the raw ad JSON.
    public JSONObject getRawJson() throws Throwable {
        // Each step reads one field through ReflectUtil: first from the ad's grandparent class,
        // then through three nested objects, and finally a JSONObject declared on the last
        // object's superclass. interstitialAd must be non-null, and a null link anywhere in the
        // chain throws NullPointerException at the next getClass call.
        Object unifiedAdInfo = ReflectUtil.getField(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringHelper.decrypt(""));
        Object adData = ReflectUtil.getField(unifiedAdInfo, unifiedAdInfo.getClass(), StringHelper.decrypt(""));
        Object vadInfo = ReflectUtil.getField(adData, adData.getClass(), StringHelper.decrypt(""));
        Object adPatternInfo = ReflectUtil.getField(vadInfo, vadInfo.getClass(), StringHelper.decrypt(""));
        return (JSONObject) ReflectUtil.getField(adPatternInfo, adPatternInfo.getClass().getSuperclass(), StringHelper.decrypt(""));
    }

    @Override
    public void sendLossNotice(String bidAdSourceName, int bidPrice) {
        if (interstitialAd != null) {
            String tips = StringHelper.decrypt("") + getAdSource().getSourceType() + StringHelper.decrypt("") + adLoadingMap + StringHelper.decrypt("") + bidAdSourceName + StringHelper.decrypt("") + bidPrice;
            // The SDK receives the winning price, a fixed reason value of 1 and the winning source
            // name; nothing is sent when no ad was created.
            interstitialAd.sendLossNotification(bidPrice, 1, bidAdSourceName);
        }
    }

    /**
     * Logs the given error text through the instance's logMessage, called from onNoAD.
     */
    public static void reportFailure(InterstitialAdWrapper interstitialAdWrapper, String errorInfo) {
        interstitialAdWrapper.logMessage(errorInfo);
    }

    /**
     * The listener getters here all return the same eventListener field; the separate names only
     * mark which callback uses them.
     */
    public static AdEventListener getVideoListener(InterstitialAdWrapper interstitialAdWrapper) {
        return interstitialAdWrapper.eventListener;
    }

    /**
     * Stores the flag and returns the same value, so the call can also be used as an expression.
     */
    public static boolean setLoaded(InterstitialAdWrapper interstitialAdWrapper, boolean z) {
        interstitialAdWrapper.loaded = z;
        return z;
    }

    public static AdEventListener getLoadedListener(InterstitialAdWrapper interstitialAdWrapper) {
        return interstitialAdWrapper.eventListener;
    }

    public static AdEventListener getCloseListener(InterstitialAdWrapper interstitialAdWrapper) {
        return interstitialAdWrapper.eventListener;
    }

    public static AdEventListener getExposureListener(InterstitialAdWrapper interstitialAdWrapper) {
        return interstitialAdWrapper.eventListener;
    }

    public static AdEventListener getClickListener(InterstitialAdWrapper interstitialAdWrapper) {
        return interstitialAdWrapper.eventListener;
    }

    /**
     * Delegates to resetLoading so the anonymous listener can clear the loading state after a
     * failed load.
     */
    public static void resetState(InterstitialAdWrapper interstitialAdWrapper) {
        interstitialAdWrapper.resetLoading();
    }

    public static AdEventListener getCloseEventListener(InterstitialAdWrapper interstitialAdWrapper) {
        return interstitialAdWrapper.eventListener;
    }

    public static AdEventListener getLoadCheckListener(InterstitialAdWrapper interstitialAdWrapper) {
        return interstitialAdWrapper.eventListener;
    }

    public static UnifiedInterstitialAD getInterstitialAd(InterstitialAdWrapper interstitialAdWrapper) {
        return interstitialAdWrapper.interstitialAd;
    }

    public static AdEventListener getVideoCompleteCheckListener(InterstitialAdWrapper interstitialAdWrapper) {
        return interstitialAdWrapper.eventListener;
    }

    public static AdEventListener getClickCheckListener(InterstitialAdWrapper interstitialAdWrapper) {
        return interstitialAdWrapper.eventListener;
    }

    public static AdEventListener getExposureCheckListener(InterstitialAdWrapper interstitialAdWrapper) {
        return interstitialAdWrapper.eventListener;
    }

    public static AdEventListener getCloseCheckListener(InterstitialAdWrapper interstitialAdWrapper) {
        return interstitialAdWrapper.eventListener;
    }

}
