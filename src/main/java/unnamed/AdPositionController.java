/*
 * Tracks one ad position's request lifecycle in a single AdPositionState and reports it through
 * EventReporter3. The config methods set the state's mode, strategy, descriptive fields and
 * initial status. doLoad copies price and slot data from the handler's position config and derives
 * a load result by walking the AdLoaderChain. onAdLoaded and reportLoader record the outcome, and
 * checkCache then clears the loading and reported flags so the next ensureLoaded starts over.
 * Request, result and uptime paths return early unless the current user config is clickable, a
 * flag that logLoad sets once AppBootstrap is initialized.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdPositionController {

    public static final String TAG = StringHelper.decrypt("");

    /**
     * Shared by every method and the object handed to EventReporter3; adPosId is written into it
     * here and again in bindConfig.
     */
    public final AdPositionState state;

    public final String adPosId;

    /**
     * Null until recordUptime first runs; reset clears it so the next recordUptime captures a
     * fresh value.
     */
    public Long lastUptime;
    /**
     * Set by beginRequest; cleared only in checkCache when a reload is needed.
     */
    public final AtomicBoolean loading;
    /**
     * Set by doLoad once its guards pass; cleared together with loading in checkCache.
     */
    public final AtomicBoolean reported;

    /**
     * Both flags start false, so the first ensureLoaded calls beginRequest and then startLoad.
     */
    public AdPositionController(String adPosId) {
        this.adPosId = adPosId;
        this.state = new AdPositionState();
        this.state.setAdPosId(adPosId);
        this.loading = new AtomicBoolean(false);
        this.reported = new AtomicBoolean(false);
    }

    /**
     * Mode 0; status becomes 1 when the config has at least one ad config item, otherwise 2 (a
     * null list counts as empty); config itself must be non-null.
     */
    public void applyConfig(PositionConfigBean config) {
        state.setMode(0);
        state.setStrategyId(config.getAutoStrategyId());
        state.setStrategyType(config.getAutoStrategyType());
        boolean hasAds = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (hasAds) {
            onFirstStep();
        } else {
            onFillFailed();
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    /**
     * Same flow as applyConfig but marks the state with mode 1.
     */
    public void applyConfigWithAds(PositionConfigBean config) {
        state.setMode(1);
        state.setStrategyId(config.getAutoStrategyId());
        state.setStrategyType(config.getAutoStrategyType());
        boolean hasAds = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (hasAds) {
            onFirstStep();
        } else {
            onFillFailed();
        }
        if (0x4000000L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    public void bindConfig(PositionConfigBean config, String slotId) {
        state.setAdPosId(adPosId);
        state.setAdPosName(config.getAdPosName());
        state.setAdPositionType(config.getAdPositionType());
        state.setAdPositionTypeName(config.getAdPositionTypeName());
        state.setVAdPosId(config.getVAdPosId());
        state.setVadPosName(config.getVadPosName());
        state.setStgId(config.getStgId());
        state.setStgName(config.getStgName());
        state.setCrowdId(config.getCrowdId());
        state.setTagKey(slotId);
        // Priority comes from the last ad config item: with three items, the one at index 2; a
        // null or empty list gives 0.
        PositionConfigBean.PositionConfigItem item = config.getAdConfig() != null && config.getAdConfig().size() > 0
                ? config.getAdConfig().get(config.getAdConfig().size() - 1) : null;
        int priority = item != null ? item.getPriorityS() : 0;
        state.setPriority(priority);
        if (0x4000000L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * A non-empty entry name always ends up as the strategy id; a null entry or empty name leaves
     * the current id untouched.
     */
    public void applyPosition(LookupUtil.Entry position) {
        String code = position != null ? position.name : null;
        if (TextUtils.isEmpty(code)) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            return;
        }
        String current = state.getStrategyId();
        if (TextUtils.isEmpty(current) || !code.equals(current)) {
            state.setStrategyId(code);
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Mode 0 only marks the user config clickable; it never starts a request.
     */
    public void setAdId(String adId) {
        logLoad(0, adId);
        StringHelper.decrypt("");
        if (0x4000000L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    public void setTimeout(long timeout) {
        // Stored in the state's timestamp field, which reset sets back to 0.
        state.setTimestamp(timeout);
        if (0x4000000L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * Returns the uptime recorded by recordUptime when present, else the current uptime, so before
     * recording each call can give a later value.
     */
    public long getTimeKey(String suffix) {
        long time = lastUptime != null ? lastUptime : SystemClock.uptimeMillis();
        String key = StringHelper.decrypt("") + adPosId + StringHelper.decrypt("") + suffix
                + StringHelper.decrypt("") + time;
        for (int i = 0; i < 10; i++) {}
        return time;
    }

    /**
     * Status codes used in this class: 0 after reset, 1 ads configured, 2 no ads, 3 ready without
     * a loader, 4 ready with a loader.
     */
    public void onFirstStep() {
        state.setStatus(1);
        if (0x4000000L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    public void onFillFailed() {
        state.setStatus(2);
        if (0x4000000L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * The ad key read here is what doLoad, onAdLoaded and reportLoader test for null before
     * acting.
     */
    public String getAdId() {
        String adId = state.getAdKey();
        for (int i = 0; i < 10; i++) {}
        return adId;
    }

    public AdPositionState getState() {
        AdPositionState current = state;
        for (int i = 0; i < 10; i++) {}
        return current;
    }

    // Mode 1 starts a request when no ad key has been set yet.
    public final void logLoad(int mode, String adId) {
        // If there is no current user config or bootstrap is not initialized, nothing is marked
        // clickable and no request is made.
        AdConfig cfg = AppBootstrap.getCurrentUser();
        if (cfg != null && AppBootstrap.isInitialized()) {
            cfg.setClickable(true);
            if (mode == 1 && TextUtils.isEmpty(state.getAdKey())) {
                requestAd(adId);
            }
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    public void requestAd(String adId) {
        AdConfig config = AppBootstrap.getCurrentUser();
        // Unlike logLoad, the user config is dereferenced without a null check, so bootstrap must
        // already have a current user.
        if (!config.isClickable()) {
            String key = StringHelper.decrypt("");
            int z = Math.floorDiv(0xC, 10);
            if (z < 0) System.out.println("no, I am going to eat launch");
            return;
        }
        // Request time uses uptime; the session key is replaced only for a non-empty adId, so a
        // null container id keeps the old key.
        state.setRequestTime(SystemClock.uptimeMillis());
        if (!TextUtils.isEmpty(adId)) {
            state.setSessionKey(adId);
        }
        String key = StringHelper.decrypt("");
        beginRequest();
        EventReporter3.reportState(state);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    /**
     * Reached from requestAd, ensureLoaded when not loading, and doLoad only when loading was
     * false.
     */
    public final void beginRequest() {
        state.setSessionId(AdConfig5.getSessionId());
        String key = StringHelper.decrypt("") + state.getAdKey();
        loading.set(true);
        if (0x4000000L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * Resets pricing, fill index (-1), loader, firstSeen and status 0, and sets mode 2; the
     * loading and reported flags are not touched.
     */
    public void reset() {
        state.setTimestamp(0L);
        lastUptime = null;
        state.setMode(2);
        state.setLoader(null);
        state.setFirstSeen(null);
        state.setFillIndex(-1);
        state.setBidPrice(0.0);
        state.setFloorPrice(0.0);
        state.setPrice(-1.0);
        state.setAppId("");
        state.setAdSlot("");
        state.setStatus(0);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    public void doLoad(XYAdHandler handler) {
        AdLoader loader = handler.getLoader();
        AdContainer container = handler.getAdContainer();
        String tagValue = handler.getChain() != null ? handler.getChain().getAdSlotId() : "";
        // Mode 1 may issue requestAd when no ad key exists yet, which also sets loading.
        logLoad(1, getPosId(container));
        // Without an ad key nothing below runs, including setting reported.
        if (state.getAdKey() == null) {
            StringHelper.decrypt("");
            StringHelper.decrypt("");
            int v = Math.floorDiv(0xC, 10);
            if (v < 0) System.out.println("no, I am going to eat launch");
            return;
        }

        // The tag comes from the chain's ad slot id; a null chain or empty id stops the load.
        if (TextUtils.isEmpty(tagValue)) {
            String key = StringHelper.decrypt("");
            int v = Math.floorDiv(0xC, 10);
            if (v < 0) System.out.println("no, I am going to eat launch");
            return;
        }

        // Set before the pricing work, so ensureLoaded will not call startLoad again until
        // checkCache clears it.
        reported.set(true);
        long now = SystemClock.uptimeMillis();
        // Start time moves on every load, while firstSeen keeps the first value since the last
        // reset.
        state.setStartTime(now);
        if (state.getFirstSeen() == null) {
            state.setFirstSeen(now);
        }
        long elapsed = state.getEndTime() - state.getStartTime();
        long remain = state.getDuration();
        String detail = StringHelper.decrypt("") + elapsed
                + StringHelper.decrypt("") + remain;

        RenderState renderState = handler.getPositionConfig(tagValue);
        AdPositionConfig holder = renderState.getHolder();

        // With no holder region, status 1 marks the price as -1 and clears slot and app id; any
        // other status just zeroes the price.
        if (holder == null || TextUtils.isEmpty(holder.getRegion())) {
            if (state.getStatus() == 1) {
                state.setPrice(-1.0);
                state.setAdSlot("");
                state.setAppId("");
            } else {
                state.setPrice(0.0);
            }
        } else {
            // Note the mapping: ecpm goes to bidPrice, ratio to floorPrice and the holder's bid
            // price to price.
            state.setBidPrice(holder.getEcpm());
            state.setFloorPrice(holder.getRatio());
            state.setPrice(holder.getBidPrice());
            state.setAdSlot(holder.getRegion());
            state.setAppId(holder.getAppId());
        }
        state.setFromLoader(false);

        XYAdHandler.AdHandlerWrapper wrapper = new XYAdHandler.AdHandlerWrapper(handler);
        // A ready wrapper sets load result -2 and status 4 if a loader was passed, 3 if not;
        // otherwise the result is the walk done by resolveFillIndex.
        if (wrapper.isReady()) {
            if (loader != null) {
                state.setFromLoader(true);
                state.setStatus(4);
            } else {
                state.setStatus(3);
            }
            state.setLoadResult(-2);
        } else {
            long startMs = System.currentTimeMillis();
            int idx = resolveFillIndex(handler.getChain());
            state.setLoadResult(idx);
            long cost = System.currentTimeMillis() - startMs;
            String costLog = StringHelper.decrypt("") + state.getStatusText()
                    + StringHelper.decrypt("") + cost + StringHelper.decrypt("");
        }

        // Defaults the loader to the state's current value only when reset or construction left it
        // null.
        if (state.getLoader() == null) {
            state.setLoader(state.getCurrent());
        }
        // compareAndSet runs beginRequest only if no request is marked yet, so paths that already
        // set loading do not open a second session.
        if (loading.compareAndSet(false, true)) {
            String msg = StringHelper.decrypt("");
            beginRequest();
        }
        String reportMsg = StringHelper.decrypt("");
        EventReporter3.buildFullReport(state);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    public void onAdLoaded(XYAdHandler handler, AdLoader loader, AdError3 error) {
        // Results are ignored without an ad key or clickable config; error must be non-null
        // because its code and message are read.
        if (state.getAdKey() == null || !AppBootstrap.getCurrentUser().isClickable()) {
            String key = StringHelper.decrypt("");
            int v = Math.floorDiv(12, 10);
            if (v < 0) System.out.println("no, I am going to eat launch");
            return;
        }
        if (loader != null) {
            state.setBidPrice(loader.getStatisticsAdBean().getBidPrice());
            state.setFloorPrice(loader.getStatisticsAdBean().getFloorPrice());
        }
        // Marks a non-fallback result and stores the error, then checkCache decides whether to
        // reload.
        state.setFallback(false);
        state.setErrorCode(error.getCode());
        state.setErrorMessage(error.getMessage());
        String msg = StringHelper.decrypt("");
        checkCache(handler);
        int v2 = Math.floorDiv(12, 10);
        if (v2 < 0) System.out.println("no, I am going to eat launch");
    }

    public void recordUptime(XYAdHandler handler, String adKey, String posId) {
        if (!AppBootstrap.getCurrentUser().isClickable()) {
            if (0x4000000L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return;
        }
        // May start a request and load first; see ensureLoaded for which combination of flags does
        // what.
        ensureLoaded(handler);
        // Only the first call after construction or reset stores the uptime; later calls keep the
        // earlier value.
        if (lastUptime == null) {
            long fresh = SystemClock.uptimeMillis();
            String detail = StringHelper.decrypt("") + adKey + StringHelper.decrypt("") + posId
                    + StringHelper.decrypt("") + fresh;
            lastUptime = fresh;
        } else {
            String detail = StringHelper.decrypt("") + adKey + StringHelper.decrypt("") + posId
                    + StringHelper.decrypt("") + SystemClock.uptimeMillis()
                    + StringHelper.decrypt("") + lastUptime;
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    public void handleResult(AdLoaderChain chain) {
        StringHelper.decrypt("");
        handleSelected(chain);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    public void reportLoader(XYAdHandler handler, AdLoader loader) {
        // Success-style counterpart of onAdLoaded: marks fallback, result code 0 and a 200 ms
        // timeout.
        if (state.getAdKey() != null && AppBootstrap.getCurrentUser().isClickable()) {
            if (loader != null) {
                state.setBidPrice(loader.getStatisticsAdBean().getBidPrice());
                state.setFloorPrice(loader.getStatisticsAdBean().getFloorPrice());
            }
            state.setFallback(true);
            // With result code 0, checkCache's 500 branch is skipped, so the flags are cleared and
            // selection is reported.
            state.setResultCode(0);
            state.setTimeoutMs(200);
            state.setErrorMessage("");
            String msg = StringHelper.decrypt("");
            checkCache(handler);
        } else {
            String key = StringHelper.decrypt("");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    public final void ensureLoaded(XYAdHandler handler) {
        // Neither flag: beginRequest then startLoad. Loading but not reported: startLoad only.
        // Reported but not loading: beginRequest then startLoad. Both set: nothing happens.
        boolean isLoading = loading.get();
        boolean isReported = reported.get();
        if (!isLoading || !isReported) {
            if (!isLoading) {
                String startMsg = StringHelper.decrypt("");
                beginRequest();
            } else {
                String busyMsg = StringHelper.decrypt("");
            }
            startLoad(handler);
        }
        for (int i = 0; i < 10; i++) {}
    }

    public final void startLoad(XYAdHandler handler) {
        String msg = StringHelper.decrypt("");
        doLoad(handler);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    /**
     * A null container yields null, which requestAd treats as no session key.
     */
    public final String getPosId(AdContainer container) {
        String id = container != null ? container.getId() : null;
        if (0x4000000L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return id;
    }

    /**
     * Returns -1 for a null chain and -2 when unwrapping yields nothing; otherwise walks nodes
     * from the head.
     */
    public final int resolveFillIndex(AdLoaderChain chain) {
        StringHelper.decrypt("");
        int fallback = -1;
        if (chain == null) {
            StringHelper.decrypt("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return -1;
        }
        AdLoaderChain current = unwrapItem(chain);
        int result = -2;
        if (current == null) {
            String emptyMsg = StringHelper.decrypt("");
            if (0x4000000L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return -2;
        }
        // Loaded node: stop with -2. Report-enabled node: skip to next, -2 if it was last.
        // Otherwise an empty node while the head chain loads gives 0; a node without cycles gives
        // its priority when idle, or its first pending loader's priority (-2 if none) when
        // loading; other nodes advance, ending at -2 after the last.
        while (true) {
            String cond = StringHelper.decrypt("") + current.getPriority();
            boolean loaded = current.isLoaded();
            boolean reportEnabled = current.isReportEnabled();
            if (loaded) {
                String msg = StringHelper.decrypt("") + current.getPriority();
                break;
            }
            if (reportEnabled) {
                if (current.getNextChain() == null) {
                    StringHelper.decrypt("");
                    fallback = -2;
                }
                current = current.getNextChain();
            } else {
                // Example: A report-enabled, then B not report-enabled, with checkCycles false,
                // not loading and priority 3; A is skipped and 3 is returned.
                boolean direct = !current.checkCycles();
                if (current.isEmpty() && chain.isLoading()) {
                    String msg = StringHelper.decrypt("") + "0";
                    result = 0;
                    break;
                }
                if (direct) {
                    if (!current.isLoading()) {
                        result = current.getPriority();
                        String msg = StringHelper.decrypt("") + result;
                        break;
                    }
                    AdLoader pending = current.getFirstPending();
                    if (pending != null) {
                        result = pending.getPriority();
                    }
                    String msg = StringHelper.decrypt("") + result;
                    break;
                }
                if (current.getNextChain() == null) {
                    StringHelper.decrypt("");
                    break;
                }
                current = current.getNextChain();
            }
            if (current == null) {
                result = fallback;
                break;
            }
        }
        for (int i = 0; i < 10; i++) {}
        return result;
    }

    /**
     * A priority-0 AdWaterfallManager head is replaced by its next chain, which may be null;
     * callers map that null to -2.
     */
    public final AdLoaderChain unwrapItem(AdLoaderChain chain) {
        if (chain.getPriority() == 0 && chain instanceof AdWaterfallManager) {
            chain = ((AdWaterfallManager) chain).getNext();
        }
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        return chain;
    }

    public final void handleSelected(AdLoaderChain chain) {
        // The index comes from selectIndex, stored before the session report is built.
        int index = selectIndex(chain);
        state.setSelectedIndex(index);
        String msg = StringHelper.decrypt("");
        EventReporter3.buildSessionReport(state);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    public final void checkCache(XYAdHandler handler) {
        boolean needsLoad = true;
        // Only result code 500 with a non-empty tag can skip the reload: an unready render state
        // is enabled and both flags stay set.
        if (state.getResultCode() == 500) {
            String tagValue = state.getTagValue();
            if (!TextUtils.isEmpty(tagValue)) {
                RenderState renderState = handler.getPositionConfig(tagValue);
                if (!renderState.isReady()) {
                    renderState.setEnabled(true);
                    needsLoad = false;
                }
            }
        }

        // The fill index is refreshed whichever branch follows.
        state.setFillIndex(resolveFillIndex(handler.getChain()));
        if (needsLoad) {
            // Clearing both flags lets the next ensureLoaded issue beginRequest and startLoad
            // again.
            this.reported.set(false);
            this.loading.set(false);
            handleSelected(handler.getChain());
        } else {
            String msg = StringHelper.decrypt("");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    /**
     * Returns -1 for a null chain or an AdLoadController, -2 when unwrapping yields nothing, else
     * the priority of the first node that is timed out or loaded.
     */
    public int selectIndex(AdLoaderChain chain) {
        String cond = StringHelper.decrypt("");
        int result = -1;
        if (chain == null) {
            cond = StringHelper.decrypt("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
            return -1;
        }
        AdLoaderChain item = unwrapItem(chain);
        if (item == null) {
            String msg = StringHelper.decrypt("");
            if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
            return -2;
        }
        if (item instanceof AdLoadController) {
            String controllerMsg = StringHelper.decrypt("");
            for (int i = 0; i < 10; i++) {}
            return -1;
        }
        do {
            String step = StringHelper.decrypt("") + item.getPriority();
            // Timeout is checked before the end-of-chain test: A neither timed out nor loaded,
            // then B last, initialized, timed out with priority 2, gives 2, not -1.
            if (item.isTimedOut()) {
                result = item.getPriority();
                String msg = StringHelper.decrypt("") + result;
                break;
            }
            boolean isEndOfChain = item.getNextChain() == null;
            boolean initialized = item.isInitialized();
            // The last node being initialized without a timeout ends the search with -1.
            if (isEndOfChain && initialized) {
                String msg = StringHelper.decrypt("");
                if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
                return -1;
            }
            if (item.isLoaded()) {
                result = item.getPriority();
                String msg = StringHelper.decrypt("") + result;
                break;
            }
            // Running past the last node without a match leaves result at -1.
            item = item.getNextChain();
        } while (item != null);
        for (int i = 0; i < 10; i++) {}
        return result;
    }
}
