/*
 * Wraps the ByteDance openadsdk full-screen video ad so it can take part in the bidding flow
 * defined by BiddingAdBase. reportBid builds an AdSlot and asks the SDK to load. On success the
 * callback stores the ad in fullScreenVideoAd, builds interactionListener and tells adListener the
 * ad is loaded; on error it marks the load as failed and reports the code and message. showAd
 * needs that stored ad: it attaches the download and interaction listeners again, then shows it.
 * The static one-argument helpers each read or write one field of the given instance, and the
 * anonymous SDK callbacks reach the provider's state through them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 全屏视频广告请求
 */
public class FullScreenVideoAdProvider extends BiddingAdBase {

    /**
     * Null until onFullScreenVideoAdLoad stores the loaded ad. While it is null, showAd does
     * nothing, and fetchMediaExtraInfo has no object to reflect on.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once for each successful load in onFullScreenVideoAdLoad. showAd attaches it to the ad
     * again before showing, so every interaction event still goes to adListener.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * On Android, getApplicationContext of an app context returns the process Application object,
     * so the cast holds. AdTracker.getInstance gets its context from here when a show is recorded.
     */
    public static Application getApplication(FullScreenVideoAdProvider slf) {
        Application application = (Application) slf.application.getApplicationContext();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return application;
    }

    /**
     * Passes every argument to BiddingAdBase unchanged; the fields that the static helpers below
     * read (adListener, adContainer, adLoadingMap, positionId, tag, application) live there.
     */
    public FullScreenVideoAdProvider(final Context activity, final AdSource adSourceItem, final PositionConfigBean.PositionConfigItem config,
                                     final AdEventListener listener, final AdContainer container,
                                     final String sdkSupplier) {
        super(activity, adSourceItem, config, listener, container, sdkSupplier);
    }

