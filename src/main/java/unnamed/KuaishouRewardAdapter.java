/*
 * Adapts Kuaishou rewarded ads to a server-side bidding loader. requestBidding gets a bid token
 * from KsAdSDK, sends it through BidClient, and on a winning response stores a rewritten response
 * JSON in bidResponseJson and reports the price and notice URLs to the base loader.
 * buildSceneBuilder later passes that JSON to the scene, so the scene carries the winning bid. Bid
 * failures are posted to TaskExecutor3, which fails the load and sends a loss notice. reportWin
 * and reportLose fill URL templates held in fields with prices and send them through
 * BiddingRequest, while bindAdInfo copies text from the loaded AdInfo into adDisplayInfo.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xiang.yun.component.beans.pb.KuaiShouS2SBiddingBean;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KuaishouRewardAdapter extends BaseBidAdLoader {
    /**
     * Serialized winning bid response, passed to setBidResponse whenever a scene is built; it is
     * null until a winning bid sets it in requestBidding.
     */
    public String bidResponseJson;

    public KuaishouRewardAdapter(Context context, AdSource adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener listener, AdContainer container, String slotName) {
        super(context, adConfig, positionConfigItem, listener, container, slotName);
    }

    /**
     * Hands the winning bid's JSON, its price (the caller passes ecpm divided by 100) and the win
     * and loss notice URLs to the base loader.
     */
    public static void reportBidSuccess(KuaishouRewardAdapter adapter, String bidResponse, Double price, String winNoticeUrl, String lossNoticeUrl) {
        adapter.setBidResult(bidResponse, price, winNoticeUrl, lossNoticeUrl);
    }

    /**
     * Sends a failure code and message through postBidResult, so the load-failure handling runs as
     * a task posted to TaskExecutor3.
     */
    public static void reportBidFailure(KuaishouRewardAdapter adapter, String errorCode, String errorMsg) {
        adapter.postBidResult(errorCode, errorMsg);
    }

    @Override
    public void bindAdInfo() {
        AdInfo adInfo;
        // A Throwable from getRealAd, such as a cast failure when the real ad is not an AdInfo, is
        // printed and the method returns without binding anything.
        try {
            adInfo = (AdInfo) getRealAd();
        } catch (Throwable error) {
            try {
                error.printStackTrace();
                StringDecoder.decrypt("");
                return;
            } catch (Throwable rethrown) {
                throw rethrown;
            }
        }
        if (adInfo == null) {
            return;
        }
        AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
        if (adBaseInfo == null) {
            return;
        }
        // With a non-empty appName, the title, advertiser and package come from the app fields;
        // otherwise productName becomes the title and advertiser and package are left untouched.
        if (!TextUtils.isEmpty(adBaseInfo.appName)) {
            adDisplayInfo.setTitle(adInfo.adBaseInfo.appName);
            adDisplayInfo.setAdvertiserName(adInfo.adBaseInfo.corporationName);
            adDisplayInfo.setPackageName(adInfo.adBaseInfo.appPackageName);
        } else {
            adDisplayInfo.setTitle(adInfo.adBaseInfo.productName);
        }
        // The description is set in both branches.
        adDisplayInfo.setDescription(adInfo.adBaseInfo.adDescription);
    }

    /**
     * Copies one keyed entry, as text via toString, into the display info; a null map or a missing
     * entry leaves the display info unchanged.
     */
    public void reportExtras(Map<String, Object> extraInfo) {
        if (extraInfo != null) {
            Object extraValue = extraInfo.get(StringDecoder.decrypt(""));
            if (extraValue == null) {
                return;
            }
            adDisplayInfo.setExtraInfo(extraValue.toString());
        }
    }

    @Override
    public void reportLose() {
        // trackingId serves as the loss-notice URL template; when it is null, no loss notice is
        // sent.
        if (trackingId != null) {
            AdLoader adLoader = this.lowerLoader;
            // With no lowerLoader, the source type falls back to an empty string, so the equals
            // checks below never throw on null.
            String sourceType = adLoader != null ? adLoader.getAdSource().getSourceType() : "";
            // The loss reason is 1 when the winner's source type matches one specific type and 2
            // otherwise; only reason 2 names a winning network.
            int lossReason = sourceType.equals(StringDecoder.decrypt("")) ? 1 : 2;
            String winnerAdn = StringDecoder.decrypt("");
            if (lossReason == 2) {
                // 65535, the largest char value, marks no match. The hashCode checks narrow
                // sourceType to a candidate and equals confirms it, giving index 0, 1 or 2.
                char adnIndex = 65535;
                int hashCode = sourceType.hashCode();
                if (hashCode != 67034) {
                    if (hashCode != 70423) {
                        if (hashCode == 93498907 && sourceType.equals(StringDecoder.decrypt(""))) {
                            adnIndex = 2;
                        }
                    } else if (sourceType.equals(StringDecoder.decrypt(""))) {
                        adnIndex = 1;
                    }
                } else if (sourceType.equals(StringDecoder.decrypt(""))) {
                    adnIndex = 0;
                }
                String adnName = StringDecoder.decrypt("");
                // Index 0 keeps the name set above, while 1, 2 and the no-match value 65535 each
                // take the name chosen in this branch.
                if (adnIndex != 0) {
                    if (adnIndex != 1) {
                        adnName = adnIndex != 2 ? StringDecoder.decrypt("") : StringDecoder.decrypt("");
                    } else {
                        adnName = StringDecoder.decrypt("");
                    }
                }
                winnerAdn = adnName;
            }
            // Fills three placeholders in the template, in this order, with ecpmPrice, the loss
            // reason and the winner name; a placeholder missing from the template is left as it
            // is.
            String lossUrl = trackingId.replace(StringDecoder.decrypt(""), String.valueOf(ecpmPrice)).replace(StringDecoder.decrypt(""), String.valueOf(lossReason)).replace(StringDecoder.decrypt(""), winnerAdn);
            String logTag = destroyed + StringDecoder.decrypt("");
            String templateLog = StringDecoder.decrypt("") + trackingId;
            String urlLogTag = destroyed + StringDecoder.decrypt("");
            String urlLog = StringDecoder.decrypt("") + lossUrl;
            // The notice is sent without waiting; its success and error responses only reach the
            // logging helpers and change no adapter state.
            BiddingRequest.
                    builder(AppBootstrap.
                            getAppContext()).
                    url(lossUrl).
                    successListener(response -> logStatus(response)).
                    errorListener(error -> logRequestError(error)).
                    build().
                    send();
        }
    }

    @Override
    public void reportWin() {
        // sourceName serves as the win-notice template; getWinPrice and then bidPrice fill its two
        // placeholders, and a null template sends nothing.
        if (sourceName != null) {
            String logTag = destroyed + StringDecoder.decrypt("");
            String winPriceLog = StringDecoder.decrypt("") + getWinPrice();
            String winUrl = sourceName.replace(StringDecoder.decrypt(""), String.valueOf(getWinPrice())).replace(StringDecoder.decrypt(""), String.valueOf(bidPrice));
            String urlLogTag = destroyed + StringDecoder.decrypt("");
            String urlLog = StringDecoder.decrypt("") + winUrl;
            BiddingRequest.
                    builder(AppBootstrap.
                            getAppContext()).
                    url(winUrl).
                    successListener(response -> logShowStatus(response)).
                    errorListener(error -> logBidError(error)).
                    build().
                    send();
        }
    }

    /**
     * Runs dispatchLoadResult as a task posted to TaskExecutor3 instead of inline; the parameters
     * are final so the anonymous Runnable can capture them.
     */
    public final void postBidResult(final String errorCode, final String errorMsg) {
        TaskExecutor3.post(new Runnable() {
            @Override
            public void run() {
                dispatchLoadResult(errorCode, errorMsg);
            }
        });
    }

    @Override
    public boolean isBiddingEnabled() {
        return true;
    }

    public KsScene.Builder buildSceneBuilder() {
        // adLoadingMap must hold a numeric string, because Long.parseLong throws
        // NumberFormatException on null or non-numeric text.
        KsScene.Builder sceneBuilder = new KsScene.Builder(Long.parseLong(adLoadingMap));
        HashMap rewardExtras = new HashMap();
        rewardExtras.put(StringDecoder.decrypt(""), getRewardCallbackId());
        rewardExtras.put(StringDecoder.decrypt(""), getRewardCallbackExtra());
        sceneBuilder.rewardCallbackExtraData(rewardExtras);
        // The bid response is attached only after a bid has won, so a scene built for a token
        // request before that carries none.
        if (!TextUtils.isEmpty(this.bidResponseJson)) {
            sceneBuilder.setBidResponse(this.bidResponseJson);
        }
        return sceneBuilder;
    }

    public final String getBidToken() {
        // A null load manager means the SDK is not ready, so no token is requested and null is
        // returned.
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        return KsAdSDK.getLoadManager().getBidRequestToken(buildSceneBuilder().build());
    }

    public void runIfSdkReady(Runnable runnable) {
        // The task runs at once on the caller's thread only when the SDK is ready; otherwise the
        // load is failed and the task never runs.
        if (KsAdSDK.getLoadManager() != null) {
            runnable.run();
            return;
        }
        markLoadFailed();
        onLoadFailed(StringDecoder.decrypt(""));
    }

    @Override
    public void requestBidding() {
        // When the adapter is not active, reportBid is called instead of requesting a new bid.
        if (!isActive()) {
            reportBid();
        } else {
            String bidToken = getBidToken();
            // A null or empty token, including the SDK-not-ready case from getBidToken, fails the
            // bid with code 504 through the posted failure path.
            if (TextUtils.isEmpty(bidToken)) {
                postBidResult(String.valueOf(504), StringDecoder.decrypt(""));
            } else {
                // The token, adLoadingMap and bidParam go to the bid server; the normal paths of
                // each callback end in either reportBidSuccess or reportBidFailure.
                BidClient.create().requestBid(bidToken, adLoadingMap, bidParam, new BidCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        handleResponse((KuaiShouS2SBiddingBean.Resp) response);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                        KuaiShouS2SBiddingBean.
                                KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                        String resultCode = String.valueOf(ksOriginResponse.getResult());
                        String errorMsg = ksOriginResponse.getErrorMsg();
                        List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                        // Only result 1 with a non-empty bid list counts as a win, and only the
                        // first bid is used.
                        if (ksOriginResponse.getResult() == 1 && !adBidsList.isEmpty() &&
                                !TextUtils.isEmpty(String.valueOf(adBidsList.get(0).getBidEcpm()))) {
                            KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                            String winNoticeUrl = adBids.getWinNoticeUrl();
                            long ecpm = adBids.getEcpm();
                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                // The win notice URL gets the bid's own ecpm in its price
                                // placeholder before it is stored and reported.
                                winNoticeUrl = winNoticeUrl.replace(StringDecoder.decrypt(""), String.valueOf(ecpm));
                            }
                            try {
                                // Rebuilds the response with the first bid's bidEcpm set to its
                                // ecpm and the filled win URL, then serializes it as JSON; the
                                // reported price is ecpm / 100, so an ecpm of 1250 gives 12.5.
                                KuaishouRewardAdapter.this.bidResponseJson =
                                        JsonFormat.printToString(ksOriginResponse.toBuilder().
                                                setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(ecpm).setWinNoticeUrl(winNoticeUrl).build()).build());
                                KuaishouRewardAdapter.reportBidSuccess(KuaishouRewardAdapter.this, KuaishouRewardAdapter.this.bidResponseJson, Double.valueOf(adBids.getEcpm() / 100.0d), winNoticeUrl, adBids.getLossNoticeUrl());
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                                return;
                            } catch (Exception unused) {
                                // Any exception while rebuilding, serializing or reporting becomes
                                // code 512 and falls through to the failure report below.
                                resultCode = String.valueOf(512);
                                errorMsg = StringDecoder.decrypt("");
                            }
                        }
                        // A code of 512 and a fixed message fill in whatever the response left
                        // empty.
                        if (TextUtils.isEmpty(resultCode)) {
                            resultCode = String.valueOf(512);
                        }
                        if (TextUtils.isEmpty(errorMsg)) {
                            errorMsg = StringDecoder.decrypt("");
                        }
                        KuaishouRewardAdapter.reportBidFailure(KuaishouRewardAdapter.this, resultCode, errorMsg);
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // Failures from the bid client use code 510 together with the client's own
                        // message.
                        KuaishouRewardAdapter.reportBidFailure(KuaishouRewardAdapter.this, String.valueOf(510), errorMsg);
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }
                });
            }
        }
    }

    private void logRequestError(VolleyError ignored) {
        String logTag = destroyed + StringDecoder.decrypt("");
        StringDecoder.decrypt("");
    }

    private void logStatus(String ignored) {
        String logTag = destroyed + StringDecoder.decrypt("");
        StringDecoder.decrypt("");
    }

    private void logShowStatus(String ignored) {
        String logTag = destroyed + StringDecoder.decrypt("");
        StringDecoder.decrypt("");
    }

    private void logBidError(VolleyError ignored) {
        String logTag = destroyed + StringDecoder.decrypt("");
        StringDecoder.decrypt("");
    }

    private void dispatchLoadResult(String errorCode, String errorMsg) {
        // Does nothing once sdkInitialized is set; otherwise fails the load with the code and
        // message joined by fixed text and then sends the loss notice.
        if (sdkInitialized)
            return;
        markLoadFailed();
        onLoadFailed(errorCode + StringDecoder.decrypt("") + errorMsg);
        reportLose();
    }
}
