/*
 * Wraps a Baidu splash ad as one ad loader in the base class's loading flow. loadAd builds request
 * parameters sized to the screen and creates the SDK ad with an anonymous
 * SplashInteractionListener, which turns SDK callbacks into calls on the shared AdEventListener
 * and into base-class steps such as setFailReason, loadNextAd and reportEcpm. The splashAd field
 * links the steps: loadAd sets it, show displays it, onLose and the present callback report
 * bidding results through it, and release destroys it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;

public class SplashAdWrapper extends BaseAdLoader {

    /**
     * Null until loadAd runs; release and onLose check for null before touching it, and show and
     * getRealAd expect loadAd to have run first.
     */
    public SplashAd splashAd;

    public SplashAdWrapper(Context context,
                    AdSource adSource,
                    PositionConfigBean.PositionConfigItem adConfig,
                    AdEventListener listener,
                    AdContainer adContainer,
                    String adCode) {
        super(context, adSource, adConfig, listener, adContainer, adCode);
    }

    @Override
    public boolean isReady() {
        return super.isReady();
    }

    @Override
    public void release() {
        // The base class is released first, then the SDK ad is destroyed, but only if loadAd
        // created one.
        super.release();
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public void loadAd() {
        RequestParameters.Builder requestBuilder = createRequestBuilder();

        // Width and height come from the configuration in dp, so a 1080 by 2340 pixel screen at
        // density 3 asks for 360 by 780. The SDK gets the application context, not the activity,
        // together with adLoadingMap.
        splashAd =
                new SplashAd(context.getApplicationContext(),
                        adLoadingMap,
                        requestBuilder
                                .setHeight(context.getResources().getConfiguration().screenHeightDp)// 单位是dp，而不是像素
                                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                                .addExtra(StringHelper.decrypt(""), StringHelper.decrypt(""))
                                .addExtra(StringHelper.decrypt(""), StringHelper.decrypt(""))
                                .addExtra(StringHelper.decrypt(""), StringHelper.decrypt(""))
                                .build()
                        ,
                        new SplashInteractionListener() {

                            /**
                             * 请求失败/广告缓存失败
                             */
                            @Override
                            public void onAdFailed(String reason) {//reason : 失败原因

                                String tag = logTag + StringHelper.decrypt("") + reason;

                                // The SDK's reason is stored before loadNextAd, so it is already
                                // recorded when the next loader takes over.
                                setFailReason(reason);

                                loadNextAd();
                            }

                            /**
                             * 缓存成功
                             */
                            @Override
                            public void onAdCacheSuccess() {

                                String tag = logTag + StringHelper.decrypt("");

                                // The eCPM is reported only when the base class asks for it; the
                                // SDK's eCPM level is turned into a double by parseEcpm.
                                if (shouldReportEcpm()) {

                                    double ecpm = parseEcpm(splashAd.getECPMLevel());

                                    reportEcpm(ecpm);
                                }

                                // A successful cache, not onADLoaded, is the point at which the
                                // listener hears that the ad loaded.
                                if (listener != null) {
                                    listener.onAdLoaded();
                                }
                            }

                            /**
                             * 缓存失败
                             */
                            @Override
                            public void onAdCacheFailed() {
                            }

                            @Override
                            public void onLpClosed() {

                                String tag = logTag + StringHelper.decrypt("");
                            }

                            @Override
                            public void onADLoaded() {

                            }

                            @Override
                            public void onAdPresent() {

                                String tag = logTag + StringHelper.decrypt("");

                                // The listener hears about the display before the SDK is told that
                                // bidding succeeded.
                                if (listener != null) {
                                    listener.onAdPresent();
                                }

                                if (splashAd != null) {

                                    tag = logTag + StringHelper.decrypt("") + getAdConfig().getSourceType()
                                            + StringHelper.decrypt("") + adLoadingMap
                                            + StringHelper.decrypt("") + splashAd.getECPMLevel();

                                    // The ad's own eCPM level is sent back as the winning price.
                                    splashAd.biddingSuccess(splashAd.getECPMLevel());
                                }
                            }

                            @Override
                            public void onAdDismissed() {

                                String tag = logTag + StringHelper.decrypt("");

                                if (listener != null) {
                                    // The SDK's dismissal is passed on as a close event.
                                    listener.onAdClosed();
                                }
                            }

                            @Override
                            public void onAdClick() {

                                String tag = logTag + StringHelper.decrypt("");

                                if (listener != null) {
                                    listener.onAdClicked();
                                }
                            }
                        });
        // Loading starts only after the listener is attached; the listener methods above then
        // deliver the results.
        splashAd.load();
    }

    @Override
    public void onLose(AdLoader adLoader) {
        // The base class handles the loss first. The SDK is told only if this loader created an
        // ad, and it gets the bidding id plus a map built from the winning loader.
        super.onLose(adLoader);
        if (splashAd != null) {

            String rankListStr = getBiddingId();
            HashMap resultMap = buildBiddingMap(adLoader);
            String tag = StringHelper.decrypt("")
                    + getAdConfig().getSourceType() + StringHelper.decrypt("")
                    + adLoadingMap + StringHelper.decrypt("") + rankListStr + StringHelper.decrypt("") + resultMap.toString();

            splashAd.biddingFail(rankListStr, resultMap);
        }
    }

    @Override
    public void show(Activity activity) {
        // 使用栈顶的Activity，而不是传入的activity
        if (ActivityUtils.getTopActivity() != null) {
            // The activity argument is ignored and the ad shows on whatever activity is on top. If
            // there is none, a show error is reported instead.
            splashAd.show(ActivityUtils.getTopActivity());
        } else {
            reportShowError(StringHelper.decrypt(""));
        }
    }

    @Override
    public Object getRealAd() throws Throwable {
        // Two nested fields are read by reflection to reach the SDK's inner ad object. Any
        // failure, such as a missing field, goes to the caller through the declared Throwable.
        Object innerObject = ReflectUtils.reflect(splashAd).field(StringHelper.decrypt("")).get();
        Object realAd = ReflectUtils.reflect(innerObject).field(StringHelper.decrypt("")).get();
        return realAd;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // The mediation layer sees this loader as a splash source, whatever the SDK ad's own type.
        return AdSourceType.SPLASH;
    }
}
