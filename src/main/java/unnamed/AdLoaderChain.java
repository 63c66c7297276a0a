/*
 * Keeps one ad slot's loaders in a doubly linked list, built from an AdSlot2 and its handler, and
 * can link to further chains of the same class through nextChain. Loaders are appended by enqueue,
 * moved by moveToHead and unlinked by removeLoader, while readiness checks walk the list from head
 * through getNext. Subclasses supply loading, scheduling and showing, and the work handed to
 * TaskExecutor3 reaches them through a per-loader handled flag that lets each loader pass once.
 * applyBidPrices turns bid prices into price entries and shares the resulting map with every chain
 * linked from a given head chain. tryFill can swap in a pooled loader, and a StringBuffer log
 * records list changes for the cycle report.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Each chain owns the loaders that point back to it through setChain; removeLoader passes a loader
 * it does not own to that loader's own chain.
 */
public abstract class AdLoaderChain {
    /**
     * Source of the timeout, session prefix and pool keys; many calls here delegate to it, so the
     * constructor needs a slot whose handler is non-null.
     */
    public final XYAdHandler adHandler;
    public String adSlotId;
    public final int priority;
    public final String groupId;
    public final String scene;
    /**
     * Kept as a String from the handler and passed unchanged to reportFailure when tryFill evicts
     * a loader.
     */
    public final String timeoutMs;
    @Nullable
    public AdEventListener2 listener;
    /**
     * Taken from slot.getIndex() and passed as one of the lookup keys to LookupUtil.findEntry in
     * applyBidPrices.
     */
    public final int maxLoaders;
    public final AdContainer statsReporter;
    public final Context context;
    /**
     * Taken from slot.getDuration() and used as the first key of the price-entry lookup.
     */
    public final int rank;
    @Nullable
    public final String placementId;
    public boolean timedOut;
    public AdSlot2.AdRequestParams config;
    /**
     * head and lastLoader are the two ends of the list; enqueue, moveToHead, attachLoader and
     * removeLoader keep them in step.
     */
    public AdLoader head;
    public AdLoader lastLoader;
    public boolean loaded;
    /**
     * setNextChain only accepts a chain of exactly the same runtime class; release and
     * applyBidPrices follow these links.
     */
    public AdLoaderChain nextChain;
    public long timeStamp;
    /**
     * StringBuffer has synchronized appends; the text is sent with the cycle report in
     * checkCycles.
     */
    public StringBuffer log;
    public boolean initialized;
    public boolean loading;
    public boolean enabledFlag;
    public List<AdLoader> loaders;
    public boolean released;
    public boolean preferred;
    /**
     * Filled by applyBidPrices with one entry per bid source (values may be null); every chain
     * following the given head chain gets the same map instance.
     */
    public Map<String, LookupUtil.Entry> resultMap;
    public String sessionKey;
    public boolean supportsParallel;
    /**
     * When true, handleLoaded also stores a bid record in BidCache for the loader.
     */
    public boolean reportEnabled;
    public boolean prioritized;
    public String cacheKeyPrefix;

    /**
     * The body is empty, so a call has no effect unless a subclass overrides it.
     */
    public void addObserver(Observer observer) {}

    public abstract boolean canLoad();

    public abstract void notifyRemoved();

    /**
     * Called at most once per loader, from handleLoaded, after the handled flag is set.
     */
    public abstract void onLoaded(AdLoader ad);

    /**
     * The argument distinguishes getHead (true) from isFirst (false); either may return a loader
     * other than the head field.
     */
    public abstract AdLoader peekLoader(boolean peek);

    /**
     * Invoked by loadNext, but only on the last chain and only after checkCycles returns true.
     */
    public abstract void scheduleLoad();

    public abstract void showAd(Activity activity, int containerId);

    /**
     * Reached through dispatchLoad, which guards it with the same handled flag as onLoaded.
     */
    public abstract void startLoading(AdLoader loader);

