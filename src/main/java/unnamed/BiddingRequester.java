/*
 * Sends a bid request for one ad slot and returns a single response type through a callback.
 * requestBid chooses the protocol on each call: when AdConfigManager reports ready,
 * requestCustomBid posts a custom BidRequest and converts its BidResponse into the standard Resp;
 * otherwise requestStandardBid posts a standard Req and passes its Resp through unchanged. Both
 * paths use ProtoNetRequest with POST and report Volley errors to the callback as the error's
 * message. One shared instance, built with the application context, serves all callers.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.xiang.yun.component.beans.pb.CSJS2SBiddingBean;
import com.xiang.yun.component.beans.pb.CSJS2SBiddingCustomBean;

public final class BiddingRequester extends BaseApiClient {

    /**
     * The instance is built when this holder class is first initialized, and class initialization
     * runs only once, even if several threads call getInstance at the same time.
     */
    public static class InstanceHolder {
        public static final BiddingRequester instance = new BiddingRequester();

        public static BiddingRequester getInstance() {
            return instance;
        }
    }

    public static BiddingRequester getInstance() {
        return InstanceHolder.getInstance();
    }

    private BiddingRequester() {
        super(AppBootstrap.getAppContext());
    }

    @Override
    public String getBaseUrl() {
        // Both request methods set a full URL on each request, so neither depends on a base URL
        // from here.
        return null;
    }

    /**
     * The readiness check runs on every call, so a configuration that becomes ready switches later
     * calls to the custom protocol. clientIp is used only on the custom path.
     */
    public void requestBid(String sdkToken,
                           String sceneId, String slotId,
                           String clientIp,
                           BidCallback<CSJS2SBiddingBean.Resp> callback) {
        //配置就绪时走自定义竞价协议，否则走标准竞价协议
        if (AdConfigManager.getInstance().isReady()) {
            requestCustomBid(sdkToken, sceneId, slotId, clientIp, callback);
        } else {
            requestStandardBid(sdkToken, sceneId, slotId, callback);
        }
    }

    /**
     * The slot id joins a prefix, the user id, sceneId and slotId with separators, in the same
     * layout as the standard path.
     */
    public final void requestCustomBid(String sdkToken,
                                       String sceneId, String slotId,
                                       String clientIp,
                                       BidCallback<CSJS2SBiddingBean.Resp> callback) {
        // The default BidResponse instance is the prototype that the network layer parses the
        // reply into.
        ProtoNetRequest.<CSJS2SBiddingCustomBean.BidResponse>create(context,
                CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance()).enableRaw()

                .setDefaultMessage(
                        CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                                .setRequestId(StringWrapper.wrap(EventReporter3.getSessionId()))
                                .setAdxName(StringDecoder.decrypt(""))
                                .setIp(StringWrapper.wrap(clientIp))
                                .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                        .setId(StringDecoder.decrypt("") + AppBootstrap.getUserId()
                                                + StringDecoder.decrypt("") + sceneId
                                                + StringDecoder.decrypt("") + slotId)
                                        .build())
                                .setSdkToken(StringWrapper.wrap(sdkToken))
                                .build()
                )

                .setUrl(StringDecoder.decrypt(""))

                .setMethod(Request.Method.POST)

                //请求成功
                .setListener((com.android.volley.Response.Listener<CSJS2SBiddingCustomBean.BidResponse>) customBidResp -> {
                    StringDecoder.decrypt("");
                    String message = StringDecoder.decrypt("") + JsonFormat.printToString(customBidResp);

                    // Status code, reason and description are copied for every reply, including
                    // replies that carry no ads.
                    CSJS2SBiddingBean.Resp.Builder resp = CSJS2SBiddingBean.Resp.newBuilder()
                            .setStatusCode(customBidResp.getStatusCode())
                            .setReason(customBidResp.getReason())
                            .setDesc(customBidResp.getDesc());


                    // Only the first ad is read. With zero ads, price and adm keep their proto
                    // defaults, so the caller sees a price of 0.
                    if (customBidResp.getAdsCount() > 0) {
                        // The server price is divided by 100. For example, 1250 becomes 12.5.
                        resp.setPrice(customBidResp.getAds(0).getPrice() / 100d);//价格除以100换算
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta w = customBidResp.getAds(0).getCreative();
                        // Adm and notice URLs are copied only when the creative has at least one
                        // win or loss URL. Otherwise the price is still set but adm stays empty.
                        if (w.getWinNoticeUrlCount() > 0 || w.getLossNoticeUrlCount() > 0) {
                            resp.setAdm(w.getAdm());
                            for (String url : w.getWinNoticeUrlList()) {
                                resp.addWinNoticeUrl(url);
                            }
                            for (String url : w.getLossNoticeUrlList()) {
                                resp.addLossNoticeUrl(url);
                            }
                        }
                    }
                    // onSuccess fires for every parsed reply whatever its status code, so callers
                    // must check the status themselves.
                    callback.onSuccess(resp.build());
                })

                //请求失败
                .setErrorListener(error -> {
                    // Only the error message reaches the caller. The VolleyError itself is not
                    // passed on.
                    callback.onFailure(error.getMessage());
                })

                .build().execute();
    }

    /**
     * The server replies directly in the standard Resp format, so no conversion is needed. The URL
     * is assembled from the network-mode label and two further parts.
     */
    public final void requestStandardBid(String sdkToken,
                                         String sceneId, String slotId,
                                         BidCallback<CSJS2SBiddingBean.Resp> callback) {

        ProtoNetRequest.<CSJS2SBiddingBean.Resp>create(context,
                CSJS2SBiddingBean.Resp.getDefaultInstance())

                .setDefaultMessage(
                        CSJS2SBiddingBean.Req.newBuilder()
                                .setToken(StringWrapper.wrap(sdkToken))
                                .addAdsLots(StringDecoder.decrypt("") + AppBootstrap.getUserId()
                                        + StringDecoder.decrypt("") + sceneId
                                        + StringDecoder.decrypt("") + slotId)
                                .build()
                )

                .setUrl(AdDeviceInfoUtils.joinWithTimestamp(AdDeviceInfoUtils.pickNetModeLabel(), StringDecoder.decrypt(""), StringDecoder.decrypt("")))

                .setMethod(Request.Method.POST)

                //请求成功
                .setListener((com.android.volley.Response.Listener<CSJS2SBiddingBean.Resp>) resp -> {
                    // The log message is built only while AdSwitch is enabled, and the response is
                    // delivered either way.
                    if (AdSwitch.isEnabled()) {
                        StringDecoder.decrypt("");
                        String message = StringDecoder.decrypt("") + JsonFormat.printToString(resp);
                    }

                    callback.onSuccess(resp);
                })

                //请求失败
                .setErrorListener(error -> {
                    callback.onFailure(error.getMessage());
                })

                .build().execute();
    }

}
