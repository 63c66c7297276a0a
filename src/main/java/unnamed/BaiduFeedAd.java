/*
 * Loads and shows one Baidu feed ad through the SDK's native manager, with nativeResponse shared
 * by every step. loadAd requests an ad as wide as the app screen at 16:9. On success it keeps the
 * first response, prices it in bidding mode, wraps it for display, starts its video preload and
 * notifies adListener. On failure or no fill it reports the error and calls onLoadFailed. show
 * expects a finished load, and onLose passes a lost bid back to the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd extends BaseAdLoader {

    /**
     * Stays null until onNativeLoad receives a non-empty list, so show's bid report and onLose
     * both skip the SDK calls before then.
     */
    public NativeResponse nativeResponse;
    public final BaiduNativeManager nativeManager;

    public BaiduFeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                       AdEventListener listener, AdContainer container, String adKey) {
        super(context, adSource, item, listener, container, adKey);
        // Built once in the constructor, so repeated loadAd calls reuse the same manager.
        nativeManager = new BaiduNativeManager(context, adLoadingMap, true);
    }

    @Override
    public boolean isReady() {
        return super.isReady();
    }

    @Override
    public void loadAd() {
        // Request a 16:9 feed ad spanning the screen width
        int width = ScreenUtils.getAppScreenWidth();
        // Truncating cast, for example a width of 1080 gives 1080 / 1.7777778 ≈ 607.5, so a height
        // of 607.
        int height = (int) (width / 1.7777778f);
        RequestParameters build = createRequestBuilder().setWidth(width).setHeight(height).build();
        nativeManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                StringHelper.decrypt("");
            }

            @Override
            public void onNativeFail(int reason, String message) {
                String str = reason + StringHelper.decrypt("") + message;
                String logMessage = StringHelper.decrypt("") + str;
                reportError(str);
                onLoadFailed();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> ads) {
                StringHelper.decrypt("");
                // An empty list is handled exactly like onNoAd, with an error report followed by
                // onLoadFailed.
                if (ads == null || ads.size() == 0) {
                    String errorMessage = StringHelper.decrypt("");
                    reportError(errorMessage);
                    onLoadFailed();
                    return;
                }
                // Only the first response is used, and any further ones are dropped.
                nativeResponse = ads.get(0);
                // The price comes from the SDK's eCPM level only in bidding mode; otherwise
                // setPrice is not called here.
                if (isBiddingMode()) {
                    double eCpm = parseEcpm(nativeResponse.getECPMLevel());
                    setPrice(eCpm);
                }
                // The wrapper receives adListener, so its display events reach the same listener
                // as the load result.
                feedAd = new BaiduNativeAd2(context, nativeResponse, adListener);
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                StringHelper.decrypt("");
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringHelper.decrypt("");
            }

            @Override
            public void onNoAd(int reason, String message) {
                String str = reason + StringHelper.decrypt("") + message;
                String logMessage = StringHelper.decrypt("") + str;
                reportError(str);
                onLoadFailed();
            }
        });
    }

    @Override
    public void show(Activity activity) {
        // Without an activity stack or container, no ad is shown, and the call ends as a failed
        // load instead.
        if (activityStack == null || activityStack.getContainer() == null) {
            String errorMessage = StringHelper.decrypt("");
            reportError(errorMessage);
            onLoadFailed();
            return;
        }
        // When no wrapper was built, nothing is attached, but notifyShown still runs below.
        if (feedAd != null) {
            // Points the wrapper at the showing activity rather than the context it was loaded
            // with.
            if (feedAd instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) feedAd).setContext(activity);
            }
            feedAd.setAdInteractionListener(new AdTask(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    // Report the winning bid once the ad is shown
                    if (BaiduFeedAd.this.isBiddingMode() && nativeResponse != null) {
                        String eventName = StringHelper.decrypt("") + BaiduFeedAd.this.getAdSource().getSourceType()
                                + StringHelper.decrypt("") + adLoadingMap
                                + StringHelper.decrypt("") + nativeResponse.getECPMLevel();
                        // The bid win goes back to the SDK with the same eCPM level that set the
                        // price, and only once the ad has actually appeared.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        notifyShown();
    }

    @Override
    public void onLose(AdLoader winner) {
        super.onLose(winner);
        // super.onLose always runs, but the SDK hears of the loss only when a response was loaded.
        if (nativeResponse != null) {
            String reason = getBiddingFailReason();
            HashMap failedExtra = buildBiddingFailInfo(winner);
            String eventName = StringHelper.decrypt("") + getAdSource().getSourceType()
                    + StringHelper.decrypt("") + adLoadingMap
                    + StringHelper.decrypt("") + reason
                    + StringHelper.decrypt("") + failedExtra.toString();
            nativeResponse.biddingFail(reason, failedExtra);
        }
    }

    // Reads an internal field of the Baidu response via reflection
    @Override
    public Object getRealAd() throws Throwable {
        // Any reflection failure reaches the caller through the declared Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringHelper.decrypt("")).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public boolean supportsCaching() {
        return true;
    }

}
