/*
 * Wraps a splash ad from the com.qq.e SDK so it can take part in bidding and be shown later.
 * reportBid creates the SplashAD with a listener and only fetches it. The listener's callbacks
 * record the price, extras and loaded state, and forward events to adListener. showAd(Activity)
 * then puts the fetched ad into the host view, while showAd() and sendLossNotice report the
 * auction outcome to the SDK. splashAd is assigned only in reportBid, so that call must come
 * before showing, bidding-JSON lookup or outcome notices.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Adapter whose bidding, show and notice hooks are overridden here; the fields below are shared
 * between the SDK listener and the show path.
 */
public class SplashAdWrapper2 extends GdtRewardVideoAdapter {
    /**
     * Set only once the SDK reports a load; onNoAD uses it to tell a failure after loading from a
     * failure to load at all.
     */
    public boolean adLoaded;
    public SplashAD splashAd;
    /**
     * Guards the tick forward so adListener.onAdTick fires at most once; nothing shown here resets
     * it.
     */
    public boolean tickDone;

    public SplashAdWrapper2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, AdContainer adContainer, String slotName) {
        super(context, adSource, positionConfigItem, adEventListener, adContainer, slotName);
    }

    /**
     * Builds the listener first, so callbacks can reach this wrapper through SplashAdWrapper2.this
     * once the SDK starts fetching.
     */
    @Override
    public void reportBid() {
        SplashADListener splashADListener = new SplashADListener() {
            @Override
            public void onADClicked() {
                StringHelper.decrypt("");
                if (SplashAdWrapper2.this.adListener != null) {
                    SplashAdWrapper2.this.adListener.onAdClicked();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onADDismissed() {
                StringHelper.decrypt("");
                if (SplashAdWrapper2.this.adListener != null) {
                    SplashAdWrapper2.this.adListener.onAdClosed();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onADExposure() {
                StringHelper.decrypt("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // Price and extras are stored before adLoaded and onAdLoaded, so a listener
                // reacting to the load already sees the bid values.
                SplashAdWrapper2.this.reportPrice(SplashAdWrapper2.this.splashAd.getECPM(), SplashAdWrapper2.this.splashAd.getECPMLevel());
                SplashAdWrapper2.this.applyExtras(SplashAdWrapper2.this.splashAd.getExtraInfo());
                SplashAdWrapper2.this.adLoaded = true;
                if (SplashAdWrapper2.this.adListener != null) {
                    SplashAdWrapper2.this.adListener.onAdLoaded();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADPresent() {
                StringHelper.decrypt("");
                if (SplashAdWrapper2.this.adListener != null) {
                    SplashAdWrapper2.this.adListener.onAdPresent();
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                // Only the first tick at or under 900 ms remaining is forwarded; with ticks at
                // 1800, 900 and 0 ms, only the 900 ms tick triggers onAdTick.
                if (millisUntilFinished <= 900L && SplashAdWrapper2.this.adListener != null && !SplashAdWrapper2.this.tickDone) {
                    String tickInfo = StringHelper.decrypt("") + millisUntilFinished;
                    SplashAdWrapper2.this.adListener.onAdTick();
                    SplashAdWrapper2.this.tickDone = true;
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // With a null adError, the failure is reported as code 500 with an empty message.
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                String failInfo = StringHelper.decrypt("") + errorCode + StringHelper.decrypt("") + errorMsg;
                SplashAdWrapper2.this.showFailed = false;
                // After a load, the error goes out as notifyLoadFailed plus reportError. Before
                // any load, it takes the load-failure path instead: sendReport, reportFailure,
                // then destroyAd.
                if (SplashAdWrapper2.this.adLoaded) {
                    SplashAdWrapper2.this.notifyLoadFailed(errorCode, errorMsg);
                    SplashAdWrapper2.this.reportError(errorCode + StringHelper.decrypt("") + errorMsg);
                } else {
                    SplashAdWrapper2.this.sendReport("", 0, 3);
                    SplashAdWrapper2.this.reportFailure(errorCode + StringHelper.decrypt("") + errorMsg);
                    SplashAdWrapper2.this.destroyAd();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        };
        // Without a sourceId, the constructor overload that omits it is used; both overloads get
        // the same 5000 argument.
        if (TextUtils.isEmpty(this.sourceId)) {
            this.splashAd = new SplashAD(this.context, sourceName(), splashADListener, 5000);
        } else {
            this.splashAd = new SplashAD(this.context, sourceName(), splashADListener, 5000, this.sourceId);
        }
        // Loads without displaying; the ad is put on screen later by showWhenAttached.
        this.splashAd.fetchAdOnly();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void showAd() {
        // Does not display anything; it only tells the SDK this bid won at bidPrice, skipping the
        // call if reportBid never ran.
        LiteAbstractAD splashAD = this.splashAd;
        if (splashAD != null) {
            splashAD.sendWinNotification(this.bidPrice);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public boolean isSupportBidding() {
        // Bidding support is reported unconditionally.
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    public final void showWhenAttached(Activity activity) {
        // The host view comes from ActivityStack, and each later check reads it again through
        // getView.
        boolean hasHostView = ActivityStack != null && ActivityStack.getView() != null;
        boolean activityAlive = (activity == null || activity.isFinishing()) ? false : true;
        // Showing needs a host view attached to a window and an activity that is neither null nor
        // finishing; anything else becomes a -500 failure.
        boolean canShow = hasHostView && ActivityStack.getView().isAttachedToWindow() && activityAlive;
        String showInfo = StringHelper.decrypt("") + canShow;
        if (canShow) {
            // splashAd is used without a null check, so this path assumes reportBid has already
            // run.
            this.splashAd.showAd(ActivityStack.getView());
        } else {
            StringHelper.decrypt("");
            notifyLoadFailed(-500, StringHelper.decrypt(""));
            reportError(StringHelper.decrypt(""));
        }
        for (int i = 0; i < 10; i++) {}
    }

    public JSONObject getBiddingJson() throws Throwable {
        SplashAD splashAD = this.splashAd;
        // Walks the SDK's internal object chain via reflection to reach the bidding data
        Object fieldValue = ReflectUtil.getFieldValue(splashAD, splashAD.getClass().getSuperclass().getSuperclass(), StringHelper.decrypt(""));
        // Each later step reads a field declared on the exact runtime class of the previous value,
        // so a null anywhere in the chain fails at getClass with a NullPointerException.
        Object fieldValue2 = ReflectUtil.getFieldValue(fieldValue, fieldValue.getClass(), StringHelper.decrypt(""));
        Object fieldValue3 = ReflectUtil.getFieldValue(fieldValue2, fieldValue2.getClass(), StringHelper.decrypt(""));
        Object fieldValue4 = ReflectUtil.getFieldValue(fieldValue3, fieldValue3.getClass(), StringHelper.decrypt(""));
        Object fieldValue5 = ReflectUtil.getFieldValue(fieldValue4, fieldValue4.getClass(), StringHelper.decrypt(""));
        // The last read uses the superclass of the fifth value's class, and its result is cast to
        // JSONObject.
        JSONObject biddingJson = (JSONObject) ReflectUtil.getFieldValue(fieldValue5, fieldValue5.getClass().getSuperclass(), StringHelper.decrypt(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return biddingJson;
    }

    @Override
    public void showAd(Activity activity) {
        // Routes every Activity-based show through the attachment and liveness checks.
        showWhenAttached(activity);
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public Object getRealAd() throws Throwable {
        // Returns the reflected bidding JSON rather than the SplashAD itself, and passes on any
        // Throwable from the reflection chain.
        JSONObject biddingJson = getBiddingJson();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return biddingJson;
    }

    @Override
    public boolean isActivityReady() {
        // Readiness is reported unconditionally, so callers rely on showWhenAttached to reject a
        // dead activity.
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return true;
    }

    @Override
    public void sendLossNotice(String winnerCode, int winnerPrice) {
        // The loss notice goes out only when an ad was created, passing the winner's price, the
        // constant 1 and the winner's code to the SDK.
        if (this.splashAd != null) {
            String lossInfo = StringHelper.decrypt("") + getAdSource().getSourceType() + StringHelper.decrypt("") + this.adLoadingMap + StringHelper.decrypt("") + winnerCode + StringHelper.decrypt("") + winnerPrice;
            this.splashAd.sendLossNotification(winnerPrice, 1, winnerCode);
        }
        for (int i = 0; i < 10; i++) {}
    }
}
