/*
 * Runs a server-to-server bidding flow for one ad source and builds the ad request from its
 * result. requestBidding asks BiddingRequester for a bid; on the TaskExecutor it either stores the
 * returned markup and price through setBidResult, or routes an error code through postFailure.
 * loadAd then writes the price into bidAdm, and buildAdSlot passes that markup to the SDK with
 * withBid. The bidAdm field is shared by all three. Failures and lost auctions trigger reportLose,
 * which fills placeholders in each tracking URL and fires it with BiddingRequest.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.xiang.yun.component.beans.pb.CSJS2SBiddingBean;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BiddingAdBase extends BaseBidAdLoader {

    /**
     * When true, buildAdSlot calls supportRenderControl on the slot builder; nothing in this class
     * sets it.
     */
    public boolean supportRenderControl;
    /**
     * Bid markup from the last successful bid response. It is written in handleResponse, gets its
     * price substituted in loadAd, and is attached to the slot in buildAdSlot only when non-empty.
     */
    public String bidAdm;

    public BiddingAdBase(Context context, AdSource adConfig, PositionConfigBean.PositionConfigItem item, AdEventListener listener, AdContainer adContainer, String key) {
        super(context, adConfig, item, listener, adContainer, key);
    }

    /**
     * Slot id sent with the bid request; an empty value fails requestBidding with code 504 before
     * any request is made.
     */
    public abstract String getSlotId();

    @Override
    public boolean isAutoLoad() {
        return true;
    }

    @Override
    public boolean isSupportBidding() {
        return true;
    }

    //---------bid---------

    @Override
    public void loadAd() {
        // Divides by 1000 and then by 100, so a bidPrice of 250000 gives 250000 / 1000 / 100 =
        // 2.5.
        double price = bidPrice / 1000d / 100d;
        // Unless logout style is on, the price is written into the markup in place of a
        // placeholder. bidAdm must already be non-null here, or replace throws.
        if (!AdConfigManager.getInstance().getLogoutStyle()) {
            bidAdm = bidAdm.replace(StringDecoder.decode(""), String.valueOf(price));
            String bid = StringDecoder.decode("") + upperLoader + StringDecoder.decode("") + sourceName() + StringDecoder.decode("") + price + StringDecoder.decode("");
        } else {
            String bid = StringDecoder.decode("") + upperLoader + StringDecoder.decode("") + sourceName() + StringDecoder.decode("");
        }
        super.loadAd();
    }

    @Override
    public void reportWin() {

        // Exits when sourceName is null or the loader is inactive; sourceName is read as a JSON
        // array of URLs.
        if (sourceName == null || !isActive()) return;
        // JSON.parseArray returns null for null input, so that case is skipped; each URL gets its
        // own fire-and-forget request.
        List<String> urls = JSON.parseArray(sourceName, String.class);
        if (urls != null) {
            for (String url : urls) {
                BiddingRequest.bindTag(AppBootstrap.getAppContext()).request(url)
                        .onSuccess(response -> logLossNotice(response)).onError(error -> logLossRequestError(error))
                        .execute().start();
            }
        }
    }


    @Override
    public void requestBidding() {
        // An inactive loader skips the network bid and goes straight to reportBid.
        if (!isActive()) {
            reportBid();
        } else {
            if (TextUtils.isEmpty(getSlotId())) {
                postFailure(String.valueOf(504), StringDecoder.decode(""));
                return;
            }
            // The callback runs off the caller's flow. Both its failure path and its response
            // handling end in postFailure or setBidResult, so exactly one outcome is reported per
            // request.
            BiddingRequester.getInstance().requestBid(getSlotId(), bidAdType, adLoadingMap, bidParam, new BidCallback() {
                @Override
                public void onFailure(String errMsg) {
                    // An empty SDK message is replaced by a fixed default, and the failure is
                    // tagged with code 510.
                    String message = TextUtils.isEmpty(errMsg) ? StringDecoder.decode("") : errMsg;
                    notifyFailure(BiddingAdBase.this, String.valueOf(510), message);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onSuccess(Object response) {
                    postResponse((CSJS2SBiddingBean.Resp) response);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                public void postResponse(CSJS2SBiddingBean.Resp resp) {
                    // Response parsing is moved onto TaskExecutor, so handleResponse does not run
                    // on the callback's thread.
                    TaskExecutor.execute(() -> handleResponse(resp));
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                    // String.valueOf of the numeric status code always yields text, so the 512
                    // fallback below matters only if that changes.
                    String statusCode = String.valueOf(resp.getStatusCode());
                    if (TextUtils.isEmpty(statusCode)) {
                        statusCode = String.valueOf(512);
                    }
                    // bidAdm is overwritten even when the response turns out to be a failure, so a
                    // stale markup from an earlier bid does not survive.
                    bidAdm = resp.getAdm();
                    // Only a matching status with non-empty markup counts as a win; anything else
                    // falls through to the failure report below.
                    if (StringDecoder.decode("").equals(statusCode) && !TextUtils.isEmpty(bidAdm)) {
                        try {
                            // The price is parsed from its string form; any exception here,
                            // including one from the notice lists or setBidResult, turns the
                            // result into failure code 512.
                            Double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                            ProtocolStringList winNoticeUrlList = resp.getWinNoticeUrlList();
                            ProtocolStringList lossNoticeUrlList = resp.getLossNoticeUrlList();
                            reportBidWin(BiddingAdBase.this, bidAdm, price,
                                    JSON.toJSONString(winNoticeUrlList),
                                    JSON.toJSONString(lossNoticeUrlList));
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            return;
                        } catch (Exception e) {
                            statusCode = String.valueOf(512);
                        }
                    }
                    // The failure path reports the response status, or 512 after a parse error,
                    // with the response description or a default text.
                    String desc = resp.getDesc();
                    notifyFailure(BiddingAdBase.this, statusCode, TextUtils.isEmpty(desc) ? StringDecoder.decode("") : desc);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            });
        }
    }


    public Object getAdInstance() {
        return null;
    }

    //---------申请---------
    public AdSlot buildAdSlot() {
        // Screen size in pixels is the default size. The express size gets the same values
        // converted to dp, for example 1080 px at density 3 becomes 360 dp.
        int widthPx = ScreenUtils.getAppScreenWidth();
        int heightPx = ScreenUtils.getAppScreenHeight();

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adLoadingMap)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(widthPx, heightPx)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(widthPx), SizeUtils.px2dp(heightPx))
                .setUserID(getUserId())
                .setMediaExtra(getCustomData())
                .setOrientation(1);

        // Prime fields must be applied before build; the bid markup is attached only when a bid
        // supplied one.
        applyPrimeRit(builder);
        if (supportRenderControl) {
            builder.supportRenderControl();
        }
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }

        // Splash ads are sized to their container when it has been laid out. A container reporting
        // 0 in either dimension, e.g. 1080×0 before layout, falls back to the screen size. A
        // missing container keeps the defaults set above.
        if (getAdSourceType() == AdSourceType.SPLASH) {
            AdContainer container = adContainer;
            if (container != null) {
                ViewGroup splashContainer = container.getContainerView();
                if (splashContainer != null) {
                    int containerWidth = splashContainer.getWidth();
                    int containerHeight = splashContainer.getHeight();
                    if (containerWidth <= 0 || containerHeight <= 0) {
                        builder.setImageAcceptedSize(widthPx, heightPx);
                        builder.setExpressViewAcceptedSize(SizeUtils.px2dp(widthPx), SizeUtils.px2dp(heightPx));
                    } else {
                        builder.setImageAcceptedSize(containerWidth, containerHeight);
                        builder.setExpressViewAcceptedSize(SizeUtils.px2dp(containerWidth), SizeUtils.px2dp(containerHeight));
                    }
                }
            }
        }
        return builder.build();
    }

    /**
     * Creates the SDK's native loader bound to this loader's context.
     */
    public TTAdNative createAdNative() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * Copies two optional string entries into the statistics bean. A null map, absent keys or
     * non-String values leave the bean unchanged.
     */
    public void applyExtras(Map<String, Object> extraInfo) {
        if (extraInfo != null) {
            Object requestId = extraInfo.get(StringDecoder.decode(""));
            Object extra = extraInfo.get(StringDecoder.decode(""));
            if (requestId instanceof String) {
                getStatisticsAdBean().setRequestId((String) requestId);
            }
            if (extra instanceof String) {
                getStatisticsAdBean().setExtra((String) extra);
            }
        }
    }

    @Override
    public void reportExtras() {
        JSONObject errorInfo = null;
        try {
            // getRealAd is cast to JSONObject. If it is another type, the ClassCastException lands
            // in the catch below, and statistics are copied only when a nested JSON string is
            // present.
            JSONObject errorObject = (JSONObject) getRealAd();
            if (errorObject != null && errorObject.has(StringDecoder.decode(""))) {
                errorInfo = new JSONObject(errorObject.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                errorInfo.put(StringDecoder.decode(""), errorObject.optString(StringDecoder.decode(""), null));
                errorInfo.put(StringDecoder.decode(""), errorObject.optString(StringDecoder.decode(""), null));
            }
        } catch (Throwable throwable) {
            // getAdInstance returns null here, so this branch records a reason only when a
            // subclass overrides it.
            StringDecoder.decode("");
            if (getAdInstance() != null) {
                getStatisticsAdBean().setReason(getAdInstance().getClass().getName());
            }
        } finally {
            // Runs after both success and failure; the five fields are copied only when the nested
            // object was parsed, and missing keys give null.
            if (errorInfo != null) {
                getStatisticsAdBean().setTitle(errorInfo.optString(StringDecoder.decode(""), null));
                getStatisticsAdBean().setDescription(errorInfo.optString(StringDecoder.decode(""), null));
                getStatisticsAdBean().setAppName(errorInfo.optString(StringDecoder.decode(""), null));
                getStatisticsAdBean().setLandingUrl(errorInfo.optString(StringDecoder.decode(""), null));
                getStatisticsAdBean().setDeepLink(errorInfo.optString(StringDecoder.decode(""), null));
            }
        }
    }

    public void applyPrimeRit(AdSlot.Builder builder) {
        // In prime mode the slot carries positionId as prime rit and index as load sequence;
        // otherwise the builder is left alone.
        if (AdConfigManager.getInstance().isPrimeMode()) {
            String primeMsg = StringDecoder.decode("") + adLoadingMap + StringDecoder.decode("") + positionId + StringDecoder.decode("") + index;
            builder.setPrimeRit(positionId).setAdloadSeq(index);
        } else {
            String normalMsg = StringDecoder.decode("") + adLoadingMap + StringDecoder.decode("");
        }
    }

    // ---------失败处理---------

    public static void notifyFailure(BiddingAdBase loader, String errorCode, String errorMsg) {
        // Static entry used by the bid callback; it simply forwards to the instance's postFailure.
        loader.postFailure(errorCode, errorMsg);
    }

    public final void postFailure(String errorCode, String errorMsg) {
        // Failure handling is queued on TaskExecutor, so it runs after any work already queued,
        // including response handling.
        TaskExecutor.execute(() -> doNotifyFailure(errorCode, errorMsg));
    }

    private void doNotifyFailure(String errCode, String errMsg) {
        // A loader that has already finished ignores later failures, so a second failure does not
        // notify or report a loss again.
        if (loadFinished) return;
        markLoadFailed();
        // Listeners get one string joining code, separator and message; the loss report follows
        // the error notification.
        notifyError(errCode + StringDecoder.decode("") + errMsg);
        reportLose();
    }


    @Override
    public void notifyBidFailure() {
        // After the parent's handling, every URL in trackingId gets one placeholder replaced and
        // is requested once.
        super.notifyBidFailure();
        List<String> urls = JSON.parseArray(trackingId, String.class);
        if (urls != null) {
            for (String url : urls) {
                String formattedUrl = url.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                String resultTag = logTag + StringDecoder.decode("");
                String resultMsg = StringDecoder.decode("") + formattedUrl;
                BiddingRequest.bindTag(AppBootstrap.getAppContext())
                        .request(formattedUrl)
                        .onSuccess(response -> logBidResultResponse(response))
                        .onError(error -> logBidResultError(error))
                        .execute().start();
            }
        }
    }

    // ---------竞败---------
    @Override
    public void reportLose() {
        // Loss reports need tracking URLs and an active loader; otherwise nothing is sent.
        if (trackingId == null || !isActive()) return;
        String winSource = "";
        AdLoader winnerLoader = lowerLoader;
        // The winning loader's source type is mapped to a label through a chain of exact matches.
        // An unmatched type or a missing winner leaves the label empty.
        if (winnerLoader != null) {
            String sourceType = winnerLoader.getSource().getSourceType();
            if (sourceType.equals(StringDecoder.decode(""))) {
                winSource = StringDecoder.decode("");
            } else if (sourceType.equals(StringDecoder.decode(""))) {
                winSource = StringDecoder.decode("");
            } else if (sourceType.equals(StringDecoder.decode(""))) {
                winSource = StringDecoder.decode("");
            } else if (sourceType.equals(StringDecoder.decode(""))) {
                winSource = StringDecoder.decode("");
            } else if (sourceType.equals(StringDecoder.decode(""))) {
                winSource = StringDecoder.decode("");
            } else if (sourceType.equals(StringDecoder.decode(""))) {
                winSource = StringDecoder.decode("");
            }
        }
        List<String> urls = JSON.parseArray(trackingId, String.class);
        if (urls != null) {
            for (String url : urls) {
                // Three placeholders are filled in order: a fixed value, this loader's ecpmPrice,
                // and the winner label.
                String formattedUrl = url
                        .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                        .replace(StringDecoder.decode(""), String.valueOf(ecpmPrice))
                        .replace(StringDecoder.decode(""), winSource);
                String loseTag = logTag + StringDecoder.decode("");
                String bidLose = StringDecoder.decode("") + String.valueOf(ecpmPrice) + StringDecoder.decode("") + winSource;
                // Each request runs on its own; a failing URL does not stop the others, and its
                // result only reaches the log callbacks.
                BiddingRequest.bindTag(AppBootstrap.getAppContext())
                        .request(formattedUrl)
                        .onSuccess(response -> logLossUrl(response))
                        .onError(error -> logLossError(error))
                        .execute().start();
            }
        }
    }

    // 竞败上报错误信息
    private void logLossError(VolleyError error) {
        String formattedMessage = logTag + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    // 竞败上报采集请求信息
    private void logLossUrl(String url) {
        String result = logTag + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    private void logBidResultError(VolleyError error) {
        String formattedMessage = logTag + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    private void logBidResultResponse(String response) {
        String result = logTag + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    private void logLossRequestError(VolleyError error) {
        StringDecoder.decode("");
    }

    private void logLossNotice(String response) {
        StringDecoder.decode("");
    }

    /**
     * The win and loss notice lists arrive as JSON array strings, the same form reportWin and
     * reportLose later parse back.
     */
    public static void reportBidWin(BiddingAdBase loader, String bidAdm, Double price, String winNoticeUrls, String lossNoticeUrls) {
        loader.setBidResult(bidAdm, price, winNoticeUrls, lossNoticeUrls);
    }

}