    /**
     * Copies slot values once; maxLoaders comes from getIndex and rank from getDuration, so later
     * changes to the slot are not seen here.
     */
    public AdLoaderChain(AdSlot2 slot) {
        this.adHandler = slot.getHandler();
        this.adSlotId = slot.getTitle();
        this.priority = slot.getPriority();
        this.groupId = slot.getDescription();
        this.scene = slot.getUrl();
        // Dereferences the handler taken on the line above, so a slot without a handler fails
        // here.
        this.timeoutMs = this.adHandler.getTimeoutMs();
        this.listener = slot.getListener();
        this.statsReporter = slot.getContainer();
        this.context = slot.getContext();
        this.maxLoaders = slot.getIndex();
        this.config = slot.getState();
        this.initialized = false;
        this.sessionKey = this.adHandler.getSessionPrefix() + StringDecoder.decrypt("");
        this.loaders = new ArrayList();
        // The parallel setting is read once at construction, not on every load.
        this.supportsParallel = AdConfigManager.getInstance().isParallelEnabled();
        this.log = new StringBuffer();
        this.preferred = slot.isEnabled();
        this.enabledFlag = slot.isVisible();
        this.placementId = slot.getContent();
        this.rank = slot.getDuration();
        this.loading = false;
    }

    /**
     * The handled flag makes this run once per loader, even when postLoad is called several times
     * for it.
     */
    private void handleLoaded(final AdLoader loader) {
        if (!loader.handled) {
            loader.onHandled();
            // The flag is set before onLoaded, so a re-entrant postLoad for the same loader from
            // inside onLoaded does nothing.
            loader.handled = true;
            onLoaded(loader);
            if (this.reportEnabled) {
                // Records the bid with the current clock time and values taken from the loader's
                // statistics bean.
                BidCache.getInstance().saveBid(false, loader.getStatisticsAdBean().getAdPosId(), loader.getBidSource(), loader.getStatisticsAdBean().getSourceId(), loader.getPositionId(), loader.getAdStyle(), loader.getStatisticsAdBean().getAdType(), loader.getStatisticsAdBean().getSessionId(), false, System.currentTimeMillis());
            }
        }
    }

    /**
     * Shares the handled flag with handleLoaded, so a loader already handled by one path is
     * skipped by the other.
     */
    private void dispatchLoad(final AdLoader loader) {
        if (!loader.handled) {
            loader.onHandled();
            loader.handled = true;
            startLoading(loader);
        }
    }

    /**
     * Defers handleLoaded to TaskExecutor3, so onLoaded runs after this method returns, not inside
     * it.
     */
    public void postLoad(final AdLoader loader) {
        TaskExecutor3.execute(new Runnable() {
            public void run() {
                AdLoaderChain.this.handleLoaded(loader);
            }
        }, false);
    }

    /**
     * Returns the best loader that has not expired and loaded successfully, or null if none
     * qualifies or the list is null or empty.
     */
    public AdLoader selectBest(List<AdLoader> loaders) {
        if (loaders == null || loaders.size() == 0) {
            return null;
        }
        AdLoader result = null;
        for (AdLoader loader : loaders) {
            if (!loader.isExpired() && loader.loadSucceed) {
                if (result == null) {
                    result = loader;
                } else if (result.getEcpm() < loader.getEcpm()) {
                    result = loader;
                } else if (result.getEcpm() != loader.getEcpm()) {
                    continue;
                } else if (result.getWeight() < loader.getWeight()) {
                    result = loader;
                } else if (result.getWeight() == loader.getWeight() && result.getOrder() < loader.getOrder()) {
                    result = loader;
                }
            }
        }
        return result;
    }

    // Unlinks the loader from the chain that owns it, optionally destroying it.
    public final void removeLoader(AdLoader loader, boolean notify) {
        if (loader != null) {
            AdLoaderChain chain = loader.getChain();
            // Only the owning chain edits the links; for a loader owned elsewhere the request is
            // passed on to that chain.
            if (chain == this) {
                AdLoader find = this.head;
                if (loader != find) {
                    // Searches from head; if the loader is not in this list, find ends as null and
                    // no links change.
                    while (find != null && find != loader) {
                        find = find.getNext();
                    }
                    if (find == this.head) {
                        find = null;
                    }
                }
                if (find != null) {
                    // Head removal advances head to the successor; tail removal moves lastLoader
                    // back and cuts the forward link to the removed loader.
                    if (find == this.head) {
                        this.head = find.getNext();
                    } else if (find == this.lastLoader) {
                        this.lastLoader = find.getPrevious();
                        if (find.getPrevious() != null) {
                            find.getPrevious().setNext(null);
                        }
                    } else {
                        // A middle loader is bridged over so its neighbours point at each other.
                        if (find.getPrevious() != null) {
                            find.getPrevious().setNext(find.getNext());
                        }
                        if (find.getNext() != null) {
                            find.getNext().setPrevious(find.getPrevious());
                        }
                    }
                    // Clearing both links of the removed loader lets it be re-inserted, as
                    // moveToHead does right after removing it.
                    find.setPrevious(null);
                    find.setNext(null);
                }
                if (notify) {
                    // Destroys the loader only when asked, even when it was not found in the list.
                    loader.destroy();
                }
            } else if (chain != null) {
                chain.removeLoader(loader, notify);
            } else if (!(loader.getPrevious() == null && loader.getNext() == null)) {
                this.log.append(StringDecoder.decrypt(""));
                this.log.append(StringDecoder.decrypt(""));
            }
        }
    }

