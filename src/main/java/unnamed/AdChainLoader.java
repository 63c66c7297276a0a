/*
 * Decides which ad loader in a waterfall chain is shown, using the chain state inherited from
 * AdWaterfallManager (the head, the loaders list, the listener and the loaded flag). showAd
 * replaces a head that timed out or expired, then lets the head compete with another loader, with
 * separate non-parallel and parallel rules. It then shows a duplicate of the winner. canLoad uses
 * the same head-swapping rule to report whether a usable head exists. reportResult tidies the
 * chain after a pair of loaders has run, removing and reporting those that are not cached.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class AdChainLoader extends AdWaterfallManager {
    
    /**
     * cacheKeyPrefix is built from the released flag, the slot label and the context, and is
     * prepended to every log string in this class.
     */
    public AdChainLoader(AdSlot2 adSlot) {
        super(adSlot);
        cacheKeyPrefix = StringHelper.decrypt("") + this.released + StringHelper.decrypt("") + adSlot.getLabel()
                + StringHelper.decrypt("") + this.context + StringHelper.decrypt("");
    }

    /**
     * Recursive: each time a timed-out or expired head is replaced, this calls itself again. It
     * stops when the head is neither timed out nor expired, or when no replacement exists.
     */
    @Override
    public void showAd(Activity activity, final int i) {
        String entryLog = cacheKeyPrefix + StringHelper.decrypt("");
        AdLoader curHead = this.getHead();
        // Holds the first entry of loaders, or null when the list is empty; later it is reused to
        // hold whichever loader will be shown.
        AdLoader secondLoader = this.loaders.size() > 0 ? this.loaders.get(0) : null;
        if (curHead != null) {
            curHead.setChain(this);
            String headLog = cacheKeyPrefix + StringHelper.decrypt("");
            boolean isTimeOut = curHead.isTimeout(); // 是否超时
            boolean isLoaderExpired = AdTypeChecker.isLoaderExpired(curHead); // ad是否过期
            if (isTimeOut || isLoaderExpired) { // 如果超时或者过期
                String expiredStr = StringHelper.decrypt(isTimeOut ? "" : "");
                String expiredLog = cacheKeyPrefix + expiredStr + StringHelper.decrypt("") + curHead.getLoaderInfo();
                // A non-empty loaders list supplies the replacement directly; otherwise the stale
                // head is dropped and the handler is polled with the head's priority flag.
                if (secondLoader != null) {
                    String nextLog = cacheKeyPrefix + StringHelper.decrypt("") + secondLoader.getLoaderInfo();
                } else {
                    this.removeHead(curHead);
                    AdLoader nextPolled = this.pollFromHandler(curHead.isPriority(), true);
                    // A poll that returns the very head just removed counts as no replacement, so
                    // the recursion cannot show the same stale loader again.
                    if (nextPolled == curHead) {
                        nextPolled = null;
                    }
                    if (nextPolled != null) {
                        String nextLog = cacheKeyPrefix + StringHelper.decrypt("") + nextPolled.getLoaderInfo();
                    }
                    secondLoader = nextPolled;
                }
                // The stale head is removed, the replacement becomes head, and the recursive call
                // re-runs every check on it.
                if (secondLoader != null) {
                    log.append(StringHelper.decrypt(""));
                    removeLogged(curHead, false);
                    this.moveToHead(secondLoader);
                    this.showAd(activity, i);
                } else {
                    String failLog = cacheKeyPrefix + StringHelper.decrypt("");
                    curHead.reportFailure(StringHelper.decrypt("") + expiredStr);
                    this.setListener(new AdError3(503, expiredStr));
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
            String availableLog = cacheKeyPrefix + StringHelper.decrypt("") + curHead.getLoaderInfo();
            boolean isAvailable = AdCache.isAvailable(curHead);
            AdLoader loader = curHead;
            AdLoader[] anotherChain = null;
            // Non-parallel rule: a negative compareLoaders result means secondLoader beats the
            // head, so it is moved to the front and becomes the candidate.
            if (!this.supportsParallel) {
                if (this.compareLoaders(curHead, secondLoader) < 0) {
                    log.append(StringHelper.decrypt(""));
                    this.removeHead(secondLoader);
                    this.moveToHead(secondLoader);
                    loader = secondLoader;
                }
                // selectLoader may propose a further replacement. If it does, the candidate leaves
                // the head, and if it was not cached, its failure and the timeout are recorded.
                secondLoader = this.selectLoader(loader, isAvailable);
                if (secondLoader != null) {
                    log.append(StringHelper.decrypt(""));
                    this.removeHead(loader);
                    this.moveToHead(secondLoader);
                    if (!loader.isCached()) {
                        this.reportFailure(timeoutMs, loader);
                        this.getHandler().recordTimeout(timeoutMs);
                    }
                    String replaceLog = cacheKeyPrefix + StringHelper.decrypt("") + secondLoader.getEcpm()
                            + StringHelper.decrypt("") + loader.getEcpm() + StringHelper.decrypt("");
                } else {
                    // No replacement and an expired candidate means nothing can be shown. loaded
                    // is cleared, the candidate is reported or released depending on whether it
                    // was cached, the listener gets error -500, and the method returns early.
                    if (AdCache.isExpired(loader)) {
                        StringHelper.decrypt("");
                        String expiredLog = cacheKeyPrefix + StringHelper.decrypt("");
                        super.loaded = false;
                        EventReporter3.reportWithValue(loader.getStatisticsAdBean(), 1);
                        if (!loader.isCached()) {
                            this.reportFailure(timeoutMs, loader);
                            this.getHandler().recordTimeout(timeoutMs);
                        } else {
                            String releaseLog = cacheKeyPrefix + StringHelper.decrypt("");
                            loader.release();
                        }
                        final AdEventListener2 fallbackListener = this.listener;
                        if (fallbackListener != null) {
                            fallbackListener.onAdImpression(new AdError3(-500, StringHelper.decrypt("")));
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        return;
                    } else {
                        String keepLog = cacheKeyPrefix + StringHelper.decrypt("");
                    }
                    // An unexpired candidate with no replacement is shown as is.
                    secondLoader = loader;
                }
            } else {
                // Parallel rule: collectLoaders returns an array whose element 0 is the
                // replacement candidate and whose element 1 is passed on to AdChainHelper.link.
                anotherChain = this.collectLoaders(loader, isAvailable);
                secondLoader = anotherChain[0];
                AdLoader tmp = anotherChain[1];
                if (secondLoader != null) {
                    if (loader.isCached()) {
                        loader.release();
                    }
                    log.append(StringHelper.decrypt(""));
                    this.removeHead(loader);
                    this.moveToHead(secondLoader);
                    if (!loader.isCached()) {
                        this.reportFailure(timeoutMs, loader);
                        this.getHandler().recordTimeout(timeoutMs);
                    }
                    if (AdCache.isExpired(loader)) {
                        EventReporter3.reportWithValue(loader.getStatisticsAdBean(), 1);
                    }
                    String replaceLog = cacheKeyPrefix + StringHelper.decrypt("") + secondLoader.getEcpm()
                            + StringHelper.decrypt("") + loader.getEcpm() + StringHelper.decrypt("");
                } else {
                    // Same expired-candidate exit as the non-parallel path: clear loaded, report
                    // or release, send error -500 to the listener, return.
                    if (AdCache.isExpired(loader)) {
                        StringHelper.decrypt("");
                        String expiredLog = cacheKeyPrefix + StringHelper.decrypt("");
                        super.loaded = false;
                        EventReporter3.reportWithValue(loader.getStatisticsAdBean(), 1);
                        if (!loader.isCached()) {
                            this.reportFailure(timeoutMs, loader);
                            this.getHandler().recordTimeout(timeoutMs);
                        } else {
                            String releaseLog = cacheKeyPrefix + StringHelper.decrypt("");
                            loader.release();
                        }
                        final AdEventListener2 fallbackListener2 = this.listener;
                        if (fallbackListener2 != null) {
                            fallbackListener2.onAdImpression(new AdError3(-500, StringHelper.decrypt("")));
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return;
                    } else {
                        String keepLog = cacheKeyPrefix + StringHelper.decrypt("");
                    }
                    secondLoader = loader;
                }
                // Links the chosen loader, the original candidate and the second collected loader
                // after the choice is made.
                AdChainHelper.link(secondLoader, loader, tmp);
            }
            // The chosen loader is not displayed itself. A duplicate is built from this chain's
            // context, handler, config, slot id and listener, then tied back to this chain before
            // display.
            AdLoader readyLoader = secondLoader.duplicate(this.context, this.getHandler(), this.config, this.adSlotId, this.listener);
            readyLoader.setChain(this);
            readyLoader.display(activity, i);
        } else {
            // Empty chain: loaded is cleared and the error code is 509 if the handler is still
            // loading this slot id, otherwise 500.
            String emptyLog = cacheKeyPrefix + StringHelper.decrypt("");
            super.loaded = false;
            final boolean showLoader = this.getHandler().isLoading(this.adSlotId);
            this.setListener(new AdError3(showLoader ? 509 : 500, showLoader ? StringHelper.decrypt("") : StringHelper.decrypt("")));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns false only for an empty chain, or for a timed-out head that is cached, preloaded or
     * priority and has no pollable replacement. For example, a timed-out head with none of those
     * three flags still returns true, because the timeout is checked only inside that branch.
     */
    @Override
    public boolean canLoad() {
        AdLoader head = this.getHead();
        if (head == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        if (head.isCached() || head.isPreloaded() || head.isPriority()) {
            if (head.isTimeout()) {
                // The replacement is polled with the head's priority flag. The recursive call
                // re-checks it as the new head, so a chain of timed-out replacements is walked
                // until one passes or none is left.
                AdLoader loaderBySlot = this.pollLoader(head.isPriority());
                if (loaderBySlot != null) {
                    String switchLog = cacheKeyPrefix + StringHelper.decrypt("") + loaderBySlot.getLoaderInfo();
                    log.append(StringHelper.decrypt(""));
                    this.removeHead(head);
                    this.moveToHead(loaderBySlot);
                    boolean result = this.canLoad();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return result;
                }
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return false;
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    /**
     * curHead must be non-null because it is dereferenced unconditionally. First, nextLoader is
     * detached from the chain it reports and its failure is recorded if it is not cached. Only
     * then is it promoted to head here, and only when curHead itself was not cached and has just
     * been removed and reported.
     */
    public void reportResult(final AdLoader curHead, final AdLoader nextLoader) {
        if (nextLoader != null) {
            if (nextLoader.getChain() != null) {
                log.append(StringHelper.decrypt(""));
                nextLoader.getChain().removeHead(nextLoader);
            }
            if (!nextLoader.isCached()) {
                this.reportFailure(timeoutMs, nextLoader);
            }
        }
        if (!curHead.isCached()) {
            log.append(StringHelper.decrypt(""));
            this.removeHead(curHead);
            this.reportFailure(timeoutMs, curHead);
            if (nextLoader != null) {
                this.moveToHead(nextLoader);
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
