/*
 * Wraps one native express ad from the TTAdSdk ad SDK so the bidding base class can load, size,
 * show and release it. reportBid builds an AdSlot with buildAdSlot, loads a single ad, stores it,
 * attaches download and interaction listeners and asks it to render. The rendered view and its
 * size are kept in fields, and only then is the shared AdEventListener told the ad has loaded.
 * show later places that stored view into the container's ViewGroup and wires a dislike callback
 * that removes it and reports a close. destroy releases the SDK ad and clears the reference that
 * getMediaExtraJson and show check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds the state that the load callbacks and show share: the loaded SDK ad, its rendered view,
 * the rendered size and the interaction listener created during load.
 */
public class ExpressAdWrapper extends BiddingAdBase {
    /**
     * Set from the first ad of a successful load and cleared by destroy; null means nothing is
     * loaded, which getMediaExtraJson and show both check.
     */
    public TTNativeExpressAd ttAd;
    /**
     * Rendered width converted to an int in onRenderSuccess; show falls back to default layout
     * params when this or expressHeight is not positive.
     */
    public int expressWidth;
    /**
     * Created once per successful load and reused by show, which sets it on the ad again before
     * display; it stays null until a load returns ads.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Rendered height, set together with expressWidth in onRenderSuccess and checked the same way
     * in show.
     */
    public int expressHeight;
    /**
     * The view handed to onRenderSuccess; show adds it to the container only while it has no
     * parent.
     */
    public View expressView;

    public ExpressAdWrapper(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, AdContainer adContainer, String slotName) {
        super(context, adSource, positionConfigItem, adEventListener, adContainer, slotName);
    }

    /**
     * The static accessors and mutators from here on let the anonymous listener classes read and
     * write this wrapper's fields; each setter returns the value it stored, and each getter
     * returns the field as it is at call time.
     */
    public static String logTagForRenderSuccess(ExpressAdWrapper wrapper) {
        String tag = wrapper.logTag;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return tag;
    }

