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
    public String bidResponseJson;

    public KuaishouRewardAdapter(Context context, AdSource adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener listener, AdContainer container, String str) {
        super(context, adConfig, positionConfigItem, listener, container, str);
    }

    public static void reportBidSuccess(KuaishouRewardAdapter adapter, String str, Double d, String winNoticeUrl, String lossNoticeUrl) {
        adapter.setBidResult(str, d, winNoticeUrl, lossNoticeUrl);
    }

    public static void reportBidFailure(KuaishouRewardAdapter adapter, String str, String str2) {
        adapter.postBidResult(str, str2);
    }

    @Override
    public void bindAdInfo() {
        AdInfo adInfo;
        try {
            adInfo = (AdInfo) getRealAd();
        } catch (Throwable th) {
            try {
                th.printStackTrace();
                StringDecoder.decrypt("");
                return;
            } catch (Throwable th2) {
                throw th2;
            }
        }
        if (adInfo == null) {
            return;
        }
        AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
        if (adBaseInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(adBaseInfo.appName)) {
            adDisplayInfo.setTitle(adInfo.adBaseInfo.appName);
            adDisplayInfo.setAdvertiserName(adInfo.adBaseInfo.corporationName);
            adDisplayInfo.setPackageName(adInfo.adBaseInfo.appPackageName);
        } else {
            adDisplayInfo.setTitle(adInfo.adBaseInfo.productName);
        }
        adDisplayInfo.setDescription(adInfo.adBaseInfo.adDescription);
    }

    public void reportExtras(Map<String, Object> map) {
        if (map != null) {
            Object obj = map.get(StringDecoder.decrypt(""));
            if (obj == null) {
                return;
            }
            adDisplayInfo.setExtraInfo(obj.toString());
        }
    }

    @Override
    public void reportLose() {
        if (trackingId != null) {
            AdLoader adLoader = this.lowerLoader;
            String sourceType = adLoader != null ? adLoader.getAdSource().getSourceType() : "";
            int i = sourceType.equals(StringDecoder.decrypt("")) ? 1 : 2;
            String str = StringDecoder.decrypt("");
            if (i == 2) {
                char c = 65535;
                int hashCode = sourceType.hashCode();
                if (hashCode != 67034) {
                    if (hashCode != 70423) {
                        if (hashCode == 93498907 && sourceType.equals(StringDecoder.decrypt(""))) {
                            c = 2;
                        }
                    } else if (sourceType.equals(StringDecoder.decrypt(""))) {
                        c = 1;
                    }
                } else if (sourceType.equals(StringDecoder.decrypt(""))) {
                    c = 0;
                }
                String decrypt1 = StringDecoder.decrypt("");
                if (c != 0) {
                    if (c != 1) {
                        decrypt1 = c != 2 ? StringDecoder.decrypt("") : StringDecoder.decrypt("");
                    } else {
                        decrypt1 = StringDecoder.decrypt("");
                    }
                }
                str = decrypt1;
            }
            String replace = trackingId.replace(StringDecoder.decrypt(""), String.valueOf(ecpmPrice)).replace(StringDecoder.decrypt(""), String.valueOf(i)).replace(StringDecoder.decrypt(""), str);
            String str2 = destroyed + StringDecoder.decrypt("");
            String str3 = StringDecoder.decrypt("") + trackingId;
            String str4 = destroyed + StringDecoder.decrypt("");
            String str5 = StringDecoder.decrypt("") + replace;
            ((BiddingRequest) BiddingRequest.
                    builder(AppBootstrap.
                            getAppContext()).
                    url(replace).
                    successListener(response -> logStatus(response)).
                    errorListener(error -> logRequestError(error)).
                    build()).
                    send();
        }
    }

    @Override
    public void reportWin() {
        if (sourceName != null) {
            String str = destroyed + StringDecoder.decrypt("");
            String str2 = StringDecoder.decrypt("") + getWinPrice();
            String replace = sourceName.replace(StringDecoder.decrypt(""), String.valueOf(getWinPrice())).replace(StringDecoder.decrypt(""), String.valueOf(bidPrice));
            String str3 = destroyed + StringDecoder.decrypt("");
            String str4 = StringDecoder.decrypt("") + replace;
            ((BiddingRequest) BiddingRequest.
                    builder(AppBootstrap.
                            getAppContext()).
                    url(replace).
                    successListener(response -> logShowStatus(response)).
                    errorListener(error -> logBidError(error)).
                    build()).
                    send();
        }
    }

    public final void postBidResult(final String str, final String str2) {
        TaskExecutor3.post(new Runnable() {
            @Override
            public void run() {
                dispatchLoadResult(str, str2);
            }
        });
    }

    @Override
    public boolean isBiddingEnabled() {
        return true;
    }

    public KsScene.Builder buildSceneBuilder() {
        KsScene.Builder sceneBuilder = new KsScene.Builder(Long.parseLong(adLoadingMap));
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decrypt(""), getRewardCallbackId());
        hashMap.put(StringDecoder.decrypt(""), getRewardCallbackExtra());
        sceneBuilder.rewardCallbackExtraData(hashMap);
        if (!TextUtils.isEmpty(this.bidResponseJson)) {
            sceneBuilder.setBidResponse(this.bidResponseJson);
        }
        return sceneBuilder;
    }

    public final String getBidToken() {
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        return KsAdSDK.getLoadManager().getBidRequestToken(buildSceneBuilder().build());
    }

    public void runIfSdkReady(Runnable runnable) {
        if (KsAdSDK.getLoadManager() != null) {
            runnable.run();
            return;
        }
        markLoadFailed();
        onLoadFailed(StringDecoder.decrypt(""));
    }

    @Override
    public void requestBidding() {
        if (!isActive()) {
            reportBid();
        } else {
            String bidToken = getBidToken();
            if (TextUtils.isEmpty(bidToken)) {
                postBidResult(String.valueOf(504), StringDecoder.decrypt(""));
            } else {
                BidClient.create().requestBid(bidToken, adLoadingMap, bidParam, new BidCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        handleResponse((KuaiShouS2SBiddingBean.Resp) obj);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                        KuaiShouS2SBiddingBean.
                                KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                        String valueOf = String.valueOf(ksOriginResponse.getResult());
                        String errorMsg = ksOriginResponse.getErrorMsg();
                        List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                        if (ksOriginResponse.getResult() == 1 && !adBidsList.isEmpty() &&
                                !TextUtils.isEmpty(String.valueOf(adBidsList.get(0).getBidEcpm()))) {
                            KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                            String winNoticeUrl = adBids.getWinNoticeUrl();
                            long ecpm = adBids.getEcpm();
                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                winNoticeUrl = winNoticeUrl.replace(StringDecoder.decrypt(""), String.valueOf(ecpm));
                            }
                            try {
                                KuaishouRewardAdapter.this.bidResponseJson =
                                        JsonFormat.printToString(ksOriginResponse.toBuilder().
                                                setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(ecpm).setWinNoticeUrl(winNoticeUrl).build()).build());
                                KuaishouRewardAdapter.reportBidSuccess(KuaishouRewardAdapter.this, KuaishouRewardAdapter.this.bidResponseJson, Double.valueOf(adBids.getEcpm() / 100.0d), winNoticeUrl, adBids.getLossNoticeUrl());
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                                return;
                            } catch (Exception unused) {
                                valueOf = String.valueOf(512);
                                errorMsg = StringDecoder.decrypt("");
                            }
                        }
                        if (TextUtils.isEmpty(valueOf)) {
                            valueOf = String.valueOf(512);
                        }
                        if (TextUtils.isEmpty(errorMsg)) {
                            errorMsg = StringDecoder.decrypt("");
                        }
                        KuaishouRewardAdapter.reportBidFailure(KuaishouRewardAdapter.this, valueOf, errorMsg);
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onFailure(String str) {
                        KuaishouRewardAdapter.reportBidFailure(KuaishouRewardAdapter.this, String.valueOf(510), str);
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }
                });
            }
        }
    }

    private void logRequestError(VolleyError ignored) {
        String str = destroyed + StringDecoder.decrypt("");
        StringDecoder.decrypt("");
    }

    private void logStatus(String ignored) {
        String str = destroyed + StringDecoder.decrypt("");
        StringDecoder.decrypt("");
    }

    private void logShowStatus(String ignored) {
        String str = destroyed + StringDecoder.decrypt("");
        StringDecoder.decrypt("");
    }

    private void logBidError(VolleyError ignored) {
        String str = destroyed + StringDecoder.decrypt("");
        StringDecoder.decrypt("");
    }

    private void dispatchLoadResult(String str, String str2) {
        if (sdkInitialized)
            return;
        markLoadFailed();
        onLoadFailed(str + StringDecoder.decrypt("") + str2);
        reportLose();
    }
}
