/*
 * Requests a server-side bid for one ad slot and delivers the answer to a ResponseCallback as a
 * Resp protobuf message. requestBid chooses a path by the config's client-bid flag: postBid sends
 * a JSON POST through a Volley queue and hand-builds the Resp from the JSON reply, while
 * requestViaRpc sends a protobuf Req and receives a Resp directly. Both paths report errors
 * through callback.onFailure with a message string, except a bad slot id on the proto path, which
 * throws. Callers share one client obtained through create().
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.googlecode.protobuf.format.JsonFormat;
import com.xiang.yun.component.beans.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class BidClient extends BaseApiClient {

    /**
     * Binds the base client to the app-wide context from AppBootstrap; the holder below builds the
     * shared instance through this constructor.
     */
    public BidClient() {
        super(AppBootstrap.getAppContext());
    }

    /**
     * 单例获取
     */
    public static class InstanceHolder {
        /**
         * Built once, when InstanceHolder is first initialized, which happens on the first
         * create() or getInstance() call rather than when BidClient itself loads.
         */
        public static final BidClient INSTANCE = new BidClient();

        public static BidClient getInstance() {
            return INSTANCE;
        }
    }

    public static BidClient create() {
        return InstanceHolder.getInstance();
    }

    @Override
    public String pickNetModeLabel() {
        return AdDeviceInfoUtils.pickNetModeLabel();
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decrypt("");
    }


    /**
     * Reads the config singleton on every call, so a change to the client-bid flag applies to the
     * next request; on the HTTP path the config's appId becomes postBid's appContext, and on the
     * proto path reason is dropped.
     */
    public final void requestBid(String token, String adSlotId, String reason, ResponseCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        // Use the HTTP bidding endpoint when enabled in the config, otherwise the proto request
        if (AdConfigManager.getInstance().getClientBid())
            postBid(token, adSlotId, AdConfigManager.getInstance().getAppId(), reason, callback);
        else requestViaRpc(token, adSlotId, callback);
    }


    /**
     * Builds the body, queues a POST and returns at once, with the result arriving later through
     * callback; the body holds appContext, reason and token plus an array whose only element, at
     * index 0, is a slot object with adSlotId and the number 1.
     */
    public final void postBid(String token, String adSlotId, String appContext, String reason, final ResponseCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        String url = StringDecoder.decrypt("");
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decrypt(""), appContext);
            body.put(StringDecoder.decrypt(""), reason);
            body.put(StringDecoder.decrypt(""), token);
            JSONArray array = new JSONArray();
            JSONObject dslObj = new JSONObject();
            dslObj.put(StringDecoder.decrypt(""), adSlotId);
            dslObj.put(StringDecoder.decrypt(""), 1);
            array.put(0, dslObj);
            body.put(StringDecoder.decrypt(""), array);
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            String urlLog = StringDecoder.decrypt("") + url;
            StringDecoder.decrypt("");
            String bodyLog = StringDecoder.decrypt("") + body.toString();
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            // The success lambda rebuilds the JSON reply into the same Resp shape the proto path
            // returns, so callers handle one type whichever path ran.
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST,
                    url,
                    body,
                    (JSONObject response) -> {
                        StringDecoder.decrypt("");
                        StringDecoder.decrypt("");
                        StringDecoder.decrypt("");
                        String responseUrlLog = StringDecoder.decrypt("") + url;
                        StringDecoder.decrypt("");
                        String responseBodyLog = StringDecoder.decrypt("") + response.toString();
                        StringDecoder.decrypt("");
                        StringDecoder.decrypt("");
                        try {
                            // Fields are read with optLong/optString, so a missing or mistyped
                            // field yields its default instead of an error: a reply lacking the
                            // first numeric field gives result -1, and a missing text field gives
                            // an empty string.
                            long result = response.optLong(StringDecoder.decrypt(""), -1L);
                            String msg = response.optString(StringDecoder.decrypt(""), "");
                            long llsid = response.optLong(StringDecoder.decrypt(""), -1L);
                            String egid = response.optString(StringDecoder.decrypt(""), "");
                            String cookie = response.optString(StringDecoder.decrypt(""), "");
                            String impAdInfo = response.optString(StringDecoder.decrypt(""), "");
                            String extra = response.optString(StringDecoder.decrypt(""), "");
                            KuaiShouS2SBiddingBean.KsOriginResponse.Builder tmpResponse = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                                    .setResult(result)
                                    .setErrorMsg(msg)
                                    .setLlsid(llsid)
                                    .setEgid(egid)
                                    .setCookie(cookie)
                                    .setImpAdInfo(impAdInfo)
                                    .setExtra(extra);
                            JSONArray adBids = response.optJSONArray(StringDecoder.decrypt(""));
                            // Each array entry becomes one AdBids; entries that are not JSON
                            // objects are skipped, and an absent or empty array leaves the bid
                            // list empty, while a missing creative id defaults to -1 and missing
                            // prices to 0.
                            if (adBids != null && adBids.length() > 0) {
                                for (int i = 0; i < adBids.length(); i++) {
                                    JSONObject object = adBids.optJSONObject(i);
                                    if (object != null) {
                                        KuaiShouS2SBiddingBean.AdBids bids = KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                .setCreativeId(object.optLong(StringDecoder.decrypt(""), -1L))
                                                .setEcpm(object.optLong(StringDecoder.decrypt(""), 0L))
                                                .setBidEcpm(object.optLong(StringDecoder.decrypt(""), 0L))
                                                .setWinNoticeUrl(object.optString(StringDecoder.decrypt(""), ""))
                                                .setLossNoticeUrl(object.optString(StringDecoder.decrypt(""), ""))
                                                .build();
                                        tmpResponse.addAdBids(bids);
                                    }
                                }
                            }
                            // The request id is the decimal text of llsid: llsid 8812 gives
                            // "8812", and a reply without it gives "-1".
                            KuaiShouS2SBiddingBean.Resp ks = KuaiShouS2SBiddingBean.Resp.newBuilder()
                                    .setRequestId("" + llsid)
                                    .setKsOriginResponse(tmpResponse.build())
                                    .build();
                            // An exception thrown by onSuccess itself lands in the catch below, so
                            // the same callback can then also receive onFailure.
                            callback.onSuccess(ks);
                        } catch (Exception e) {
                            callback.onFailure(e.getMessage());
                        }
                    },
                    (VolleyError error) -> {
                        // Starts from a fixed fallback message and uses the Volley error's message
                        // when an error object is present; that message may itself be null.
                        String msg = StringDecoder.decrypt("");
                        if (error != null) {
                            msg = error.getMessage();
                        }
                        StringDecoder.decrypt("");
                        StringDecoder.decrypt("");
                        StringDecoder.decrypt("");
                        String errorUrlLog = StringDecoder.decrypt("") + url;
                        StringDecoder.decrypt("");
                        String errorMsgLog = StringDecoder.decrypt("") + msg;
                        StringDecoder.decrypt("");
                        StringDecoder.decrypt("");
                        callback.onFailure(msg);
                    }
            );
            // Nothing is sent until the request is added to the queue from HeaderProvider; without
            // this add, neither callback fires.
            RequestQueue queue = HeaderProvider.getRequestQueue(AppBootstrap.getAppContext());
            queue.add(request);
        } catch (Exception e) {
            // Catches failures while building or queueing, such as a JSONException from put, and
            // reports them on the calling thread before postBid returns.
            callback.onFailure(e.getMessage());
        }
    }

    /**
     * Sends a protobuf Req carrying the token as wrapped by StringWrapper and one impression entry
     * for the slot, built through ProtoNetRequest with the inherited context and the default Resp
     * instance.
     */
    public final void requestViaRpc(String token, String adSlotId, final ResponseCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        KuaiShouS2SBiddingBean.Resp expect = KuaiShouS2SBiddingBean.Resp.getDefaultInstance();
        ProtoNetRequest.ProtoRequestBuilder<KuaiShouS2SBiddingBean.Resp> request = ProtoNetRequest.create(context, expect);
        KuaiShouS2SBiddingBean.Req req = KuaiShouS2SBiddingBean.Req.newBuilder()
                .setSdkToken(StringWrapper.adSlotId(token))
                .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(adSlotId)).build())
                .build();
        request.setDefaultMessage(req)
                .setUrl(AdDeviceInfoUtils.joinWithTimestamp(AdDeviceInfoUtils.pickNetModeLabel(), StringDecoder.decrypt(""), StringDecoder.decrypt("")))
                .setMethod(1)
                .setListener((com.android.volley.Response.Listener<KuaiShouS2SBiddingBean.Resp>) response -> {
                    // The response is converted to JSON text only when debug flags are on, so
                    // normal runs skip that conversion.
                    if (DebugFlags.isEnabled()) {
                        StringDecoder.decrypt("");
                        String responseLog = StringDecoder.decrypt("") + JsonFormat.printToString(response);
                    }
                    callback.onSuccess(response);
                })
                .setErrorListener((VolleyError throwable) -> {
                    // Only the error's message text is passed on, not the VolleyError object.
                    callback.onFailure(throwable.getMessage());
                })
                .build().execute();
    }
}
