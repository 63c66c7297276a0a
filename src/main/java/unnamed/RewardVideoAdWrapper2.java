/*
 * Wraps a Baidu RewardVideoAd in the shared BaseAdLoader contract. loadAd builds the SDK ad with
 * an anonymous listener, applies user id, extra info and request parameters, then calls load;
 * later SDK callbacks forward show, click, close, skip and completion to the inherited adListener.
 * The loaded signal is sent from onVideoDownloadSuccess, after an optional ECPM value is stored.
 * Both failure callbacks record a message and then call handleLoadFailure. show and getRealAd
 * depend on the rewardVideoAd field that loadAd assigns, and onLose reports a lost bid back to the
 * same SDK object. The static helpers take the wrapper and read its fields or call its base
 * methods for the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Each static helper takes the wrapper explicitly and either returns one of its fields
 * (adListener, logTag, adLoadingMap, rewardVideoAd) or calls one base-class method, and the
 * anonymous listener in loadAd reaches the loader's state only through them.
 */
public class RewardVideoAdWrapper2 extends BaseAdLoader {
    /**
     * Assigned only in loadAd and never reset here, so it stays null until loadAd runs; show
     * dereferences it without a check, so calling show first throws NullPointerException.
     */
    public RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument to BaseAdLoader unchanged; adLoadingMap is later the second argument
     * of the SDK ad's constructor and is also what getPositionId returns.
     */
    public RewardVideoAdWrapper2(Context context, AdSource adConfig, PositionConfigBean.PositionConfigItem configItem, 
                                 AdEventListener eventListener, AdContainer adContainer, String adLoadingMap) {
        super(context, adConfig, configItem, eventListener, adContainer, adLoadingMap);
    }

