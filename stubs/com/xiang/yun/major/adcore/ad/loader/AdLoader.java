// Stand-in for the maker's ad loader base: one network loader's state (loading, loaded, failed, shown), its callbacks to
// the handler's listener, its price (eCPM in yuan) and cache time. One member per role; other names of a role delegate.
package com.xiang.yun.major.adcore.ad.loader;

import com.xiang.yun.common.base.common.ad.XYAdRequest;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;

import unnamed.AdContainer;
import unnamed.AdError3;
import unnamed.AdErrorInfo;
import unnamed.AdEventListener;
import unnamed.AdEventListener2;
import unnamed.AdSource;
import unnamed.BaseNativeAd;

public abstract class AdLoader {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_SHOWN = 4;

    /** Default time a loaded ad may wait in a cache, in ms. */
    public static final long DEFAULT_CACHE_TIME = 30 * 60 * 1000L;
    /** How long this loader's loaded ad may wait. */
    public long expireMs = DEFAULT_CACHE_TIME;

    // The loader's context (the page or the application that asked for the ad), under the names the loaders use.
    public Context context;
    public Context application;
    public Context hostContext;
    public Context adContext;
    public Context fallbackContext;

    public AdSource adSource;
    public AdSource source;
    public PositionConfigBean.PositionConfigItem positionConfig;

    // The handler's listener, wrapped so that the base sees loaded / shown / failed; one object under every name.
    public AdEventListener listener;
    public AdEventListener eventListener;
    public AdEventListener adListener;
    public AdEventListener adEventListener;
    public AdEventListener callback;
    public AdEventListener adCallback;
    public AdEventListener adLoadListener;

    // Where a feed / banner ad goes.
    public AdContainer adContainer;
    public AdContainer activityStack;

    // The network's code id of this source (the position config item's adId), under the names the loaders use.
    public String adLoadingMap;
    public String codeId;
    public String slotId;
    public String slotKey;
    public String posId;
    public String placementId;
    public String adSlot;
    public String adId;

    /** The app's position name the ad is for. */
    public String positionName;
    public String positionId;
    public String loaderId;
    public String cacheKey;
    public int adType;
    public int adPositionType;
    public int sourceId;
    public boolean headBidding;
    public boolean setBidding;
    // A label for the loader's log lines.
    public String logTag;
    public String tag;
    public String tagValue;
    public String requestId;

    // The loaded native (feed) ad.
    public BaseNativeAd nativeAd;
    public BaseNativeAd feedAd;
    public BaseNativeAd presenter;
    public BaseNativeAd baseNativeAd;

    public int state = STATE_IDLE;
    public boolean destroyed;
    public boolean failNotified;
    public String errorMessage;
    public double ecpm;
    public boolean bidding;
    public AdLoader next;
    public XYAdRequest request;
    /** When the layer cached this loader (elapsed realtime, AdTypeChecker); 0 while never cached. */
    public long cacheTime;
    public long loadedAt;
    public int priority;
    /** The loader's rank by configured price in its position (AdPositionLoader; equal prices share one). */
    public int rank;
    public int sourceStatus;
    public int displayState;
    public int adState;
    public AdLoader winnerLoader;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected AdLoader() {
    }

