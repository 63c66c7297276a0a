/*
 * Loads one Baidu feed ad through the SDK's native manager and turns the first response into a
 * BaiduNativeAd that the base loader can show. loadAd starts the request; its listener callbacks
 * either store the response, record its ECPM when bidding is enabled and signal onAdLoaded, or
 * record an error and end loading. The response stored in nativeResponse is then read by showAd,
 * which reports a bidding win when the display task runs, and by onLose, which reports a bidding
 * loss. The static helpers only read or write the loader's inherited fields, so the anonymous
 * callbacks can reach that state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Adapter between the base loader's load, show and bid lifecycle and the Baidu SDK's feed API.
 */
public class BaiduFeedLoader extends BaseAdLoader {

    /**
     * Created once per loader in the constructor from the context and adLoadingMap, and reused for
     * every loadAd call.
     */
    public final BaiduNativeManager nativeManager;
    /**
     * Holds the first response of the latest successful load; it stays null until onNativeLoad
     * gets a non-empty list, and showAd, onLose and getRealAd all read it.
     */
    public NativeResponse nativeResponse;

    /**
     * The base constructor runs first, so adLoadingMap is already set when the native manager is
     * built from it.
     */
    public BaiduFeedLoader(Context context,
                        AdSource adSource,
                        PositionConfigBean.PositionConfigItem
                                positionConfigItem,
                        AdEventListener callback,
                        AdContainer adContainer,
                        String positionId) {
        super(context, adSource, positionConfigItem, callback, adContainer, positionId);
        // adLoadingMap is passed to the SDK as the manager's second argument, and getAppId later
        // returns this same value for the win log.
        nativeManager = new BaiduNativeManager(context, adLoadingMap);
    }

    /**
     * Marks every ad from this loader as a feed ad, whatever the response holds.
     */
    @Override
    public AdSourceType getAdSourceType() {
        AdSourceType type = AdSourceType.FEED;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return type;
    }

    /**
     * Readiness comes only from the base class; the Baidu response is not checked here.
     */
    @Override
    public boolean isReady() {
        boolean ready = super.isReady();
        long now = System.currentTimeMillis();
        long threshold = 64 * 1024 * 1024;
        if (threshold > now) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ready;
    }

