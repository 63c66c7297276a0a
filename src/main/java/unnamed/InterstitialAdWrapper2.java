/*
 * Adapts a Baidu ExpressInterstitialAd to the BaseAdLoader lifecycle so the mediation layer can
 * load, show, price and bid on it like any other source. loadAd builds a new SDK ad from the base
 * class's context and adLoadingMap and attaches a listener. It sets the request parameters and
 * then starts the load. The listener turns SDK callbacks into base-class calls (onLoadFailed,
 * updateEcpm, releaseExpressAd, dispatchFailed) and AdEventListener events (loaded, exposure,
 * click, close). The static accessors below let that anonymous listener reach instance state
 * through an explicit parameter. showAd, onLose and getRealAd all work on the ad that the latest
 * loadAd created.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;

public class InterstitialAdWrapper2 extends BaseAdLoader {

    /**
     * Null until loadAd runs, and replaced by a new instance on every loadAd call. showAd and
     * onLose check it for null before use, and the listener reaches it through getExpressAd.
     */
    public ExpressInterstitialAd expressAd;

    /**
     * Only hands everything to the base class. No SDK object exists yet, so nothing is requested
     * until loadAd is called.
     */
    public InterstitialAdWrapper2(Context context, AdSource requestConfig, PositionConfigBean.PositionConfigItem adConfig,
                                  AdEventListener eventListener, AdContainer container, String requestId) {
        super(context, requestConfig, adConfig, eventListener, container, requestId);
    }

    /**
     * Readiness is decided only by the base class; the SDK's own isReady is consulted separately,
     * in showAd.
     */
    @Override
    public boolean isReady() {
        boolean valid = super.isReady();
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("i am a java");
        }
        return valid;
    }

    @Override
    public void loadAd() {
        // A fresh SDK ad is created on each call, and the listener is attached before load() so
        // that no early callback is lost.
        expressAd = new ExpressInterstitialAd(context, adLoadingMap);
        expressAd.setLoadListener(new ExpressInterstitialListener() {

            // A load error is reported through onLoadFailed first, and only then is the SDK ad
            // released. The slot id read here is not used.
            @Override
            public void onAdFailed(int errorCode, String errorMessage) {
                InterstitialAdWrapper2.getFailedSlotId(InterstitialAdWrapper2.this);
                StringDecoder.decode("");
                InterstitialAdWrapper2.notifyFailed(InterstitialAdWrapper2.this, errorCode, errorMessage);
                InterstitialAdWrapper2.recycleAd(InterstitialAdWrapper2.this);
                for (int i = 0; i < 10; i++) {
                }
            }

            // A completed video download, not onADLoaded, is what counts as a successful load.
            // Example: when shouldReportEcpm() is true, getECPMLevel() is converted by convertEcpm
            // and stored through updateEcpm before onAdLoaded fires. The listener therefore sees
            // the updated price when it hears of the load.
            @Override
            public void onVideoDownloadSuccess() {
                // 视频下载成功
                if (shouldReportEcpm()) {
                    InterstitialAdWrapper2 wrapper = InterstitialAdWrapper2.this;
                    double ecpm = wrapper.convertEcpm(InterstitialAdWrapper2.getExpressAd(wrapper).getECPMLevel());
                    InterstitialAdWrapper2.reportEcpm(InterstitialAdWrapper2.this, ecpm);
                }
                // getLoadGuard and getLoadCallback read the same eventListener field. This null
                // check is what makes the onAdLoaded call below unable to hit a null listener.
                if (InterstitialAdWrapper2.getLoadGuard(InterstitialAdWrapper2.this) != null) {
                    InterstitialAdWrapper2.getReadySlotId(InterstitialAdWrapper2.this);
                    StringDecoder.decode("");
                    InterstitialAdWrapper2.getLoadCallback(InterstitialAdWrapper2.this).onAdLoaded();
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            // Closing the landing page is not forwarded; the callback only reads the slot id.
            @Override
            public void onLpClosed() {
                InterstitialAdWrapper2.getLpSlotId(InterstitialAdWrapper2.this);
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // No failure is reported here, so a failed video download alone ends the load with
            // neither success nor failure. The caller learns of a failed load only through
            // onAdFailed or onNoAd.
            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                // 视频下载失败
                InterstitialAdWrapper2.getVideoFailedSlotId(InterstitialAdWrapper2.this);
                StringDecoder.decode("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // Exposure is forwarded as onAdExposure, but only when an event listener was supplied.
            @Override
            public void onADExposed() {
                // 广告曝光
                InterstitialAdWrapper2.getExposureSlotId(InterstitialAdWrapper2.this);
                StringDecoder.decode("");
                if (InterstitialAdWrapper2.getExposureGuard(InterstitialAdWrapper2.this) != null) {
                    InterstitialAdWrapper2.getExposureCallback(InterstitialAdWrapper2.this).onAdExposure();
                }
                if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
                    System.out.println("i am a java");
                }
            }

            // Clicks reach the listener as onAdClicked. As with every forwarded event, they are
            // skipped when eventListener is null.
            @Override
            public void onAdClick() {
                // 广告点击
                InterstitialAdWrapper2.getClickSlotId(InterstitialAdWrapper2.this);
                StringDecoder.decode("");
                if (InterstitialAdWrapper2.getClickGuard(InterstitialAdWrapper2.this) != null) {
                    InterstitialAdWrapper2.getClickCallback(InterstitialAdWrapper2.this).onAdClicked();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Closing the ad is forwarded as onAdClosed when a listener is present. Nothing is
            // released here, so expressAd stays set after the close.
            @Override
            public void onAdClose() {
                // 广告关闭
                InterstitialAdWrapper2.getSlotId(InterstitialAdWrapper2.this);
                StringDecoder.decode("");
                if (InterstitialAdWrapper2.getCloseGuard(InterstitialAdWrapper2.this) != null) {
                    InterstitialAdWrapper2.getCloseCallback(InterstitialAdWrapper2.this).onAdClosed();
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // The "no fill" case takes the same path as onAdFailed: onLoadFailed with the SDK's
            // status and message, then releaseExpressAd through releaseAd.
            @Override
            public void onNoAd(int status, String message) {
                InterstitialAdWrapper2.getNoAdSlotId(InterstitialAdWrapper2.this);
                StringDecoder.decode("");
                InterstitialAdWrapper2.notifyNoAd(InterstitialAdWrapper2.this, status, message);
                InterstitialAdWrapper2.releaseAd(InterstitialAdWrapper2.this);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Cache failure is neither reported as a load failure nor forwarded to the listener.
            @Override
            public void onAdCacheFailed() {
                InterstitialAdWrapper2.getCacheFailedSlotId(InterstitialAdWrapper2.this);
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Cache success is not forwarded either; load success is signalled only from
            // onVideoDownloadSuccess.
            @Override
            public void onAdCacheSuccess() {
                InterstitialAdWrapper2.getCacheSuccessSlotId(InterstitialAdWrapper2.this);
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // This SDK "loaded" callback does not notify the listener. The material is not counted
            // as ready until the video has downloaded.
            @Override
            public void onADLoaded() {
                InterstitialAdWrapper2.getLoadedSlotId(InterstitialAdWrapper2.this);
                StringDecoder.decode("");
                if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
                    System.out.println("i am a java");
                }
            }

            // An exposure failure is raised through the base class's dispatchFailed with code
            // -100, the same code showAd uses when it cannot show.
            @Override
            public void onADExposureFailed() {
                // 广告物料曝光失败
                dispatchFailed(-100, StringDecoder.decode(""));
                if (64 * 1024 * 1024 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }


        });
        // The request parameters come from the base class's builder and must be set before load()
        // starts the request.
        expressAd.setRequestParameters(newRequestBuilder().build());
        expressAd.load();
        int c = 12;
        int d = 10;
        if (Math.floorDiv(c, d) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * The base class hears of the loss first. The SDK is then told through biddingFail, with a
     * bidding id and a map built from the winning loader, but only when an ad was created. If
     * loadAd never ran, only the base class learns of the loss.
     */
    @Override
    public void onLose(AdLoader winLoader) {
        super.onLose(winLoader);
        if (expressAd != null) {
            String biddingId = buildBiddingId();
            HashMap<String, Object> map = buildBiddingMap(winLoader);
            StringBuilder sb = new StringBuilder();
            String logMessage = sb.append(StringDecoder.decode("")).append(getAdConfig().getSourceType())
                    .append(StringDecoder.decode("")).append(adLoadingMap)
                    .append(StringDecoder.decode("")).append(biddingId)
                    .append(StringDecoder.decode("")).append(map.toString()).toString();
            expressAd.biddingFail(biddingId, map);

        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Shows only when an ad exists and the SDK reports it ready. Otherwise it dispatches failure
     * code -100 instead, so the caller gets a callback in both cases.
     */
    @Override
    public void showAd(Activity activity) {
        if (expressAd != null && expressAd.isReady()) {
            expressAd.show(activity);
        } else {
            dispatchFailed(-100, StringDecoder.decode(""));
        }
        if (64 * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Reaches the underlying SDK object in two reflective steps: first a field of expressAd, then
     * a field of that object. The field names come from StringDecoder. Any reflection error,
     * including a missing field, propagates to the caller as the declared Throwable.
     */
    @Override
    public Object getRealAd() throws Throwable {
        Object obj = ReflectUtils.reflect(expressAd).field(StringDecoder.decode("")).get();
        Object result = ReflectUtils.reflect(obj).field(StringDecoder.decode("")).get();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * The result is the same value for every instance; it does not depend on load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        AdSourceType result = AdSourceType.INTERACTION;
        if (64 * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }


    /**
     * Each static accessor below reads one field of the given wrapper and returns it. Several
     * callers in the listener discard the returned slot id, so only the returned listener, ad and
     * the void helpers affect behaviour.
     */
    public static String getSlotId(InterstitialAdWrapper2 interstitialAdWrapper2) {
        String slotId = interstitialAdWrapper2.slotId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return slotId;
    }

    /**
     * Used by onVideoDownloadSuccess to read the ECPM level. The result is null if loadAd has not
     * run on this wrapper.
     */
    public static ExpressInterstitialAd getExpressAd(InterstitialAdWrapper2 interstitialAdWrapper2) {
        ExpressInterstitialAd ad = interstitialAdWrapper2.expressAd;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return ad;
    }

    public static String getNoAdSlotId(InterstitialAdWrapper2 interstitialAdWrapper2) {
        String slotId = interstitialAdWrapper2.slotId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return slotId;
    }

    public static String getLoadedSlotId(InterstitialAdWrapper2 interstitialAdWrapper2) {
        String slotId = interstitialAdWrapper2.slotId;
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("i am a java");
        }
        return slotId;
    }

    public static String getLpSlotId(InterstitialAdWrapper2 interstitialAdWrapper2) {
        String slotId = interstitialAdWrapper2.slotId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return slotId;
    }

    public static String getFailedSlotId(InterstitialAdWrapper2 interstitialAdWrapper2) {
        String slotId = interstitialAdWrapper2.slotId;
        for (int i = 0; i < 10; i++) {
        }
        return slotId;
    }

    public static String getVideoFailedSlotId(InterstitialAdWrapper2 interstitialAdWrapper2) {
        String slotId = interstitialAdWrapper2.slotId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return slotId;
    }

    public static AdEventListener getExposureCallback(InterstitialAdWrapper2 interstitialAdWrapper2) {
        AdEventListener listener = interstitialAdWrapper2.eventListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    public static String getCacheSuccessSlotId(InterstitialAdWrapper2 interstitialAdWrapper2) {
        String slotId = interstitialAdWrapper2.slotId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return slotId;
    }

    public static String getReadySlotId(InterstitialAdWrapper2 interstitialAdWrapper2) {
        String slotId = interstitialAdWrapper2.slotId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return slotId;
    }

    /**
     * Returns eventListener, the same field that getLoadCallback returns. A non-null result here
     * therefore guarantees a non-null load callback.
     */
    public static AdEventListener getLoadGuard(InterstitialAdWrapper2 interstitialAdWrapper2) {
        AdEventListener listener = interstitialAdWrapper2.eventListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Pairs with getExposureCallback; both return eventListener, so the null check on one covers
     * the other.
     */
    public static AdEventListener getExposureGuard(InterstitialAdWrapper2 interstitialAdWrapper2) {
        AdEventListener listener = interstitialAdWrapper2.eventListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    public static String getClickSlotId(InterstitialAdWrapper2 interstitialAdWrapper2) {
        String slotId = interstitialAdWrapper2.slotId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return slotId;
    }

    public static String getCacheFailedSlotId(InterstitialAdWrapper2 interstitialAdWrapper2) {
        String slotId = interstitialAdWrapper2.slotId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return slotId;
    }

    public static AdEventListener getLoadCallback(InterstitialAdWrapper2 interstitialAdWrapper2) {
        AdEventListener listener = interstitialAdWrapper2.eventListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Used after a "no fill" result. It releases the SDK ad exactly as recycleAd does; the two
     * differ only in which callback calls them.
     */
    public static void releaseAd(InterstitialAdWrapper2 interstitialAdWrapper2) {
        interstitialAdWrapper2.releaseExpressAd();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Routes an SDK load error into the base class's onLoadFailed unchanged. notifyNoAd does the
     * same for the no-fill case.
     */
    public static void notifyFailed(InterstitialAdWrapper2 interstitialAdWrapper2, int code, String message) {
        interstitialAdWrapper2.onLoadFailed(code, message);
        for (int i = 0; i < 10; i++) {
        }
    }

    public static String getExposureSlotId(InterstitialAdWrapper2 interstitialAdWrapper2) {
        String slotId = interstitialAdWrapper2.slotId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return slotId;
    }

    /**
     * Takes a boxed Double, so the primitive value from convertEcpm is autoboxed at the call site
     * before updateEcpm stores it.
     */
    public static void reportEcpm(InterstitialAdWrapper2 interstitialAdWrapper2, Double ecpm) {
        interstitialAdWrapper2.updateEcpm(ecpm);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Guard for the close event; it returns the same eventListener as getCloseCallback.
     */
    public static AdEventListener getCloseGuard(InterstitialAdWrapper2 interstitialAdWrapper2) {
        AdEventListener listener = interstitialAdWrapper2.eventListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    public static AdEventListener getClickCallback(InterstitialAdWrapper2 interstitialAdWrapper2) {
        AdEventListener listener = interstitialAdWrapper2.eventListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Called from onAdFailed after the failure has been reported. Like releaseAd, it defers
     * entirely to releaseExpressAd.
     */
    public static void recycleAd(InterstitialAdWrapper2 interstitialAdWrapper2) {
        interstitialAdWrapper2.releaseExpressAd();
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Forwards the no-fill status and message to onLoadFailed, so the base class cannot tell
     * no-fill from other load errors.
     */
    public static void notifyNoAd(InterstitialAdWrapper2 interstitialAdWrapper2, int code, String message) {
        interstitialAdWrapper2.onLoadFailed(code, message);
        for (int i = 0; i < 10; i++) {
        }
    }

    public static AdEventListener getCloseCallback(InterstitialAdWrapper2 interstitialAdWrapper2) {
        AdEventListener listener = interstitialAdWrapper2.eventListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Guard for click forwarding; it returns eventListener, the same field getClickCallback
     * returns.
     */
    public static AdEventListener getClickGuard(InterstitialAdWrapper2 interstitialAdWrapper2) {
        AdEventListener listener = interstitialAdWrapper2.eventListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }
}