    // Reads the media extra info through reflection on the SDK's internal objects
    public JSONObject fetchMediaExtraInfo() throws Throwable {
        // Reflects two fields deep into the loaded ad, then calls a no-argument method on the
        // innermost object and takes its result as a JSONObject. The field and method names come
        // from StringDecoder. If fullScreenVideoAd is unset or a name does not resolve, the
        // reflection throws, which is why the method declares Throwable.
        JSONObject object = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get()).method(StringDecoder.decode("")).get();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return object;
    }

    @Override
    public Object getRealAd() throws Throwable {
        // The base class gets the reflected media extra info here, not the TTFullScreenVideoAd
        // itself, and any reflection failure goes to the caller.
        JSONObject object = fetchMediaExtraInfo();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return object;
    }

    public final AdSlot buildAdSlot4() {
        // The code id comes from adLoadingMap. The slot also accepts a 500 by 500 express view
        // size, enables deep links and sets orientation value 1.
        final AdSlot.Builder adSlotBuilder = new AdSlot.Builder().setCodeId(adLoadingMap).setExpressViewAcceptedSize(500.0F, 500.0F).setSupportDeepLink(true).setOrientation(1);
        // TextUtils.isEmpty treats both null and "" as empty. In that case the slot is a plain
        // load by code id; otherwise the bid response string is attached with withBid.
        if (!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm);
        }
        // Runs before build(), so any setting the base class adds to the builder is part of the
        // slot that is built.
        applyPrimeRit(adSlotBuilder);
        AdSlot adSlot = adSlotBuilder.build();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adSlot;
    }

    /**
     * One of several helpers that return the same adListener field; the callbacks use them
     * interchangeably for the null check and for the call that follows it.
     */
    public static AdEventListener getConfig(FullScreenVideoAdProvider slf) {
        AdEventListener listener = slf.adListener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    /**
     * Returns adContainer; onAdShow null-checks it through this helper and then reads its id
     * through getErrorAdUnit, which reads the same field.
     */
    public static AdContainer getAdUnit(FullScreenVideoAdProvider slf) {
        AdContainer container = slf.adContainer;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return container;
    }

    @Override
    public AdSourceType getAdSourceType() {
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return type;
    }

    /**
     * Returns adLoadingMap, the value buildAdSlot4 uses as the SDK code id.
     */
    public static String getCodeIdText(FullScreenVideoAdProvider slf) {
        String text = slf.adLoadingMap;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return text;
    }

    /**
     * Returns positionId; onAdShow reads it only to build a local log string.
     */
    public static String getShowExtra(FullScreenVideoAdProvider slf) {
        String text = slf.positionId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return text;
    }

    /**
     * The load-failure path calls this helper first, before reportError, so the base class marks
     * the failure before it gets the error text.
     */
    public static void onLoadFailed(FullScreenVideoAdProvider slf) {
        slf.notifyLoadFailed();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static AdEventListener getClosedAdapter(FullScreenVideoAdProvider slf) {
        AdEventListener listener = slf.adListener;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return listener;
    }

    public static AdEventListener getLaunchConfig(FullScreenVideoAdProvider slf) {
        AdEventListener listener = slf.adListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Gives the combined error text to the base class's reportLoadError.
     */
    public static void reportError(FullScreenVideoAdProvider slf, final String t) {
        slf.reportLoadError(t);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static String getErrorTag(FullScreenVideoAdProvider slf) {
        String text = slf.positionId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return text;
    }

    /**
     * Returns tag; the callbacks call this helper and the other tag readers without using the
     * result.
     */
    public static String getSkipTag(FullScreenVideoAdProvider slf) {
        String text = slf.tag;
        for (int i = 0; i < 10; i++) {}
        return text;
    }

    public static AdEventListener getVideoCompleteAdapter(FullScreenVideoAdProvider slf) {
        AdEventListener listener = slf.adListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    public static String getCachedTag(FullScreenVideoAdProvider slf) {
        String text = slf.tag;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return text;
    }

    public static String getLoadText(FullScreenVideoAdProvider slf) {
        String text = slf.tag;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return text;
    }

    public static String getErrorReplyText(FullScreenVideoAdProvider slf) {
        String text = slf.tag;
        for (int i = 0; i < 10; i++) {}
        return text;
    }

    /**
     * Reads the same adContainer field as getAdUnit, so a non-null result from one means the other
     * is non-null too.
     */
    public static AdContainer getErrorAdUnit(FullScreenVideoAdProvider slf) {
        AdContainer container = slf.adContainer;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return container;
    }

    public static String getErrorCodeText(FullScreenVideoAdProvider slf) {
        String text = slf.adLoadingMap;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return text;
    }

    public static AdEventListener getClickAdapter(FullScreenVideoAdProvider slf) {
        AdEventListener listener = slf.adListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    public static AdEventListener getCloseAdapter(FullScreenVideoAdProvider slf) {
        AdEventListener listener = slf.adListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    public static String getLoadExtra(FullScreenVideoAdProvider slf) {
        String text = slf.positionId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return text;
    }

    public static AdEventListener getCloseListener(FullScreenVideoAdProvider slf) {
        AdEventListener listener = slf.adListener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    public static String getShowText(FullScreenVideoAdProvider slf) {
        String text = slf.adLoadingMap;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return text;
    }

    /**
     * Stores the ad on the instance and returns the argument. onFullScreenVideoAdLoad calls it
     * before anything that reads the ad back.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdProvider slf, final TTFullScreenVideoAd t) {
        slf.fullScreenVideoAd = t;
        for (int i = 0; i < 10; i++) {}
        return t;
    }

    public static AdEventListener getSkipListener(FullScreenVideoAdProvider slf) {
        AdEventListener listener = slf.adListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    public static AdEventListener getVideoBarClickAdapter(FullScreenVideoAdProvider slf) {
        AdEventListener listener = slf.adListener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    public static String getShowTag(FullScreenVideoAdProvider slf) {
        String text = slf.tag;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return text;
    }

    /**
     * Stores the interaction listener that showAd attaches again later; it returns the argument it
     * was given.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdProvider slf, final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener t) {
        slf.interactionListener = t;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return t;
    }

    public static String getBarClickText(FullScreenVideoAdProvider slf) {
        String text = slf.tag;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return text;
    }

    /**
     * Reads the stored ad. Inside the load callback this is the same object the SDK just
     * delivered.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdProvider slf) {
        TTFullScreenVideoAd ad = slf.fullScreenVideoAd;
        for (int i = 0; i < 10; i++) {}
        return ad;
    }

    public static AdEventListener getLoadedAdapter(FullScreenVideoAdProvider slf) {
        AdEventListener listener = slf.adListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    public static String getCloseText(FullScreenVideoAdProvider slf) {
        String text = slf.tag;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return text;
    }

    public static AdEventListener getSkipAdapter(FullScreenVideoAdProvider slf) {
        AdEventListener listener = slf.adListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Returns the stored interaction listener; the load callback reads it right after creating it
     * and attaches it to the ad.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdProvider slf) {
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = slf.interactionListener;
        for (int i = 0; i < 10; i++) {}
        return listener;
    }

    public static String getCompleteText(FullScreenVideoAdProvider slf) {
        String text = slf.tag;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return text;
    }

    public static Application getCloseApplication(FullScreenVideoAdProvider slf) {
        Application application = (Application) slf.application.getApplicationContext();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return application;
    }

    @Override
    public void reportBid() {
        // The slot is rebuilt on each call, so a bidAdm set since the last load is used in this
        // request.
        final AdSlot adSlot = buildAdSlot4();
        final TTAdNative createAdNative = createAdNative2();
        // The load is asynchronous: reportBid returns right after it sends the request, and the
        // outcome arrives later through this listener.
        createAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(final int code, final String message) {
                getErrorReplyText(FullScreenVideoAdProvider.this);
                final String errorLog = toString() + StringDecoder.decode("") + getErrorTag(FullScreenVideoAdProvider.this) + StringDecoder.decode("") + getErrorCodeText(FullScreenVideoAdProvider.this) + StringDecoder.decode("") + code + StringDecoder.decode("") + message;
                // On failure the load is marked failed first, then the error text is reported.
                // That text is the code and the message joined by a decoded separator; for
                // example, code 20001 with message "no fill" gives "20001", then the separator,
                // then "no fill".
                onLoadFailed(FullScreenVideoAdProvider.this);
                reportError(FullScreenVideoAdProvider.this, code + StringDecoder.decode("") + message);
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
                getLoadText(FullScreenVideoAdProvider.this);
                final String loadLog = toString() + StringDecoder.decode("") + getLoadExtra(FullScreenVideoAdProvider.this) + StringDecoder.decode("") + getCodeIdText(FullScreenVideoAdProvider.this);
                // The ad is stored first because every later step in this callback reads it back
                // through getFullScreenVideoAd.
                setFullScreenVideoAd(FullScreenVideoAdProvider.this, ad);
                // Uses the SDK's public getMediaExtraInfo at load time, while getRealAd gets its
                // data through reflection.
                applyExtras(getFullScreenVideoAd(FullScreenVideoAdProvider.this).getMediaExtraInfo());
                // The download listener is bound to this provider; showAd binds a new one again
                // before showing.
                getFullScreenVideoAd(FullScreenVideoAdProvider.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAdProvider.this));
                // Each callback below checks that adListener is not null and then passes the event
                // on to it, reading the field through differently named helpers.
                setInteractionListener(FullScreenVideoAdProvider.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        getCloseText(FullScreenVideoAdProvider.this);
                        StringDecoder.decode("");
                        // The check and the two calls all read adListener, so one null check
                        // covers both. On close, onRewardFinish runs before onAdClosed.
                        if (getCloseListener(FullScreenVideoAdProvider.this) != null) {
                            getCloseAdapter(FullScreenVideoAdProvider.this).onRewardFinish();
                            getClosedAdapter(FullScreenVideoAdProvider.this).onAdClosed();
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        getShowTag(FullScreenVideoAdProvider.this);
                        final String showLog = StringDecoder.decode("") + getShowExtra(FullScreenVideoAdProvider.this) + StringDecoder.decode("") + getShowText(FullScreenVideoAdProvider.this);
                        // getCachedConfig and getLaunchConfig both return adListener, so
                        // onAdShowed is called only when a listener exists.
                        if (getCachedConfig(FullScreenVideoAdProvider.this) != null) {
                            getLaunchConfig(FullScreenVideoAdProvider.this).onAdShowed();
                        }
                        // Records the show with the container's id, or with "" when adContainer is
                        // null; the null check comes before getId, so getId is never called on
                        // null.
                        AdTracker.getInstance(getApplication(FullScreenVideoAdProvider.this)).recordShow(getAdUnit(FullScreenVideoAdProvider.this) != null ? getErrorAdUnit(FullScreenVideoAdProvider.this).getId() : "");
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        getBarClickText(FullScreenVideoAdProvider.this);
                        StringDecoder.decode("");
                        // Both helpers return adListener; a click on the video bar reaches the
                        // listener as onAdClicked.
                        if (getVideoBarAdapter(FullScreenVideoAdProvider.this) != null) {
                            getClickAdapter(FullScreenVideoAdProvider.this).onAdClicked();
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        getSkipTag(FullScreenVideoAdProvider.this);
                        StringDecoder.decode("");
                        // A skip goes to adListener as onSkippedVideo. It does not trigger
                        // onRewardFinish; only onAdClose calls that.
                        if (getSkipListener(FullScreenVideoAdProvider.this) != null) {
                            getSkipAdapter(FullScreenVideoAdProvider.this).onSkippedVideo();
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        getCompleteText(FullScreenVideoAdProvider.this);
                        StringDecoder.decode("");
                        // onVideoFinish goes to the listener only when one exists, but AdTracker
                        // records the completion even when adListener is null.
                        if (getVideoCompleteAdapter(FullScreenVideoAdProvider.this) != null) {
                            getVideoBarClickAdapter(FullScreenVideoAdProvider.this).onVideoFinish();
                        }
                        AdTracker.getInstance(getCloseApplication(FullScreenVideoAdProvider.this)).recordVideoComplete();
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                });
                // The listener is attached only once it exists. onAdLoaded is sent last, so a
                // listener that shows the ad at once finds the ad, its download listener and its
                // interaction listener already set.
                getFullScreenVideoAd(FullScreenVideoAdProvider.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdProvider.this));
                if (getConfig(FullScreenVideoAdProvider.this) != null) {
                    getLoadedAdapter(FullScreenVideoAdProvider.this).onAdLoaded();
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                getCachedTag(FullScreenVideoAdProvider.this);
                final String cachedLog = toString() + StringDecoder.decode("");
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Both the loaded ad and the activity must be non-null; otherwise the call returns without
        // showing anything or telling the listener.
        if (fullScreenVideoAd != null && activity != null) {
            // The download and interaction listeners are attached again just before showing, so
            // the shown ad reports to this provider.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows in the SDK's GAME_GIFT_BONUS scene and passes null for the scene description
            // argument.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public String getSlotId() {
        // Asks the SDK for a bidding token from the same slot settings reportBid loads with,
        // including bidAdm when it is set. The arguments true and 8 are passed to getBiddingToken
        // as they are.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 8);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return biddingToken;
    }

    @Override
    public boolean isReady() {
        for (int i = 0; i < 10; i++) {}
        // Readiness here does not depend on fullScreenVideoAd; the null check in showAd is what
        // keeps an ad from being shown before a load has finished.
        return true;
    }

    /**
     * Returns adListener; onAdShow uses it only for the null check that comes before onAdShowed.
     */
    public static AdEventListener getCachedConfig(FullScreenVideoAdProvider slf) {
        AdEventListener listener = slf.adListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Returns adListener; onAdVideoBarClick uses it only for the null check that comes before
     * onAdClicked.
     */
    public static AdEventListener getVideoBarAdapter(FullScreenVideoAdProvider slf) {
        AdEventListener listener = slf.adListener;
        for (int i = 0; i < 10; i++) {}
        return listener;
    }

}
