/*
 * Loads one Baidu native feed ad for a placement, wraps it for display, and reports bidding
 * results back to the SDK. loadAd sends the request, and the FeedAdListener callbacks handle the
 * outcome. On success they store the first response, set the eCPM when bidding, pick a wrapper by
 * style type and signal loaded. On failure or an empty result they record an error message and
 * call finish. showAd queues a task on the wrapper that reports a bidding win, and onLose reports
 * a bidding loss; both depend on nativeResponse having been set by an earlier successful load. The
 * static helpers let the anonymous callback classes read and write the loader's inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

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
 * Feed-type loader built on BaseAdLoader; it relies on the inherited context, adCallback, slotKey,
 * adLoadingMap, activityStack and nativeAd fields rather than keeping copies.
 */
public class BaiduFeedAdLoader3 extends BaseAdLoader {

    /**
     * First ad from the latest non-empty load; stays null until onNativeLoad gets at least one
     * response, and showAd's task, onLose and getRealAd all read it.
     */
    public NativeResponse nativeResponse;
    /**
     * Created once per loader and reused by every loadAd call.
     */
    public BaiduNativeManager nativeManager;

    @Override
    public boolean isReady() {
        // Readiness is decided entirely by the base class; the response state here plays no part.
        boolean result = super.isReady();
        if(Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    public BaiduFeedAdLoader3(Context context, AdSource adConfig, PositionConfigBean.PositionConfigItem params, AdEventListener adCallback, AdContainer adContainer, String slotKey) {
        super(context, adConfig, params, adCallback, adContainer, slotKey);
        // adLoadingMap is passed as the manager's second argument; getAppId returns the same
        // field, so both name one value.
        nativeManager = new BaiduNativeManager(context, this.adLoadingMap);
	}

    @Override
    public void loadAd() {
        RequestParameters.Builder requestBuilder = createRequestBuilder();

        // Width stays 0 when there is no container or no view group, and then no width is sent.
        int adContainerWidth = 0;
        AdContainer container = this.activityStack;
        if (container != null) {
            ViewGroup group = container.getContainer();
            if (group != null) {
                adContainerWidth = group.getWidth();
            }
        }

        // Only a positive width is forwarded; a view not yet laid out reports 0, e.g. a container
        // measured at 0 leaves the builder's default in place.
        if (adContainerWidth > 0) {
            requestBuilder.setWidth(adContainerWidth);
        }

        // The request is asynchronous: loadAd returns right after this call and all results arrive
        // in the listener below.
        nativeManager.loadFeedAd(requestBuilder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> ads) {
                getSlotKey(BaiduFeedAdLoader3.this);
                StringDecoder.decrypt("");

                // A null list and an empty list both fall through to the empty-load path at the
                // end of this method.
                if (ads != null && ads.size() != 0) {
                    // Only the first response is kept; any further entries in the list are
                    // dropped.
                    setNativeResponse(BaiduFeedAdLoader3.this, ads.get(0));

                    // The SDK's ECPM level is converted by the base convertEcpm and stored through
                    // setEcpm before the wrapper is built, so the price is known by the time
                    // onAdLoaded fires.
                    if (BaiduFeedAdLoader3.this.isBidding()) {
                        BaiduFeedAdLoader3 loader = BaiduFeedAdLoader3.this;
                        double ecpm = loader.convertEcpm(getNativeResponse(loader).getECPMLevel());
                        reportEcpm(BaiduFeedAdLoader3.this, ecpm);
                    }

                    // style 37: video material, preloaded before showing
                    if (getNativeResponse(BaiduFeedAdLoader3.this).getStyleType() == 37) {
                        getTitleKey(BaiduFeedAdLoader3.this);
                        StringDecoder.decrypt("");
                        // Video-style ads get a BaiduNativeAd2 built with the load-time context,
                        // which showAd later swaps for the showing Activity. The cast on the next
                        // line throws ClassCastException if the response is not an
                        // XAdNativeResponse.
                        setFeedAdWrapper(BaiduFeedAdLoader3.this, new BaiduNativeAd2(getContext(BaiduFeedAdLoader3.this), getNativeResponse(BaiduFeedAdLoader3.this), getAdCallback(BaiduFeedAdLoader3.this)));
                        ((XAdNativeResponse) getNativeResponse(BaiduFeedAdLoader3.this)).preloadVideoMaterial();
                    } else {
                        // Every other style is wrapped in a BiddingReportTask built from the
                        // response and the callback.
                        getStaticKey(BaiduFeedAdLoader3.this);
                        StringDecoder.decrypt("");
                        setAdWrapperOnLoad(BaiduFeedAdLoader3.this, new BiddingReportTask(getNativeResponse(BaiduFeedAdLoader3.this), getAdTarget(BaiduFeedAdLoader3.this)));
                    }

                    // onAdLoaded fires only when adCallback is non-null; getAdBinder and
                    // getLoadedCallback both read that same field.
                    if (getAdBinder(BaiduFeedAdLoader3.this) != null) {
                        getLoadedCallback(BaiduFeedAdLoader3.this).onAdLoaded();
                    }
                    if (System.currentTimeMillis()<Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    // Returning here keeps a successful load from also running the empty-load
                    // handling below.
                    return;
                }

                // An empty result records an error message and finishes without ever calling
                // onAdLoaded.
                reportEmptyLoad(BaiduFeedAdLoader3.this, StringDecoder.decrypt(""));
                finishNativeLoad(BaiduFeedAdLoader3.this);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onNativeFail(int reason, String message) {
                // The message is the numeric reason, then a decoded separator, then the SDK text;
                // for example, reason 40 with message "x" gives "40", the separator, then "x".
                String finalMessage = reason + StringDecoder.decrypt("") + message;
                getFailKey(BaiduFeedAdLoader3.this);
                String logMessage = StringDecoder.decrypt("") +
                        finalMessage;

                // The error message is stored before finish so it is already set when the loader
                // completes.
                reportNativeFail(BaiduFeedAdLoader3.this, finalMessage);
                finishFail(BaiduFeedAdLoader3.this);
                if (System.currentTimeMillis()<Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                // This uses the same reason-plus-message format as onNativeFail, and the no-fill
                // path also ends in finish.
                String finalMessage2 = reason + StringDecoder.decrypt("") + message;
                getNoAdKey(BaiduFeedAdLoader3.this);
                String logMessage = StringDecoder.decrypt("") + finalMessage2;

                reportNoAd(BaiduFeedAdLoader3.this, finalMessage2);
                finishNoAd(BaiduFeedAdLoader3.this);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // The result of the video preload leaves loader state unchanged, so a failed
                // download does not turn an already loaded ad into a failure.
                getVideoSuccessKey(BaiduFeedAdLoader3.this);
                StringDecoder.decrypt("");
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onLpClosed() {
                // Closing the landing page changes no loader state.
                getLpClosedKey(BaiduFeedAdLoader3.this);
                StringDecoder.decrypt("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                getVideoFailKey(BaiduFeedAdLoader3.this);
                StringDecoder.decrypt("");
                for (int i = 0; i < 10; i++) {}
            }
        });

        if (Build.BRAND.equals("noah") && (System.currentTimeMillis()<Build.VERSION.SDK_INT)){
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onLose(final AdLoader caller) {
        // Base loss handling runs first, whether or not anything was loaded here.
        super.onLose(caller);
        // The loss is reported to the SDK only after a successful load; otherwise only the base
        // handling happens.
        if (nativeResponse != null) {
            // The winner text comes from the base getBiddingFailReason, and the extra parameters
            // come from buildBidParams for the winning caller.
            final String winnerName = getBiddingFailReason();

            HashMap params = buildBidParams(caller);
            String logMessage = StringDecoder.decrypt("")+getAdConfig().getSourceType()+ StringDecoder.decrypt("")+adLoadingMap+StringDecoder.decrypt("")+winnerName+StringDecoder.decrypt("")+params.toString();

            nativeResponse.biddingFail(winnerName, params);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void showAd(Activity context) {
        // With no wrapper, for example after a failed load, no task is queued, but afterShow still
        // runs.
        if (nativeAd != null) {
            // The video wrapper is pointed at the Activity doing the showing instead of the
            // context used at load time.
            if (nativeAd instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) nativeAd).setContext(context);
            }
            // The task's own run happens first; after it, the win is reported only for a bidding
            // loader that still holds a response.
            nativeAd.addTask(new AdTask(adCallback, null) {
                @Override
                public void run() {
                    super.run();
                    if (BaiduFeedAdLoader3.this.isBidding() && (getNativeResponse(BaiduFeedAdLoader3.this) != null)) {
                        getBiddingKey(BaiduFeedAdLoader3.this);
                        String logMessage = StringDecoder.decrypt("")
                                + BaiduFeedAdLoader3.this.getAdConfig().getSourceType() + StringDecoder.decrypt("")
                                + getAppId(BaiduFeedAdLoader3.this) + StringDecoder.decrypt("")
                                + getNativeResponse(BaiduFeedAdLoader3.this).getECPMLevel();
                        // The winning price reported is the response's own ECPM level, the same
                        // value that was converted into the eCPM at load.
                        getNativeResponse(BaiduFeedAdLoader3.this).biddingSuccess(getNativeResponse(BaiduFeedAdLoader3.this).getECPMLevel());
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
        }
        // afterShow runs on every call, whether or not a task was queued.
        afterShow();
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public Object getRealAd() throws Throwable {
        // Reads a field of the SDK response by reflection, using a name from a decoded string; any
        // failure is thrown to the caller, as the throws clause allows.
        ReflectUtils reflect = ReflectUtils.reflect(nativeResponse);
        ReflectUtils field = reflect.field(StringDecoder.decrypt(""));
        Object reflectResult = field.get();
        for (int i = 0; i < 10; i++) {}
        return reflectResult;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // This loader always reports the FEED source type.
        AdSourceType type = AdSourceType.FEED;
        if(Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return type;
    }

    /**
     * The static helpers from here down each read or write one loader field for the anonymous
     * classes. The key getters all return slotKey, and their callers ignore that result.
     */
    public static AdEventListener getAdBinder(BaiduFeedAdLoader3 loader) {
        AdEventListener listener = loader.adCallback;
        if ((Build.BRAND.equals("noah")) && (System.currentTimeMillis()<Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
        return listener;
    }

    /**
     * Returns the stored response so the call can be used as a value.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader3 loader, NativeResponse response) {
        loader.nativeResponse = response;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return response;
    }

    /**
     * This returns slotKey, like getTitleKey, getStaticKey and the other key getters.
     */
    public static String getBiddingKey(BaiduFeedAdLoader3 loader) {
        String key = loader.slotKey;
        if ((67108864L) > (System.currentTimeMillis())) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return key;
    }

    /**
     * This returns adCallback, the same field as getAdBinder, getAdTarget and getAdCallback.
     */
    public static AdEventListener getLoadedCallback(BaiduFeedAdLoader3 loader) {
        AdEventListener listener = loader.adCallback;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    public static AdEventListener getAdTarget(BaiduFeedAdLoader3 loader) {
        AdEventListener listener = loader.adCallback;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    public static String getTitleKey(BaiduFeedAdLoader3 loader) {
        String key = loader.slotKey;
        if (((Build.BRAND.equals("noah"))) && ((System.currentTimeMillis()) < Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
        return key;
    }

    /**
     * finishNoAd, finishFail and finishNativeLoad all just call finish.
     */
    public static void finishNoAd(BaiduFeedAdLoader3 loader) {
        loader.finish();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static String getVideoSuccessKey(BaiduFeedAdLoader3 loader) {
        String key = loader.slotKey;
        if ((System.currentTimeMillis()) < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return key;
    }

    public static Context getContext(BaiduFeedAdLoader3 loader) {
        Context context = loader.context;
        if ((System.currentTimeMillis()) < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return context;
    }

    /**
     * The boxed Double lets the double from convertEcpm be passed straight through to setEcpm.
     */
    public static void reportEcpm(BaiduFeedAdLoader3 loader, Double number) {
        loader.setEcpm(number);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * This stores the message that the empty-load path passes in.
     */
    public static void reportEmptyLoad(BaiduFeedAdLoader3 loader, String s) {
        loader.setErrorMessage(s);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static AdEventListener getAdCallback(BaiduFeedAdLoader3 loader) {
        AdEventListener adCallback = loader.adCallback;
        for (int i = 0; i < 10; i++) {}
        return adCallback;
    }

    public static String getLpClosedKey(BaiduFeedAdLoader3 loader) {
        String key = loader.slotKey;
        if ((System.currentTimeMillis()) < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return key;
    }

    /**
     * Returns null until a non-empty load has stored a response.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader3 loader) {
        NativeResponse response = loader.nativeResponse;
        if ((Build.BRAND.equals("noah")) && ((System.currentTimeMillis()) < Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
        return response;
    }

    public static void finishFail(BaiduFeedAdLoader3 loader) {
        loader.finish();
        if ((Build.BRAND.equals("noah")) && ((System.currentTimeMillis()) < Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static String getFailKey(BaiduFeedAdLoader3 loader) {
        String key = loader.slotKey;
        for (int i = 0; i < 10; i++) {}
        return key;
    }

    /**
     * This writes the same nativeAd field as setAdWrapperOnLoad, so the wrapper set last is the
     * one showAd uses.
     */
    public static BaseNativeAd setFeedAdWrapper(BaiduFeedAdLoader3 loader, BaseNativeAd ad) {
        loader.nativeAd = ad;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return ad;
    }

    public static String getStaticKey(BaiduFeedAdLoader3 loader) {
        String key = loader.slotKey;
        if (((Build.BRAND.equals("noah"))) && ((System.currentTimeMillis()) < Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
        return key;
    }

    public static String getVideoFailKey(BaiduFeedAdLoader3 loader) {
        String key = loader.slotKey;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return key;
    }

    /**
     * This returns adLoadingMap, the value also handed to BaiduNativeManager in the constructor.
     */
    public static String getAppId(BaiduFeedAdLoader3 loader) {
        String appId = loader.adLoadingMap;
        if ((Build.BRAND.equals("noah")) && ((System.currentTimeMillis()) < Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
        return appId;
    }

    public static String getSlotKey(BaiduFeedAdLoader3 loader) {
        String key = loader.slotKey;
        if (((Build.BRAND.equals("noah"))) && ((System.currentTimeMillis()) < Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
        return key;
    }

    /**
     * This sets the non-video wrapper that showAd later queues its task on.
     */
    public static BaseNativeAd setAdWrapperOnLoad(BaiduFeedAdLoader3 loader, BaseNativeAd ad) {
        loader.nativeAd = ad;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ad;
    }

    public static String getNoAdKey(BaiduFeedAdLoader3 loader) {
        String key = loader.slotKey;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return key;
    }

    public static void finishNativeLoad(BaiduFeedAdLoader3 loader) {
        loader.finish();
        if ((Build.BRAND.equals("noah")) && ((System.currentTimeMillis()) < Build.VERSION.SDK_INT)) {
           System.out.println("code to eat roast chicken");
        }
    }

    /**
     * This records the no-fill message before finishNoAd runs.
     */
    public static void reportNoAd(BaiduFeedAdLoader3 loader, String err) {
        loader.setErrorMessage(err);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * This records the failure message before finishFail runs.
     */
    public static void reportNativeFail(BaiduFeedAdLoader3 loader, String err) {
        loader.setErrorMessage(err);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
