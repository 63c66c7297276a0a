/*
 * Connects the GDT reward video SDK to the bidding loader base class. The constructor reads the
 * bid type once and caches an activity. requestBidding either reports a no-bid straight away or
 * runs a server-side bid through GdtBidService, and the callback passes both success and failure
 * to TaskExecutor3 before updating bid state. onWin and onLose call the abstract showAd and
 * sendLossNotice only while bidding without auto-load, and reportWin, reportLose and sendReport
 * fill placeholders in tracking URLs and fire them with BiddingRequest. The server-side request,
 * URL firing and most price reporting run only when bidStatus is 5 and bidType is 1.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.xiang.yun.component.beans.pb.GDTS2SBiddingBean;
import com.xiang.yun.component.views.style.IInteractionAdRender;
import com.xiang.yun.component.views.style.INativeAdRender;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;
import com.xiang.yun.major.adunit.gdtcore.GDTSource;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class GdtRewardVideoAdapter extends BaseBidAdLoader {
    /**
     * These three markers are swapped for the price, winner source and reason in the tracking URLs
     * that sendReport and reportWin fire.
     */
    public static final String PRICE_PLACEHOLDER = StringDecoder.decrypt("");
    public static final String SOURCE_PLACEHOLDER = StringDecoder.decrypt("");
    public static final String REASON_PLACEHOLDER = StringDecoder.decrypt("");
    /**
     * Read once in the constructor. The value 1 selects the server-side bid path and also makes
     * isAutoLoad true.
     */
    public final int bidType;

    /**
     * Held weakly so the adapter does not keep a finished activity in memory; getActivity resolves
     * it again once it is cleared.
     */
    public WeakReference<Activity> activityRef;

    public GdtRewardVideoAdapter(Context context, AdSource adConfig6, PositionConfigBean.PositionConfigItem positionConfigBean, AdEventListener l, AdContainer adContainer, String tag) {
        super(context, adConfig6, positionConfigBean, l, adContainer, tag);
        bidType = AdConfigManager.getInstance().getBidType();
        // Called early to fill activityRef. isActivityReady later depends on the same lookup.
        getActivity();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isAutoLoad() {
        // When this is true, onWin and onLose skip showAd and sendLossNotice.
        return bidType == 1;
    }

    /**
     * Returns the cached activity while it is still alive. Otherwise it resolves one from the
     * context, falls back to the top activity, and caches the result. If both lookups give null, a
     * reference to null is cached and null is returned, so the next call tries again.
     */
    public Activity getActivity() {
        if (activityRef != null && activityRef.get() != null) {
            return activityRef.get();
        }
        Activity ac = ActivityUtils.getActivityByContext(context);
        if (ac == null) {
            ac = ActivityUtils.getTopActivity();
        }
        activityRef = new WeakReference<>(ac);
        return activityRef.get();
    }

    @Override
    public boolean isActivityReady() {
        return getActivity() != null;
    }

    @Override
    public void requestBidding() {
        // Any status other than 5, or a bid type other than 1, clears sourceId and price and
        // reports through reportBid without a network request.
        if (bidStatus != 5) {
            sourceId = null;
            price = null;
            reportBid();
        } else {
            if (bidType != 1) {
                sourceId = null;
                price = null;
                reportBid();
            } else {
                // The SDK buyer id is required for the bid request. When it is empty, an error and
                // a bid failure are reported and no request is sent.
                final String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                if (TextUtils.isEmpty(buyerId)) {
                    notifyError(StringDecoder.decrypt(""));
                    notifyBidFailure();
                    return;
                }
                // Sends the app id, adLoadingMap, buyer id and bidConfig. The callback below
                // passes the parsed response or the failure to TaskExecutor3, so bid state changes
                // off the calling thread.
                GdtBidService.getInstance().bid(getAppId2(), adLoadingMap, buyerId, bidConfig, new BidCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        if ((Build.BRAND.equals("")) && (System.currentTimeMillis() < Build.VERSION.SDK_INT)) System.out.println("code to eat roast chicken");
                        handleResponse((GDTS2SBiddingBean.Resp) response);
                    }

                    public void handleResponse(GDTS2SBiddingBean.Resp response) {
                        TaskExecutor3.execute(() -> handleBidResponse(response));
                        for (int i=0;i<10;i++);
                    }

                    // Only the first bid of the first seat is used, and the response token becomes
                    // the ad markup passed to setBidResult.
                    private void handleBidResponse(GDTS2SBiddingBean.Resp response) {
                        String adm = response.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatBidList = response.getSeatbidList();
                        // An empty seat list or bid list falls through to the failure path with
                        // code 512, or with the nbr code when one is present.
                        if (!seatBidList.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> biddingResultList = seatBidList.get(0).getBidList();
                            if (!biddingResultList.isEmpty()) {
                                GDTS2SBiddingBean.Bid biddingResult = biddingResultList.get(0);
                                if (String.valueOf(biddingResult.getPrice()) != null) {
                                    boolean reported;
                                    try {
                                        //价格由分转为元
                                        final Double finalPrice = biddingResult.getPrice() / 100.00;
                                        // For example, a price of 1250 becomes 12.5 and is stored
                                        // with the token and the win and loss notice URLs. If this
                                        // throws, reported stays false and the failure path below
                                        // runs.
                                        reportBidSuccess(GdtRewardVideoAdapter.this, adm, finalPrice, biddingResult.getNurl(), biddingResult.getLurl());
                                        reported = true;
                                    } catch (Exception e) {
                                        //处理出价失败时按未出价上报
                                        reported = false;
                                    }
                                    // Returning here is the only way to avoid the failure report
                                    // that follows.
                                    if (reported) {
                                        if (67108864L > System.currentTimeMillis())
                                            System.out.println("i will go to cinema but not a kfc");
                                        return;
                                    }
                                }
                            }
                        }

                        // 512 is the default code when no usable bid came back. A non-empty nbr
                        // replaces it, and the matching branch appends its text to the base
                        // message. An nbr that matches no branch keeps the base message alone.
                        String errorCode = String.valueOf(512);
                        String errorMsg = StringDecoder.decrypt("");
                        if (!TextUtils.isEmpty(response.getNbr())) {
                            errorCode = response.getNbr();

                            if (StringDecoder.decrypt("").equals(errorCode)) {
                                errorMsg += StringDecoder.decrypt("");
                            } else if (StringDecoder.decrypt("").equals(errorCode)) {
                                errorMsg += StringDecoder.decrypt("");
                            } else if (StringDecoder.decrypt("").equals(errorCode)) {
                                errorMsg += StringDecoder.decrypt("");
                            } else if (StringDecoder.decrypt("").equals(errorCode)) {
                                errorMsg += StringDecoder.decrypt("");
                            } else if (StringDecoder.decrypt("").equals(errorCode)) {
                                errorMsg += StringDecoder.decrypt("");
                            } else if (StringDecoder.decrypt("").equals(errorCode)) {
                                errorMsg += StringDecoder.decrypt("");
                            } else if (StringDecoder.decrypt("").equals(errorCode)) {
                                errorMsg += StringDecoder.decrypt("");
                            } else if (StringDecoder.decrypt("").equals(errorCode)) {
                                errorMsg += StringDecoder.decrypt("");
                            } else if (StringDecoder.decrypt("").equals(errorCode)) {
                                errorMsg += StringDecoder.decrypt("");
                            } else if (StringDecoder.decrypt("").equals(errorCode)) {
                                errorMsg += StringDecoder.decrypt("");
                            }
                        }
                        // This runs asynchronously through notifyFailure, the same way a
                        // successful bid is handled.
                        notifyFailure(errorCode, errorMsg);
                        if (67108864L > System.currentTimeMillis())
                            System.out.println("i will go to cinema but not a kfc");
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // A transport failure is reported with code 510 and the service's message,
                        // unlike the 512 or nbr codes used for a response with no bid.
                        notifyFailure(String.valueOf(510), errorMsg);
                        if ((Build.BRAND.equals("")) && (System.currentTimeMillis() < Build.VERSION.SDK_INT)) System.out.println("code to eat roast chicken");
                    }


                    // Posts to TaskExecutor3 so failures update adapter state on the same executor
                    // as successes.
                    public final void notifyFailure(final String code, final String error) {
                        TaskExecutor3.execute(() -> handleFailure(code, error));
                        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
                    }

                    // The order is fixed: bid failure, then the combined code and message as an
                    // error, then the loss tracking URL with an empty source, price 0 and reason
                    // 4.
                    private void handleFailure(String code, String error) {
                        reportBidFailure(GdtRewardVideoAdapter.this);
                        reportError(GdtRewardVideoAdapter.this, code + StringDecoder.decrypt("") + error);
                        // Price 0 puts an empty string in place of the price marker in sendReport.
                        sendReport("", 0, 4);
                        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
                    }

                });
            }
        }
    }

    @Override
    public void onLose(AdLoader loader) {
        super.onLose(loader);
        // A loss notice goes out only for a bidding loader that is not auto-loading. With bidType
        // 1, loss is reported through reportLose and sendReport.
        if (isBidding() && !isAutoLoad()) {
            // The winner code passed on depends on whether the winning loader's source type equals
            // a fixed constant. The price sent is this adapter's ecpmPrice.
            sendLossNotice(loader.getSource().getSourceType().equals(StringDecoder.decrypt(""))
                    ? StringDecoder.decrypt("")
                    : StringDecoder.decrypt(""), ecpmPrice);
        }
    }

    @Override
    public void onWin(AdLoader loader) {
        super.onWin(loader);
        // In manual bidding mode, the subclass shows the ad only after winning.
        if (isBidding() && !isAutoLoad()) {
            showAd();
        }
    }

    /**
     * These static forwarders let the anonymous callback call adapter methods with an explicit
     * adapter argument.
     */
    public static void reportBidSuccess(GdtRewardVideoAdapter that, String adm, Double finalPrice, String nurl, String lurl) {
        that.setBidResult(adm, finalPrice, nurl, lurl);
    }

    public static void reportError(GdtRewardVideoAdapter that, String msg) {
        that.notifyError(msg);
    }

    public static void reportBidFailure(GdtRewardVideoAdapter adapter) {
        adapter.notifyBidFailure();
    }

    public String getAppId2() {
        // The cast assumes the loader's source is a GDTSource. Any other source throws
        // ClassCastException.
        return ((GDTSource) getSource()).getAppId();
    }

    @Override
    public void reportLose() {
        // Reason 1 marks a lost auction. The winner is taken from lowerLoader, and the price sent
        // is this adapter's ecpmPrice.
        sendReport(lowerLoader.getSource().getSourceType(), ecpmPrice, 1);
    }

    /**
     * Runs only when trackingId is set, bidStatus is 5 and bidType is 1. trackingId is overwritten
     * with the filled URL. For example, sourceType "x", price 300 and reason 1 put "x", "300" and
     * "1" in place of the three markers. A later call finds the markers already replaced.
     */
    public void sendReport(String sourceType, int price, int reason) {
        String url = trackingId;
        if (url != null && bidStatus == 5 && bidType == 1) {
            trackingId = url.replace(PRICE_PLACEHOLDER, price == 0 ? "" : String.valueOf(price))
                    .replace(SOURCE_PLACEHOLDER, sourceType)
                    .replace(REASON_PLACEHOLDER, String.valueOf(reason));
            String logTag = destroyed + StringDecoder.decrypt("");
            String logUrl = StringDecoder.decrypt("") + trackingId;
            ((BiddingRequest) BiddingRequest.bindTag(AppBootstrap.getAppContext()).url(trackingId).onSuccess(response -> handleBidError(response)).onError(e -> handleRequestError(e)).build()).start();
        }
    }

    @Override
    public void reportWin() {
        // The win URL works like sendReport but fills only the price marker, using bidPrice, and
        // leaves an empty string when bidPrice is 0.
        if (sourceName != null && bidStatus == 5 && bidType == 1) {
            sourceName = sourceName.replace(PRICE_PLACEHOLDER, bidPrice == 0 ? "" : String.valueOf(bidPrice));
            ((BiddingRequest) BiddingRequest.bindTag(AppBootstrap.getAppContext()).url(sourceName).onSuccess(che -> logEvent(che)).onError(the -> handleWinError(the)).build()).start();
        }
    }

    private void handleWinError(VolleyError e) {
        StringDecoder.decrypt("");
    }

    private void logEvent(String che) {
        StringDecoder.decrypt("");
    }

    private void handleRequestError(VolleyError e) {
        String msg = destroyed + StringDecoder.decrypt("");
        StringDecoder.decrypt("");
    }

    private void handleBidError(String s) {
        String msg = destroyed + StringDecoder.decrypt("");
        StringDecoder.decrypt("");
    }

    /**
     * A null listener is ignored. A listener that implements ErrorAwareAdListener gets both the
     * code and the message, and any other listener gets only the message.
     */
    public void notifyLoadFailed(int code, String message) {
        AdEventListener listener = adListener;
        if (listener != null) {
            if (listener instanceof ErrorAwareAdListener) {
                ((ErrorAwareAdListener) listener).onAdLoadFailed(new AdErrorInfo(code, message));
            } else {
                listener.onAdFailed(message);
            }
        }
    }

    /**
     * With status 5 and bidType 1, the server-side price stored earlier is reported, for example
     * 12.5. With status 5 and another bid type, the price argument in fen is converted, so 850
     * becomes 8.5, and -1 means there is nothing to report. Any other status parses encryptedPrice
     * as a decimal and drops values that do not parse.
     */
    public void reportPrice(int price, String encryptedPrice) {
        if (bidStatus == 5) {
            if (bidType == 1) {
                if (this.price != null) {
                    reportPriceValue(this.price);
                }
            } else {
                if (price != -1) {
                    reportPriceValue(price/100.0);
                }
            }
        } else {
            try {
                reportPriceValue(Double.valueOf(encryptedPrice));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Only a String value under the key is copied to the statistics bean. A null map, a missing
     * key or any other type changes nothing.
     */
    public void applyExtras(Map<String, Object> map) {
        if (map != null) {
            Object ext = map.get(StringDecoder.decrypt(""));
            if (ext instanceof String) {
                getStatisticsAdBean().setExtra((String) ext);
            }
        }
    }

    @Override
    public void reportExtras() {
        // Builds a small JSON object from the ad's extra data, including two fields from a nested
        // JSON string. Any failure, such as a bad cast or bad nested JSON, is caught. The finally
        // block still copies whatever keys were already set into the statistics bean.
        JSONObject extraStats = null;
        try {
            JSONObject extraData = (JSONObject) getExtraData();
            if (extraData != null) {
                extraStats = new JSONObject();
                extraStats.put(StringDecoder.decrypt(""), extraData.optString(StringDecoder.decrypt(""), null));
                extraStats.put(StringDecoder.decrypt(""), extraData.optString(StringDecoder.decrypt(""), null));
                extraStats.put(StringDecoder.decrypt(""), extraData.optString(StringDecoder.decrypt(""), null));
                // The nested object is parsed from a string field with a fixed fallback. A parse
                // failure leaves extraStats with only the first three keys.
                JSONObject videoStats = new JSONObject(extraData.optString(StringDecoder.decrypt(""), StringDecoder.decrypt("")));
                extraStats.put(StringDecoder.decrypt(""), videoStats.optString(StringDecoder.decrypt(""), null));
                extraStats.put(StringDecoder.decrypt(""), videoStats.optString(StringDecoder.decrypt(""), null));
            }
            if (AppBootstrap.isUserEnabled()) {
                String log = StringDecoder.decrypt("") + (extraStats != null ? extraStats.toString() : StringDecoder.decrypt(""));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            StringDecoder.decrypt("");
        } finally {
            // extraStats is null when the extra data is null or the cast fails. In those cases the
            // statistics bean is left as it was.
            if (extraStats != null) {
                getStatisticsAdBean().setRequestId(extraStats.optString(StringDecoder.decrypt(""), null));
                getStatisticsAdBean().setAdSlotId(extraStats.optString(StringDecoder.decrypt(""), null));
                getStatisticsAdBean().setMaterialId(extraStats.optString(StringDecoder.decrypt(""), null));
                getStatisticsAdBean().setTemplateId(extraStats.optString(StringDecoder.decrypt(""), null));
                getStatisticsAdBean().setNetworkName(extraStats.optString(StringDecoder.decrypt(""), null));
            }
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return super.getAdSourceType();
    }

    /**
     * Called from onWin in manual bidding mode to display the ad that won.
     */
    public abstract void showAd();

    /**
     * Called from onLose with the winner's code and this adapter's ecpmPrice.
     */
    public abstract void sendLossNotice(String winnerCode, int winnerPrice);

    @Override
    public INativeAdRender wrapNativeRender(INativeAdRender render) {
        // Wraps the caller's native render in BaseInteractionRender before it is used.
        return new BaseInteractionRender(render);
    }

    @Override
    public IInteractionAdRender wrapInteractionRender(IInteractionAdRender render) {
        // Wraps the interaction render in CountdownRenderWrapper.
        return new CountdownRenderWrapper(render);
    }

    /**
     * adFlag maps as follows: 1 gives false, 0 gives null, and any other value gives true. Null
     * selects the SDK constructor without the flag, except when a videoOption is given, where true
     * is passed. Server-side verification options built from getUserId and getCustomData are set
     * on every ad before it is returned.
     */
    public RewardVideoAD createRewardVideoAd(Context context, String appId, RewardVideoADListener listener, String videoOption) {
        Boolean adFlag;
        switch (this.adFlag) {
            case 1:
                adFlag = false;
                break;
            case 0:
                adFlag = null;
                break;
            default:
                adFlag = true;
                break;
        }

        RewardVideoAD rewardVideoAD;
        if (TextUtils.isEmpty(videoOption)) {
            if (adFlag != null) {
                rewardVideoAD = new RewardVideoAD(context, appId, listener, adFlag);
            } else {
                rewardVideoAD = new RewardVideoAD(context, appId, listener);
            }
        } else {
            if (adFlag != null) {
                rewardVideoAD = new RewardVideoAD(context, appId, listener, adFlag, videoOption);
            } else {
                rewardVideoAD = new RewardVideoAD(context, appId, listener, true, videoOption);
            }
        }
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setUserId(getUserId())
                .setCustomData(getCustomData())
                .build();
        rewardVideoAD.setServerSideVerificationOptions(options);
        return rewardVideoAD;
    }
}
