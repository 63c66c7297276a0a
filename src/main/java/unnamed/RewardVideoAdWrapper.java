/*
 * Wraps a rewarded-video ad from the com.qq.e SDK behind the adapter contract of
 * GdtRewardVideoAdapter. reportBid builds an anonymous RewardVideoADListener, creates the ad
 * through createRewardVideoAd and starts loading. The SDK then drives the listener, which relays
 * load, show, reward, click, completion, close and error events to eventListener and updates the
 * statistics bean. The loaded and shown flags are shared between the callbacks and show(Activity),
 * so repeated loads and shows are ignored. rewardVideoAd stays null until reportBid runs, so show,
 * showAd and sendLossNotice do nothing before it, and getResponseJson throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Adapter for one rewarded-video placement; each instance owns one RewardVideoAD, created in
 * reportBid and never replaced elsewhere in this class.
 */
public class RewardVideoAdWrapper extends GdtRewardVideoAdapter {

    public RewardVideoAdWrapper(Context context, AdSource source,
                                PositionConfigBean.PositionConfigItem positionConfigItem,
                                AdEventListener listener, AdContainer container, String pageId) {
        super(context, source, positionConfigItem, listener, container, pageId);
        // hashCode() is appended after the position type so two wrappers for the same position
        // type still get different keys; this key is what hasReward and reportShow receive.
        adKey = StringDecoder.decrypt("")
                + positionConfigItem.getAdPositionType() + hashCode();

        // Four fixed decrypted entries; the list is handed unchanged to reportShow on every show.
        tags = new ArrayList<>();
        tags.add(StringDecoder.decrypt(""));
        tags.add(StringDecoder.decrypt(""));
        tags.add(StringDecoder.decrypt(""));
        tags.add(StringDecoder.decrypt(""));
    }

    /**
     * Null until reportBid assigns it; every other member that touches it either checks for null
     * or needs reportBid to have run first.
     */
    public RewardVideoAD rewardVideoAd;
    public String adKey;
    public ArrayList<String> tags;

