/*
 * Loads one feed ad through the Baidu mobads native manager and wraps it as this loader's native
 * ad. loadAd sends a request built by the base class, and the listener keeps the first response in
 * nativeResponse. When bidding, the listener reports that response's eCPM, then picks a wrapper by
 * style type and tells the listener the ad loaded. showAd later queues a task on that wrapper that
 * reports a bidding win, and onLose reports a bidding loss on the same stored response. The static
 * helpers read or write the loader's inherited state, and the anonymous listener and task reach
 * that state through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * A loader must have a successful onNativeLoad before showAd, onLose or getRealAd have a response
 * to work with.
 */
public class BaiduFeedAdLoader2 extends BaseAdLoader {

    /**
     * Built once per loader and reused by every loadAd call.
     */
    public BaiduNativeManager nativeManager;

    /**
     * Null until onNativeLoad receives a non-empty list; onLose checks for null and getRealAd
     * reads it by reflection.
     */
    public NativeResponse nativeResponse;

    public BaiduFeedAdLoader2(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener listener, AdContainer container, String mediaId) {
        super(context, source, positionConfigItem, listener, container, mediaId);
        // The SDK manager is keyed by adLoadingMap, the same value readPosId later returns as the
        // position id.
        nativeManager = new BaiduNativeManager(context, adLoadingMap);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // This loader always reports the feed ad type, whatever the response style turns out to
        // be.
        AdSourceType type = AdSourceType.FEED;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return type;
    }