    // Walks the list; on a repeated loader the cycle is logged, reported and cut.
    public boolean checkCycles() {
        // Identity of loaders tracked so far; a loader seen twice means the next links form a
        // cycle.
        Set<AdLoader> visited = new HashSet();
        AdLoader loader = this.head;
        while (loader != null) {
            // An invalid loader stops the walk with false, which also keeps loadNext from
            // scheduling.
            if (!isLoaderValid(loader)) {
                return false;
            }
            // Logs the path from head up to the repeated loader, cuts the link from that loader's
            // previous, reports code 1 with the log, and still returns true.
            if (visited.contains(loader)) {
                this.log.append(StringDecoder.decrypt(""));
                logUntil(this.head, loader);
                this.log.append(StringDecoder.decrypt(""));
                AdLoader previous = loader.getPrevious();
                if (previous != null) {
                    previous.setNext(null);
                }
                EventReporter3.reportCodeAndMessage(1, this.log.toString());
                loader = null;
            } else {
                visited.add(loader);
                loader = loader.getNext();
            }
        }
        return true;
    }

    // Builds price entries from the bid prices and shares them along the chain.
    public void applyBidPrices(Map<String, Double> prices, AdLoaderChain head) {
        // topKey stays at this default unless some price is positive.
        String topKey = StringDecoder.decrypt("");
        double averagePrice = 0.0d;
        double topPrice = 0.0d;
        Map<String, LookupUtil.Entry> priceMap = null;
        LookupUtil.Entry selectedEntry = null;
        XYAdHandler.AdHandlerWrapper handlerWrapper = new XYAdHandler.AdHandlerWrapper(this.adHandler);
        // With no prices, priceMap and resultMap remain null and the fallback entry is built with
        // top and average both 0.
        if (prices.size() > 0) {
            priceMap = new HashMap();
            double totalPrice = 0.0d;
            int validCount = 0;
            for (Map.Entry<String, Double> entry : prices.entrySet()) {
                double price = entry.getValue().doubleValue();
                String key = entry.getKey();
                // Negative prices are left out of the count, top and total; for {a:2, b:4, c:-1}
                // this gives validCount 2, top 4 under key b, total 6 and average 3.
                if (price < 0.0d) {
                    continue;
                }
                validCount++;
                if (topPrice < price) {
                    topPrice = price;
                    topKey = key;
                }
                totalPrice += price;
            }
            // Dividing only when the total is positive avoids division by zero when every price is
            // negative.
            if (totalPrice > 0.0d) {
                averagePrice = totalPrice / validCount;
            }
            // Writes the average back into the caller's map under an extra key, so the map must be
            // mutable and the next loop also builds an entry for the average.
            prices.put(StringDecoder.decrypt(""), Double.valueOf(averagePrice));
            for (Map.Entry<String, Double> entry2 : prices.entrySet()) {
                LookupUtil.Entry mapped;
                String src = entry2.getKey();
                // Only the map key is renamed for the average entry; the lookup and priceMap still
                // use the source key.
                String key = StringDecoder.decrypt("").equals(src) ? StringDecoder.decrypt("") : src;
                // With no head chain, every source maps to null and no lookup or registration
                // takes place.
                if (head != null) {
                    boolean substituted = false;
                    double price = entry2.getValue().doubleValue();
                    // A negative price is looked up at the top price instead (c above would use
                    // 4), and the found entry's keyword is set to topKey.
                    if (price < 0.0d) {
                        substituted = true;
                        price = topPrice;
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append(this.cacheKeyPrefix);
                    sb.append(StringDecoder.decrypt(""));
                    sb.append(this.placementId);
                    sb.append(StringDecoder.decrypt(""));
                    sb.append(key);
                    sb.append(StringDecoder.decrypt(""));
                    sb.append(price);
                    sb.append(StringDecoder.decrypt(""));
                    mapped = LookupUtil.findEntry(this.rank, this.placementId, this.maxLoaders, price, src);
                    // The first entry found is kept unless the top-priced source's entry comes
                    // later; a null first result is replaced by the next lookup.
                    if (selectedEntry == null || src.equals(topKey)) {
                        selectedEntry = mapped;
                    }
                    if (mapped == null) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(this.cacheKeyPrefix);
                        sb2.append(StringDecoder.decrypt(""));
                        sb2.append(this.placementId);
                        sb2.append(StringDecoder.decrypt(""));
                        sb2.append(key);
                        sb2.append(StringDecoder.decrypt(""));
                        sb2.append(price);
                        sb2.append(StringDecoder.decrypt(""));
                        // A price with no matching entry registers the head chain's group with the
                        // config manager.
                        AdConfigManager.getInstance().registerGroup(head.getGroupId());
                    } else {
                        // Each found entry carries the round's top price, average and top key
                        // before it is added to the handler wrapper.
                        mapped.rangeStart = topPrice;
                        mapped.rangeEnd = averagePrice;
                        mapped.label = topKey;
                        if (substituted) {
                            mapped.keyword = topKey;
                        }
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(this.cacheKeyPrefix);
                        sb3.append(StringDecoder.decrypt(""));
                        sb3.append(this.placementId);
                        sb3.append(StringDecoder.decrypt(""));
                        sb3.append(key);
                        sb3.append(StringDecoder.decrypt(""));
                        sb3.append(price);
                        sb3.append(StringDecoder.decrypt(""));
                        sb3.append(mapped.describe());
                        handlerWrapper.addEntry(mapped);
                    }
                } else {
                    mapped = null;
                }
                priceMap.put(src, mapped);
            }
            // For priority 0 only, each loader gets the entry for its source type, or a fresh one
            // built from the round's top, average and top key.
            if (this.priority == 0) {
                for (AdLoader adLoader = this.head; adLoader != null; adLoader = adLoader.getNext()) {
                    LookupUtil.Entry entry3 = priceMap.get(adLoader.getSource().getSourceType());
                    if (entry3 == null) {
                        entry3 = LookupUtil.Entry.create(this.placementId, topPrice, averagePrice, topKey);
                    }
                    adLoader.setPriceEntry(entry3, null);
                }
            }
        }
        this.resultMap = priceMap;
        // The handler receives the selected entry, or a default built from the same three values
        // when none was found.
        LookupUtil.Entry fallback = selectedEntry;
        if (fallback == null) {
            fallback = LookupUtil.Entry.create(this.placementId, topPrice, averagePrice, topKey);
        }
        if (getHandler() != null) {
            getHandler().updatePriceEntry(this.adSlotId, fallback);
        }
        // The instanceof check runs after moving to the next chain, so only chains after the head
        // chain can receive the fallback as objectWrapper.
        AdLoaderChain node = head;
        while (node != null) {
            node.resultMap = priceMap;
            node = node.nextChain;
            if (node instanceof SplashAd2) {
                ((SplashAd2) node).objectWrapper = fallback;
            }
        }
    }

