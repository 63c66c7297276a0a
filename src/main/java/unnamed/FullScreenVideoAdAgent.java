/*
 * Wraps a full-screen video ad from the TTAdSdk library so it fits the BiddingAdBase lifecycle.
 * reportBid starts an asynchronous load for the slot from buildAdSlot. On success the callback
 * stores the ad, applies its media extras, and attaches a download listener and an interaction
 * listener that forward show, bar-click, close, skip and completion events to eventListener and
 * AdTracker. It then signals onAdLoaded. show(Activity) plays the stored ad, so it does nothing
 * until a load has succeeded and after destroy. The static accessors expose the agent's inherited
 * fields to the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 穿山甲全屏视频代理类
 */

public class FullScreenVideoAdAgent extends BiddingAdBase {

    /**
     * Null until onFullScreenVideoAdLoad or setFullScreenVideoAd assigns it, and null again after
     * destroy; show and getMediaExtraJson both read it.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Replaced by a fresh listener on every successful load; show attaches it to the ad again
     * before playing.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Hands every argument unchanged to BiddingAdBase, which owns context, listener, container and
     * placement state.
     */
    public FullScreenVideoAdAgent(Context context,
            AdSource adConfig6,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdEventListener eventListener,
            AdContainer adContainer, String placement) {
        super(context, adConfig6, positionConfigItem, eventListener, adContainer, placement);
    }

    /**
     * Every static getter here that returns AdEventListener reads the same eventListener field, so
     * a null check made through one name guards a call made through another.
     */
    public static AdEventListener getLoadListener(FullScreenVideoAdAgent agent) {
        return agent.eventListener;
    }

    /**
     * Casts the application context to Application; getContextApplication does the same, and both
     * feed AdTracker.getInstance.
     */
    public static Application getApplication(FullScreenVideoAdAgent agent) {
        return (Application) agent.application.getApplicationContext();
    }

    public static AdEventListener getShowListener(FullScreenVideoAdAgent agent) {
        return agent.eventListener;
    }

    public static AdEventListener getVideoListener(FullScreenVideoAdAgent agent) {
        return agent.eventListener;
    }

    /**
     * The String getters named for codeId all return the same codeId field, whatever event their
     * name mentions.
     */
    public static String getCodeIdOnComplete(FullScreenVideoAdAgent agent) {
        return agent.codeId;
    }

    /**
     * Used with getSlotForPlay in onAdShow: the slot name is read only after this getter shows the
     * container is non-null.
     */
    public static AdContainer getAdSlot(FullScreenVideoAdAgent agent) {
        return agent.adContainer;
    }

    public static AdEventListener getSkipTarget(FullScreenVideoAdAgent agent) {
        return agent.eventListener;
    }

    public static String getDescription(FullScreenVideoAdAgent agent) {
        return agent.adDisplayInfo.description;
    }

    public static AdEventListener getClickListener(FullScreenVideoAdAgent agent) {
        return agent.eventListener;
    }

    public static AdEventListener getCloseListener(FullScreenVideoAdAgent agent) {
        return agent.eventListener;
    }

    public static String getPlacement(FullScreenVideoAdAgent agent) {
        return agent.codeId;
    }

    public static String getPlacementTag(FullScreenVideoAdAgent agent) {
        return agent.codeId;
    }

    public static AdEventListener getLoadedListener(FullScreenVideoAdAgent agent) {
        return agent.eventListener;
    }

    public static String getCodeIdValue(FullScreenVideoAdAgent agent) {
        return agent.codeId;
    }