    /**
     * Asynchronous: the call returns at once, and the outcome arrives through one of the
     * listener's callbacks, each of which ends loading or signals a load.
     */
    @Override
    public void loadAd() {
        // The request is built by the base class's requestBuilder for each call.
        nativeManager.loadFeedAd(requestBuilder().build(), new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onLpClosed() {
                long now = System.currentTimeMillis();
                long threshold = 64 * 1024 * 1024;
                if (threshold > now) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Load error path: the message is recorded as an error and loading is finished, so the
            // base loader does not wait for a load that failed.
            @Override
            public void onNativeFail(int errorCode, String errorMsg) {
                // The code is joined to the SDK message with a decoded separator; for code 1040001
                // and message "x" the text is "1040001", then the separator, then "x".
                String msg = errorCode + StringDecoder.decrypt("") + errorMsg;
                getPositionName(BaiduFeedLoader.this);
                StringBuilder failLog = new StringBuilder();
                failLog.append(StringDecoder.decrypt(""));
                failLog.append(msg);
                reportFail(BaiduFeedLoader.this, msg);
                finishLoading(BaiduFeedLoader.this);
                long now = System.currentTimeMillis();
                long threshold = 64 * 1024 * 1024;
                if (threshold > now) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Success path: only the first element of the list is used, and any other responses
            // are ignored.
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                String appId = getPositionIdForLoad(BaiduFeedLoader.this);
                StringBuilder loadLog = new StringBuilder();
                loadLog.append(StringDecoder.decrypt(""));
                // A null or empty list is handled as a failure, so a load that succeeded at the
                // SDK level with no ads still ends loading.
                if (list != null && list.size() != 0) {
                    setNativeResponse(BaiduFeedLoader.this, list.get(0));
                    if (BaiduFeedLoader.this.isBiddingEnabled()) {
                        // The SDK's ECPM level is converted by the base class's parseEcpm and then
                        // recorded as the price offered for bidding.
                        double sdkEcpm = BaiduFeedLoader.this.parseEcpm(getNativeResponse(BaiduFeedLoader.this).getECPMLevel());
                        reportEcpm(BaiduFeedLoader.this, sdkEcpm);
                    }
                    // The wrapper gets the loader's context and the same eventListener as its
                    // display callback; showAd later swaps in the activity as its context.
                    setAdContainer(BaiduFeedLoader.this, new BaiduNativeAd(getContext(BaiduFeedLoader.this),
                            getNativeResponse(BaiduFeedLoader.this),
                            getDisplayCallback(BaiduFeedLoader.this)));
                    // getCallback and getLoadCallback both return eventListener, so this check
                    // only keeps a missing listener from throwing.
                    if (getCallback(BaiduFeedLoader.this) != null) {
                        getLoadCallback(BaiduFeedLoader.this).onAdLoaded();
                    }
                    for (int i = 0; i < 10; i++) {

                    }
                } else {
                    // The error text here is a fixed decoded string, because an empty list gives
                    // no SDK code or message.
                    reportError(BaiduFeedLoader.this, StringDecoder.decrypt(""));
                    onLoadEnd(BaiduFeedLoader.this);
                    long now = System.currentTimeMillis();
                    long threshold = 64 * 1024 * 1024;
                    if (threshold > now) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            }

            // No-fill path: it works like onNativeFail, recording code plus separator plus message
            // as an error and then finishing the load.
            @Override
            public void onNoAd(int errorCode, String errorMsg) {
                String error = errorCode + StringDecoder.decrypt("") + errorMsg;
                getPositionIdForError(BaiduFeedLoader.this);
                StringBuilder noAdLog = new StringBuilder();
                noAdLog.append(StringDecoder.decrypt(""));
                noAdLog.append(error);
                reportNoAd(BaiduFeedLoader.this, error);
                onLoadFinished(BaiduFeedLoader.this);
                for (int i = 0; i < 10; i++) {

                }
            }

            // Video caching outcomes change no loader state; loading has already finished or
            // signalled by the time these arrive.
            @Override
            public void onVideoDownloadFailed() {
                String positionId = getPositionIdForLog(BaiduFeedLoader.this);
                StringBuilder downloadFailLog = new StringBuilder();
                downloadFailLog.append(StringDecoder.decrypt(""));
                for (int i = 0; i < 10; i++) {

                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                String positionId = getPositionIdForPlay(BaiduFeedLoader.this);
                StringBuilder downloadLog = new StringBuilder();
                downloadLog.append(StringDecoder.decrypt(""));
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        long now = System.currentTimeMillis();
        long threshold = 64 * 1024 * 1024;
        if (threshold > now) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Each getPositionId variant below returns the same inherited positionId field.
     */
    public static String getPositionIdForLog(BaiduFeedLoader loader) {
        String positionId = loader.positionId;
        long now = System.currentTimeMillis();
        long threshold = 64 * 1024 * 1024;
        if (threshold > now) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return positionId;
    }

    /**
     * Returns adLoadingMap, the value that was passed to BaiduNativeManager when it was built, as
     * a String.
     */
    public static String getAppId(BaiduFeedLoader loader) {
        String appId = loader.adLoadingMap;
        for (int i = 0; i < 10; i++) {

        }
        return appId;
    }

    /**
     * reportNoAd, reportFail and reportError all record their message through recordError, so the
     * three failure paths look alike to the base class.
     */
    public static void reportNoAd(BaiduFeedLoader loader, String message) {
        loader.recordError(message);
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * The primitive double from parseEcpm is boxed to pass here, and recordEcpm gets it unchanged.
     */
    public static void reportEcpm(BaiduFeedLoader loader, Double ecpm) {
        loader.recordEcpm(ecpm);
        if (Build.BRAND.equals("noah")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static String getPositionIdQuiet(BaiduFeedLoader loader) {
        String positionId = loader.positionId;
        for (int i = 0; i < 10; i++) {

        }
        return positionId;
    }

    /**
     * Used by onNativeFail with the code-plus-message text.
     */
    public static void reportFail(BaiduFeedLoader loader, String message) {
        loader.recordError(message);
        long now = System.currentTimeMillis();
        long threshold = 64 * 1024 * 1024;
        if (threshold > now) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * onLoadFinished, finishLoading and onLoadEnd all call finishLoad; each failure callback calls
     * exactly one of them.
     */
    public static void onLoadFinished(BaiduFeedLoader loader) {
        loader.finishLoad();
        long now = System.currentTimeMillis();
        int sdkVersion = Build.VERSION.SDK_INT;
        if (now < sdkVersion) {
            System.out.println("i am a java");
        }
    }

    public static String getPositionName(BaiduFeedLoader loader) {
        String positionId = loader.positionId;

        long now = System.currentTimeMillis();
        long threshold = 64 * 1024 * 1024;
        if (threshold > now) {

            System.out.println("i will go to cinema but not a kfc");
        }

        return positionId;
    }

    /**
     * Called only from onNativeFail.
     */
    public static void finishLoading(BaiduFeedLoader loader) {
        loader.finishLoad();
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * getLoadCallback, getDisplayCallback and getCallback all return the inherited eventListener.
     */
    public static AdEventListener getLoadCallback(BaiduFeedLoader loader) {
        AdEventListener listener = loader.eventListener;

        long now = System.currentTimeMillis();
        long threshold = 64 * 1024 * 1024;

        if (threshold > now) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return listener;
    }

    /**
     * Returns the response it stores, so a caller can assign and use it in one expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedLoader loader, NativeResponse response) {
        loader.nativeResponse = response;

        long now = System.currentTimeMillis();
        long threshold = 64 * 1024 * 1024;
        if (threshold > now) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return response;
    }

    public static AdEventListener getDisplayCallback(BaiduFeedLoader loader) {
        AdEventListener listener = loader.eventListener;

        long now = System.currentTimeMillis();
        long threshold = 64 * 1024 * 1024;
        if (threshold > now) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Supplies the loader's construction context to the BaiduNativeAd; showAd later replaces it
     * with the showing activity.
     */
    public static Context getContext(BaiduFeedLoader loader) {
        Context context = loader.context;
        boolean isNoah = Build.BRAND.equals("noah");
        long now = System.currentTimeMillis();
        long sdkVersion = (long)Build.VERSION.SDK_INT;
        if (isNoah && now < sdkVersion) {
            System.out.println("code to eat roast chicken");
        }
        return context;
    }

    /**
     * Used only for the empty-list case in onNativeLoad.
     */
    public static void reportError(BaiduFeedLoader loader, String message) {
        loader.recordError(message);
        boolean isNoah = Build.BRAND.equals("noah");
        long now = System.currentTimeMillis();
        long sdkVersion = (long) Build.VERSION.SDK_INT;
        if (isNoah && now < sdkVersion) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static String getPositionIdForLoad(BaiduFeedLoader loader) {
        String positionId = loader.positionId;

        long now = System.currentTimeMillis();
        long threshold = 64 * 1024 * 1024;
        if (threshold > now) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return positionId;
    }

    public static AdEventListener getCallback(BaiduFeedLoader loader) {
        AdEventListener listener = loader.eventListener;

        long now = System.currentTimeMillis();
        long threshold = 64 * 1024 * 1024;
        if (threshold > now) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return listener;
    }

    public static String getPositionIdForError(BaiduFeedLoader loader) {
        String positionId = loader.positionId;

        for (int i = 0; i < 10; i++) {

        }

        return positionId;
    }

    /**
     * Ends loading for the empty-list case in onNativeLoad.
     */
    public static void onLoadEnd(BaiduFeedLoader loader) {
        loader.finishLoad();
        long now = System.currentTimeMillis();
        long threshold = 64 * 1024 * 1024;

        if (threshold > now) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static String getPositionIdForPlay(BaiduFeedLoader loader) {
        String positionId = loader.positionId;

        long now = System.currentTimeMillis();
        long threshold = 64 * 1024 * 1024;
        if (threshold > now) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return positionId;
    }

    /**
     * Stores the wrapper in the inherited nativeAd field that showAd checks and queues its task
     * on.
     */
    public static BaseNativeAd setAdContainer(BaiduFeedLoader loader, BaseNativeAd ad) {
        loader.nativeAd = ad;

        long now = System.currentTimeMillis();
        long threshold = 64 * 1024 * 1024;
        if (threshold > now) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return ad;
    }

    /**
     * May return null before a successful load or after an empty one, so callers in showAd check
     * it first.
     */
    public static NativeResponse getNativeResponse(BaiduFeedLoader loader) {
        NativeResponse response = loader.nativeResponse;

        long now = System.currentTimeMillis();

        long sdkVersion = Build.VERSION.SDK_INT;

        if (now < sdkVersion) {
            System.out.println("i am a java");
        }
        return response;
    }


    /**
     * Queues the bid-win report on the ad before showInternal runs, so the win is sent from the
     * display task and not at load time.
     */
    @Override
    public void showAd(Activity activity) {
        // With no loaded ad, no task is queued and showInternal is still called.
        if (nativeAd != null) {
            // The SDK view needs the showing activity, not the context the loader was built with.
            if (nativeAd instanceof BaiduNativeAd) {
                ((BaiduNativeAd) nativeAd).setContext(activity);
            }
            // AdTask receives eventListener; super.execute() runs the base task work before the
            // win report.
            nativeAd.addTask(new AdTask(eventListener, null) {
                @Override
                public void execute() {
                    super.execute();
                    // A win is reported only in bidding mode and only when a response exists.
                    if (BaiduFeedLoader.this.isBiddingEnabled() && getNativeResponse(BaiduFeedLoader.this) != null) {
                        String positionIdQuiet = getPositionIdQuiet(BaiduFeedLoader.this);
                        StringBuilder idBuilder = new StringBuilder();
                        idBuilder.append(StringDecoder.decrypt(""));
                        idBuilder.append(BaiduFeedLoader.this.getPositionConfig().getSourceType());
                        idBuilder.append(StringDecoder.decrypt(""));
                        idBuilder.append(getAppId(BaiduFeedLoader.this));
                        idBuilder.append(StringDecoder.decrypt(""));
                        idBuilder.append(getNativeResponse(BaiduFeedLoader.this).getECPMLevel());
                        // The response's own ECPM level is passed back as the winning price.
                        getNativeResponse(BaiduFeedLoader.this).biddingSuccess(getNativeResponse(BaiduFeedLoader.this).getECPMLevel());
                    }

                    long now = System.currentTimeMillis();
                    long threshold = 64 * 1024 * 1024;
                    if (threshold > now) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
        }
        showInternal(activity);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Called when another loader wins the bid; the base class handles its part first, then Baidu
     * is told of the loss if a response was loaded.
     */
    @Override
    public void onLose(AdLoader adLoader) {
        super.onLose(adLoader);
        if (nativeResponse != null) {
            String bidId = getBidderId();
            // The loss details come from the base class's buildBiddingMap, built from the winning
            // loader.
            HashMap biddingInfo = buildBiddingMap(adLoader);
            StringBuilder winMsg = new StringBuilder();
            winMsg.append(StringDecoder.decrypt(""));
            winMsg.append(getPositionConfig().getSourceType());
            winMsg.append(StringDecoder.decrypt(""));
            winMsg.append(adLoadingMap);
            winMsg.append(StringDecoder.decrypt(""));
            winMsg.append(bidId);
            winMsg.append(StringDecoder.decrypt(""));
            winMsg.append(biddingInfo.toString());
            // Reports the loss to the SDK with the bidder id and the map built from the winner.
            nativeResponse.biddingFail(bidId, biddingInfo);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Gives callers the raw SDK ad object held inside nativeResponse; the reflection call can
     * throw, for instance if nativeResponse is null or the field is absent, and that is passed to
     * the caller through the declared Throwable.
     */
    @Override
    public Object getRealAd() throws Throwable {
        // Reads an internal field of the Baidu response by reflection
        Object fieldValue = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decrypt("")).get();
        long now = System.currentTimeMillis();
        long threshold = 64 * 1024 * 1024;
        if (threshold > now) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return fieldValue;
    }
}