    /**
     * Reports a failed load through the base class; onRenderFail calls it after the failure text
     * has been stored.
     */
    public static void resetWrapper(ExpressAdWrapper wrapper) {
        wrapper.onLoadFailed();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static View setExpressView(ExpressAdWrapper wrapper, View view) {
        wrapper.expressView = view;
        for (int i = 0; i < 10; i++) {}
        return view;
    }

    public static TTNativeExpressAd setTtAd(ExpressAdWrapper wrapper, TTNativeExpressAd ad) {
        wrapper.ttAd = ad;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ad;
    }

    public static int setExpressWidth(ExpressAdWrapper wrapper, int width) {
        wrapper.expressWidth = width;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return width;
    }

    /**
     * Stores the failure text without reporting the failure itself; callers pair it with
     * resetWrapper so the message is in place first.
     */
    public static void setErrorMessage(ExpressAdWrapper wrapper, String message) {
        wrapper.setLoadFailMessage(message);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * The select, close, show, click, load and check variants all return the same adEventListener
     * field, so a null check through one and a call through another see the same listener.
     */
    public static AdEventListener getListenerOnSelect(ExpressAdWrapper wrapper) {
        AdEventListener listener = wrapper.adEventListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    public static TTNativeExpressAd getTtAd(ExpressAdWrapper wrapper) {
        TTNativeExpressAd ad = wrapper.ttAd;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return ad;
    }

    public static AdEventListener getListenerOnShow(ExpressAdWrapper wrapper) {
        AdEventListener listener = wrapper.adEventListener;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return listener;
    }

    public static AdEventListener getListenerOnClick(ExpressAdWrapper wrapper) {
        AdEventListener listener = wrapper.adEventListener;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return listener;
    }

    public static AdEventListener getListenerOnLoadCheck(ExpressAdWrapper wrapper) {
        AdEventListener listener = wrapper.adEventListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    public static AdEventListener getListenerOnLoad(ExpressAdWrapper wrapper) {
        AdEventListener listener = wrapper.adEventListener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    public static AdEventListener getListenerOnShowCheck(ExpressAdWrapper wrapper) {
        AdEventListener listener = wrapper.adEventListener;
        for (int i = 0; i < 10; i++) {}
        return listener;
    }

    public static AdEventListener getListenerOnClickCheck(ExpressAdWrapper wrapper) {
        AdEventListener listener = wrapper.adEventListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    public static int setExpressHeight(ExpressAdWrapper wrapper, int height) {
        wrapper.expressHeight = height;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return height;
    }

    public static String logTagForLoadError(ExpressAdWrapper wrapper) {
        String tag = wrapper.logTag;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return tag;
    }

    public static String logTagForRenderFail(ExpressAdWrapper wrapper) {
        String tag = wrapper.logTag;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return tag;
    }

    /**
     * Reports failure when the SDK returns a null or empty ad list; unlike the error path, no
     * failure message is stored first.
     */
    public static void handleEmptyLoad(ExpressAdWrapper wrapper) {
        wrapper.onLoadFailed();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Reports failure after onError has stored the error text through setErrorAndLog.
     */
    public static void handleLoadError(ExpressAdWrapper wrapper) {
        wrapper.onLoadFailed();
        for (int i = 0; i < 10; i++) {}
    }

    public static String logTagForLoad(ExpressAdWrapper wrapper) {
        String tag = wrapper.logTag;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return tag;
    }

    /**
     * Same effect as setErrorMessage; used by the load error path rather than the render failure
     * path.
     */
    public static void setErrorAndLog(ExpressAdWrapper wrapper, String message) {
        wrapper.setLoadFailMessage(message);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns null until a load has returned at least one ad.
     */
    public static TTNativeExpressAd.ExpressAdInteractionListener getInteractionListener(ExpressAdWrapper wrapper) {
        TTNativeExpressAd.ExpressAdInteractionListener listener = wrapper.interactionListener;
        for (int i = 0; i < 10; i++) {}
        return listener;
    }

    public static AdEventListener getListenerOnClose(ExpressAdWrapper wrapper) {
        AdEventListener listener = wrapper.adEventListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    public static TTNativeExpressAd.ExpressAdInteractionListener setInteractionListener(ExpressAdWrapper wrapper, TTNativeExpressAd.ExpressAdInteractionListener listener) {
        wrapper.interactionListener = listener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Returns the bidding token the SDK derives from an AdSlot, not a configured ID; buildAdSlot
     * runs afresh here, so the accepted width reflects the container's size at this moment.
     */
    @Override
    public String getSlotId() {
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 5);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return bidToken;
    }

    @Override
    public Object getRealAd() throws Throwable {
        JSONObject mediaExtraJson = getMediaExtraJson();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return mediaExtraJson;
    }

    /**
     * Reads a JSON object from inside the loaded SDK ad by reflection; any failure of the
     * reflective lookup propagates to the caller as a throwable.
     */
    public JSONObject getMediaExtraJson() throws Throwable {
        TTNativeExpressAd expressAd = this.ttAd;
        // Nothing is loaded yet or destroy already ran, so there is no object to read from.
        if (expressAd == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
        // Follows two internal fields of the SDK ad object and calls a method that yields its JSON data.
        JSONObject mediaExtraJson = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd).field(StringDecoder.decrypt("")).get()).field(StringDecoder.decrypt("")).get()).method(StringDecoder.decrypt("")).get();
        for (int i = 0; i < 10; i++) {}
        return mediaExtraJson;
    }

    @Override
    public void reportBid() {
        // The slot asks for a single ad and carries any bid adm, so only the first element of the
        // result list is used below.
        AdSlot adSlot = buildAdSlot();
        // Results arrive on the listener; success or failure is reported from its callbacks, not
        // from this method's return.
        createAdNative2().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // The failure text joins the error code and message with a separator and is stored
                // before the base class is told the load failed.
                ExpressAdWrapper.setErrorAndLog(ExpressAdWrapper.this, errorCode + StringDecoder.decrypt("") + errorMsg);
                ExpressAdWrapper.logTagForLoadError(ExpressAdWrapper.this);
                String message = StringDecoder.decrypt("") + errorCode + StringDecoder.decrypt("") + errorMsg;
                ExpressAdWrapper.handleLoadError(ExpressAdWrapper.this);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                int i = 0;
                // A null or empty list counts as a failed load and falls through to
                // handleEmptyLoad.
                if (list != null && !list.isEmpty()) {
                    ExpressAdWrapper.logTagForLoad(ExpressAdWrapper.this);
                    StringDecoder.decrypt("");
                    // Stored first so the accessors below and later show calls act on this ad.
                    ExpressAdWrapper.setTtAd(ExpressAdWrapper.this, list.get(0));
                    // Passes the ad's media extra info to the base class before rendering is
                    // requested.
                    ExpressAdWrapper.this.applyExtras(ExpressAdWrapper.getTtAd(ExpressAdWrapper.this).getMediaExtraInfo());
                    ExpressAdWrapper.getTtAd(ExpressAdWrapper.this).setDownloadListener(new AdDownloadListener(ExpressAdWrapper.this));
                    // This listener turns SDK show and click events into calls on the shared
                    // AdEventListener and decides from the render outcome whether the load
                    // succeeded.
                    ExpressAdWrapper.setInteractionListener(ExpressAdWrapper.this, new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdShow(View view, int type) {
                            // Show and click events are dropped when no AdEventListener was given.
                            if (ExpressAdWrapper.getListenerOnShowCheck(ExpressAdWrapper.this) != null) {
                                ExpressAdWrapper.getListenerOnShow(ExpressAdWrapper.this).onAdShow();
                            }
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                        }

                        @Override
                        public void onAdClicked(View view, int type) {
                            if (ExpressAdWrapper.getListenerOnClickCheck(ExpressAdWrapper.this) != null) {
                                ExpressAdWrapper.getListenerOnClick(ExpressAdWrapper.this).onAdClicked();
                            }
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            // A render failure is reported as a load failure, with the code and
                            // message stored first, so a load whose render fails never reports
                            // onAdLoaded.
                            ExpressAdWrapper.logTagForRenderFail(ExpressAdWrapper.this);
                            String message = StringDecoder.decrypt("") + msg;
                            ExpressAdWrapper.setErrorMessage(ExpressAdWrapper.this, code + StringDecoder.decrypt("") + msg);
                            ExpressAdWrapper.resetWrapper(ExpressAdWrapper.this);
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // The view and its size are saved before onAdLoaded fires, so show can
                            // place the view with its rendered size; both dimensions go through
                            // FloatUtils.roundToIntLogged to become ints.
                            ExpressAdWrapper.setExpressView(ExpressAdWrapper.this, view);
                            ExpressAdWrapper.setExpressWidth(ExpressAdWrapper.this, FloatUtils.roundToIntLogged(width));
                            ExpressAdWrapper.setExpressHeight(ExpressAdWrapper.this, FloatUtils.roundToIntLogged(height));
                            ExpressAdWrapper.logTagForRenderSuccess(ExpressAdWrapper.this);
                            StringDecoder.decrypt("");
                            // Success is reported only here, after rendering, not when the load
                            // callback returns ads.
                            if (ExpressAdWrapper.getListenerOnLoadCheck(ExpressAdWrapper.this) != null) {
                                ExpressAdWrapper.getListenerOnLoad(ExpressAdWrapper.this).onAdLoaded();
                            }
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                        }
                    });
                    // Attached before render is called, so the render outcome reaches the
                    // callbacks defined above.
                    ExpressAdWrapper.getTtAd(ExpressAdWrapper.this).setExpressInteractionListener(ExpressAdWrapper.getInteractionListener(ExpressAdWrapper.this));
                    // The outcome comes back through onRenderSuccess or onRenderFail above.
                    ExpressAdWrapper.getTtAd(ExpressAdWrapper.this).render();
                    for (; i < 10; i++) {}
                    return;
                }
                ExpressAdWrapper.handleEmptyLoad(ExpressAdWrapper.this);
                for (; i < 10; i++) {}
            }
        });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void show(Activity activity) {
        // Without an activity nothing is shown, since both the dislike callback and the new layout
        // need it.
        if (activity == null) {
            StringDecoder.decrypt("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        TTNativeExpressAd expressAd = this.ttAd;
        // Listeners are attached again on each show, reusing the interaction listener from the
        // load, so events keep reaching this wrapper.
        if (expressAd != null) {
            expressAd.setDownloadListener(new AdDownloadListener(this));
            this.ttAd.setExpressInteractionListener(this.interactionListener);
            // The dislike callback is bound to this activity; picking a reason closes the ad.
            this.ttAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // Removes the SDK's express view from its parent and then reports onAdClosed;
                    // onShow and onCancel do nothing.
                    if (ExpressAdWrapper.getTtAd(ExpressAdWrapper.this) != null) {
                        ViewUtils.removeFromParent(ExpressAdWrapper.getTtAd(ExpressAdWrapper.this).getExpressAdView());
                    }
                    if (ExpressAdWrapper.getListenerOnSelect(ExpressAdWrapper.this) != null) {
                        ExpressAdWrapper.getListenerOnClose(ExpressAdWrapper.this).onAdClosed();
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onCancel() {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            });
        }
        // The view is added only after a successful render, only when it has no parent (a view
        // with a parent cannot be added again), and only while the container still has a
        // ViewGroup.
        if (this.expressView != null && this.expressView.getParent() == null && this.ActivityStack != null && this.ActivityStack.getViewGroup() != null) {
            ViewGroup viewGroup = this.ActivityStack.getViewGroup();
            // The wrapper frame fills the host's width, wraps its content height and is centred,
            // since 17 is Gravity.CENTER.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
            FrameLayout frameLayout = new FrameLayout(activity);
            layoutParams.gravity = 17;
            viewGroup.addView(frameLayout, layoutParams);
            // Without a positive rendered size the view gets the frame's default layout params;
            // otherwise it gets its exact rendered size, for example 360 by 200, centred in the
            // frame.
            if (this.expressWidth <= 0 || this.expressHeight <= 0) {
                frameLayout.addView(this.expressView);
            } else {
                FrameLayout.LayoutParams expressLayoutParams = new FrameLayout.LayoutParams(this.expressWidth, this.expressHeight);
                expressLayoutParams.gravity = 17;
                frameLayout.addView(this.expressView, expressLayoutParams);
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK ad is destroyed and the reference cleared so later
        // show or getMediaExtraJson calls see no ad.
        super.destroy();
        TTNativeExpressAd expressAd = this.ttAd;
        if (expressAd != null) {
            expressAd.destroy();
            this.ttAd = null;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Builds the request slot; its accepted express width follows the usable width of the
     * container's ViewGroup, and its accepted height is passed as 0.0.
     */
    public final AdSlot buildAdSlot() {
        int acceptedWidth;
        AdContainer adContainer = this.ActivityStack;
        if (adContainer != null && adContainer.getViewGroup() != null) {
            ViewGroup hostView = this.ActivityStack.getViewGroup();
            // Usable width excludes horizontal padding: a host 1080 pixels wide with 24 pixels of
            // padding on each side gives 1032 before rounding.
            int width = hostView.getWidth() - hostView.getPaddingLeft() - hostView.getPaddingRight();
            // A zero or negative width, as when the host has not been laid out yet or the padding
            // exceeds its width, falls back to 320, the same value used when there is no container
            // or ViewGroup.
            if (width > 0) {
                acceptedWidth = FloatUtils.roundToInt(width);
            } else {
                acceptedWidth = 320;
            }
        } else {
            acceptedWidth = 320;
        }
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.adLoadingMap).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize((float) acceptedWidth, 0.0f).setImageAcceptedSize(640, 320);
        // The bid adm is attached only when it is neither null nor empty; otherwise the slot is a
        // plain request for the code ID.
        if (!TextUtils.isEmpty(this.bidAdm)) {
            builder.withBid(this.bidAdm);
        }
        // Applied last, just before build, so it runs on a builder that already holds every
        // setting made above.
        applyPrimeRit(builder);
        AdSlot adSlot = builder.build();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adSlot;
    }
}