    public AdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                    AdEventListener listener, AdContainer adContainer, String positionName) {
        this.context = application = hostContext = adContext = fallbackContext = context;
        this.adSource = source = adSource;
        this.positionConfig = positionConfig;
        this.listener = eventListener = adListener = adEventListener = callback = adCallback = adLoadListener =
                listener == null ? null : new StateListener(listener);
        this.adContainer = activityStack = adContainer;
        String code = positionConfig == null ? null : positionConfig.getAdId();
        this.adLoadingMap = codeId = slotId = slotKey = posId = placementId = adSlot = adId = code;
        this.positionName = this.positionId = positionName;
        this.adPositionType = positionConfig == null ? 0 : positionConfig.getAdPositionType();
        this.logTag = tag = tagValue = requestId = String.valueOf(positionName);
        this.bidding = isSupportBidding();
        this.AdSettings = code;
        this.toastPrefix = adTitle = adTypeName = logTag;
        this.ActivityStack = adContainer;
    }

    // ---- loading ----

    /** Starts a load: the loader's own request (loadAd). */
    public void load() {
        if (destroyed) {
            return;
        }
        state = STATE_LOADING;
        failNotified = false;
        errorMessage = null;
        loadAd();
    }

    /** A page's request for this loader's ad (AdJsBridge): kept, then the load starts. */
    public void loadAd(XYAdRequest request) {
        this.request = request;
        load();
    }

    /** The network request of a loader. */
    protected void loadAd() {
    }

    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    /** A loaded ad not shown yet and not past its cache time. */
    public boolean isReady() {
        return state == STATE_LOADED && !destroyed && !isExpired();
    }

    public boolean isAdAvailable() {
        return isReady();
    }

    public boolean isExpired() {
        return state == STATE_LOADED && SystemClock.uptimeMillis() - loadedAt > expireMs;
    }

    public boolean isActive() {
        return !destroyed;
    }

    public boolean hasFailed() {
        return state == STATE_FAILED;
    }

    public void markLoaded() {
        if (state != STATE_SHOWN) {
            state = STATE_LOADED;
            loadedAt = SystemClock.uptimeMillis();
        }
    }

    // ---- failure: a message (the one the listener gets), then the failure told once per load ----

    public void setLoadFailMessage(String message) {
        errorMessage = message;
        notifyLoadFailure();
    }

    /** Marks the load failed without telling anyone yet (a message follows). */
    public void markLoadFailed() {
        state = STATE_FAILED;
    }

    /** Tells the listener once that this load failed; the layer then loads the next source. */
    public void notifyLoadFailure() {
        state = STATE_FAILED;
        if (failNotified || destroyed) {
            return;
        }
        failNotified = true;
        if (listener != null) {
            listener.onAdFailed(errorMessage == null ? "" : errorMessage);
        }
    }

    public void reportError(String message) {
        setLoadFailMessage(message);
    }

    public void recordError(String message) {
        setLoadFailMessage(message);
    }

    public void notifyError(String message) {
        setLoadFailMessage(message);
    }

    public void notifyError(int code, String message) {
        setLoadFailMessage(code + message);
    }

    public void reportLoadError(String message) {
        setLoadFailMessage(message);
    }

    public void setErrorMessage(String message) {
        setLoadFailMessage(message);
    }

    public void notifyLoadFailed(String message) {
        setLoadFailMessage(message);
    }

    public void setLoadError(String message) {
        setLoadFailMessage(message);
    }

    public void reportAdFailure(String message) {
        setLoadFailMessage(message);
    }

    public void recordFailure(String message) {
        setLoadFailMessage(message);
    }

    public void reportNoAdError(String message) {
        setLoadFailMessage(message);
    }

    public void setFailReason(String message) {
        setLoadFailMessage(message);
    }

    public void onLoadFailed(String message) {
        setLoadFailMessage(message);
    }

    public void onLoadFailed(int code, String message) {
        setLoadFailMessage(code + message);
    }

    public void reportShowError(String message) {
        errorMessage = message;
        if (listener != null) {
            listener.onAdFailed(message);
        }
    }

    public void applyRequestId(String message) {
        setLoadFailMessage(message);
    }

    public void setCodeId(String message) {
        setLoadFailMessage(message);
    }

    public void dispatchFailed(int code, String message) {
        setLoadFailMessage(code + message);
    }

    public void onLoadFailed() {
        notifyLoadFailure();
    }

    public void reportFailure() {
        notifyLoadFailure();
    }

    public void finishLoad() {
        notifyLoadFailure();
    }

    public void finish() {
        notifyLoadFailure();
    }

    public void clearAd() {
        notifyLoadFailure();
    }

    public void releaseExpressAd() {
        notifyLoadFailure();
    }

    public void clearState() {
        markLoadFailed();
    }

    public void notifyNoAdFinished() {
        notifyLoadFailure();
    }

    public void loadNextAd() {
        notifyLoadFailure();
    }

    public void dispatchLoadFail() {
        notifyLoadFailure();
    }

    public void cancelAfterFailure() {
        notifyLoadFailure();
    }

    public void handleLoadFailure() {
        notifyLoadFailure();
    }

    public String getFailReason() {
        return errorMessage;
    }

    // ---- showing ----

    /** Shows a loaded ad on the page (showAd, the loader's own show). */
    public void show(Activity activity) {
        showAd(activity);
    }

    public void showAd(Activity activity) {
    }

    /** The plain show of a loader without its own: the ad counts as shown. */
    public void showInternal(Activity activity) {
        notifyShown();
    }

    /**
     * The show of a loader: a native (feed) ad goes into the container, laid out by the container's render when it
     * has one (its close button closes the ad), else as a plain view, and registers it.
     */
    public void notifyShown() {
        state = STATE_SHOWN;
        BaseNativeAd ad = getPresenter();
        ViewGroup group = getViewGroup();
        if (ad != null && group != null) {
            View view = ad.getAdView();
            AdContainer.RenderFactory factory = adContainer.getRenderFactory();
            if (factory != null) {
                com.xiang.yun.component.views.style.INativeAdRender render =
                        wrapNativeRender(factory.create(0, group.getContext(), group, ad));
                render.render(ad);
                view = render.getAdContainer();
                if (render.getCloseBtn() != null) {
                    render.getCloseBtn().setOnClickListener(v -> {
                        group.removeAllViews();
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                    });
                }
            } else if (view == null) {
                TextView text = new TextView(group.getContext());
                text.setText(ad.getTitle());
                text.setBackgroundColor(Color.LTGRAY);
                view = text;
            }
            group.removeAllViews();
            group.addView(view);
            ad.renderWithDelay(group, view);
        }
    }

    public void startShow() {
        notifyShown();
    }

    public void onShow() {
        notifyShown();
    }

    public void afterShow() {
        notifyShown();
    }

    public void reportShow() {
        notifyShown();
    }

    public Activity getActivity() {
        return context instanceof Activity ? (Activity) context : null;
    }

    public ViewGroup getViewGroup() {
        return adContainer == null ? null : adContainer.getContainer();
    }

    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    public BaseNativeAd getPresenter() {
        return nativeAd != null ? nativeAd : feedAd != null ? feedAd : presenter != null ? presenter : baseNativeAd;
    }

    // ---- source, config ----

    public AdSource getAdSource() {
        return adSource;
    }

    public AdSource getAdConfig() {
        return getAdSource();
    }

    public AdSource getSourceInfo() {
        return getAdSource();
    }

    public AdSource getSource() {
        return getAdSource();
    }

    public AdSource getPositionConfig() {
        return getAdSource();
    }

    public AdLoader getNextLoader() {
        return next;
    }

    public AdLoader getNext() {
        return next;
    }

    public AdSource getConfig() {
        return getAdSource();
    }

    public AdSource getLoaderInfo() {
        return getAdSource();
    }

    public String getSourceName() {
        return source == null ? null : source.getSourceType();
    }

    /** The network's number in the config (AdSourceType); 0 when it is not a number. */
    public int getSourceType() {
        try {
            return Integer.parseInt(getSourceName());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // The ad position this loader serves.
    public String getPositionId() {
        return positionId;
    }

    public String getSlotId() {
        return positionId;
    }

    // The network's ad (code) id of the config item.
    public String getAdId() {
        return adId;
    }

    public String getLoaderId() {
        return adId;
    }

    public int getAdType() {
        return adType;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public int getPriority() {
        return priority;
    }

    public String getTag() {
        return tag;
    }

    // The key the pools keep this loader under.
    public String getCacheKey() {
        return cacheKey;
    }

    public String getLoaderKey() {
        return cacheKey;
    }

    public boolean isHeadBidding() {
        return headBidding;
    }

    public boolean isSetBidding() {
        return setBidding;
    }

    public String getUserId() {
        return null;
    }

    /** The extra data a reward video sends back for server-side verification (none in the stand-in). */
    public String buildExtraInfo(boolean withUser) {
        return "";
    }

    // ---- price and bidding ----

    public boolean isSupportBidding() {
        return false;
    }

    /** Whether the layer loads this loader again after it was shown (bidding loaders do). */
    public boolean isAutoLoad() {
        return false;
    }

    /** Asks the network's bidding server for a price before the load (server-side bidding loaders). */
    public void requestBidding() {
        load();
    }

    /** Fills in the ad's display words (title, advertiser) from the network's ad, where a loader can. */
    public void bindAdInfo() {
    }

    public boolean isBidding() {
        return bidding;
    }

    public boolean isBiddingMode() {
        return isBidding();
    }

    public boolean isBiddingEnabled() {
        return isBidding();
    }

    /** Whether the loader reports the network's price (bidding sources do). */
    public boolean shouldReportEcpm() {
        return isBidding();
    }

    public boolean isEcpmReportable() {
        return shouldReportEcpm();
    }

    public boolean isEcpmEnabled() {
        return shouldReportEcpm();
    }

    /** The price in yuan. */
    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(Double yuan) {
        ecpm = yuan == null ? 0 : yuan;
    }

    public void setPrice(double yuan) {
        setEcpm(yuan);
    }

    public void reportEcpm(double yuan) {
        setEcpm(yuan);
    }

    public void recordEcpm(Double yuan) {
        setEcpm(yuan);
    }

    public void updateEcpm(Double yuan) {
        setEcpm(yuan);
    }

    public void updatePrice(Double yuan) {
        setEcpm(yuan);
    }

    /** A network's eCPM level (fen, as text) in yuan; 0 when it is not a number. */
    public double parseEcpm(String fen) {
        try {
            return Double.parseDouble(fen) / 100d;
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    public double convertEcpm(String fen) {
        return parseEcpm(fen);
    }

    public double toBiddingPrice(String fen) {
        return parseEcpm(fen);
    }

    public double getEcpmValue(String fen) {
        return parseEcpm(fen);
    }

    /** Called on the winner of a bidding round with the second loader. */
    public void onWin(AdLoader second) {
    }

    /** Called on a loser of a bidding round with the winner. */
    public void onLose(AdLoader winner) {
        winnerLoader = winner;
    }

    /** The loss reason a network gets: 203 when it lost to a higher price. */
    public String getBiddingId() {
        return "203";
    }

    public String getBiddingFailReason() {
        return getBiddingId();
    }

    public String getBidderId() {
        return getBiddingId();
    }

    public String buildBiddingId() {
        return getBiddingId();
    }

    public String getBiddingTag() {
        return getBiddingId();
    }

    public String getBiddingResult() {
        return getBiddingId();
    }

    public String getBiddingFailMessage() {
        return getBiddingId();
    }

    /** The winner's price and platform, as a loss notice carries them. */
    public HashMap<String, Object> buildBiddingMap(AdLoader winner) {
        HashMap<String, Object> map = new HashMap<>();
        if (winner != null) {
            map.put("ecpm", (int) Math.round(winner.getEcpm() * 100));
            map.put("adn", winner.getAdSource() == null ? "" : winner.getAdSource().getSourceType());
        }
        return map;
    }

    public HashMap<String, Object> buildBiddingFailInfo(AdLoader winner) {
        return buildBiddingMap(winner);
    }

    public HashMap<String, Object> buildBidParams(AdLoader winner) {
        return buildBiddingMap(winner);
    }

    public HashMap<String, Object> buildBiddingParams(AdLoader winner) {
        return buildBiddingMap(winner);
    }

    public HashMap<String, Object> buildBidInfo(AdLoader winner) {
        return buildBiddingMap(winner);
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSourceStatus(int sourceStatus) {
        this.sourceStatus = sourceStatus;
    }

    // ---- cache time ----

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public boolean supportsCaching() {
        return false;
    }

    // ---- the mediation layer's view of a loader (chain, pools, selection) ----

    // The handler that asked for this loader, and the one whose cache holds it.
    public com.xiang.yun.major.adcore.core.XYAdHandler adHandler;
    public com.xiang.yun.major.adcore.core.XYAdHandler cacheHandler;
    public unnamed.AdLoaderChain chain;
    public AdLoader previous;
    public int index;
    // Chain state: the load finished / succeeded, the chain handled it, its ad was taken.
    public boolean loadFinished, loadSucceed, handled, consumed, ready;
    public String reason;
    public boolean selected, cached, reserved;
    public int cacheType, retainCount;
    public long waitTime, timeoutMs;
    public unnamed.AdPositionConfig statisticsAdBean;
    public Object priceEntry, localAd;

    public com.xiang.yun.major.adcore.core.XYAdHandler getAdHandler() {
        return adHandler;
    }

    public com.xiang.yun.major.adcore.core.XYAdHandler getHandler() {
        return getAdHandler();
    }

    public com.xiang.yun.major.adcore.core.XYAdHandler getCacheHandler() {
        return cacheHandler;
    }

    public com.xiang.yun.major.adcore.core.XYAdHandler getSecondaryHandler() {
        return getCacheHandler();
    }

    public unnamed.AdLoaderChain getChain() {
        return chain;
    }

    public void setChain(unnamed.AdLoaderChain chain) {
        this.chain = chain;
    }

    public AdLoader getPrevious() {
        return previous;
    }

    public void setPrevious(AdLoader previous) {
        this.previous = previous;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    // The loader's place in its chain (the config's order).
    public int getLoaderIndex() {
        return index;
    }

    public int getOrder() {
        return getLoaderIndex();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPosition(int index) {
        setIndex(index);
    }

    /** The platform (network) of the source. */
    public String getAdPlatform() {
        return positionConfig != null && positionConfig.getAdPlatform() != null ? positionConfig.getAdPlatform() : getSourceName();
    }

    public String getBidSource() {
        return getAdPlatform();
    }

    public String getCategory() {
        return getAdPlatform();
    }

    /** The source's id (the network's code id of the config item). */
    public String getSourceId() {
        return adId;
    }

    public String getRequestId() {
        return requestId;
    }

    /** A loader's name in the layer's log lines: platform and code id. */
    public String describe() {
        return getAdPlatform() + ":" + adId;
    }

    public String getLoaderName() {
        return describe();
    }

    public String getName() {
        return describe();
    }

    public String getAlias() {
        return describe();
    }

    public String getDescription() {
        return describe();
    }

    public String getCacheInfo() {
        return describe();
    }

    public String getReason() {
        return reason;
    }

    /** The price the layer ranks by: the eCPM in yuan. */
    public double getPrice() {
        return getEcpm();
    }

    public double getScore() {
        return getPrice();
    }

    /** The config's priority among sources of equal price. */
    public int getWeight() {
        return positionConfig == null ? priority : positionConfig.getPriorityS();
    }

    // The kind of source: bidding, fixed price (the config's eCPM), or ordered by priority.
    public boolean isFixedPrice() {
        return !isBidding() && positionConfig != null && positionConfig.getThirdEcpm() != null;
    }

    public boolean isPriorityType() {
        return !isBidding() && !isFixedPrice();
    }

    public int getAdStyle() {
        return adType;
    }

    public int getSlotType() {
        return adPositionType;
    }

    public int getPositionType() {
        return getAdPositionType();
    }

    // Which pool holds the loader: the source pool keeps the loaders put there (marked cached), the others are secondary.
    public boolean isPrimarySource() {
        return cached;
    }

    public boolean isSecondarySource() {
        return !cached;
    }

    public boolean isExpressType() {
        return getAdSourceType() != AdSourceType.FEED;
    }

    public boolean isTemplateType() {
        return isExpressType();
    }

    public unnamed.AdPositionConfig getStatisticsAdBean() {
        if (statisticsAdBean == null) {
            statisticsAdBean = new unnamed.AdPositionConfig();
        }
        return statisticsAdBean;
    }

    public void setPriceEntry(Object entry, Object second) {
        priceEntry = entry;
    }

    // ---- the load layer's names (AdLoadManager, AdLoadController, AdWaterfall, AdChainLoader): each for a role above ----

    /** The position config the layer made this loader from, the ad request, and the place (the handler's ad id). */
    public PositionConfigBean positionConfigBean;
    public String placeId;
    /** Whether the layer may keep this loader's ad in a cache, and whether its shows count toward the daily limit. */
    public boolean cacheEnabled, recordShowCount;

    public void setPositionConfig(PositionConfigBean config) {
        positionConfigBean = config;
    }

    public void setAdRequest(XYAdRequest request) {
        this.request = request;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        timeoutMs = timeoutMillis;
    }

    public void bindHandler(com.xiang.yun.major.adcore.core.XYAdHandler handler, String placeId) {
        adHandler = handler;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    /** The cache time in minutes (getExpireMinutes). */
    public void setExpireTime(int minutes) {
        expireMs = minutes * 60000L;
    }

    public void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    public void setRecordShowCount(boolean record) {
        recordShowCount = record;
    }

    public boolean supportsCache() {
        return supportsCaching();
    }

    public boolean isBiddingSupported() {
        return isSupportBidding();
    }

    public boolean isBiddingAd() {
        return isBidding();
    }

    // A loader a pool kept (markCached) and taken back out of it.
    public boolean isFromCache() {
        return cached;
    }

    public boolean isCached() {
        return isFromCache();
    }

    public void removeFromCache() {
        cached = false;
    }

    /** The kind of loader a chain takes a replacement for from the pools (AdWaterfall reads the same as isBidding). */
    public boolean isPriority() {
        return isBidding();
    }

    /** Whether the loader was loaded ahead of the request (its stats say preloaded). */
    public boolean isPreloaded() {
        return getStatisticsAdBean().isPreloaded();
    }

    public boolean isPreload() {
        return isPreloaded();
    }

    /** The kind of loader a chain takes a replacement for from the shared pools (AdWaterfall reads it as isBidding). */
    public boolean isSharedCache() {
        return isBidding();
    }

    /** The loader bound to the handler, request and listener that show it (a pooled loader may have loaded for another). */
    public AdLoader duplicate(Context context, com.xiang.yun.major.adcore.core.XYAdHandler handler,
                              unnamed.AdSlot2.AdRequestParams params, String slotId, AdEventListener listener) {
        adHandler = handler;
        if (handler != null && handler.getAdContainer() != null) {
            adContainer = activityStack = ActivityStack = handler.getAdContainer();
        }
        if (params != null && params.request != null) {
            request = params.request;
        }
        if (listener != null) {
            this.listener = eventListener = adListener = adEventListener = callback = adCallback = adLoadListener =
                    new StateListener(listener);
        }
        return this;
    }

    public boolean isLoadSucceed() {
        return loadSucceed;
    }

    /** A ready ad the loader holds from a cache. */
    public boolean isCacheAvailable() {
        return isFromCache() && isReady();
    }

    public boolean hasCache() {
        return isCacheAvailable();
    }

    // The chain that loads and shows this loader (its load listener).
    public unnamed.AdLoaderChain getLoadListener() {
        return getChain();
    }

    public void setLoadListener(unnamed.AdLoaderChain chain) {
        setChain(chain);
    }

    public void attachController(unnamed.AdLoaderChain chain) {
        setChain(chain);
    }

    public AdLoader getSucceedLoader() {
        return findReadyLoader();
    }

    public void setShowFailReason(String reason) {
        this.reason = reason;
    }

    public void onShowFailed(String message) {
        reportShowError(message);
    }

    /** The price in a log line. */
    public String getEcpmInfo() {
        return describe() + ":" + getEcpm();
    }

    public void display(Activity activity, int volume) {
        show(activity);
    }

    // ---- a loaded ad in the pools: its cache time in minutes and how old it is ----

    public int getExpireMinutes() {
        return (int) (expireMs / 60000L);
    }

    public long getWaitTime() {
        return waitTime;
    }

    public boolean isTimeout() {
        return timeoutMs > 0 && state == STATE_LOADING && waitTime > timeoutMs;
    }

    public boolean isLoaded() {
        return state == STATE_LOADED || state == STATE_SHOWN;
    }

    public boolean isShown() {
        return state == STATE_SHOWN;
    }

    public boolean isValid() {
        return isReady();
    }

    public boolean isInvalid() {
        return !isValid();
    }

    public boolean isOutdated() {
        return isExpired();
    }

    // A cached ad is hot in the first third of its cache time, warm in the second, cold after.
    private long age() {
        return SystemClock.uptimeMillis() - loadedAt;
    }

    public boolean isHot() {
        return isLoaded() && age() < expireMs / 3;
    }

    public boolean isWarm() {
        return isLoaded() && !isHot() && age() < expireMs * 2 / 3;
    }

    public boolean isCold() {
        return isLoaded() && !isHot() && !isWarm();
    }

    public boolean isUsing() {
        return selected;
    }

    public void markSelected() {
        selected = true;
    }

    public void markUsed() {
        consumed = true;
    }

    public void markCached() {
        cached = true;
    }

    public int getCacheType() {
        return cacheType;
    }

    public boolean isReserved() {
        return reserved;
    }

    public boolean isTrimmable() {
        return !reserved && !isUsing();
    }

    public int getRetainCount() {
        return retainCount;
    }

    public void onHandled() {
        handled = true;
    }

    /** Back to a new load: state and chain flags cleared. */
    public void reset() {
        state = STATE_IDLE;
        loadFinished = loadSucceed = handled = consumed = ready = selected = false;
        failNotified = false;
        errorMessage = reason = null;
    }

    /** The first loader from this one down the chain whose ad is ready. */
    public AdLoader findReadyLoader() {
        for (AdLoader l = this; l != null; l = l.next) {
            if (l.isReady()) {
                return l;
            }
        }
        return null;
    }

    /** The loader a pool keeps for this one: itself. */
    public AdLoader getCachedLoader() {
        return this;
    }

    public Object getLocalAd() {
        return localAd;
    }

    /** Destroys this loader and the ones after it in the chain. */
    public void destroyChain() {
        for (AdLoader l = this; l != null; l = l.next) {
            l.destroy();
        }
    }

    // The pool's strategy marks on a loader (slot or pool strategy, or none).
    public int strategy;

    public void clearStrategy() {
        strategy = 0;
    }

    public void applySlotStrategy() {
        strategy = 1;
    }

    public void applyPoolStrategy() {
        strategy = 2;
    }

    // ---- reflection hooks (the network's inner ad) ----

    public Object getRealAd() throws Throwable {
        return null;
    }

    public void destroy() {
        destroyed = true;
    }

    public void release() {
        destroy();
    }

    // ---- the GDT / Kuaishou bidding loaders' names ----
    /** The network's code id under the name the GDT express loader uses. */
    public String AdSettings;
    /** The loader's label in its debug toasts. */
    public String toastPrefix, adTitle, adTypeName;
    /** Where a feed / banner / splash ad goes, under the name the GDT and Kuaishou loaders use. */
    public AdContainer ActivityStack;
    /** The source's bidding kind (5: the network's server-side bidding); 0 unless set. */
    public int bidStatus;
    /** The source's server-side bid parameter (GDT's project code, Kuaishou's bid param). */
    public String bidConfig, bidParam;
    /** The config's video sound setting: 0 unset (the SDK's default), 1 muted, other values with sound. */
    public int adFlag, videoMuteMode, muteMode, soundMode, videoSoundSetting;
    /** The config's reward-video load option (none unless the layer sets one). */
    public String loadOption;
    /** The loaders' own flags: the network answered with an ad, the ad is ready, was shown, failed to show. */
    public boolean loaded, shownFlag, showFailed;

    /** The hook before a bidding loader's request (the base's load already marked it loading). */
    public void prepareBid() {
    }

    /** A server-side bid's price is in. */
    public void onPriceUpdated() {
    }

    /** A server-side bid answered: the load follows with the bid's token. */
    public void onBidResultSet() {
        load();
    }

    /** A loader's stats event (the stand-in keeps none). */
    public void recordEvent(String event) {
    }

    public void notifyBidFailure() {
        markLoadFailed();
    }

    public void resetState() {
        markLoadFailed();
    }

    public void resetLoading() {
        markLoadFailed();
    }

    public void resetAd() {
        markLoadFailed();
    }

    public void closeAd() {
        markLoadFailed();
    }

    public void logMessage(String message) {
        setLoadFailMessage(message);
    }

    public void setError(String message) {
        setLoadFailMessage(message);
    }

    public void reportFailure(String message) {
        setLoadFailMessage(message);
    }

    public void loadNext() {
        loadNextAd();
    }

    public void retryLoad() {
        loadNextAd();
    }

    public void destroyAd() {
        destroy();
    }

    public void reportPriceValue(Double yuan) {
        setEcpm(yuan);
    }

    public AdSource getProviderId() {
        return getAdSource();
    }

    public AdSource PLACEHOLDER_ID() {
        return getAdSource();
    }

    /** The network's code id (the SDK's position id). */
    public String sourceName() {
        return adLoadingMap;
    }

    public Object getExtraData() throws Throwable {
        return getRealAd();
    }

    public String getCustomData() {
        return buildExtraInfo(true);
    }

    /** Whether the loader can serve its position. */
    public boolean isEnabled() {
        return true;
    }

    public boolean isActivityReady() {
        return getActivity() != null;
    }

    /** Whether the loader sends the network a loss notice. */
    public boolean isLossReportEnabled() {
        return false;
    }

    /** The Pangle SDK's loader on the loader's context. */
    public com.bytedance.sdk.openadsdk.TTAdNative createAdNative2() {
        return com.bytedance.sdk.openadsdk.TTAdSdk.getAdManager().createAdNative(context);
    }

    public com.bytedance.sdk.openadsdk.TTAdNative getAdNative() {
        return createAdNative2();
    }

    public void reportError() {
        markLoadFailed();
    }

    public void loadFailStat(String message) {
        setLoadFailMessage(message);
    }

    public void resetLoadState() {
        markLoadFailed();
    }

    public void notifyShowFailed(String message) {
        reportShowError(message);
    }

    /** The ad's display words (title, advertiser, package, description) and the network's extra info, where a loader fills them. */
    public final AdDisplayInfo adDisplayInfo = new AdDisplayInfo();
    /** When set, a late server-side bid failure is dropped (KuaishouRewardAdapter); nothing in the tree sets it. */
    public boolean sdkInitialized;

    public void updateState() {
        markLoadFailed();
    }

    public void notifyLoadFailed() {
        markLoadFailed();
    }

    public void reportLoadFailure(String message) {
        setLoadFailMessage(message);
    }

    public void setMessage(String message) {
        setLoadFailMessage(message);
    }

    /** A video's play error, kept as the loader's error message. */
    public void setPlayError(String message) {
        errorMessage = message;
    }

    public void markShown() {
        notifyShown();
    }

    /** The loader's own price in fen, as a win notice carries it. */
    public int getWinPrice() {
        return (int) Math.round(getEcpm() * 100);
    }

    public String getRewardCallbackId() {
        return getUserId();
    }

    public String getRewardCallbackExtra() {
        return buildExtraInfo(true);
    }

    public static class AdDisplayInfo {
        public String title, advertiserName, packageName, description, extraInfo;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setAdvertiserName(String advertiserName) {
            this.advertiserName = advertiserName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
        }
    }

    /** Fills the loader's stats from the network's extra data, where a loader can. */
    public void reportExtras() {
    }

    /** The render a loader puts around the app's feed render (none in the base). */
    public com.xiang.yun.component.views.style.INativeAdRender wrapNativeRender(com.xiang.yun.component.views.style.INativeAdRender render) {
        return render;
    }

    public com.xiang.yun.component.views.style.IInteractionAdRender wrapInteractionRender(com.xiang.yun.component.views.style.IInteractionAdRender render) {
        return render;
    }

    /** The handler's listener as the base sees it: keeps the load state, passes every call on. */
    public class StateListener implements AdEventListener2 {
        public final AdEventListener target;

        StateListener(AdEventListener target) {
            this.target = target;
        }

        public void onAdReady() {
            target.onAdReady();
        }

        public void onAdStart() {
            state = STATE_SHOWN;
            target.onAdStart();
        }

        public void onAdPaused() {
            target.onAdPaused();
        }

        // A load's end goes to the loader's chain when it has one (the chain tells the listener), else to the listener.
        public void onAdLoaded() {
            markLoaded();
            loadFinished = loadSucceed = ready = true;
            if (chain != null) {
                chain.postLoad(AdLoader.this);
            } else {
                target.onAdLoaded();
            }
        }

        public void onAdFailed(String errorCode) {
            state = STATE_FAILED;
            loadFinished = true;
            loadSucceed = ready = false;
            if (chain != null) {
                chain.postDispatch(AdLoader.this);
            } else {
                target.onAdFailed(errorCode);
            }
        }

        public void onAdResumed() {
            target.onAdResumed();
        }

        public void onAdClosed() {
            target.onAdClosed();
        }

        public void onAdClicked() {
            target.onAdClicked();
        }

        public void onSkippedVideo() {
            target.onSkippedVideo();
        }

        public void onSessionEnd() {
            target.onSessionEnd();
        }

        public void onAdImpression(AdError3 adInfo) {
            if (target instanceof AdEventListener2) {
                ((AdEventListener2) target).onAdImpression(adInfo);
            }
        }

        public void onRewardEarned(AdErrorInfo rewardInfo) {
            if (target instanceof AdEventListener2) {
                ((AdEventListener2) target).onRewardEarned(rewardInfo);
            }
        }

        public void onAdExposed(AdError3 adInfo) {
            if (target instanceof AdEventListener2) {
                ((AdEventListener2) target).onAdExposed(adInfo);
            }
        }
    }

    // ---- the Pangle bidding loaders' names (BiddingAdBase) ----
    /** The scene a Pangle server-side bid names between the user and the code id; unset unless the layer sets one. */
    public String bidAdType;
}
