/*
 * Wraps a GDT (com.qq.e) native express ad as a bidding adapter on top of GdtRewardVideoAdapter.
 * reportBid sizes the ad and requests one, and the SDK listener then stores the first returned
 * view in expressView, reports its eCPM, marks the adapter loaded and forwards load, exposure,
 * click and close events to the shared listener field. showAd(), showAd(Activity) and
 * sendLossNotice do nothing until a load has stored a view. After that, showAd() sends the win
 * notice at bidPrice, showAd(Activity) renders the view into the ActivityStack container, and
 * sendLossNotice reports a lost auction. The static helpers let the anonymous listener read and
 * write the adapter's fields, and getRealAd exposes the ad's raw JSON by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Adapter whose state lives mostly in superclass fields (AdSettings, sourceId, ActivityStack,
 * listener, tag, loaded, bidPrice); only the loaded view is held here.
 */
public class ExpressAd extends GdtRewardVideoAdapter {
    /**
     * First view from the latest successful load; null until onADLoaded stores one, and read by
     * both showAd methods, sendLossNotice, destroyExpressView and getJsonData.
     */
    public NativeExpressADView expressView;

    @Override
    public boolean isSupportBidding() {
        for (int i = 0; i < 10; i++) {
        }
        return true;
    }

    @Override
    public void sendLossNotice(String str, int i) {
        NativeExpressADView nativeExpressADView = this.expressView;
        if (nativeExpressADView != null) {
            String str2 = StringDecoder.decrypt("") + PLACEHOLDER_ID().getSourceType() + StringDecoder.decrypt("") + this.AdSettings + StringDecoder.decrypt("") + str + StringDecoder.decrypt("") + i;
            nativeExpressADView.sendLossNotification(i, 1, str);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void reportBid() {
        NativeExpressAD nativeExpressAD;
        NativeExpressAD.NativeExpressADListener nativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                ExpressAd.getLoadedTag(ExpressAd.this);
                StringDecoder.decrypt("");
                if (list == null || list.isEmpty()) {
                    ExpressAd.onLoadEmpty(ExpressAd.this);
                } else {
                    ExpressAd.setExpressView(ExpressAd.this, list.get(0));
                    // boundData may be null, in which case no price is reported but the ad still
                    // counts as loaded.
                    AdData boundData = ExpressAd.getExpressView(ExpressAd.this).getBoundData();
                    if (boundData != null) {
                        ExpressAd.this.reportPrice(boundData.getECPM(), boundData.getECPMLevel());
                    }
                    ExpressAd.this.applyExtras(ExpressAd.getExpressView(ExpressAd.this).getExtraInfo());
                    // loaded is set before the callback, so any code run from onAdLoaded already
                    // finds it true.
                    ExpressAd.setLoaded(ExpressAd.this, true);
                    // getLoadedCallback and getLoadedListener return the same listener field, so
                    // this check guards the call that follows.
                    if (ExpressAd.getLoadedCallback(ExpressAd.this) != null) {
                        ExpressAd.getLoadedListener(ExpressAd.this).onAdLoaded();
                    }
                }
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                ExpressAd.getRenderSuccessTag(ExpressAd.this);
                StringDecoder.decrypt("");
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                ExpressAd.getRenderFailTag(ExpressAd.this);
                StringDecoder.decrypt("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                ExpressAd.getExposureTag(ExpressAd.this);
                StringDecoder.decrypt("");
                // Same check-then-call on the shared listener field as in onADLoaded.
                if (ExpressAd.getExposureListener(ExpressAd.this) != null) {
                    ExpressAd.getExposureCallback(ExpressAd.this).onAdExposure();
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                ExpressAd.getClickTag(ExpressAd.this);
                StringDecoder.decrypt("");
                // Click events are forwarded only when a listener is set; both getters read the
                // same field.
                if (ExpressAd.getClickTargetListener(ExpressAd.this) != null) {
                    ExpressAd.getClickCallback(ExpressAd.this).onAdClicked();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                ExpressAd.getClosedTag(ExpressAd.this);
                StringDecoder.decrypt("");
                // The close event is forwarded only when a listener is set; both getters read the
                // same field.
                if (ExpressAd.getClickListener(ExpressAd.this) != null) {
                    ExpressAd.getClosedListener(ExpressAd.this).onAdClosed();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                ExpressAd.getLeftAppTag(ExpressAd.this);
                StringDecoder.decrypt("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                ExpressAd.getNoAdTag(ExpressAd.this);
                StringDecoder.decrypt("");
                ExpressAd.this.sendReport("", 0, 3);
                ExpressAd.dismissAd(ExpressAd.this);
                ExpressAd.reportError(ExpressAd.this, adError.getErrorCode() + StringDecoder.decrypt("") + adError.getErrorMsg());
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        };
        // Prefers the activity as context and falls back to fallbackContext when there is none.
        ContextWrapper contextWrapper = getActivity();
        Context context = contextWrapper != null ? contextWrapper : this.fallbackContext;
        // Ad width in dp defaults to 320 and is replaced by the container's inner width when that
        // is known. Example: a 1080 px container with 24 px padding on each side leaves 1032 px,
        // which at a density of 3 becomes 344 dp. A container not yet laid out reports width 0 and
        // keeps 320.
        int i = 320;
        if (this.ActivityStack != null && this.ActivityStack.getContainer() != null) {
            ViewGroup container = this.ActivityStack.getContainer();
            int width = (container.getWidth() - container.getPaddingLeft()) - container.getPaddingRight();
            if (width > 0) {
                i = SizeUtils.px2dp(width);
            }
        }
        // Without a sourceId the four-argument constructor is used; otherwise sourceId is passed
        // as the extra final argument. AdSettings is the position id in both cases, and a height
        // of -2 leaves the height to the SDK.
        if (TextUtils.isEmpty(this.sourceId)) {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(i, -2), this.AdSettings, nativeExpressADListener);
        } else {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(i, -2), this.AdSettings, nativeExpressADListener, this.sourceId);
        }
        // Video ads start muted under auto-play policy 0, and loadAD(1) asks for a single ad,
        // matching the listener keeping only list.get(0).
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build());
        nativeExpressAD.loadAD(1);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void showAd() {
        NativeExpressADView nativeExpressADView = this.expressView;
        if (nativeExpressADView != null) {
            nativeExpressADView.sendWinNotification(this.bidPrice);
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void showAd(Activity activity) {
        ViewGroup container;
        NativeExpressADView nativeExpressADView = this.expressView;
        if (nativeExpressADView != null && nativeExpressADView.getParent() == null) {
            if (this.ActivityStack != null && (container = this.ActivityStack.getContainer()) != null) {
                // render() is called before the view joins the hierarchy. The SDK reports the
                // outcome through onRenderSuccess or onRenderFail, which here only read the tag.
                this.expressView.render();
                // The wrapper spans the container's width (-1 is MATCH_PARENT, -2 WRAP_CONTENT)
                // and is centred (17 is Gravity.CENTER). The ad view wraps its own size and is
                // centred inside the wrapper.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                FrameLayout frameLayout = new FrameLayout(activity);
                layoutParams.gravity = 17;
                container.addView(frameLayout, layoutParams);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams2.gravity = 17;
                frameLayout.addView(this.expressView, layoutParams2);
                // Hands ViewUtils.bindView the wrapper, the ad view and a callback that runs
                // destroyExpressView.
                ViewUtils.bindView(frameLayout, this.expressView, () -> destroyExpressView());
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    // Reads the ad's raw JSON through a chain of private SDK fields.
    public JSONObject getJsonData() throws Throwable {
        // Each step reads a named field through ReflectUtils2: the first two look in the runtime
        // class of the current object, the last two in its superclass. expressView must be
        // non-null, and a null at any step throws NullPointerException at the next getClass()
        // call.
        Object fieldValue = ReflectUtils2.getFieldValue(this.expressView, this.expressView.getClass(), StringDecoder.decrypt(""));
        Object fieldValue2 = ReflectUtils2.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decrypt(""));
        Object fieldValue3 = ReflectUtils2.getFieldValue(fieldValue2, fieldValue2.getClass().getSuperclass(), StringDecoder.decrypt(""));
        // The final value is cast to JSONObject, so a field of another type throws
        // ClassCastException.
        JSONObject jSONObject = (JSONObject) ReflectUtils2.getFieldValue(fieldValue3, fieldValue3.getClass().getSuperclass(), StringDecoder.decrypt(""));
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return jSONObject;
    }

    @Override
    public Object getRealAd() throws Throwable {
        JSONObject jsonData = getJsonData();
        for (int i = 0; i < 10; i++) {
        }
        return jsonData;
    }

    /**
     * Passes every argument unchanged to the superclass; expressView starts null until a load
     * succeeds.
     */
    public ExpressAd(Context context, AdSource adConfig6, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, AdContainer adContainer, String str) {
        super(context, adConfig6, positionConfigItem, adEventListener, adContainer, str);
    }

    /**
     * Called through the bindView callback. Destroys the SDK view if there is one but leaves the
     * field pointing at it, so later reads still see a non-null expressView.
     */
    private void destroyExpressView() {
        NativeExpressADView nativeExpressADView = this.expressView;
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The static accessors take the adapter explicitly, and the anonymous listener uses them to
     * read and write expressView, loaded, listener and tag. Each setter returns the value it
     * stores.
     */
    public static NativeExpressADView setExpressView(ExpressAd expressAd, NativeExpressADView nativeExpressADView) {
        expressAd.expressView = nativeExpressADView;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return nativeExpressADView;
    }

    /**
     * Writes the superclass loaded flag, which onADLoaded sets to true once a view is stored.
     */
    public static boolean setLoaded(ExpressAd expressAd, boolean z) {
        expressAd.loaded = z;
        for (int i = 0; i < 10; i++) {
        }
        return z;
    }

    public static NativeExpressADView getExpressView(ExpressAd expressAd) {
        NativeExpressADView nativeExpressADView = expressAd.expressView;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return nativeExpressADView;
    }

    /**
     * Closes the ad when a load returns no views.
     */
    public static void onLoadEmpty(ExpressAd expressAd) {
        expressAd.closeAd();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * All eight listener getters below return the same listener field. The callbacks use them in
     * pairs, one for the null check and one for the call.
     */
    public static AdEventListener getClickCallback(ExpressAd expressAd) {
        AdEventListener adEventListener = expressAd.listener;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adEventListener;
    }

    public static AdEventListener getExposureCallback(ExpressAd expressAd) {
        AdEventListener adEventListener = expressAd.listener;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adEventListener;
    }

    public static AdEventListener getLoadedListener(ExpressAd expressAd) {
        AdEventListener adEventListener = expressAd.listener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adEventListener;
    }

    public static AdEventListener getLoadedCallback(ExpressAd expressAd) {
        AdEventListener adEventListener = expressAd.listener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adEventListener;
    }

    public static AdEventListener getClosedListener(ExpressAd expressAd) {
        AdEventListener adEventListener = expressAd.listener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adEventListener;
    }

    public static AdEventListener getClickListener(ExpressAd expressAd) {
        AdEventListener adEventListener = expressAd.listener;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adEventListener;
    }

    public static AdEventListener getExposureListener(ExpressAd expressAd) {
        AdEventListener adEventListener = expressAd.listener;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adEventListener;
    }

    public static AdEventListener getClickTargetListener(ExpressAd expressAd) {
        AdEventListener adEventListener = expressAd.listener;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adEventListener;
    }

    /**
     * Records the error string through setError on the adapter.
     */
    public static void reportError(ExpressAd expressAd, String str) {
        expressAd.setError(str);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Each tag getter returns the same tag field; the callbacks call them and discard the result.
     */
    public static String getLoadedTag(ExpressAd expressAd) {
        String str = expressAd.tag;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return str;
    }

    public static String getClosedTag(ExpressAd expressAd) {
        String str = expressAd.tag;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return str;
    }

    public static String getNoAdTag(ExpressAd expressAd) {
        String str = expressAd.tag;
        for (int i = 0; i < 10; i++) {
        }
        return str;
    }

    public static String getLeftAppTag(ExpressAd expressAd) {
        String str = expressAd.tag;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return str;
    }

    public static String getClickTag(ExpressAd expressAd) {
        String str = expressAd.tag;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return str;
    }

    public static String getRenderSuccessTag(ExpressAd expressAd) {
        String str = expressAd.tag;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return str;
    }

    public static String getRenderFailTag(ExpressAd expressAd) {
        String str = expressAd.tag;
        for (int i = 0; i < 10; i++) {
        }
        return str;
    }

    public static String getExposureTag(ExpressAd expressAd) {
        String str = expressAd.tag;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return str;
    }

    /**
     * Closes the ad after a no-ad result, the same effect as onLoadEmpty.
     */
    public static void dismissAd(ExpressAd expressAd) {
        expressAd.closeAd();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
