/*
 * Adapts the CSJ splash ad SDK to the app's bidding ad base. reportBid loads a splash through the
 * SDK, and only a successful render stores the ad and reports it loaded to the listener. showAd
 * renders the stored ad into the container's view and, when the position config enables icon mode,
 * binds the small "click eye" view through the shared SplashClickEyeManager singleton. The nested
 * ClickEyeListener receives the SDK's click-eye callbacks and asks that manager to show the view.
 * Close callbacks are mapped to listener events, and extra ad data is read from the stored ad by
 * reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 穿山甲开屏广告适配器。
 */
public class CsjSplashAdAdapter extends BiddingAdBase {

    /**
     * Set only on render success and null until then, which makes showAd return without doing
     * anything.
     */
    public CSJSplashAd splashAd;
    /**
     * Fixed from the position config at construction; it chooses how the slot is built and whether
     * the click-eye view is bound and dismissed.
     */
    public final boolean useIcon;
    /**
     * Null until bindClickEye runs, so refreshSplashIcon shows nothing before an ad has been shown
     * in icon mode.
     */
    public SplashClickEyeManager clickEyeManager;
    public ClickEyeListener clickEyeListener;

    public CsjSplashAdAdapter(Context context,
                              AdSource adConfig,
                              PositionConfigBean.PositionConfigItem config,
                              AdEventListener listener,
                              AdContainer container,
                              String adConfigName) {
        super(context, adConfig, config, listener, container, adConfigName);
        useIcon = config.isUseIcon();
    }

    @Override
    public void reportBid() {
        // The third argument, 5000, is the load timeout in milliseconds; results arrive only
        // through this listener.
        getAdNative().loadSplashAd(buildSplashAdSlot(), new TTAdNative.CSJSplashAdListener() {
            // Left empty because the ad only becomes usable once rendered; onSplashRenderSuccess
            // stores it and notifies the listener.
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                reportError();
                loadFailStat(error.getCode() + StringDecoder.decode("") + error.getMsg());
                StringDecoder.decode("");
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                StringDecoder.decode("");

                // Stored before onAdLoaded fires, so a listener that calls showAd right away finds
                // the ad.
                CsjSplashAdAdapter.this.splashAd = splashAd;

                applyExtras(splashAd.getMediaExtraInfo());
                if (listener != null) {
                    listener.onAdLoaded();
                }
                // 4: 下载类广告
                if (splashAd.getInteractionType() == 4) {
                    splashAd.setDownloadListener(new AdDownloadListener(CsjSplashAdAdapter.this));
                }
                splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        StringDecoder.decode("");

                        if (listener != null) {
                            listener.onAdExposed();
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        StringDecoder.decode("");

                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        String closeTag = StringDecoder.decode("") + closeType;

                        // Runs for every close type, before the listener is told.
                        refreshSplashIcon();

                        switch (closeType) {
                            case 1:
                                StringDecoder.decode("");

                                if (listener != null) {
                                    listener.onAdClosed();
                                }
                                break;
                            // Types 2 and 4 report onAdShow before onAdClosed; every other type,
                            // including unknown ones, reports only onAdClosed.
                            case 2:
                            case 4:
                                StringDecoder.decode("");

                                if (listener != null) {
                                    listener.onAdShow();
                                    listener.onAdClosed();
                                }
                                break;
                            case 3:
                                StringDecoder.decode("");

                                if (listener != null) {
                                    listener.onAdClosed();
                                }
                                break;
                            default:
                                if (listener != null) {
                                    listener.onAdClosed();
                                }
                                break;
                        }
                        // In icon mode the click-eye view is dismissed on close unless it has
                        // already been shown, in which case it is left for ClickEyeListener to
                        // handle.
                        boolean isShowClickEye = SplashClickEyeManager.getInstance().isShown();//是否已经顶开扩展位
                        if (useIcon && !isShowClickEye) {
                            SplashClickEyeManager.getInstance().dismiss();//关闭扩展位
                        }
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError info) {
                // A render failure is reported the same way as a load failure, and no ad is
                // stored.
                reportError();
                loadFailStat(info.getCode() + StringDecoder.decode("") + info.getMsg());
                StringDecoder.decode("");
            }
        }, 5000);

    }

    @Override
    public String getSlotId() {
        // Returns a bidding token rather than the code id, built from the same slot settings that
        // reportBid uses for loading.
        return TTAdSdk.getAdManager().getBiddingToken(buildSplashAdSlot(), true, 3);
    }

    @Override
    public Object getAdInstance() {
        return splashAd;
    }

