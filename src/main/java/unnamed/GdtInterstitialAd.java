/*
 * Adapts a GDT unified interstitial ad to the app's bidding adapter contract, building on
 * GdtRewardVideoAdapter and its inherited state. reportBid creates the SDK object and loads it;
 * its listener turns SDK callbacks into price reports, the loaded flag and adEventListener events.
 * After a load, showAd(Activity) displays the ad, while showAd() and sendLossNotice only send the
 * win or loss notification for the auction. Every method here except reportBid depends on the
 * interstitialAD field that reportBid sets, so reportBid must run first; destroy releases the
 * parent's state and then the SDK object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

import java.util.Map;

/**
 * Fields used here without a declaration, such as context, adEventListener, sourceId,
 * adLoadingMap, bidPrice, videoMuteMode and loaded, come from the superclass chain.
 */
public class GdtInterstitialAd extends GdtRewardVideoAdapter {
    /**
     * Stays null until reportBid gets past its activity check; the show, notification and destroy
     * methods skip their SDK calls while it is null, but getResponseJson does not check it.
     */
    public UnifiedInterstitialAD interstitialAD;

    public GdtInterstitialAd(Context activity, AdSource scheduleConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener mAdEventListener, AdContainer viewGroup, String sourceId) {
        super(activity, scheduleConfig, positionConfigItem, mAdEventListener, viewGroup, sourceId);
    }

    @Override
    public void reportBid() {
        if (getActivity() == null) {
            String encrypt = StringUtils.decrypt("");
            resetAd();
            reportError(encrypt);
            if (AppBootstrap.getCurrentUser().isDebug()) {
                Toast.makeText(context, StringUtils.decrypt("") + sourceName + " " + encrypt, Toast.LENGTH_SHORT).show();
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        // Callbacks arrive from the SDK and act on the enclosing adapter's state and listener;
        // several of them do nothing that affects the adapter.
        UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                StringUtils.decrypt("");
                // The price is reported before loaded is set and onAdLoaded fires, so the bid
                // value is recorded by the time listeners learn the ad is ready.
                reportPrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                Map<String, Object> extraInfo = interstitialAD.getExtraInfo();
                applyExtras(extraInfo);
                // Set before notifying the listener, so a listener that checks loaded inside
                // onAdLoaded already sees true.
                GdtInterstitialAd.this.loaded = true;
                if (adEventListener != null) {
                    adEventListener.onAdLoaded();
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onADExposure() {
                StringUtils.decrypt("");
                if (adEventListener != null) {
                    adEventListener.onAdShowed();
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onADClicked() {
                StringUtils.decrypt("");
                if (adEventListener != null) {
                    adEventListener.onAdClicked();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onADLeftApplication() {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onADClosed() {
                StringUtils.decrypt("");
                if (adEventListener != null) {
                    adEventListener.onAdClosed();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADOpened() {
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onVideoCached() {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onRenderSuccess() {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onRenderFail() {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onNoAD(AdError error) {
                String message = StringUtils.decrypt("") + error.getErrorMsg();
                // The no-ad path first sends a report, then resets the adapter, then reports an
                // error that joins the SDK error code and message.
                sendReport("", 0, 3);
                resetAd();
                reportError(error.getErrorCode() + StringUtils.decrypt("") + error.getErrorMsg());
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        };

        Activity activity = getActivity();
        // TextUtils.isEmpty treats both null and "" as empty; only a non-empty sourceId selects
        // the five-argument constructor, with null passed in the fourth position.
        interstitialAD = TextUtils.isEmpty(sourceId) ? new UnifiedInterstitialAD(activity, adLoadingMap, interstitialADListener) : new UnifiedInterstitialAD(activity, adLoadingMap, interstitialADListener, null, sourceId);
        // Runs after construction because setVideoOption needs a non-null interstitialAD, and
        // before loadAD so the options apply to this load.
        setVideoOption();
        interstitialAD.loadAD();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void showAd() {
        if (interstitialAD != null) {
            // Only sends the win notice with the stored bidPrice; it does not display anything,
            // which showAd(Activity) does.
            interstitialAD.sendWinNotification(bidPrice);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public final void setVideoOption() {
        // 0 keeps the SDK default, 1 mutes, any other value plays with sound
        if (interstitialAD != null && videoMuteMode != 0) {
            boolean mute = videoMuteMode == 1;
            // The same mute choice applies to autoplay and to the detail page.
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(mute)
                    .setDetailPageMuted(mute)
                    .build();
            interstitialAD.setVideoOption(videoOption);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public boolean isSupportBidding() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Always true, so this adapter always takes part in bidding.
        return true;
    }

    @Override
    public void destroy() {
        // The parent is destroyed before the SDK object; the field keeps its reference afterwards.
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAD != null) {
            // Options are reapplied at show time, so a nonzero videoMuteMode changed since loading
            // still takes effect; zero leaves the options from load untouched.
            setVideoOption();
            interstitialAD.show(activity);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public Object getRealAd() throws Throwable {
        // Any failure in the reflective walk propagates to the caller as a Throwable.
        JSONObject object = getResponseJson();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return object;
    }

    // Walks the SDK's internal objects by field name down to the raw response JSON
    public JSONObject getResponseJson() throws Throwable {
        Object result = interstitialAD;
        // The walk starts at the grandparent class of the SDK object, where the first field is
        // looked up.
        Class<?> tempClass = interstitialAD.getClass().getSuperclass().getSuperclass();
        result = ReflectUtils2.getFieldValue(result, tempClass, StringUtils.decrypt(""));
        // Each later step reads a named field from the runtime class of the previous value; a null
        // at any step makes the next getClass call throw a NullPointerException.
        result = ReflectUtils2.getFieldValue(result, result.getClass(), StringUtils.decrypt(""));
        result = ReflectUtils2.getFieldValue(result, result.getClass(), StringUtils.decrypt(""));
        result = ReflectUtils2.getFieldValue(result, result.getClass(), StringUtils.decrypt(""));
        result = ReflectUtils2.getFieldValue(result, result.getClass(), StringUtils.decrypt(""));
        result = ReflectUtils2.getFieldValue(result, result.getClass(), StringUtils.decrypt(""));
        // These two steps look up the field on the superclass of the current value's runtime
        // class.
        result = ReflectUtils2.getFieldValue(result, result.getClass().getSuperclass(), StringUtils.decrypt(""));
        result = ReflectUtils2.getFieldValue(result, result.getClass().getSuperclass(), StringUtils.decrypt(""));
        // The cast throws a ClassCastException if the last field is not a JSONObject.
        JSONObject json = (JSONObject) result;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return json;
    }

    @Override
    public void sendLossNotice(String winSource, int diff) {
        if (interstitialAD != null){
            String msg = StringUtils.decrypt("") +
                    getAdSource().getSourceType() +
                    StringUtils.decrypt("") +
                    adLoadingMap +
                    StringUtils.decrypt("") +
                    winSource +
                    StringUtils.decrypt("") +
                    diff;
            // diff goes in as the first argument and a fixed value of 1 as the second, alongside
            // the winning source name.
            interstitialAD.sendLossNotification(diff, 1, winSource);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