    public boolean isHandlerReady() {
        return getHandler() != null && getHandler().isSlotReady(this.adSlotId);
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    /**
     * Sets both list ends to the loader without unlinking loaders that were in the list; a loader
     * with no chain is also claimed by this chain.
     */
    public void attachLoader(AdLoader loader) {
        this.log.append(StringDecoder.decrypt(""));
        this.head = loader;
        this.lastLoader = loader;
        if (loader.getChain() == null) {
            this.log.append(StringDecoder.decrypt(""));
            // removeHead on a loader with no chain goes to the no-chain branch of removeLoader, so
            // at most the log changes before the loader is claimed.
            removeHead(loader);
            this.head = loader;
            this.lastLoader = loader;
            loader.setChain(this);
        }
    }

    public void loadNext() {
        // Only the last chain schedules, and only once checkCycles has found no invalid loader.
        if (this.nextChain == null && checkCycles()) {
            StringBuilder sb = new StringBuilder();
            sb.append(this.cacheKeyPrefix);
            sb.append(StringDecoder.decrypt(""));
            scheduleLoad();
        }
    }

    public AdLoader selectLoader(AdLoader head, boolean isJuhe) {
        return AdLoaderSelector.pickBestLoader(this.groupId, this.adHandler, head, isJuhe);
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public void reportFailure(String timeout, AdLoader loader) {
        this.adHandler.onLoaderFailed(timeout, loader);
    }

    public boolean isLoading() {
        return this.loading;
    }

    /**
     * Destroys the loaders only when notify is true, but drops head either way; lastLoader is left
     * unchanged.
     */
    public void releaseAll(boolean notify) {
        AdLoader loader = this.head;
        if (loader == null) {
            return;
        }
        if (notify) {
            loader.destroyChain();
        }
        this.head = null;
    }

    /**
     * Logs position ids from start up to and including end; stopping at end keeps this finite when
     * the list loops back.
     */
    public void logUntil(AdLoader start, AdLoader end) {
        while (start != null) {
            this.log.append(start.getPositionId());
            this.log.append(StringDecoder.decrypt(""));
            if (start == end) {
                start = null;
            } else {
                start = start.getNext();
            }
        }
    }

    // Orders loaders by ecpm, then weight, then order; a missing loader ranks lowest.
    public int compareLoaders(AdLoader a, AdLoader b) {
        // For two non-null loaders the result is always 1 or -1, never 0; for example ecpm 5
        // against 3 gives 1.
        if (a == null || b == null) {
            if (a != null && b == null) {
                return 1;
            }
            if (a == null && b != null) {
                return -1;
            }
            return 0;
        } else if (a.getEcpm() == b.getEcpm()) {
            if (a.getWeight() == b.getWeight()) {
                return a.getOrder() > b.getOrder() ? 1 : -1;
            }
            return a.getWeight() > b.getWeight() ? 1 : -1;
        } else {
            return a.getEcpm() > b.getEcpm() ? 1 : -1;
        }
    }

    /**
     * Leaves the head included when taking a loader from the handler.
     */
    public AdLoader pollLoader(boolean blocking) {
        return pollFromHandler(blocking, false);
    }

    /**
     * True when every loader ahead of target has finished and none of them holds an unconsumed
     * successful load; the walk also stops early at the first loader ordered after target.
     */
    public boolean isEligible(AdLoader target) {
        AdLoader loader = this.head;
        while (loader != target) {
            // For example, with A finished and failed, B still loading and target C, the walk
            // returns false at B.
            if (!loader.loadFinished) {
                return false;
            }
            if (loader.loadSucceed && !loader.consumed) {
                return false;
            }
            loader = loader.getNext();
            if (loader == null || loader.getOrder() > target.getOrder()) {
                break;
            }
        }
        return true;
    }

    public int countLoaders() {
        AdLoader loader = this.head;
        int count = 0;
        while (loader != null) {
            loader = loader.getNext();
            count++;
        }
        return count;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public boolean isReportEnabled() {
        return this.reportEnabled;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    /**
     * Appends at the tail, takes ownership of the loader and stores its position; indexOf walks
     * the whole list, so each append costs a full pass.
     */
    public void enqueue(AdLoader tail) {
        this.log.append(StringDecoder.decrypt("")).append(tail.getPositionId()).append(StringDecoder.decrypt("")).append(tail.getOrder()).append(StringDecoder.decrypt(""));
        if (this.head == null) {
            this.head = tail;
        } else {
            this.lastLoader.setNext(tail);
            tail.setPrevious(this.lastLoader);
        }
        this.lastLoader = tail;
        tail.setChain(this);
        tail.setIndex(indexOf(tail));
    }

    /**
     * Like postLoad, defers the handled check to TaskExecutor3.
     */
    public void postDispatch(final AdLoader loader) {
        TaskExecutor3.execute(new Runnable() {
            public void run() {
                AdLoaderChain.this.dispatchLoad(loader);
            }
        }, false);
    }

    /**
     * Marks this chain and every chain after it released and drops their listeners, so later
     * impression forwarding does nothing.
     */
    public void release() {
        this.released = true;
        this.listener = null;
        AdLoaderChain next = this.nextChain;
        if (next != null) {
            next.release();
        }
    }

    public int getMaxLoaders() {
        return this.maxLoaders;
    }

    /**
     * Hook used by checkCycles; an invalid loader ends that check with false.
     */
    public boolean isLoaderValid(AdLoader target) {
        return target.isValid();
    }

    /**
     * Despite the name, forwards an impression to the current listener and does nothing once the
     * listener has been cleared.
     */
    public void setListener(AdError3 delegate) {
        AdEventListener2 adEventListener2 = this.listener;
        if (adEventListener2 == null) {
            return;
        }
        adEventListener2.onAdImpression(delegate);
    }

    public AdLoaderCursor createReporter() {
        return null;
    }

    /**
     * Returns the first loader from head that has not finished loading, or null when all have
     * finished or the list is empty.
     */
    public AdLoader getFirstPending() {
        for (AdLoader loader = this.head; loader != null; loader = loader.getNext()) {
            if (!loader.loadFinished) {
                return loader;
            }
        }
        return null;
    }

    // Tries to take a cached loader from the pools in place of the given one.
    public boolean tryFill(AdLoader survivor) {
        // A null handler or a disabled cache makes this return false without touching the list.
        if (this.adHandler != null) {
            if (!this.adHandler.isCacheEnabled()) {
                StringBuilder sb = new StringBuilder();
                sb.append(this.cacheKeyPrefix);
                sb.append(StringDecoder.decrypt(""));
                return false;
            }
            AdLoader handlerLoader = AdLoaderPool.getInstance().findLoader(this.adHandler.getPoolKey(), this.adHandler.getAdPositionKey(), this.adHandler.getPoolType(), false);
            if (handlerLoader != null) {
                // A cached loader from another handler is used: with no survivor, a peeked pool
                // loader becomes the whole list and the chain counts as loaded.
                if (handlerLoader.getAdHandler() != this.adHandler) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(this.cacheKeyPrefix);
                    sb2.append(StringDecoder.decrypt(""));
                    if (survivor == null) {
                        AdLoader pool = AdLoaderPool.getInstance().peekLoader(this.adHandler.getPoolKey(), this.adHandler.getAdPositionKey(), this.adHandler.getPoolType());
                        if (pool != null) {
                            StringBuilder sb3 = new StringBuilder();
                            sb3.append(this.cacheKeyPrefix);
                            sb3.append(StringDecoder.decrypt(""));
                            this.log.append(StringDecoder.decrypt(""));
                            attachLoader(pool);
                            this.loaded = true;
                            return true;
                        }
                    } else if (survivor.getEcpm() < handlerLoader.getEcpm()) {
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(this.cacheKeyPrefix);
                        sb4.append(StringDecoder.decrypt(""));
                        AdLoader pool2 = AdLoaderPool.getInstance().peekLoader(this.adHandler.getPoolKey(), this.adHandler.getAdPositionKey(), this.adHandler.getPoolType());
                        if (pool2 != null) {
                            this.log.append(StringDecoder.decrypt(""));
                            removeHead(survivor);
                            reportFailure(this.timeoutMs, survivor);
                            if (survivor.getAdHandler() != null) {
                                survivor.getAdHandler().detachLoader(survivor.getCacheKey(), survivor);
                            }
                            this.log.append(StringDecoder.decrypt(""));
                            attachLoader(pool2);
                            return true;
                        }
                    }
                    return false;
                } else {
                    StringBuilder sb9 = new StringBuilder();
                    sb9.append(this.cacheKeyPrefix);
                    sb9.append(StringDecoder.decrypt(""));
                }
            } else {
                StringBuilder sb5 = new StringBuilder();
                sb5.append(this.cacheKeyPrefix);
                sb5.append(StringDecoder.decrypt(""));
                // With no cached loader, the shared pool is tried only when the position is
                // allowed and there is no survivor.
                boolean competitor = AdPoolManager2.getInstance().isPositionAllowed(this.adHandler.getAdPositionKey(), AdPositionCache.findPositionConfig(this.adHandler.getAdPositionKey()));
                if (survivor == null && competitor) {
                    StringBuilder sb6 = new StringBuilder();
                    sb6.append(this.cacheKeyPrefix);
                    sb6.append(StringDecoder.decrypt(""));
                    // A polled shared loader replaces the list and marks the chain loaded; an
                    // empty shared pool gives false.
                    AdLoader polled = AdLoaderPool.getSharedInstance().pollLoaderAt(this.adHandler.getSharedPoolKey());
                    if (polled != null) {
                        StringBuilder sb7 = new StringBuilder();
                        sb7.append(this.cacheKeyPrefix);
                        sb7.append(StringDecoder.decrypt(""));
                        sb7.append(polled.getPositionId());
                        sb7.append(StringDecoder.decrypt(""));
                        sb7.append(polled.getCacheInfo());
                        this.log.append(StringDecoder.decrypt(""));
                        attachLoader(polled);
                        this.loaded = true;
                        return true;
                    }
                    return false;
                } else if (!competitor) {
                    StringBuilder sb8 = new StringBuilder();
                    sb8.append(StringDecoder.decrypt(""));
                    sb8.append(this.adHandler.getAdPositionKey());
                    sb8.append(StringDecoder.decrypt(""));
                    String detail = sb8.toString();
                    return false;
                }
            }
        }
        return false;
    }

    public String getAdSlotId() {
        return this.adSlotId;
    }

    public void removeLogged(AdLoader loader, boolean notify) {
        this.log.append(StringDecoder.decrypt("")).append(loader.getPositionId()).append(StringDecoder.decrypt("")).append(loader.getOrder()).append(StringDecoder.decrypt(""));
        removeLoader(loader, notify);
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Returns -1 for an empty list, otherwise the steps from head to target; a target not in the
     * list gives the list length.
     */
    public int indexOf(AdLoader target) {
        AdLoader head = this.head;
        if (head == null) {
            return -1;
        }
        int index = 0;
        while (head != null && head != target) {
            head = head.getNext();
            index++;
        }
        return index;
    }

    public void setNextChain(AdLoaderChain next) {
        // The exact runtime class must match, so a subclass or superclass instance throws
        // IllegalArgumentException.
        if (next.getClass() == getClass()) {
            this.nextChain = next;
            return;
        }
        throw new IllegalArgumentException(StringDecoder.decrypt(""));
    }

    public int getPriority() {
        return this.priority;
    }

    public XYAdHandler getHandler() {
        return this.adHandler;
    }

    public AdLoader pollFromHandler(boolean respectAck, boolean excludeHead) {
        return this.adHandler.takeLoader(respectAck, excludeHead);
    }

    public boolean isTimedOut() {
        return this.timedOut;
    }

    /**
     * True only when every loader has finished and none succeeded; an empty list also yields true.
     */
    public boolean isAllReady() {
        AdLoader loader = this.head;
        while (loader != null) {
            if (!loader.loadFinished) {
                return false;
            }
            if (loader.loadSucceed) {
                return false;
            }
            loader = loader.getNext();
        }
        return true;
    }

    public AdLoader findLoader(String sourceType, int level) {
        return this.adHandler.lookupLoader(sourceType, this.adSlotId, level);
    }

    public AdLoaderChain getNextChain() {
        return this.nextChain;
    }

    public AdLoader[] collectLoaders(AdLoader context, boolean deep) {
        return AdLoaderSelector.selectBestLoaders(this.groupId, this.adHandler, context, deep, false);
    }

    // Unlinks a loader that stays in use (the chain moves a loaded one to its head or hands it to the handler).
    public void removeHead(AdLoader loader) {
        removeLogged(loader, false);
    }

    /**
     * Goes through peekLoader(true), which may differ from the head field.
     */
    public AdLoader getHead() {
        return peekLoader(true);
    }

    public void reselectSlot(AdLoader loader) {
        getHandler().reselect(this.adSlotId);
    }

    /**
     * For A-B-C, moving C first unlinks it (lastLoader becomes B), then puts it before A, giving
     * C-A-B and index 0.
     */
    public void moveToHead(AdLoader loader) {
        this.log.append(StringDecoder.decrypt("")).append(loader.getPositionId()).append(StringDecoder.decrypt("")).append(loader.getOrder()).append(StringDecoder.decrypt(""));
        if (loader != this.head) {
            this.log.append(StringDecoder.decrypt(""));
            removeLogged(loader, false);
            AdLoader adLoader = this.head;
            if (adLoader != null) {
                adLoader.setPrevious(loader);
                loader.setNext(this.head);
                // If the old head has no successor it is the last loader, so lastLoader is set to
                // it.
                if (this.head.getNext() == null) {
                    this.lastLoader = this.head;
                }
            } else {
                // In an empty list the loader becomes both ends with no links.
                loader.setPrevious(null);
                loader.setNext(null);
                this.lastLoader = loader;
            }
            this.head = loader;
            loader.setChain(this);
            loader.setIndex(indexOf(loader));
        }
    }

    public boolean isEmpty() {
        return this.head == null;
    }

    /**
     * Compares against peekLoader(false), not the head field, and is false when nothing is peeked.
     */
    public boolean isFirst(AdLoader loader) {
        AdLoader peeked = peekLoader(false);
        return peeked != null && peeked == loader;
    }
}
