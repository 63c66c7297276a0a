/*
 * Loads one native feed ad through BaiduNativeManager, keeps the first NativeResponse it returns,
 * wraps it in a BaiduNativeAd and tells the listener the ad has loaded. An empty result, a load
 * failure and a no-fill all take the same route: applyRequestId with a message, then
 * reportFailure. In bidding mode the response's ECPM level is reported as a price after loading. A
 * win is confirmed with biddingSuccess when the show task runs, and a loss is reported through
 * biddingFail in onLose. The static accessors at the end let the anonymous listener and task read
 * and write the loader's inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduNativeLoader extends BaseAdLoader {

    /**
     * 百度联盟广告加载管理
     */
    public final BaiduNativeManager baiduNativeManager;

    /**
     * 百度联盟自渲染广告
     */
    public NativeResponse nativeResponse;

    /**
     * The manager is built once, from the context and adLoadingMap. getPlacementId returns that
     * same adLoadingMap string, so the placement given to the manager matches the one put into the
     * win message.
     */
    public BaiduNativeLoader(
            Context context,
            AdSource adSource,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdEventListener adLoadListener,
            AdContainer adContainer,
            String uuid
    ) {
        super(context, adSource, positionConfigItem, adLoadListener, adContainer, uuid);
        baiduNativeManager = new BaiduNativeManager(context, adLoadingMap);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // FEED matches the loadFeedAd request made in loadAd.
        return AdSourceType.FEED;
    }

    @Override
    public boolean isReady() {
        return super.isReady();
    }

    @Override
    public void loadAd() {
        // Each call builds a fresh request and receives its result later through this listener. A
        // successful load replaces nativeResponse and baseNativeAd, so showAd and onLose act on
        // the latest loaded ad.
        baiduNativeManager.loadFeedAd(createRequestBuilder().build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                getRequestIdOnNativeLoad(BaiduNativeLoader.this);
                StringHelper.decrypt("");
                // A null or empty list counts as a failure. The method returns before
                // nativeResponse is written, so any response from an earlier load stays stored.
                if (list == null || list.size() == 0) {
                    reportEmptyLoad(BaiduNativeLoader.this, StringHelper.decrypt(""));
                    reportNativeLoadEmpty(BaiduNativeLoader.this); return;
                }
                // Only the first response is kept and any others in the list are ignored.
                setNativeResponse(BaiduNativeLoader.this, list.get(0));

                // 上报竞价价格
                if (BaiduNativeLoader.this.isBidding()) {
                    // The price is derived by passing the response's ECPM level through
                    // toBiddingPrice. It is reported before the ad is wrapped or the listener is
                    // told.
                    double price = BaiduNativeLoader.this.toBiddingPrice(getNativeResponse(BaiduNativeLoader.this).getECPMLevel());
                    reportEcpmLevel(BaiduNativeLoader.this, price);
                }

                // baseNativeAd is set before onAdLoaded so that a listener calling showAd straight
                // away finds an ad to submit its task to.
                setBaseNativeAd(BaiduNativeLoader.this, new BaiduNativeAd(getContext(BaiduNativeLoader.this), getNativeResponse(BaiduNativeLoader.this), getAdLoadListenerForFeed(BaiduNativeLoader.this)));
                // getAdLoadListener and getAdLoadListenerForLoad read the same field, so this
                // check guards the call below.
                if (getAdLoadListener(BaiduNativeLoader.this) != null) {
                    getAdLoadListenerForLoad(BaiduNativeLoader.this).onAdLoaded();
                }
            }

            @Override
            public void onLpClosed() {
            }

            @Override
            public void onNativeFail(int errorCode, String errorMsg) {
                // The error code and message are joined into one string and applied with
                // applyRequestId before reportFailure. onNoAd repeats this sequence.
                String message = errorCode + StringHelper.decrypt("") + errorMsg;
                getRequestIdOnNativeFail(BaiduNativeLoader.this);
                String logMessage = StringHelper.decrypt("") + message;
                applyRequestIdOnNativeFail(BaiduNativeLoader.this, message);
                reportNativeFail(BaiduNativeLoader.this);
            }

            @Override
            public void onNoAd(int errorCode, String errorMsg) {
                String message = errorCode + StringHelper.decrypt("") + errorMsg;
                getRequestIdOnNoAdReport(BaiduNativeLoader.this);
                String logMessage = StringHelper.decrypt("") + message;
                applyRequestIdOnNoAd(BaiduNativeLoader.this, message);
                reportNoAdFailure(BaiduNativeLoader.this);
            }

            @Override
            public void onVideoDownloadFailed() {
                // Both video download callbacks only read requestId and change no state, so they
                // do not affect the load result.
                getRequestIdOnVideoDownloadFailed(BaiduNativeLoader.this);
                StringHelper.decrypt("");
            }

            @Override
            public void onVideoDownloadSuccess() {
                getRequestIdOnVideoDownloadSuccess(BaiduNativeLoader.this);
                StringHelper.decrypt("");
            }
        });
    }

    @Override
    public void onLose(AdLoader loadedLoader) {
        super.onLose(loadedLoader);
        if (nativeResponse != null) {
            String biddingId = getBiddingId();
            HashMap<String, Object> params = buildBiddingParams(loadedLoader);
            String message = StringHelper.decrypt("") + getAdSource().getSourceType()
                    + StringHelper.decrypt("") + adLoadingMap
                    + StringHelper.decrypt("") + biddingId
                    + StringHelper.decrypt("") + params.toString();
            nativeResponse.biddingFail(biddingId, params);
        }
    }

    @Override
    public void showAd(Activity activity) {
        // With no loaded ad no task is submitted, but reportShow below still runs.
        if (baseNativeAd != null) {
            // Only a BaiduNativeAd wrapper gets the showing activity as its context; other
            // BaseNativeAd types keep theirs.
            if (baseNativeAd instanceof BaiduNativeAd) {
                ((BaiduNativeAd) baseNativeAd).setContext(activity);
            }

            baseNativeAd.submitTask(
                    new AdTask(adLoadListener, null) {
                        @Override
                        public void run() {
                            // The win notice is sent when the wrapper runs this task, after the
                            // base task work, not at the moment showAd is called. The response's
                            // own ECPM level is passed as the winning price.
                            super.run();

                            // 通知竞价获胜
                            if (BaiduNativeLoader.this.isBidding() && getNativeResponse(BaiduNativeLoader.this) != null) {
                                getRequestIdForBidding(BaiduNativeLoader.this);
                                String message = StringHelper.decrypt("") + BaiduNativeLoader.this.getAdSource().getSourceType()
                                        + StringHelper.decrypt("") + getPlacementId(BaiduNativeLoader.this)
                                        + StringHelper.decrypt("") + getNativeResponse(BaiduNativeLoader.this).getECPMLevel();
                                getNativeResponse(BaiduNativeLoader.this).biddingSuccess(getNativeResponse(BaiduNativeLoader.this).getECPMLevel());
                            }
                        }
                    }
            );
        }
        // Reached on every call, whether or not an ad was submitted.
        reportShow();
    }

    @Override
    public Object getRealAd() throws Throwable {
        // The field name comes from StringHelper, and the field is read from the stored response.
        // Any reflection failure reaches the caller, as the throws clause allows.
        return ReflectUtils.reflect(nativeResponse).field(StringHelper.decrypt("")).get();
    }

    /**
     * Each static method below reads or writes one loader field, or forwards to one inherited
     * method. The setters return the value they store.
     */
    public static BaseNativeAd setBaseNativeAd(BaiduNativeLoader baiduNativeLoader, BaseNativeAd baseNativeAd) {
        baiduNativeLoader.baseNativeAd = baseNativeAd;
        return baseNativeAd;
    }

    public static AdEventListener getAdLoadListenerForFeed(BaiduNativeLoader baiduNativeLoader) {
        return baiduNativeLoader.adLoadListener;
    }

    public static Context getContext(BaiduNativeLoader baiduNativeLoader) {
        return baiduNativeLoader.context;
    }

    /**
     * reportNativeLoadEmpty, reportNativeFail and reportNoAdFailure all call reportFailure, so the
     * base class cannot tell an empty result, a load error and a no-fill apart.
     */
    public static void reportNativeLoadEmpty(BaiduNativeLoader baiduNativeLoader) {
        baiduNativeLoader.reportFailure();
    }

    public static void reportEmptyLoad(BaiduNativeLoader baiduNativeLoader, String message) {
        baiduNativeLoader.applyRequestId(message);
    }

    public static NativeResponse getNativeResponse(BaiduNativeLoader baiduNativeLoader) {
        return baiduNativeLoader.nativeResponse;
    }

    public static void reportNativeFail(BaiduNativeLoader baiduNativeLoader) {
        baiduNativeLoader.reportFailure();
    }

    public static void applyRequestIdOnNativeFail(BaiduNativeLoader baiduNativeLoader, String message) {
        baiduNativeLoader.applyRequestId(message);
    }

    public static NativeResponse setNativeResponse(BaiduNativeLoader baiduNativeLoader, NativeResponse nativeResponse) {
        baiduNativeLoader.nativeResponse = nativeResponse;
        return nativeResponse;
    }

    public static AdEventListener getAdLoadListenerForLoad(BaiduNativeLoader baiduNativeLoader) {
        return baiduNativeLoader.adLoadListener;
    }

    public static AdEventListener getAdLoadListener(BaiduNativeLoader baiduNativeLoader) {
        return baiduNativeLoader.adLoadListener;
    }

    public static void reportEcpmLevel(BaiduNativeLoader baiduNativeLoader, Double ecpm) {
        baiduNativeLoader.reportEcpm(ecpm);
    }

    /**
     * Returns adLoadingMap, the string the manager was built with.
     */
    public static String getPlacementId(BaiduNativeLoader baiduNativeLoader) {
        return baiduNativeLoader.adLoadingMap;
    }

    public static String getRequestIdForBidding(BaiduNativeLoader baiduNativeLoader) {
        return baiduNativeLoader.requestId;
    }

    /**
     * The requestId getters have no side effects, and the listener callbacks discard what they
     * return.
     */
    public static String getRequestIdOnNativeLoad(BaiduNativeLoader baiduNativeLoader) {
        return baiduNativeLoader.requestId;
    }

    public static void applyRequestIdOnNoAd(BaiduNativeLoader baiduNativeLoader, String message) {
        baiduNativeLoader.applyRequestId(message);
    }

    public static String getRequestIdOnVideoDownloadFailed(BaiduNativeLoader baiduNativeLoader) {
        return baiduNativeLoader.requestId;
    }

    public static String getRequestIdOnNativeFail(BaiduNativeLoader baiduNativeLoader) {
        return baiduNativeLoader.requestId;
    }

    public static String getRequestIdOnNoAdReport(BaiduNativeLoader baiduNativeLoader) {
        return baiduNativeLoader.requestId;
    }

    public static void reportNoAdFailure(BaiduNativeLoader baiduNativeLoader) {
        baiduNativeLoader.reportFailure();
    }

    public static String getRequestIdOnVideoDownloadSuccess(BaiduNativeLoader baiduNativeLoader) {
        return baiduNativeLoader.requestId;
    }
}
