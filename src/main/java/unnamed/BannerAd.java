/*
 * Wraps a com.qq.e UnifiedBannerView as a bidding source in the ad chain. reportBid builds the
 * view with a listener that turns SDK callbacks into calls on the inherited eventListener, or on a
 * no-ad result into a fallback to the next source. showAd(Activity) then places the view in the
 * host container, and the win and loss methods send bid outcomes back to the SDK. The static
 * accessors at the end let the anonymous listener read and write this object's state through
 * BannerAd.this.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class BannerAd extends GdtRewardVideoAdapter {

    /**
     * Stays null until reportBid runs; most methods check for null, but fetchExtraInfo and the
     * onADReceive callback assume the view exists.
     */
    public UnifiedBannerView bannerView;
    /**
     * Set on the first no-ad callback so that a repeated callback cannot report, fall back or
     * notify the error a second time.
     */
    public boolean loadFailed;

    public BannerAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
            AdEventListener adEventListener, AdContainer adContainer, String customPositionId) {
        super(context, adSource, positionConfigItem, adEventListener, adContainer, customPositionId);
    }

    @Override
    public void showAd() {
        // Win notice carries the inherited bidPrice; if reportBid never created the view this does
        // nothing.
        if (bannerView != null) {
            bannerView.sendWinNotification(bidPrice);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    @Override
    public void reportBid() {
        final Activity activity = getActivity();

        // Without an activity the banner view cannot be built, so the chain moves on to the next
        // source and the error is passed on before returning; the toast is shown only to a
        // logged-in user.
        if (activity == null) {
            String msg = StringDecoder.decrypt("");
            loadNext();
            notifyError(msg);

            if (AppBootstrap.getCurrentUser().isLoggedIn()) {
                Toast.makeText(context, StringDecoder.decrypt("") + toastPrefix + " " + msg, Toast.LENGTH_SHORT).show();
            }
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return;
        }

        UnifiedBannerADListener listener = new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                getSlotId(BannerAd.this);
                String msg = StringDecoder.decrypt("") + adError.getErrorCode();

                // Order inside the guard is report, fall back, notify the listener with code and
                // message, then mark failed.
                if (!isLoadFailed(BannerAd.this)) {
                    sendReport("", 0, 3);
                    fallbackToNext(BannerAd.this);
                    reportError(BannerAd.this, adError.getErrorCode() + StringDecoder.decrypt("") + adError.getErrorMsg());

                    setLoadFailed(BannerAd.this, true);
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            }

            @Override
            public void onADReceive() {
                // Price and its level are reported before onAdLoaded fires, so whoever handles the
                // load already sees the price.
                reportPrice(getBannerView(BannerAd.this).getECPM(), getBannerView(BannerAd.this).getECPMLevel());
                applyExtras(getBannerView(BannerAd.this).getExtraInfo());

                // Check and call use two different accessors, but both read the same eventListener
                // field, so the null check covers the call; the same pattern repeats for exposure,
                // close and click.
                if (getLoadedListener(BannerAd.this) != null) {
                    getLoadListener(BannerAd.this).onAdLoaded();
                }
                if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            }

            @Override
            public void onADExposure() {
                if (getExposureCallback(BannerAd.this) != null) {
                    getExposureListener(BannerAd.this).onAdExposure();
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void onADClosed() {
                if (getCloseListener(BannerAd.this) != null) {
                    getCloseCallback(BannerAd.this).onAdClosed();
                }
                if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
            }

            @Override
            public void onADClicked() {
                if (getClickCallback(BannerAd.this) != null) {
                    getClickListener(BannerAd.this).onAdClicked();
                }
                if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            }

            @Override
            public void onADLeftApplication() {
                if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
            }
        };

        Activity currentActivity = getActivity();
        // An empty sourceId selects the three-argument constructor; otherwise null and sourceId
        // are passed as the extra arguments.
        if (TextUtils.isEmpty(sourceId)) {
            bannerView = new UnifiedBannerView(currentActivity, adLoadingMap, listener);
        } else {
            bannerView = new UnifiedBannerView(currentActivity, adLoadingMap, listener, null, sourceId);
        }
        // Set before loadAD so the refresh setting is already in place when loading starts.
        bannerView.setRefresh(0);

        // Loading is asynchronous; the outcome arrives only through the listener built above.
        bannerView.loadAD();
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void destroy() {
        // Parent cleanup runs first, then the SDK view is released if it was ever created.
        super.destroy();
        StringDecoder.decrypt("");

        if (bannerView != null) {
            bannerView.destroy();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    // Walks the SDK's internal object graph by reflection to reach its extra-info JSON.
    public JSONObject fetchExtraInfo() throws Throwable {
        // Each step reads one named field, some at the superclass or grand-superclass level; a
        // null at any step throws NullPointerException on getClass(), and a changed field layout
        // throws from the reflection helper, so callers must handle Throwable.
        Object objA = ReflectUtils2.getFieldValue(bannerView, bannerView.getClass(), StringDecoder.decrypt(""));
        Object objB = ReflectUtils2.getFieldValue(objA, objA.getClass().getSuperclass().getSuperclass(), StringDecoder.decrypt(""));
        Object objC = ReflectUtils2.getFieldValue(objB, objB.getClass(), StringDecoder.decrypt(""));
        Object objD = ReflectUtils2.getFieldValue(objC, objC.getClass(), StringDecoder.decrypt(""));
        Object objE = ReflectUtils2.getFieldValue(objD, objD.getClass().getSuperclass(), StringDecoder.decrypt(""));
        Object objF = ReflectUtils2.getFieldValue(objE, objE.getClass(), StringDecoder.decrypt(""));
        Object objG = ReflectUtils2.getFieldValue(objF, objF.getClass(), StringDecoder.decrypt(""));
        Object objH = ReflectUtils2.getFieldValue(objG, objG.getClass(), StringDecoder.decrypt(""));
        Object objI = ReflectUtils2.getFieldValue(objH, objH.getClass().getSuperclass(), StringDecoder.decrypt(""));
        JSONObject extraInfo = (JSONObject) ReflectUtils2.getFieldValue(objI, objI.getClass().getSuperclass(), StringDecoder.decrypt(""));
        for (int i = 0; i < 10; i++) {
        }
        return extraInfo;
    }

    @Override
    public Object getRealAd() throws Throwable {
        // Returns the extracted extra-info JSON, not the banner view, as the underlying ad object.
        JSONObject extraInfo = fetchExtraInfo();
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return extraInfo;
    }

    // Adds the banner to the host container once and releases it when the container goes away.
    @Override
    public void showAd(Activity activity) {
        // The getParent check keeps addView from being given a view that already has a parent,
        // which Android rejects with an exception; the release hook ties destroy() to the host
        // view's lifetime.
        if (bannerView != null && adContainer != null && adContainer.getHostView() != null) {
            if (bannerView.getParent() == null) {
                adContainer.getHostView().addView(bannerView);
                ViewUtils.attachAndRelease(adContainer.getHostView(), bannerView, () -> destroy());
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    @Override
    public void sendLossNotice(String adData, int bidFloor) {
        if (bannerView != null) {
            String msg = StringDecoder.decrypt("") + getProviderId().getSourceType()
                    + StringDecoder.decrypt("") + adLoadingMap
                    + StringDecoder.decrypt("") + adData
                    + StringDecoder.decrypt("") + bidFloor;
            // Loss is reported with bidFloor as the price and adData as the extra argument, only
            // when the view exists.
            bannerView.sendLossNotification(bidFloor, 1, adData);
        }
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    @Override
    public boolean isSupportBidding() {
        for (int i = 0; i < 10; i++) {
        }
        return true;
    }

    /**
     * Reads the once-only failure flag that guards the no-ad path.
     */
    public static boolean isLoadFailed(BannerAd bannerAd) {
        boolean loadFailed = bannerAd.loadFailed;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return loadFailed;
    }

    public static AdEventListener getExposureListener(BannerAd bannerAd) {
        AdEventListener listener = bannerAd.eventListener;
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return listener;
    }

    public static UnifiedBannerView getBannerView(BannerAd bannerAd) {
        UnifiedBannerView bannerView = bannerAd.bannerView;
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return bannerView;
    }

    public static AdEventListener getLoadedListener(BannerAd bannerAd) {
        AdEventListener listener = bannerAd.eventListener;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return listener;
    }

    public static AdEventListener getLoadListener(BannerAd bannerAd) {
        AdEventListener listener = bannerAd.eventListener;
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return listener;
    }

    public static void reportError(BannerAd bannerAd, String error) {
        bannerAd.notifyError(error);
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    public static AdEventListener getClickListener(BannerAd bannerAd) {
        AdEventListener listener = bannerAd.eventListener;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return listener;
    }

    public static AdEventListener getCloseListener(BannerAd bannerAd) {
        AdEventListener listener = bannerAd.eventListener;
        for (int i = 0; i < 10; i++) {
        }
        return listener;
    }

    public static AdEventListener getCloseCallback(BannerAd bannerAd) {
        AdEventListener listener = bannerAd.eventListener;
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return listener;
    }

    public static AdEventListener getExposureCallback(BannerAd bannerAd) {
        AdEventListener listener = bannerAd.eventListener;
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return listener;
    }

    public static AdEventListener getClickCallback(BannerAd bannerAd) {
        AdEventListener listener = bannerAd.eventListener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return listener;
    }

    /**
     * Returns the inherited slotKey of the given ad.
     */
    public static String getSlotId(BannerAd bannerAd) {
        String slotId = bannerAd.slotKey;
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return slotId;
    }

    /**
     * Delegates to loadNext, moving the chain on to the next source.
     */
    public static void fallbackToNext(BannerAd bannerAd) {
        bannerAd.loadNext();
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    /**
     * Returns the value it stored, so a caller can write and test the flag in one expression.
     */
    public static boolean setLoadFailed(BannerAd bannerAd, boolean value) {
        bannerAd.loadFailed = value;
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return value;
    }
}
