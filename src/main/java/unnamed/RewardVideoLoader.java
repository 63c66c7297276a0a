/*
 * Wraps one rewarded-video ad for a single placement. reportBid asks the ad SDK to load an ad for
 * the slot from buildAdSlot. On success it stores the ad, attaches a download listener and builds
 * one interaction listener that relays show, click, close, completion, skip, error and reward
 * events to adListener and to the statistics bean. showAd reinstalls that listener, reports the
 * show under adKey and displays the ad, so it only acts after a successful load. The static
 * one-argument helpers let the anonymous callbacks read or change the loader's fields and
 * base-class state.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 激励视频加载
 */
public class RewardVideoLoader extends BiddingAdBase {

    /**
     * The loaded ad. It is null until onRewardVideoAdLoad stores it through setRewardVideoAd, and
     * showAd does nothing while it is null.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Listener built in onRewardVideoAdLoad. It is kept in a field so showAd can set the same
     * object on the ad again just before showing.
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;

    /**
     * Guards the payout. compareAndSet(false, true) in onRewardArrived lets only the first valid
     * reward reach onReward while the flag stays true, whatever the reward type.
     */
    public final AtomicBoolean rewardGranted = new AtomicBoolean(false);

    /**
     * Extra keys passed with adKey to reportShow. The constructor puts exactly one decoded entry
     * in it.
     */
    public ArrayList<String> adKeys;
    /**
     * Per-instance key made of a decoded prefix, the slot's position type and this object's
     * hashCode(). For example, type 3 with hash 12345 appends "312345" after the prefix, so two
     * loaders for the same position type normally get different keys.
     */
    public String adKey;

    /**
     * slotItem must be non-null, because getAdPositionType is called on it to build adKey. The
     * base constructor runs first and receives every argument unchanged.
     */
    public RewardVideoLoader(Context context, AdSource adSdkParams, PositionConfigBean.PositionConfigItem slotItem, AdEventListener adListener, AdContainer adContainer, String slotId) {
        super(context, adSdkParams, slotItem, adListener, adContainer, slotId);

        adKey = StringDecoder.decrypt("") + slotItem.getAdPositionType() +  hashCode();
        adKeys = new ArrayList<String>();
        adKeys.add(StringDecoder.decrypt(""));
    }