    /**
     * Returns the shared adListener; getSkipAdapter reads the same field, so the null check in
     * onAdSkip and the onSkippedVideo call that follows see one value unless the field changes in
     * between.
     */
    public static AdEventListener getSkipListener(RewardVideoAdWrapper2 wrapper) {
        AdEventListener listener = wrapper.adListener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    /**
     * The tag getters return logTag, but every callback discards the result, so changing them has
     * no effect on the forwarding logic.
     */
    public static String getCloseTag(RewardVideoAdWrapper2 wrapper) {
        String tag = wrapper.logTag;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return tag;
    }

    public static AdEventListener getVideoLoadListener(RewardVideoAdWrapper2 wrapper) {
        AdEventListener listener = wrapper.adListener;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return listener;
    }

    /**
     * Delegates to the base class's handleLoadFailure; onAdFailed calls it only after
     * reportFailure has recorded the SDK's message, so the failure reason is stored before the
     * loader is released.
     */
    public static void releaseAfterFailure(RewardVideoAdWrapper2 wrapper) {
        wrapper.handleLoadFailure();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static AdEventListener getClickListener(RewardVideoAdWrapper2 wrapper) {
        AdEventListener listener = wrapper.adListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    public static String getClickTag(RewardVideoAdWrapper2 wrapper) {
        String tag = wrapper.logTag;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return tag;
    }

    public static AdEventListener getVideoReadyListener(RewardVideoAdWrapper2 wrapper) {
        AdEventListener listener = wrapper.adListener;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return listener;
    }

    public static String getCompleteTag(RewardVideoAdWrapper2 wrapper) {
        String tag = wrapper.logTag;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return tag;
    }

    public static String getVideoDownloadTag(RewardVideoAdWrapper2 wrapper) {
        String tag = wrapper.logTag;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return tag;
    }

    public static String getDownloadFailTag(RewardVideoAdWrapper2 wrapper) {
        String tag = wrapper.logTag;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return tag;
    }

    public static String getSkipTag(RewardVideoAdWrapper2 wrapper) {
        String tag = wrapper.logTag;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return tag;
    }

    /**
     * Reads the field each call rather than caching it, so callbacks see whatever loadAd last
     * assigned.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdWrapper2 wrapper) {
        RewardVideoAd ad = wrapper.rewardVideoAd;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ad;
    }

    public static AdEventListener getCompleteListener(RewardVideoAdWrapper2 wrapper) {
        AdEventListener listener = wrapper.adListener;
        for (int i = 0; i < 10; i++) {}
        return listener;
    }

    public static String getShowTag(RewardVideoAdWrapper2 wrapper) {
        String tag = wrapper.logTag;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return tag;
    }

    /**
     * Stores the converted value through setEcpm; its only caller is onVideoDownloadSuccess, and
     * only when isEcpmReportable holds.
     */
    public static void reportEcpm(RewardVideoAdWrapper2 wrapper, Double ecpm) {
        wrapper.setEcpm(ecpm);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns adLoadingMap, the same value given to the SDK ad's constructor, and onAdShow places
     * it in its string beside the source type and ECPM level.
     */
    public static String getPositionId(RewardVideoAdWrapper2 wrapper) {
        String positionId = wrapper.adLoadingMap;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return positionId;
    }

    public static AdEventListener getSkipAdapter(RewardVideoAdWrapper2 wrapper) {
        AdEventListener listener = wrapper.adListener;
        for (int i = 0; i < 10; i++) {}
        return listener;
    }

    public static AdEventListener getClickAdapter(RewardVideoAdWrapper2 wrapper) {
        AdEventListener listener = wrapper.adListener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    /**
     * Same delegation as releaseAfterFailure, reached from the video-download failure path after
     * reportDownloadError.
     */
    public static void releaseAfterDownloadFailure(RewardVideoAdWrapper2 wrapper) {
        wrapper.handleLoadFailure();
        for (int i = 0; i < 10; i++) {}
    }

    public static AdEventListener getCloseListener(RewardVideoAdWrapper2 wrapper) {
        AdEventListener listener = wrapper.adListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    public static String getAdTag(RewardVideoAdWrapper2 wrapper) {
        String tag = wrapper.logTag;
        for (int i = 0; i < 10; i++) {}
        return tag;
    }

    public static AdEventListener getShowListener(RewardVideoAdWrapper2 wrapper) {
        AdEventListener listener = wrapper.adListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    public static String getFailTag(RewardVideoAdWrapper2 wrapper) {
        String tag = wrapper.logTag;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return tag;
    }

    /**
     * Records the message through the base recordFailure; onVideoDownloadFailed passes it a
     * StringDecoder result, not a message from the SDK.
     */
    public static void reportDownloadError(RewardVideoAdWrapper2 wrapper, String message) {
        wrapper.recordFailure(message);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static AdEventListener getShowAdapter(RewardVideoAdWrapper2 wrapper) {
        AdEventListener listener = wrapper.adListener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    public static String getLoadTag(RewardVideoAdWrapper2 wrapper) {
        String tag = wrapper.logTag;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return tag;
    }

    public static AdEventListener getCloseAdapter(RewardVideoAdWrapper2 wrapper) {
        AdEventListener listener = wrapper.adListener;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return listener;
    }

    public static AdEventListener getCompleteAdapter(RewardVideoAdWrapper2 wrapper) {
        AdEventListener listener = wrapper.adListener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    /**
     * Records the SDK's failure message through recordFailure, before releaseAfterFailure runs.
     */
    public static void reportFailure(RewardVideoAdWrapper2 wrapper, String message) {
        wrapper.recordFailure(message);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void loadAd() {
        int i = 0;
        // The anonymous listener refers to RewardVideoAdWrapper2.this, so every callback acts on
        // this loader's listener and fields even though it is invoked by the SDK.
        rewardVideoAd = new RewardVideoAd(context, adLoadingMap, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                // On show, the listener is told first; then, if the SDK ad exists, a win is
                // reported to the SDK.
                RewardVideoAdWrapper2.getShowTag(RewardVideoAdWrapper2.this);
                StringDecoder.decode("");
                if (RewardVideoAdWrapper2.getShowAdapter(RewardVideoAdWrapper2.this) != null) {
                    RewardVideoAdWrapper2.getShowListener(RewardVideoAdWrapper2.this).onAdShow();
                }
                if (RewardVideoAdWrapper2.getRewardVideoAd(RewardVideoAdWrapper2.this) != null) {
                    RewardVideoAdWrapper2.getAdTag(RewardVideoAdWrapper2.this);
                    String string = StringDecoder.decode("") + RewardVideoAdWrapper2.this.getAdConfig().getSourceType()
                            + StringDecoder.decode("") + RewardVideoAdWrapper2.getPositionId(RewardVideoAdWrapper2.this) 
                            + StringDecoder.decode("") + RewardVideoAdWrapper2.getRewardVideoAd(RewardVideoAdWrapper2.this).getECPMLevel();
                    // Reports a bidding win using the price the SDK ad reports for itself via
                    // getECPMLevel, so the win price always matches the level that
                    // onVideoDownloadSuccess may have converted and stored.
                    RewardVideoAdWrapper2.getRewardVideoAd(RewardVideoAdWrapper2.this)
                            .biddingSuccess(RewardVideoAdWrapper2.getRewardVideoAd(RewardVideoAdWrapper2.this).getECPMLevel());
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onAdClick() {
                // Forwards a click as onAdClicked only when adListener is non-null; no other state
                // changes.
                RewardVideoAdWrapper2.getClickTag(RewardVideoAdWrapper2.this);
                StringDecoder.decode("");
                if (RewardVideoAdWrapper2.getClickAdapter(RewardVideoAdWrapper2.this) != null) {
                    RewardVideoAdWrapper2.getClickListener(RewardVideoAdWrapper2.this).onAdClicked();
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onAdClose(float closeButtonXValue) {
                // Forwards the close as onAdClosed when a listener exists; the closeButtonXValue
                // argument is not used.
                RewardVideoAdWrapper2.getCloseTag(RewardVideoAdWrapper2.this);
                StringDecoder.decode("");
                if (RewardVideoAdWrapper2.getCloseAdapter(RewardVideoAdWrapper2.this) != null) {
                    RewardVideoAdWrapper2.getCloseListener(RewardVideoAdWrapper2.this).onAdClosed();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdFailed(String message) {
                // Records the message first, then releases through handleLoadFailure; onAdLoaded
                // is never forwarded on this path.
                RewardVideoAdWrapper2.getFailTag(RewardVideoAdWrapper2.this);
                String string = StringDecoder.decode("") + message;
                RewardVideoAdWrapper2.reportFailure(RewardVideoAdWrapper2.this, message);
                RewardVideoAdWrapper2.releaseAfterFailure(RewardVideoAdWrapper2.this);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                RewardVideoAdWrapper2.getVideoDownloadTag(RewardVideoAdWrapper2.this);
                StringDecoder.decode("");
                // ECPM is stored before onAdLoaded is forwarded, so code reacting to the loaded
                // signal already finds the value set; when isEcpmReportable is false nothing is
                // stored.
                if (RewardVideoAdWrapper2.this.isEcpmReportable()) {
                    // convertEcpm turns the SDK's ECPM level into a double; this assumes
                    // rewardVideoAd is set, which holds because the callback only exists after
                    // loadAd created it.
                    double ecpm = RewardVideoAdWrapper2.this.convertEcpm(RewardVideoAdWrapper2.getRewardVideoAd(RewardVideoAdWrapper2.this).getECPMLevel());
                    RewardVideoAdWrapper2.reportEcpm(RewardVideoAdWrapper2.this, ecpm);
                }

                // getVideoLoadListener and getVideoReadyListener both return adListener, so the
                // check guards the call that follows; this is the only place the loaded event
                // reaches the listener.
                if (RewardVideoAdWrapper2.getVideoLoadListener(RewardVideoAdWrapper2.this) != null) {
                    RewardVideoAdWrapper2.getVideoReadyListener(RewardVideoAdWrapper2.this).onAdLoaded();
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onVideoDownloadFailed() {
                // Same order as onAdFailed: record a failure message, then handleLoadFailure, with
                // no loaded signal forwarded.
                RewardVideoAdWrapper2.getDownloadFailTag(RewardVideoAdWrapper2.this);
                StringDecoder.decode("");
                RewardVideoAdWrapper2.reportDownloadError(RewardVideoAdWrapper2.this, StringDecoder.decode(""));
                RewardVideoAdWrapper2.releaseAfterDownloadFailure(RewardVideoAdWrapper2.this);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void playCompletion() {
                // Forwards playback completion as onVideoComplete when a listener exists.
                RewardVideoAdWrapper2.getCompleteTag(RewardVideoAdWrapper2.this);
                StringDecoder.decode("");
                if (RewardVideoAdWrapper2.getCompleteAdapter(RewardVideoAdWrapper2.this) != null) {
                    RewardVideoAdWrapper2.getCompleteListener(RewardVideoAdWrapper2.this).onVideoComplete();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onAdLoaded() {
                // Only reads the tag; readiness is signaled from onVideoDownloadSuccess instead,
                // so the listener does not hear of a load until the video itself has downloaded.
                RewardVideoAdWrapper2.getLoadTag(RewardVideoAdWrapper2.this);
                StringDecoder.decode("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onAdSkip(float percent) {
                // Forwards a skip as onSkippedVideo when a listener exists; the percent argument
                // is ignored.
                RewardVideoAdWrapper2.getSkipTag(RewardVideoAdWrapper2.this);
                StringDecoder.decode("");
                if (RewardVideoAdWrapper2.getSkipAdapter(RewardVideoAdWrapper2.this) != null) {
                    RewardVideoAdWrapper2.getSkipListener(RewardVideoAdWrapper2.this).onSkippedVideo();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }, false);
        // All settings are applied before load, so the request carries the user id, the extra info
        // from buildExtraInfo(true) and the built request parameters.
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(this.getUserId());
        rewardVideoAd.setExtraInfo(this.buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(createRequestBuilder().build());
        // After this call, outcomes reach the loader only through the listener callbacks above.
        rewardVideoAd.load();
        for (; i < 10; i++) {}
    }

    @Override
    public boolean isReady() {
        // Readiness is whatever the base class reports; nothing here checks the SDK ad's own
        // state.
        boolean ready = super.isReady();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return ready;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Always reports FULL_VIDEO for this loader, whatever the SDK class name suggests.
        AdSourceType type = AdSourceType.FULL_VIDEO;
        for (int i = 0; i < 10; i++) {}
        return type;
    }

    @Override
    public void show(Activity act) {
        // The Activity argument is not passed on; the SDK ad's own show is called, so loadAd must
        // have run first.
        this.rewardVideoAd.show();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    // Reads the SDK's inner ad object through two levels of reflected fields.
    @Override
    public Object getRealAd() throws Throwable {
        // Two reflective reads run in sequence: a named field of the SDK ad, then a named field of
        // that result, both names coming from StringDecoder; any exception from these reads
        // propagates, as the declared throws Throwable allows.
        RewardVideoAd rewardVideoAd = this.rewardVideoAd;
        Object objGet = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd)
                .field(StringDecoder.decode("")).get())
                .field(StringDecoder.decode("")).get();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return objGet;
    }

    @Override
    public void onLose(AdLoader adLoader) {
        // The base-class loss handling runs first, and the SDK is told only when an ad object
        // exists, so calling onLose before loadAd does not throw.
        super.onLose(adLoader);
        if (this.rewardVideoAd != null) {
            String lossReason = getBiddingTag();
            HashMap lossInfo = buildBiddingParams(adLoader);
            String msg = StringDecoder.decode("") + this.getAdConfig().getSourceType()
                    + StringDecoder.decode("") + this.adLoadingMap
                    + StringDecoder.decode("") + lossReason
                    + StringDecoder.decode("") + lossInfo.toString();
            // Sends the SDK the reason from getBiddingTag and the map that buildBiddingParams
            // built from the loader passed in.
            this.rewardVideoAd.biddingFail(lossReason, lossInfo);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