    public static AdEventListener getBarClickListener(FullScreenVideoAdAgent agent) {
        return agent.eventListener;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(
            FullScreenVideoAdAgent agent) {
        return agent.interactionListener;
    }

    public static String getCachedCodeId(FullScreenVideoAdAgent agent) {
        return agent.codeId;
    }

    /**
     * Delegates to the inherited resetLoadState; onError calls it before reportError so the
     * failure is reported after load state is reset.
     */
    public static void resetAdState(FullScreenVideoAdAgent agent) {
        agent.resetLoadState();
    }

    public static Application getContextApplication(FullScreenVideoAdAgent agent) {
        return (Application) agent.application.getApplicationContext();
    }

    public static String getTitleText(FullScreenVideoAdAgent agent) {
        return agent.adDisplayInfo.title;
    }

    public static AdContainer getSlotForPlay(FullScreenVideoAdAgent agent) {
        return agent.adContainer;
    }

    public static void reportError(FullScreenVideoAdAgent agent, String message) {
        agent.notifyLoadFailed(message);
    }

    public static String getTitleForError(FullScreenVideoAdAgent agent) {
        return agent.adDisplayInfo.title;
    }

    public static String getTitleForShow(FullScreenVideoAdAgent agent) {
        return agent.adDisplayInfo.title;
    }

    public static String getDescriptionForLoad(FullScreenVideoAdAgent agent) {
        return agent.adDisplayInfo.description;
    }

    public static AdEventListener getDismissListener(FullScreenVideoAdAgent agent) {
        return agent.eventListener;
    }

    public static String getDescriptionForError(FullScreenVideoAdAgent agent) {
        return agent.adDisplayInfo.description;
    }

    public static AdEventListener getSkipListener(FullScreenVideoAdAgent agent) {
        return agent.eventListener;
    }

    public static AdEventListener getDismissTarget(FullScreenVideoAdAgent agent) {
        return agent.eventListener;
    }

    public static String getCodeIdForError(FullScreenVideoAdAgent agent) {
        return agent.codeId;
    }

    /**
     * Both setters return their argument, so a call can be used as an expression.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdAgent agent, TTFullScreenVideoAd ad) {
        agent.fullScreenVideoAd = ad;
        return ad;
    }

    public static String getCodeIdForLoad(FullScreenVideoAdAgent agent) {
        return agent.codeId;
    }

    public static AdEventListener getVideoCompleteListener(FullScreenVideoAdAgent agent) {
        return agent.eventListener;
    }

    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdAgent agent) {
        return agent.fullScreenVideoAd;
    }

    public static String getCodeIdOnClose(FullScreenVideoAdAgent agent) {
        return agent.codeId;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(
            FullScreenVideoAdAgent agent,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        agent.interactionListener = listener;
        return listener;
    }

    public static AdEventListener getVideoCompleteTarget(FullScreenVideoAdAgent agent) {
        return agent.eventListener;
    }

    /**
     * Loads the ad instead of placing a bid; results arrive only later, through the listener
     * passed to loadFullScreenVideoAd.
     */
    @Override
    public void reportBid() {
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(),
                new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                String placement = getCodeIdForError(FullScreenVideoAdAgent.this);
                // Builds a diagnostic string from the title, description, code and message;
                // failure reporting below uses only the code and message.
                String errorMsg = toString() + StringDecoder.decrypt("") + getTitleForError(FullScreenVideoAdAgent.this)
                        + StringDecoder.decrypt("") + getDescriptionForError(FullScreenVideoAdAgent.this)
                        + StringDecoder.decrypt("") + code + StringDecoder.decrypt("")
                        + message;
                resetAdState(FullScreenVideoAdAgent.this);
                // The failure text is the numeric SDK code followed by the SDK message, so code
                // 40001 with message "no fill" yields 40001, the separator, then "no fill".
                reportError(FullScreenVideoAdAgent.this, code + StringDecoder.decrypt("") + message);
            }

            @Override
            public void onFullScreenVideoCached() {
                String placement = getCachedCodeId(FullScreenVideoAdAgent.this);
                String cachedMsg = toString() + StringDecoder.decrypt("");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                String placement = getCodeIdForLoad(FullScreenVideoAdAgent.this);
                String loadMsg = toString() + StringDecoder.decrypt("") + getTitleText(FullScreenVideoAdAgent.this)
                        + StringDecoder.decrypt("") + getDescriptionForLoad(FullScreenVideoAdAgent.this);
                // Stored first because every following step reads the ad through this field.
                fullScreenVideoAd = ttFullScreenVideoAd;

                // Passes the SDK's media extra map to the inherited applyExtras before any
                // listener sees the ad.
                applyExtras(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdAgent.this));
                // A new listener is built for each loaded ad; each of its callbacks does nothing
                // on the event listener when eventListener is null.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // 广告展示回调
                    @Override
                    public void onAdShow() {
                        String placement = getPlacement(FullScreenVideoAdAgent.this);
                        String showMsg = StringDecoder.decrypt("") + getTitleForShow(FullScreenVideoAdAgent.this)
                                + StringDecoder.decrypt("") + getDescription(FullScreenVideoAdAgent.this);

                        // The SDK's show event is reported to the listener as a video start.
                        if (getShowListener(FullScreenVideoAdAgent.this) != null) {
                            getVideoListener(FullScreenVideoAdAgent.this).onVideoStart();
                        }

                        // The show is tracked even without an event listener; an empty slot name
                        // is used when no container was given.
                        AdTracker.getInstance(getApplication(FullScreenVideoAdAgent.this)).trackShow(
                                getAdSlot(FullScreenVideoAdAgent.this) != null
                                        ? getSlotForPlay(FullScreenVideoAdAgent.this).getSlotName()
                                        : ""
                        );
                    }

                    // 广告展示下载栏点击回调
                    @Override
                    public void onAdVideoBarClick() {
                        String placement = getCodeIdValue(FullScreenVideoAdAgent.this);
                        String barClickMsg = StringDecoder.decrypt("");

                        // A click on the download bar is reported as an ordinary ad click.
                        if (getBarClickListener(FullScreenVideoAdAgent.this) != null) {
                            getClickListener(FullScreenVideoAdAgent.this).onAdClicked();
                        }
                    }

                    // 广告关闭回调
                    @Override
                    public void onAdClose() {
                        String placement = getCodeIdOnClose(FullScreenVideoAdAgent.this);
                        String closeMsg = StringDecoder.decrypt("");

                        // dismiss runs before onAdClosed on the same listener, so the container is
                        // dismissed before close handlers run.
                        if (getDismissListener(FullScreenVideoAdAgent.this) != null) {
                            getDismissTarget(FullScreenVideoAdAgent.this).dismiss();
                            getCloseListener(FullScreenVideoAdAgent.this).onAdClosed();
                        }

                    }

                    //广告跳过回调
                    @Override
                    public void onSkippedVideo() {
                        String placement = getPlacementTag(FullScreenVideoAdAgent.this);
                        String skipMsg = StringDecoder.decrypt("");

                        if (getSkipListener(FullScreenVideoAdAgent.this) != null) {
                            getSkipTarget(FullScreenVideoAdAgent.this).onSkippedVideo();
                        }

                    }

                    //广告的播放致结束的回调
                    @Override
                    public void onVideoComplete() {
                        String placement = getCodeIdOnComplete(FullScreenVideoAdAgent.this);
                        String completeMsg = StringDecoder.decrypt("");

                        // Completion goes to the listener only when one exists, but trackComplete
                        // below runs on every completion.
                        if (getVideoCompleteListener(FullScreenVideoAdAgent.this) != null) {
                            getVideoCompleteTarget(FullScreenVideoAdAgent.this).complete();
                        }

                        AdTracker.getInstance(getContextApplication(FullScreenVideoAdAgent.this)).trackComplete();
                    }
                };