    @Override
    public void loadAd() {
        // Request settings come entirely from the base class's builder; nothing Baidu-specific is
        // added here.
        RequestParameters requestParameters = getRequestBuilder().build();

        // The callbacks arrive later, so loadAd returns before nativeResponse or nativeAd is set.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                loadCodeId(BaiduFeedAdLoader2.this);
                StringHelper.decrypt("");
                // A null or empty list counts as a failure: the code id is overwritten, the ad is
                // cleared and onAdLoaded is never called.
                if (list == null || list.size() == 0) {
                    assignCodeIdSilently(BaiduFeedAdLoader2.this, StringHelper.decrypt(""));
                    clearAdCache(BaiduFeedAdLoader2.this);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return;
                }
                // Only the first response is kept; any further responses in the list are dropped.
                setNativeResponse(BaiduFeedAdLoader2.this, list.get(0));

                // The SDK's eCPM level is converted by convertEcpm and stored with setEcpm only in
                // bidding mode, so non-bidding loaders keep whatever eCPM they had.
                if (isBidding()) {
                    double ecpm = convertEcpm(getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                    reportEcpm(BaiduFeedAdLoader2.this, ecpm);
                }

                // Style type 37 gets a BaiduNativeAd2 bound to the host context and starts video
                // preloading; the cast requires the response to be an XAdNativeResponse, otherwise
                // a ClassCastException ends the callback before onAdLoaded.
                if (getNativeResponse(BaiduFeedAdLoader2.this).getStyleType() == 37) {
                    readCodeId(BaiduFeedAdLoader2.this);
                    StringHelper.decrypt("");
                    setAdView(BaiduFeedAdLoader2.this,
                            new BaiduNativeAd2(getHostContext(BaiduFeedAdLoader2.this), getNativeResponse(BaiduFeedAdLoader2.this),
                            getLoadCallback(BaiduFeedAdLoader2.this)));
                    ((XAdNativeResponse) getNativeResponse(BaiduFeedAdLoader2.this)).preloadVideoMaterial();
                } else {
                    // Every other style is wrapped in a BiddingReportTask built with the same
                    // response and listener.
                    lookupCodeId(BaiduFeedAdLoader2.this);
                    StringHelper.decrypt("");
                    replaceAdView(BaiduFeedAdLoader2.this,
                            new BiddingReportTask(getNativeResponse(BaiduFeedAdLoader2.this), obtainLoadCallback(BaiduFeedAdLoader2.this)));
                }

                // onAdLoaded fires only after nativeAd has been assigned, so a listener that calls
                // showAd straight away finds the wrapper in place.
                if (findLoadCallback(BaiduFeedAdLoader2.this) != null) {
                    requireLoadCallback(BaiduFeedAdLoader2.this).onAdLoaded();
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                // The error code and message are joined with a separator into one string, which
                // replaces codeId; for example code 40 and message "x" give "40", the separator,
                // then "x".
                String str = errorCode + StringHelper.decrypt("") + message;
                peekCodeId(BaiduFeedAdLoader2.this);
                String logMessage = StringHelper.decrypt("") + str;
                assignCodeId(BaiduFeedAdLoader2.this, str);
                // Clearing the ad after recording the error means isReady from the base class sees
                // no ad after a failure.
                clearAdState(BaiduFeedAdLoader2.this);

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            // Landing-page close only reads the code id and changes no state.
            @Override
            public void onLpClosed() {
                resolveCodeId(BaiduFeedAdLoader2.this);
                StringHelper.decrypt("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // Handled like onNativeFail: the code and message replace codeId and the ad is
            // cleared, just through differently named helpers.
            @Override
            public void onNoAd(int errorCode, String message) {
                String str = errorCode + StringHelper.decrypt("") + message;
                fetchCodeId(BaiduFeedAdLoader2.this);
                String logMessage = StringHelper.decrypt("") + str;
                bindCodeId(BaiduFeedAdLoader2.this, str);
                releaseAd(BaiduFeedAdLoader2.this);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // Video download results do not change loader state; the preload started in
            // onNativeLoad is not retried here.
            @Override
            public void onVideoDownloadFailed() {
                fetchCodeIdLoop(BaiduFeedAdLoader2.this);
                StringHelper.decrypt("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                peekCodeIdTwice(BaiduFeedAdLoader2.this);
                StringHelper.decrypt("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public boolean isReady() {
        // Readiness is decided entirely by the base class.
        boolean adValid = super.isReady();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adValid;
    }

    /**
     * The base class runs first; the loss is reported to the SDK only if a response was loaded, so
     * a loader that never loaded sends nothing.
     */
    @Override
    public void onLose(AdLoader winner) {
        super.onLose(winner);
        if (nativeResponse != null) {
            String biddingTag = getBiddingTag();
            HashMap<String, Object> adInfo = buildBiddingMap(winner);
            // Built from source type, position id, bidding tag and the winner's map, but never
            // passed on.
            String logMessage = StringHelper.decrypt("") + getSource().getSourceType() + StringHelper.decrypt("") + adLoadingMap + StringHelper.decrypt("") + biddingTag + StringHelper.decrypt("") + adInfo.toString();
            // The bidding tag and the map built from the winning loader are what the SDK receives
            // as the reason for the loss.
            nativeResponse.biddingFail(biddingTag, adInfo);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * With no wrapper the task is skipped, but the state change and onShow below still run.
     */
    @Override
    public void showAd(Activity activity) {
        if (nativeAd != null) {
            // Only BaiduNativeAd2 takes the Activity; the BiddingReportTask wrapper keeps what it
            // was built with.
            if (nativeAd instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) nativeAd).setContext(activity);
            }
            // The win is reported from a task queued on the wrapper rather than directly, so it
            // runs whenever the wrapper executes its tasks.
            nativeAd.addTask(new AdTask(listener, null) {
                @Override
                public void execute() {
                    super.execute();
                    // A win is reported only in bidding mode and only with a stored response,
                    // using the same eCPM level reported at load time.
                    if (BaiduFeedAdLoader2.this.isBidding() && getNativeResponse(BaiduFeedAdLoader2.this) != null) {
                        readCodeIdWithLog(BaiduFeedAdLoader2.this);
                        String logMessage = StringHelper.decrypt("") + BaiduFeedAdLoader2.this.getSource().getSourceType() + StringHelper.decrypt("") + readPosId(BaiduFeedAdLoader2.this) + StringHelper.decrypt("") + getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel();
                        getNativeResponse(BaiduFeedAdLoader2.this).biddingSuccess(getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            });
        }
        // adState becomes 2 even when there was no wrapper to show.
        adState = 2;
        onShow();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public Object getRealAd() throws Throwable {
        // Reads a field of the SDK response by reflection; a null response or a missing field
        // throws, which the Throwable clause lets reach the caller.
        Object rawResponse = ReflectUtils.reflect(nativeResponse).field(StringHelper.decrypt("")).get();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return rawResponse;
    }

    /**
     * Returns the current codeId; the onNativeLoad caller ignores the result.
     */
    public static String readCodeId(BaiduFeedAdLoader2 loader) {
        String codeId = loader.codeId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return codeId;
    }

    /**
     * Same read of codeId as readCodeId, used on the no-ad path.
     */
    public static String fetchCodeId(BaiduFeedAdLoader2 loader) {
        String codeId = loader.codeId;
        for (int i = 0; i < 10; i++) {
        }
        return codeId;
    }

    public static String peekCodeId(BaiduFeedAdLoader2 loader) {
        String codeId = loader.codeId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return codeId;
    }

    /**
     * Used on the non-video style branch; returns codeId unchanged.
     */
    public static String lookupCodeId(BaiduFeedAdLoader2 loader) {
        String codeId = loader.codeId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return codeId;
    }

    /**
     * Writes through setCodeId, so any logic in the setter still applies.
     */
    public static void bindCodeId(BaiduFeedAdLoader2 loader, String codeId) {
        loader.setCodeId(codeId);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static String resolveCodeId(BaiduFeedAdLoader2 loader) {
        String codeId = loader.codeId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return codeId;
    }

    /**
     * Stores the combined error string from onNativeFail as the code id.
     */
    public static void assignCodeId(BaiduFeedAdLoader2 loader, String codeId) {
        loader.setCodeId(codeId);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Clears the ad after onNoAd; clearAdState and clearAdCache make the same clearAd call.
     */
    public static void releaseAd(BaiduFeedAdLoader2 loader) {
        loader.clearAd();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns the same response it stored, so a caller can chain on it.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader2 loader, NativeResponse ad) {
        loader.nativeResponse = ad;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return ad;
    }

    /**
     * Replaces any earlier wrapper; a second successful load overwrites the first.
     */
    public static BaseNativeAd setAdView(BaiduFeedAdLoader2 loader, BaseNativeAd ad) {
        loader.nativeAd = ad;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return ad;
    }

    /**
     * Returns adLoadingMap, the value the manager was created with.
     */
    public static String readPosId(BaiduFeedAdLoader2 loader) {
        String posId = loader.adLoadingMap;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return posId;
    }

    public static String loadCodeId(BaiduFeedAdLoader2 loader) {
        String codeId = loader.codeId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return codeId;
    }

    public static void clearAdState(BaiduFeedAdLoader2 loader) {
        loader.clearAd();
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * getLoadCallback, obtainLoadCallback, findLoadCallback and requireLoadCallback all return the
     * same listener field.
     */
    public static AdEventListener getLoadCallback(BaiduFeedAdLoader2 loader) {
        AdEventListener listener = loader.listener;
        for (int i = 0; i < 10; i++) {
        }
        return listener;
    }

    /**
     * Takes a boxed Double; the double from convertEcpm is autoboxed at the call.
     */
    public static void reportEcpm(BaiduFeedAdLoader2 loader, Double ecpm) {
        loader.setEcpm(ecpm);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static String fetchCodeIdLoop(BaiduFeedAdLoader2 loader) {
        String codeId = loader.codeId;
        for (int i = 0; i < 10; i++) {
        }
        return codeId;
    }

    public static AdEventListener obtainLoadCallback(BaiduFeedAdLoader2 loader) {
        AdEventListener listener = loader.listener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Supplies the context given to the constructor; showAd may later swap in an Activity on
     * BaiduNativeAd2.
     */
    public static Context getHostContext(BaiduFeedAdLoader2 loader) {
        Context context = loader.context;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return context;
    }

    public static void clearAdCache(BaiduFeedAdLoader2 loader) {
        loader.clearAd();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static AdEventListener findLoadCallback(BaiduFeedAdLoader2 loader) {
        AdEventListener listener = loader.listener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    public static String peekCodeIdTwice(BaiduFeedAdLoader2 loader) {
        String codeId = loader.codeId;
        for (int i = 0; i < 10; i++) {
        }
        return codeId;
    }

    /**
     * Sets codeId from StringHelper's output when the load list is empty.
     */
    public static void assignCodeIdSilently(BaiduFeedAdLoader2 loader, String codeId) {
        loader.setCodeId(codeId);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns null before any successful load, so callers that use the result without checking it
     * need a loaded response.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader2 loader) {
        NativeResponse nativeResponse = loader.nativeResponse;
        for (int i = 0; i < 10; i++) {
        }
        return nativeResponse;
    }

    /**
     * Same write to nativeAd as setAdView, used for the BiddingReportTask wrapper.
     */
    public static BaseNativeAd replaceAdView(BaiduFeedAdLoader2 loader, BaseNativeAd ad) {
        loader.nativeAd = ad;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ad;
    }

    /**
     * Returns codeId; showAd calls it only in bidding mode and ignores the result.
     */
    public static String readCodeIdWithLog(BaiduFeedAdLoader2 loader) {
        String codeId = loader.codeId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return codeId;
    }

    /**
     * Returns the listener the load callback has already checked for null.
     */
    public static AdEventListener requireLoadCallback(BaiduFeedAdLoader2 loader) {
        AdEventListener listener = loader.listener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }
}
