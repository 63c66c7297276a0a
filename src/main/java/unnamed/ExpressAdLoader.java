/*
 * Loads, reports and shows one Baidu express ad through the loader flow inherited from
 * BaseAdLoader. The constructor binds a BaiduNativeManager to the inherited adSlot. loadAd
 * requests ads, keeps the first response, reports its price when bidding, attaches interaction
 * callbacks and starts rendering. Only a successful render signals onAdLoaded, so showAd is meant
 * to follow it and adds the rendered view to the container. The response field is shared by the
 * listeners, onLose, showAd and getRealAd, and stays null until a non-empty list arrives.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class ExpressAdLoader extends BaseAdLoader {

    /**
     * Built in the constructor from adSlot, which the super constructor sets up, so the super call
     * has to come first.
     */
    public final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad gets a non-empty list, and each later successful load replaces it.
     */
    public ExpressResponse response;

    public ExpressAdLoader(Context context, AdSource adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener callback, AdContainer container, String unionAppId) {
        super(context, adConfig, positionConfigItem, callback, container, unionAppId);
        nativeManager = new BaiduNativeManager(context, adSlot);
    }

    @Override
    public boolean isReady() {
        boolean ready = super.isReady();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ready;
    }

    @Override
    public void loadAd() {
        // Results come back asynchronously on this listener, so loadAd returns before any of these
        // callbacks run.
        nativeManager.loadExpressAd(createRequestBuilder().build(), new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNoAd(int errorCode, String errorMsg) {
                // Joins the numeric code and the SDK message with a decoded separator, then
                // reports it before dispatching the failure so the loader flow treats this as a
                // failed load.
                String error = errorCode + StringDecoder.decrypt("") + errorMsg;
                String message = StringDecoder.decrypt("") + error;
                reportLoadError(error);
                dispatchLoadFail();
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                StringDecoder.decrypt("");
                // Only the first entry is used; a null or empty list goes to the else branch and
                // is handled as a load failure.
                if (list != null && list.size() != 0) {
                    response = list.get(0);
                    // In bidding mode the price is reported as soon as the list arrives, before
                    // rendering, by converting the SDK's eCPM level through getEcpmValue.
                    if (isBidding()) {
                        reportEcpm(getEcpmValue(response.getECPMLevel()));
                    }
                    // Attached before render() is called below, since render's outcome is
                    // delivered through onAdRenderSuccess or onAdRenderFail on this listener.
                    response.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                        @Override
                        public void onAdExposed() {
                            StringDecoder.decrypt("");
                            // The callback may be null, so every forward to it is guarded.
                            if (callback != null) {
                                callback.onAdShowed();
                            }
                            if (response != null) {
                                String message = StringDecoder.decrypt("") + getAdSource().getSourceType() + StringDecoder.decrypt("") + adSlot + StringDecoder.decrypt("") + response.getECPMLevel();
                                // On exposure the SDK is told the bid won, using the response's
                                // own eCPM level as the winning price.
                                response.biddingSuccess(response.getECPMLevel());
                            }
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }

                        @Override
                        public void onAdClick() {
                            StringDecoder.decrypt("");
                            if (callback != null) {
                                callback.onAdClicked();
                            }
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                        }

                        @Override
                        public void onAdRenderFail(View view, String reason, int code) {
                            // A render failure is reported and dispatched exactly like a load
                            // failure, although response stays set.
                            String error = code + StringDecoder.decrypt("") + reason;
                            String message = StringDecoder.decrypt("") + error;
                            reportLoadError(error);
                            dispatchLoadFail();
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }

                        @Override
                        public void onAdRenderSuccess(View view, float width, float height) {
                            String message = StringDecoder.decrypt("") + width + StringDecoder.decrypt("") + height;
                            // This is the only place onAdLoaded is raised, so a response that
                            // fails to render never counts as loaded.
                            if (callback != null) {
                                callback.onAdLoaded();
                            }
                            for (int i = 0; i < 10; i++) {}
                        }

                        @Override
                        public void onAdUnionClick() {
                            StringDecoder.decrypt("");
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }
                    });
                    // Starts rendering, and the result arrives through the listener set above.
                    response.render();
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                } else {
                    // Reached when the SDK calls back with a null or empty list: the same
                    // report-then-fail order as the other error paths.
                    reportLoadError(StringDecoder.decrypt(""));
                    dispatchLoadFail();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            }

            @Override
            public void onNativeFail(int errorCode, String errorMsg) {
                // Request-level failure, handled the same way as onNoAd.
                String error = errorCode + StringDecoder.decrypt("") + errorMsg;
                String message = StringDecoder.decrypt("") + error;
                reportLoadError(error);
                dispatchLoadFail();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecoder.decrypt("");
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecoder.decrypt("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onLpClosed() {
                StringDecoder.decrypt("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onLose(AdLoader winnerAd) {
        // The base loss handling runs first, and the SDK is only told about the loss when a
        // response was actually received.
        super.onLose(winnerAd);
        if (response != null) {
            // The inherited helpers describe the outcome and the winning loader, and both go to
            // biddingFail together.
            final String biddingResult = getBiddingResult();
            HashMap biddingInfo = buildBiddingMap(winnerAd);
            String message = StringDecoder.decrypt("") + getAdSource().getSourceType() + StringDecoder.decrypt("") + adSlot + StringDecoder.decrypt("") + biddingResult + StringDecoder.decrypt("") + biddingInfo.toString();
            response.biddingFail(biddingResult, biddingInfo);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void showAd(final Activity activity) {
        // Fails with code -100 if nothing loaded or the SDK reports the ad as no longer available.
        if (response == null || !response.isAdAvailable()) {
            notifyError(-100, StringDecoder.decrypt(""));
        } else {
            final View adView = response.getExpressAdView();
            // The same code -100 covers a missing container or a response that yields no view.
            if (adContainer.getContainer() == null || adView == null) {
                notifyError(-100, StringDecoder.decrypt(""));
            } else {
                ViewGroup.LayoutParams lp;
                // style type 41 is shown at three quarters of the screen width
                if (response.getStyleType() == 41) {
                    // Integer math multiplies first, so a width of 1080 gives 3240 / 4 = 810 and
                    // 1081 gives 3243 / 4 = 810.
                    lp = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The activity is bound before the view is added to the container.
                response.bindInteractionActivity(activity);
                adContainer.getContainer().addView(adView, lp);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public Object getRealAd() throws Throwable {
        // Reads a field of the response by reflection, with the field name decoded at runtime; any
        // reflection error is thrown to the caller, and a null response is passed straight to
        // reflect.
        Object baiduResponse = ReflectUtils.reflect(response).field(StringDecoder.decrypt("")).get();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return baiduResponse;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Always reports FEED, whatever style type the response has.
        AdSourceType type = AdSourceType.FEED;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return type;
    }
}