    /**
     * Despite its name this starts the ad load; the price is reported later, from onADLoad, once
     * the SDK has a result.
     */
    @Override
    public void reportBid() {
        RewardVideoADListener adListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                String message = RewardVideoAdWrapper.this.toString()
                        + StringDecoder.decrypt("") + sourceName + StringDecoder.decrypt("") + posId;
                // Only the first onADLoad is handled, so the price, extras and onAdLoaded are
                // reported once per wrapper.
                if (loaded) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }
                loaded = true;
                // The eCPM and its level are read from the loaded ad and reported before the
                // extras are applied and before listeners learn the ad is ready.
                reportPrice(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                applyExtras(rewardVideoAd.getExtraInfo());
                shownFlag = true;
                if (eventListener != null) {
                    eventListener.onAdLoaded();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onVideoCached() {
                String message = RewardVideoAdWrapper.this.toString()
                        + StringDecoder.decrypt("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADShow() {
                String message = RewardVideoAdWrapper.this.toString()
                        + StringDecoder.decrypt("") + sourceName + StringDecoder.decrypt("") + posId;
                // The boolean from hasReward for this wrapper's key is stored as the bid-win
                // field, and the isSameUnit result as the clicked field, before onAdShow fires.
                boolean rate = AdSdk.getInstance().hasReward(adKey);
                getStatisticsAdBean().setBidWin(rate);
                boolean vc = AdSdk.getInstance().isSameUnit(
                        StringDecoder.decrypt(""),
                        getStatisticsAdBean().getPlaceholder());
                getStatisticsAdBean().setClicked(vc);

                if (eventListener != null) {
                    eventListener.onAdShow();
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                String message = RewardVideoAdWrapper.this.toString()
                        + StringDecoder.decrypt("");
                // map is dereferenced without a null check, so a null reward map throws here;
                // onRewardVerify fires whatever the looked-up value is.
                Object rwData = map.get(StringDecoder.decrypt(""));
                String rewardMessage = RewardVideoAdWrapper.this.toString() + rwData;
                if (eventListener != null) {
                    eventListener.onRewardVerify();
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onADExpose() {
                String message = RewardVideoAdWrapper.this.toString()
                        + StringDecoder.decrypt("") + sourceName + StringDecoder.decrypt("") + posId;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADClick() {
                StringDecoder.decrypt("");
                if (eventListener != null) {
                    // The load-success field is only updated when a listener is attached, in the
                    // same branch as the click callback.
                    getStatisticsAdBean().setLoadSuccess(AdSdk.getInstance().getFlag());
                    eventListener.onAdClicked();
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onVideoComplete() {
                String message = RewardVideoAdWrapper.this.toString()
                        + StringDecoder.decrypt("");
                if (eventListener != null) {
                    eventListener.onVideoFinish();
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onADClose() {
                String message = RewardVideoAdWrapper.this.toString()
                        + StringDecoder.decrypt("");
                if (eventListener != null) {
                    // Both close callbacks are sent, in this order, with the statistics bean
                    // updated between them.
                    eventListener.onAdClose();
                    getStatisticsAdBean().setLoadSuccess(AdSdk.getInstance().getFlag());
                    eventListener.onAdClosed();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onError(AdError adError) {
                // Defaults apply only when adError is null; in that case code 500 and an empty
                // message go into the log string and the branch below reports nothing.
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                String message = RewardVideoAdWrapper.this.toString()
                        + StringDecoder.decrypt("") + sourceName + StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + errorMsg;
                if (adError != null) {
                    // An error after a successful load ends in notifyLoadFailed with the SDK code
                    // and message; an error before any load is reported through sendReport and
                    // reportError and then triggers retryLoad instead.
                    if (loaded) {
                        AdSdk.getInstance().hasReward(adKey);
                        reportLoadError(adError.getErrorCode() + StringDecoder.decrypt("") + adError.getErrorMsg());
                        notifyLoadFailed(errorCode, errorMsg);
                    } else {
                        sendReport("", 0, 3);
                        reportError(adError.getErrorCode() + StringDecoder.decrypt("") + adError.getErrorMsg());
                        retryLoad();
                    }
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        };

        // adContext, posId and loadOption come from the superclass; the listener must exist before
        // this call because the SDK holds it for every later callback.
        rewardVideoAd = createRewardVideoAd(adContext, posId,
                adListener, loadOption);
        rewardVideoAd.loadAD();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public boolean isSupportBidding() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    @Override
    public boolean supportsCaching() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return true;
    }

    // Reads the SDK's internal objects by reflection down to a JSON object.
    public JSONObject getResponseJson() throws Throwable {
        // Four field reads in a chain: the first on the ad's grandparent class, the next two on
        // the runtime classes of the values found, the last on the superclass of the third value's
        // class. A null anywhere, including rewardVideoAd before reportBid, throws a
        // NullPointerException, and a non-JSON last field throws a ClassCastException.
        RewardVideoAD ad = rewardVideoAd;
        Object outer = ReflectUtils2.getFieldValue(ad,
                ad.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decrypt(""));
        Object middle = ReflectUtils2.getFieldValue(outer, outer.getClass(), StringDecoder.decrypt(""));
        Object inner = ReflectUtils2.getFieldValue(middle, middle.getClass(), StringDecoder.decrypt(""));
        JSONObject object = (JSONObject) ReflectUtils2.getFieldValue(inner, inner.getClass().getSuperclass(), StringDecoder.decrypt(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return object;
    }

    @Override
    public Object getRealAd() throws Throwable {
        JSONObject object = getResponseJson();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return object;
    }

    @Override
    public void sendLossNotice(String price, int channelId) {
        if (rewardVideoAd != null) {
            String message = StringDecoder.decrypt("")
                    + getSource().getSourceType() + StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + price + StringDecoder.decrypt("") + channelId;
            rewardVideoAd.sendLossNotification(channelId, 1, price);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void showAd() {
        if (rewardVideoAd != null) {
            rewardVideoAd.sendWinNotification(bidPrice);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public boolean isActivityReady() {
        for (int i = 0; i < 10; i++) {}
        return true;
    }

    /**
     * Set by show(Activity) before showAD is called, so a later call returns early even if that
     * display failed.
     */
    public boolean shown = false;
    /**
     * Set by the first onADLoad and read again in onError to tell an error after loading from one
     * before it.
     */
    public boolean loaded = false;

    @Override
    public void show(Activity activity) {
        if (shown) {
            StringDecoder.decrypt("");
            for (int i = 0; i < 10; i++) {}
            return;
        }
        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                shown = true;
                AdSdk.getInstance().reportShow(adKey, tags);
                rewardVideoAd.showAD();
            } else {
                StringDecoder.decrypt("");
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
