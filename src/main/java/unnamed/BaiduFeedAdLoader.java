/*
 * Loads a native feed ad through Baidu's SDK, keeps the first returned response and wraps it in a
 * BaiduNativeAd presenter that showAd later runs a task on. Load failures are all routed to
 * reportNoAdError and notifyNoAdFinished. loadAd has to succeed before showAd or onLose act on the
 * ad, because both read the nativeResponse and presenter set in the load callback. In bidding mode
 * the response's ECPM level is recorded at load, reported to Baidu as a win when the show task
 * runs, and as a loss when another loader wins.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAdLoader extends BaseAdLoader {

    public final BaiduNativeManager nativeManager;
    public NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context context, AdSource adSource,
                       PositionConfigBean.PositionConfigItem configItem,
                       AdEventListener adListener, AdContainer adContainer, String dspId) {
        super(context, adSource, configItem, adListener, adContainer, dspId);
        nativeManager = new BaiduNativeManager(context, adLoadingMap);
    }

    @Override
    public boolean isReady() {
        return super.isReady();
    }

    @Override
    public void loadAd() {
        RequestParameters params = newRequestBuilder().build();
        nativeManager.loadFeedAd(params, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // A null or empty list is handled like a no-ad callback, and nativeResponse and
                // presenter stay unset.
                if (list == null || list.size() == 0) {
                    reportNoAdError(StringDecoder.decrypt(""));
                    notifyNoAdFinished();
                    return;
                }
                // Only the first response is used; any further entries are ignored.
                nativeResponse = list.get(0);

                if (isBiddingMode()) {
                    String ecpmLevel = nativeResponse.getECPMLevel();
                    // The price is recorded before onAdLoaded fires, so it is already in place
                    // when the listener learns the ad is ready.
                    double ecpm = parseEcpm(ecpmLevel);
                    recordEcpm(ecpm);
                }

                presenter = new BaiduNativeAd(hostContext, nativeResponse, adListener);
                if (BaiduFeedAdLoader.this.adListener != null) {
                    BaiduFeedAdLoader.this.adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                // The error code and SDK message are joined by a decoded string; onNativeFail
                // builds the same message.
                String errorMessage = errorCode+ StringDecoder.decrypt("") + message;
                reportNoAdError(errorMessage);
                notifyNoAdFinished();
            }

            @Override
            public void onLpClosed() {
                // Closing the landing page is forwarded as the ad's close event.
                if (BaiduFeedAdLoader.this.adListener != null) {
                    BaiduFeedAdLoader.this.adListener.onAdClosed();
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                String errorMessage = errorCode+ StringDecoder.decrypt("") + message;
                reportNoAdError(errorMessage);
                notifyNoAdFinished();
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onVideoDownloadFailed() {
            }
        });
    }

    @Override
    public void onLose(AdLoader adLoader) {
        super.onLose(adLoader);
        // The loss goes to Baidu only if a response was loaded; otherwise only the base handling
        // runs.
        if (nativeResponse != null) {
            String failReason = getFailReason();
            HashMap<String, Object> map = buildBiddingMap(adLoader);
            nativeResponse.biddingFail(failReason, map);
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (presenter != null) {
            if (presenter instanceof BaiduNativeAd) {
                ((BaiduNativeAd) presenter).setContext(activity);
            }
            presenter.submitTask(new AdTask(adListener, null) {
                @Override
                public void run() {
                    // The base task runs first, then the win is reported with the same ECPM level
                    // that was recorded at load.
                    super.run();
                    // report the winning price to Baidu
                    if (BaiduFeedAdLoader.this.isBiddingMode() && nativeResponse != null) {
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        // The display state is set and startShow is called even when no presenter exists.
        displayState = 2;
        startShow();
    }

    @Override
    public Object getRealAd() throws Throwable {
        // Any reflection failure propagates to the caller, which the Throwable clause allows.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decrypt("")).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
}