                // Attached before onAdLoaded so that a show started from inside onAdLoaded already
                // has its callbacks.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (getLoadListener(FullScreenVideoAdAgent.this) != null) {
                    getLoadedListener(FullScreenVideoAdAgent.this).onAdLoaded();
                }
            }
        });
    }

    @Override
    public String getSlotId() {
        // Returns the SDK's bidding token for the slot that buildAdSlot produces, not a slot id;
        // the two extra arguments go to the SDK unchanged.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

    /**
     * Clears only the ad reference after the base cleanup; interactionListener is kept, but show
     * cannot run until another load sets the ad.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
    }

    @Override
    public void show(Activity activity) {
        // Silently does nothing when no ad is loaded or no activity is given.
        if (fullScreenVideoAd != null && activity != null) {
            // Listeners are reattached on every show, with a new AdDownloadListener each time,
            // before playback under the GAME_GIFT_BONUS scene.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public boolean isSupportBidding() {
        // Reports to callers that this agent takes no part in bidding.
        return false;
    }

    @Override
    public Object getRealAd() throws Throwable {
        // Hands back the JSON read by getMediaExtraJson; any reflection failure propagates to the
        // caller as a Throwable.
        return getMediaExtraJson();
    }

    // Reads the loaded ad's JSON through two nested fields by reflection
    public JSONObject getMediaExtraJson() throws Throwable {
        // Reads one field of the loaded ad, then a field of that object, then calls a no-argument
        // method on the result and casts it to JSONObject; all three member names come from
        // StringDecoder.decrypt.
        return (JSONObject) ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(fullScreenVideoAd)
                                .field(StringDecoder.decrypt(""))
                                .get())
                        .field(StringDecoder.decrypt(""))
                        .get())
                .method(StringDecoder.decrypt(""))
                .get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        // The agent reports itself as an INTERACTION source, even though it plays full-screen
        // video.
        return AdSourceType.INTERACTION;
    }

}
