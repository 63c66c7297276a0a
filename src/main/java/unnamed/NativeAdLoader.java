/*
 * Loads one bidding native ad from the TTAdSdk and wires it into the BiddingAdBase flow. reportBid
 * builds an AdSlot with buildAdSlot5, keeps the first returned ad in nativeAd, applies its media
 * extras and creates a NativeAdTracker before notifying the callback. On failure it clears state
 * and reports an error. getSlotId builds the same slot to request a bidding token. getRealAd later
 * reads the stored ad's raw JSON by reflection, so it needs a successful load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NativeAdLoader extends BiddingAdBase {

    public TTNativeAd nativeAd;

    public NativeAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                          AdEventListener callback, AdContainer container, String adtype) {
        super(context, source, item, callback, container, adtype);
    }

    @Override
    public void reportBid() {
        AdSlot adslot = buildAdSlot5();
        createAdNative2().loadNativeAd(adslot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String errorMsg) {
                clearState();
                reportError(code + StringDecoder.decrypt("") + errorMsg);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                // A null or empty list is treated like a load error, so nativeAd and presenter
                // stay unset.
                if (ads == null || ads.isEmpty()) {
                    clearState();
                    reportError(StringDecoder.decrypt(""));
                    return;
                }

                // Only the first ad is used because the slot requests a single ad.
                nativeAd = ads.get(0);
                Map<String, Object> mediaExtra = nativeAd.getMediaExtraInfo();
                applyExtras(mediaExtra);

                // The tracker must exist before onAdLoaded, so listeners can rely on presenter.
                presenter = new NativeAdTracker(nativeAd, callback, NativeAdLoader.this);

                StringDecoder.decrypt("");
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }
        });
    }

    @Override
    public String getSlotId() {
        // Uses the same slot settings as the real load so the token matches the later request.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), false, 1);
        return token;
    }

    public final AdSlot buildAdSlot5() {
        // The code id comes from adLoadingMap. Images are requested at 600 by 257, and only one
        // ad.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adLoadingMap)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        // The bid payload is attached only once bidAdm holds a value; before that, the slot is a
        // plain request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        applyPrimeRit(builder);
        AdSlot slot = builder.build();
        return slot;
    }

    @Override
    public void destroy() {
        // The SDK ad exists only after a successful load, hence the null check before release.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
    }

    @Override
    public void showAd(Activity activity) {
        // Only records the show; rendering is left to the tracker and container.
        markShown();
    }

    @Override
    public Object getRealAd() throws Throwable {
        JSONObject object = extractAdJson();
        return object;
    }

    // Reads the ad's raw JSON through two nested private fields and a getter
    public JSONObject extractAdJson() throws Throwable {
        // Throws if nativeAd is null or any field or method is absent, and the caller must handle
        // it.
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decrypt("")).get())
                .field(StringDecoder.decrypt("")).get())
                .method(StringDecoder.decrypt("")).get();
        return object;
    }

}