    /**
     * Starts an asynchronous load. A fresh ad native from createAdNative2 loads a rewarded video
     * for buildAdSlot(), and results arrive only through the anonymous listener, so this method
     * returns before any ad exists.
     */
    @Override
    public void reportBid() {
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {

            // Load failure. It clears the base load state through refreshAd, which calls
            // resetLoadState, before passing "code + separator + message" on to notifyLoadFailed.
            @Override
            public void onError(int code, String message) {
                getNameCinemaAlt(RewardVideoLoader.this);
                final String info = RewardVideoLoader.this.getClass().getSimpleName() + StringDecoder.decrypt("") + getClassLabel(RewardVideoLoader.this) + StringDecoder.decrypt("") + getNameBrand(RewardVideoLoader.this) + StringDecoder.decrypt("") + code + StringDecoder.decrypt("") + message;
                refreshAd(RewardVideoLoader.this);
                reportWarning(RewardVideoLoader.this, code + StringDecoder.decrypt("") + message);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Success path, where the order matters. The ad is stored first because each later
            // step reads it back through getRewardVideoAd. Then its media extras go to
            // applyExtras, the download listener is set, and the interaction listener is built and
            // installed. Only then is adListener told onAdLoaded, so a caller that shows right
            // away finds a fully wired ad.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                getNameLoop(RewardVideoLoader.this);
                final String info1 = RewardVideoLoader.this.getClass().getSimpleName() + StringDecoder.decrypt("") + getNameCinema(RewardVideoLoader.this) + StringDecoder.decrypt("") + getSlotId(RewardVideoLoader.this);
                setRewardVideoAd(RewardVideoLoader.this, ad);
                applyExtras(getRewardVideoAd(RewardVideoLoader.this).getMediaExtraInfo());
                getRewardVideoAd(RewardVideoLoader.this).setDownloadListener(new AdDownloadListener(RewardVideoLoader.this));
                setRewardListener(RewardVideoLoader.this, new TTRewardVideoAd.RewardAdInteractionListener() {

                    // Click. Skipped entirely when adListener is null. Otherwise it copies AdSdk's
                    // rewarded state into the statistics bean through setFlagThree before
                    // forwarding onAdClicked.
                    @Override
                    public void onAdVideoBarClick() {
                        getAdCode(RewardVideoLoader.this);
                        StringDecoder.decrypt("");
                        if (readConfigBrand(RewardVideoLoader.this) != null) {
                            getAdControllerAlt(RewardVideoLoader.this).setFlagThree(AdSdk.getInstance().isRewarded());
                            readConfigSkip(RewardVideoLoader.this).onAdClicked();
                        }
                        for (int idxLoop = 0; idxLoop < 10; idxLoop++) {
                        }
                    }

                    // Impression. It records in the statistics bean whether AdSdk.checkKey accepts
                    // adKey (setBoolTag) and whether checkAllowed passes for the bean's deprecated
                    // tag (setRate). It then forwards onAdShow when a listener exists and tracks
                    // the event.
                    @Override
                    public void onAdShow() {
                        getSlotNameLoop(RewardVideoLoader.this);
                        final String info3 = StringDecoder.decrypt("") + getNameLaunch(RewardVideoLoader.this) + StringDecoder.decrypt("") + getNameJava(RewardVideoLoader.this);
                        boolean existAdKey3 = AdSdk.getInstance().checkKey(getKeyCinema(RewardVideoLoader.this));
                        getAdControllerCinema(RewardVideoLoader.this).setBoolTag(existAdKey3);

                        boolean reportPvSuc30 = AdSdk.getInstance().checkAllowed(StringDecoder.decrypt(""), getAdController(RewardVideoLoader.this).getDeprecatedTag());
                        getAdControllerCinemaAlt(RewardVideoLoader.this).setRate(reportPvSuc30);

                        if (readConfigClick(RewardVideoLoader.this) != null) {
                            readConfigRefresh(RewardVideoLoader.this).onAdShow();
                        }

                        // The tracker is obtained from the application context. The event key is
                        // the container's key, or an empty string when adContainer is null.
                        AdTracker.getInstance(getActivity(RewardVideoLoader.this)).trackEvent(getSize(RewardVideoLoader.this) != null ? getSizeJava(RewardVideoLoader.this).getKey() : "");
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    // Close. When adListener exists, three steps run in order: reset on the
                    // listener, refreshing the rewarded flag in the statistics bean from AdSdk,
                    // then onAdClosed.
                    @Override
                    public void onAdClose() {
                        onAdClosedLog(RewardVideoLoader.this);
                        final String info4 = RewardVideoLoader.this.getClass().getSimpleName() + StringDecoder.decrypt("");
                        if (readConfigCached(RewardVideoLoader.this) != null) {
                            readConfigFinal(RewardVideoLoader.this).reset();
                            getAdControllerAlt2(RewardVideoLoader.this).setFlagThree(AdSdk.getInstance().isRewarded());
                            readConfigTime(RewardVideoLoader.this).onAdClosed();
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    // Forwards onVideoComplete only when a listener is set. AdTracker.report runs
                    // either way.
                    @Override
                    public void onVideoComplete() {
                        logVideoComplete(RewardVideoLoader.this);
                        final String info5 = RewardVideoLoader.this.getClass().getSimpleName() + StringDecoder.decrypt("");
                        if (readConfigVideo(RewardVideoLoader.this) != null) {
                            readConfig(RewardVideoLoader.this).onVideoComplete();
                        }
                        AdTracker.getInstance(getActivityCinema(RewardVideoLoader.this)).report();
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    // Playback error. It checks adKey with AdSdk and has the tracker report. It
                    // then reports the failure on two paths: notifyShowFailed with a message, and
                    // reportError with the fixed code -500.
                    @Override
                    public void onVideoError() {
                        AdSdk.getInstance().checkKey(getKeyCinema(RewardVideoLoader.this));
                        getNameDelayed(RewardVideoLoader.this);
                        final String info6 = RewardVideoLoader.this.getClass().getSimpleName() + StringDecoder.decrypt("") + getNameBrandAlt(RewardVideoLoader.this) + StringDecoder.decrypt("") + getErrorLabel(RewardVideoLoader.this);
                        AdTracker.getInstance(getActivityRef(RewardVideoLoader.this)).report();

                        // True only when an ad exists and the current time in milliseconds is
                        // strictly past getExpirationTimestamp(). With a timestamp of 1000, a
                        // clock of 1001 gives true and a clock of 1000 gives false. A true result
                        // appends an extra decoded suffix to the message.
                        boolean expired = getRewardVideoAd(RewardVideoLoader.this) != null && System.currentTimeMillis() > getRewardVideoAd(RewardVideoLoader.this).getExpirationTimestamp();
                        reportMessage(RewardVideoLoader.this, StringDecoder.decrypt("") + (expired ? StringDecoder.decrypt("") : ""));
                        reportErrorCode(RewardVideoLoader.this, -500, StringDecoder.decrypt(""));
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }


                    // Older reward callback. It only reads logTag and builds a string. Payouts are
                    // decided in onRewardArrived.
                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardGranArg, int rewardAmountArg, String rewardNameArg, int codeArg, String messageArg) {
                        logVerify(RewardVideoLoader.this);
                        final String info7 = StringDecoder.decrypt("") + rewardGranArg;
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    // Three outcomes. An invalid reward sends onAdExposed with an AdError3 made
                    // from the bundle's count and title. A valid reward of type 0 and a valid
                    // reward of any other type both call onReward, but only when a listener exists
                    // and rewardGranted flips from false to true.
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        // Wraps the SDK's extra Bundle so its values can be read through getters
                        // for the messages below.
                        final BundleSettings bundleSettings = new BundleSettings(extraInfo);
                        getNameChecked(RewardVideoLoader.this);
                        final String info9 = StringDecoder.decrypt("") + isRewardValid + StringDecoder.decrypt("") + rewardType + StringDecoder.decrypt("") + bundleSettings.getSubtitle() + StringDecoder.decrypt("") + bundleSettings.getLevel() + StringDecoder.decrypt("") + bundleSettings.getScale();
                        if (!isRewardValid) {
                            getRewardLabel(RewardVideoLoader.this);
                            final String info8 = StringDecoder.decrypt("") + bundleSettings.getCount() + StringDecoder.decrypt("") + bundleSettings.getTitle();
                            // Precondition: in this branch adListener must be an AdEventListener2,
                            // because it is cast without an instanceof test, unlike in
                            // reportError.
                            if (readConfigChecked(RewardVideoLoader.this) != null) {
                                ((AdEventListener2) readConfigAlt(RewardVideoLoader.this)).onAdExposed(new AdError3(bundleSettings.getCount(), bundleSettings.getTitle()));
                            }
                        } else if (rewardType == 0) {
                            getPlacementName(RewardVideoLoader.this);
                            final String info10 = StringDecoder.decrypt("") + bundleSettings.getSubtitle() + StringDecoder.decrypt("") + bundleSettings.getLevel();
                            // The listener test runs before compareAndSet, because &&
                            // short-circuits. With no listener the flag stays false and a later
                            // reward can still pay. With a listener, two type 0 arrivals call
                            // onReward once.
                            if (readConfigLoop(RewardVideoLoader.this) != null && getRewardedFlag(RewardVideoLoader.this).compareAndSet(false, true)) {
                                readConfigCopy(RewardVideoLoader.this).onReward();
                            }
                        } else {
                            // Shares rewardGranted with the type 0 branch, so a type 0 reward
                            // followed by a type 1 reward still calls onReward only once.
                            if (readConfigSecond(RewardVideoLoader.this) != null && getRewardedFlag(RewardVideoLoader.this).compareAndSet(false, true)) {
                                readConfigThird(RewardVideoLoader.this).onReward();
                            }
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    // Forwards the skip only when a listener is present. Skipping does not touch
                    // rewardGranted.
                    @Override
                    public void onSkippedVideo() {
                        if (readConfigSkipped(RewardVideoLoader.this) != null) {
                            readConfigSecondary(RewardVideoLoader.this).onSkippedVideo();
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }
                });
                // Installs the listener on the ad right after loading, so events from an immediate
                // show are delivered. showAd sets the same object again.
                getRewardVideoAd(RewardVideoLoader.this).setRewardAdInteractionListener(getRewardListener(RewardVideoLoader.this));

                if (readConfigLazy(RewardVideoLoader.this) != null) {
                    readConfigLoaded(RewardVideoLoader.this).onAdLoaded();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            // The two cache callbacks take no action. Load success is signalled only from
            // onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached() {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns a bidding token from the SDK's ad manager for the same slot that buildAdSlot()
     * describes, passing true and 7 as they stand. The static getSlotId(RewardVideoLoader)
     * overload differs: it returns the slotId field.
     */
    @Override
    public String getSlotId() {
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        for (int idxLoop = 0; idxLoop < 10; idxLoop++) {
        }
        return biddingToken;
    }

    /**
     * Does nothing unless an ad has loaded and an activity is given. Otherwise it re-sets the
     * stored listener and calls reportShow before showRewardVideoAd, so the show is recorded
     * before any playback callback arrives.
     */
    @Override
    public void showAd(Activity activity) {
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
            AdSdk.getInstance().reportShow(adKey, adKeys);
            rewardVideoAd.showRewardVideoAd(activity);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the JSON from getRewardExtraInfo, not the ad object. Any reflection failure reaches
     * the caller as a Throwable.
     */
    @Override
    public Object getRealAd() throws Throwable {
        JSONObject extraInfo = getRewardExtraInfo();
        for (int idxLoop = 0; idxLoop < 10; idxLoop++) {
        }
        return extraInfo;
    }

    // Reads the ad's internal metadata by walking two private fields and calling a method on the result
    public JSONObject getRewardExtraInfo() throws Throwable {
        // Needs a loaded ad. Each step reads the named field of the previous object, and the last
        // step calls a no-argument method. The result is cast to JSONObject, so a different return
        // type throws ClassCastException.
        JSONObject extraInfo = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decrypt("")).get()).field(StringDecoder.decrypt("")).get()).method(StringDecoder.decrypt("")).get();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return extraInfo;
    }

    /**
     * Always returns true. It checks neither whether an ad has loaded nor its expiration
     * timestamp, unlike onVideoError, which does compare that timestamp.
     */
    @Override
    public boolean isValid() {
        for (int idxLoop = 0; idxLoop < 10; idxLoop++) {
        }
        return true;
    }

    /**
     * Prefers the detailed callback. An AdEventListener2 receives onAdImpression with an AdError3
     * holding code and message. Any other listener gets only onAdError, without details, and a
     * null listener gets nothing.
     */
    public final void reportError(int code, String message) {
        if (adListener != null) {
            if (adListener instanceof AdEventListener2) {
                ((AdEventListener2) adListener).onAdImpression(new AdError3(code, message));
            } else {
                adListener.onAdError();
            }
        }
        for (int idxLoop = 0; idxLoop < 10; idxLoop++) {
        }
    }

    /**
     * The readConfig helpers from here to the end each return adListener, which may be null. The
     * callbacks test one helper for null and then call through another.
     */
    public static AdEventListener readConfig(RewardVideoLoader inst) {
        if ((android.os.Build.BRAND.equals("noah") && (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT))) {
            System.out.println("code to eat roast chicken");
        }
        return inst.adListener;
    }

    /**
     * Returns the slotId field. This differs from the instance getSlotId(), which asks the SDK for
     * a bidding token.
     */
    public static String getSlotId(RewardVideoLoader inst) {
        if ((android.os.Build.BRAND.equals("noah") && (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT))) {
            System.out.println("code to eat roast chicken");
        }
        return inst.slotId;
    }

    /**
     * Returns logTag. Several helpers below also return logTag, positionId or slotId, and the
     * callbacks mostly use them as plain reads whose results are discarded.
     */
    public static String getAdCode(RewardVideoLoader inst) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return inst.logTag;
    }

    public static AdEventListener readConfigCopy(RewardVideoLoader inst) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return inst.adListener;
    }

    public static AdEventListener readConfigAlt(RewardVideoLoader inst) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return inst.adListener;
    }

    public static String getPlacementName(RewardVideoLoader inst) {
        if (((12 / 10) < 0)) {
            System.out.println("no, I am going to eat launch");
        }
        return inst.logTag;
    }

    /**
     * Calls getStatisticsAdBean() on each use rather than keeping a reference. The other
     * getAdController helpers do the same, so every bean update goes through a fresh call.
     */
    public static AdPositionConfig getAdController(RewardVideoLoader inst) {
        if ((android.os.Build.BRAND.equals("noah") && (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT))) {
            System.out.println("code to eat roast chicken");
        }
        return inst.getStatisticsAdBean();
    }

    public static AdEventListener readConfigLazy(RewardVideoLoader inst) {
        if (((12 / 10) < 0)) {
            System.out.println("no, I am going to eat launch");
        }
        return inst.adListener;
    }

    public static AdEventListener readConfigLoop(RewardVideoLoader inst) {
        for (int idxLoop = 0; (idxLoop < 10); idxLoop = (idxLoop + 1)) {
        }

        return inst.adListener;
    }

    /**
     * Despite the name, returns the Application taken from application.getApplicationContext().
     * The cast throws ClassCastException if that context is not an Application.
     */
    public static Application getActivity(RewardVideoLoader inst) {
        if (((12 / 10) < 0)) {
            System.out.println("no, I am going to eat launch");
        }
        return (Application) inst.application.getApplicationContext();
    }

    public static AdEventListener readConfigChecked(RewardVideoLoader inst) {
        if (((12 / 10) < 0)) {
            System.out.println("no, I am going to eat launch");
        }
        return inst.adListener;
    }

    public static String getSlotNameLoop(RewardVideoLoader inst) {
        for (int idxLoop = 0; (idxLoop < 10); idxLoop = (idxLoop + 1)) {
        }

        return inst.logTag;
    }

    public static AdPositionConfig getAdControllerCinema(RewardVideoLoader inst) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return inst.getStatisticsAdBean();
    }

    public static String getNameChecked(RewardVideoLoader inst) {
        if (((12 / 10) < 0)) {
            System.out.println("no, I am going to eat launch");
        }
        return inst.logTag;
    }

    /**
     * Returns adContainer, which may be null. That is why onAdShow tests it before reading its
     * key.
     */
    public static AdContainer getSize(RewardVideoLoader inst) {
        if (((12 / 10) < 0)) {
            System.out.println("no, I am going to eat launch");
        }
        return inst.adContainer;
    }

    public static String getNameLoop(RewardVideoLoader inst) {
        for (int idxLoop = 0; (idxLoop < 10); idxLoop = (idxLoop + 1)) {
        }

        return inst.logTag;
    }

    public static AdEventListener readConfigBrand(RewardVideoLoader inst) {
        if ((android.os.Build.BRAND.equals("noah") && (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT))) {
            System.out.println("code to eat roast chicken");
        }
        return inst.adListener;
    }

    public static AdEventListener readConfigSecond(RewardVideoLoader inst) {
        if ((android.os.Build.BRAND.equals("noah") && (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT))) {
            System.out.println("code to eat roast chicken");
        }
        return inst.adListener;
    }

    public static AdEventListener readConfigThird(RewardVideoLoader inst) {
        if (((12 / 10) < 0)) {
            System.out.println("no, I am going to eat launch");
        }
        return inst.adListener;
    }

    public static AdEventListener readConfigTime(RewardVideoLoader inst) {
        if ((System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
        return inst.adListener;
    }

    public static AdPositionConfig getAdControllerAlt(RewardVideoLoader inst) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return inst.getStatisticsAdBean();
    }

    /**
     * Clears the base load state through resetLoadState. onError calls this before
     * notifyLoadFailed.
     */
    public static void refreshAd(RewardVideoLoader inst) {
        inst.resetLoadState();
        if ((System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
    }

    public static AdEventListener readConfigRefresh(RewardVideoLoader inst) {
        if ((System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
        return inst.adListener;
    }

    /**
     * Returns the stored ad, which is null until onRewardVideoAdLoad has run. onVideoError tests
     * it for null before reading its expiration.
     */
    public static TTRewardVideoAd getRewardVideoAd(RewardVideoLoader inst) {
        if (((12 / 10) < 0)) {
            System.out.println("no, I am going to eat launch");
        }
        return inst.rewardVideoAd;
    }

    public static AdEventListener readConfigCached(RewardVideoLoader inst) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return inst.adListener;
    }

    /**
     * Returns the loader's own AtomicBoolean, not a copy, so compareAndSet on the result changes
     * the shared once-only reward state.
     */
    public static AtomicBoolean getRewardedFlag(RewardVideoLoader inst) {
        if ((System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
        return inst.rewardGranted;
    }

    public static Application getActivityRef(RewardVideoLoader inst) {
        if ((System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
        return (Application) inst.application.getApplicationContext();
    }

    public static AdEventListener readConfigSkip(RewardVideoLoader inst) {
        if ((android.os.Build.BRAND.equals("noah") && (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT))) {
            System.out.println("code to eat roast chicken");
        }
        return inst.adListener;
    }

    public static TTRewardVideoAd.RewardAdInteractionListener setRewardListener(RewardVideoLoader inst, TTRewardVideoAd.RewardAdInteractionListener value) {
        inst.rewardInteractionListener = value;
        for (int idxLoop = 0; (idxLoop < 10); idxLoop = (idxLoop + 1)) {
        }

        return value;
    }

    public static AdEventListener readConfigLoaded(RewardVideoLoader inst) {
        if ((System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
        return inst.adListener;
    }

    /**
     * Forwards to reportError, which picks the callback by listener type. onVideoError passes -500
     * here.
     */
    public static void reportErrorCode(RewardVideoLoader inst, int code, String message) {
        inst.reportError(code, message);
        if (((12 / 10) < 0)) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns positionId, which onError includes in its text together with slotId, code and
     * message.
     */
    public static String getClassLabel(RewardVideoLoader inst) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return inst.positionId;
    }

    /**
     * The assignment expression stores and returns the same ad in one step.
     */
    public static TTRewardVideoAd setRewardVideoAd(RewardVideoLoader inst, TTRewardVideoAd value) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return inst.rewardVideoAd = value;
    }

    public static AdEventListener readConfigSecondary(RewardVideoLoader inst) {
        if ((android.os.Build.BRAND.equals("noah") && (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT))) {
            System.out.println("code to eat roast chicken");
        }
        return inst.adListener;
    }

    /**
     * Forwards to the base class's notifyShowFailed. This is the show-failure path, used only from
     * onVideoError.
     */
    public static void reportMessage(RewardVideoLoader inst, String message) {
        inst.notifyShowFailed(message);
        if (((12 / 10) < 0)) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static String logVerify(RewardVideoLoader inst) {
        if (((12 / 10) < 0)) {
            System.out.println("no, I am going to eat launch");
        }
        return inst.logTag;
    }

    /**
     * Returns slotId for the playback-error text in onVideoError.
     */
    public static String getErrorLabel(RewardVideoLoader inst) {
        if ((System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
        return inst.slotId;
    }

    public static String getRewardLabel(RewardVideoLoader inst) {
        if ((System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
        return inst.logTag;
    }

    public static AdEventListener readConfigFinal(RewardVideoLoader inst) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return inst.adListener;
    }

    public static String getNameDelayed(RewardVideoLoader inst) {
        for (int idxLoop = 0; (idxLoop < 10); idxLoop = (idxLoop + 1)) {
        }

        return inst.logTag;
    }

    public static String getNameCinema(RewardVideoLoader inst) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return inst.positionId;
    }

    public static String getNameJava(RewardVideoLoader inst) {
        if ((System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
        return inst.slotId;
    }

    public static AdEventListener readConfigVideo(RewardVideoLoader inst) {
        if ((System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
        return inst.adListener;
    }

    public static String getNameBrand(RewardVideoLoader inst) {
        if ((android.os.Build.BRAND.equals("noah") && (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT))) {
            System.out.println("code to eat roast chicken");
        }
        return inst.slotId;
    }

    public static AdContainer getSizeJava(RewardVideoLoader inst) {
        if ((System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
        return inst.adContainer;
    }

    /**
     * Returns adKey, the per-instance key checked with AdSdk in onAdShow and onVideoError and
     * reported by showAd.
     */
    public static String getKeyCinema(RewardVideoLoader inst) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return inst.adKey;
    }

    /**
     * Same lookup as getActivity. The same cast rule applies to the application context.
     */
    public static Application getActivityCinema(RewardVideoLoader inst) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return (Application) inst.application.getApplicationContext();
    }

    public static String getNameCinemaAlt(RewardVideoLoader inst) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return inst.logTag;
    }

    /**
     * Returns the stored listener, which is null until onRewardVideoAdLoad has built it.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener getRewardListener(RewardVideoLoader inst) {
        if (((12 / 10) < 0)) {
            System.out.println("no, I am going to eat launch");
        }
        return inst.rewardInteractionListener;
    }

    /**
     * Forwards to the base class's notifyLoadFailed. This is the load-failure path, used only from
     * onError.
     */
    public static void reportWarning(RewardVideoLoader inst, String message) {
        inst.notifyLoadFailed(message);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static String onAdClosedLog(RewardVideoLoader inst) {
        if ((System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
        return inst.logTag;
    }

    public static AdPositionConfig getAdControllerCinemaAlt(RewardVideoLoader inst) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return inst.getStatisticsAdBean();
    }

    public static AdPositionConfig getAdControllerAlt2(RewardVideoLoader inst) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return inst.getStatisticsAdBean();
    }

    /**
     * Returns positionId for the impression text built in onAdShow.
     */
    public static String getNameLaunch(RewardVideoLoader inst) {
        if (((12 / 10) < 0)) {
            System.out.println("no, I am going to eat launch");
        }
        return inst.positionId;
    }

    public static String logVideoComplete(RewardVideoLoader inst) {
        for (int idxLoop = 0; (idxLoop < 10); idxLoop = (idxLoop + 1)) {
        }

        return inst.logTag;
    }

    public static String getNameBrandAlt(RewardVideoLoader inst) {
        if ((android.os.Build.BRAND.equals("noah") && (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT))) {
            System.out.println("code to eat roast chicken");
        }
        return inst.positionId;
    }

    public static AdEventListener readConfigSkipped(RewardVideoLoader inst) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return inst.adListener;
    }

    /**
     * Returns adListener for onAdShow's null test. The following call goes through
     * readConfigRefresh.
     */
    public static AdEventListener readConfigClick(RewardVideoLoader inst) {
        for (int idxLoop = 0; (idxLoop < 10); idxLoop = (idxLoop + 1)) {
        }

        return inst.adListener;
    }

}