    /**
     * Has an effect only in icon mode after bindClickEye has run; in debug builds it toasts when
     * the click-eye view was not shown.
     */
    public final void refreshSplashIcon() {
        boolean enabled = useIcon;
        SplashClickEyeManager manager;
        if (enabled && (manager = clickEyeManager) != null) {
            boolean shown = manager.isShown();
            String message = StringDecoder.decode("") + shown;
            if (LogConfig.isDebug() && !shown) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!enabled) {
            StringDecoder.decode("");
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Returns silently when nothing was rendered or the container has no view, so the caller
        // gets no error.
        if (splashAd == null || adContainer == null || adContainer.getWebView() == null) {
            return;
        }

        splashAd.showSplashView(adContainer.getWebView());
        if (useIcon) {
            StringDecoder.decode("");
            // Binds the splash view that was just shown; bindClickEye returns early if the SDK
            // gives no view.
            bindClickEye(activity, splashAd, splashAd.getSplashView());
        } else {
            StringDecoder.decode("");
        }
    }

    @Override
    public Object getRealAd() throws Throwable {
        return reflectExtraJson();
    }

    public final AdSlot buildSplashAdSlot() {
        AdSlot adSlot;
        // Icon mode builds its own slot sized to the container; otherwise the base class slot is
        // used unchanged.
        if (useIcon) {
            // The 1080x1920 size is kept only if the container has no view.
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(codeId)//广告位id (必填)
                    .setImageAcceptedSize(1080, 1920);
            ViewGroup view = adContainer.getWebView();

            if (view != null) {
                int width = view.getWidth();
                int height = view.getHeight();

                // Example: a laid-out 1080x2340 container asks for 1080x2340, while a container
                // not yet measured reports 0 and falls back to the app screen size.
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());//使用默认值
                }
            }

            // A null or empty adm means there is no bid response, so the slot loads without one.
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            applyPrimeRit(builder);

            adSlot = builder.build();
        } else {
            adSlot = buildAdSlot();
        }
        return adSlot;
    }

    public final void bindClickEye(Activity activity, CSJSplashAd splashAd, View view) {
        if (splashAd == null || view == null) {
            return;
        }

        // The listener keeps the container so the small view can later expand back into it.
        clickEyeListener = new ClickEyeListener(activity, splashAd, adContainer.getWebView(), view, adContainer.isTagEnabled());
        splashAd.setSplashClickEyeListener(clickEyeListener);
        clickEyeManager = SplashClickEyeManager.getInstance();
        clickEyeManager.bind(splashAd, view, activity.getWindow().getDecorView());
    }

    public JSONObject reflectExtraJson() throws Throwable {
        // Reads a field of the ad, then a field of that object, then calls a no-argument method on
        // the result and casts it; a missing member or a result that is not a JSONObject throws to
        // the caller.
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd)
                .field(StringDecoder.decode("")).get())
                .field(StringDecoder.decode("")).get())
                .method(StringDecoder.decode("")).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reports a splash source whether or not icon mode is on.
        return AdSourceType.SPLASH;
    }


    /**
     * Bridges the SDK's click-eye callbacks for one shown ad to SplashClickEyeManager.
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        public static final String TAG = StringDecoder.decode("");

        /**
         * A soft reference, so this listener does not keep the activity alive; showClickEye
         * returns early once it is cleared.
         */
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;
        public View clickEyeView;
        /**
         * Taken from the container's tag flag; when false, showClickEye never shows the view.
         */
        public boolean iconVisible = false;

        public ClickEyeListener(Activity activity, CSJSplashAd splashAd, ViewGroup sceneAdContainer, View view, boolean isTagEnabled) {
            activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            container = sceneAdContainer;
            clickEyeView = view;
            iconVisible = isTagEnabled;
        }

        @Override
        public void onSplashClickEyeReadyToShow(final CSJSplashAd ad) {
            StringDecoder.decode("");

            // Ready is set before showing, so it stays set even when showClickEye returns early.
            SplashClickEyeManager.getInstance().setReady(true);
            showClickEye(ad);
        }

        @Override
        public void onSplashClickEyeClick() {
            StringDecoder.decode("");
        }

        @Override
        public void onSplashClickEyeClose() {
            StringDecoder.decode("");
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            manager.isShown();//是否已经顶开扩展位
            manager.dismiss();//关闭扩展位
        }

        /**
         * 显示点睛
         */
        public final void showClickEye(final CSJSplashAd ad) {
            // The stored ad serves only as a guard here; the ad passed in is the one expanded.
            if (activityRef.get() == null || splashAd == null || container == null) {
                return;
            }

            if (!iconVisible) {
                return;
            }

            SplashClickEyeManager.getInstance().show(clickEyeView, container, new SplashClickEyeManager.ClickEyeCallback() {
                @Override
                public void onShow() {
                    ad.showSplashClickEyeView(container); //点睛开屏从小屏变成全屏
                    SplashClickEyeManager.getInstance().dismiss();//关闭扩展位
                }

                // Errors from the manager are ignored, so the view stays unshown and no one is
                // notified.
                @Override
                public void onError(int retCode) {
                }
            });
        }

    }

}
