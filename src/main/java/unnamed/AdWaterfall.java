/*
 * Chooses and shows one ad for a slot by walking the list of loaders held by the controller.
 * dispatchAd takes the head loader and checks that it is neither invalid nor expired. It then
 * either compares the head with alternatives, one by one or in parallel, and displays a duplicate
 * of the winner, or it swaps in a fallback and runs showAd again. When no loader is left, it hands
 * off to nextChain or reports an error code through the listener's onAdImpression. canLoad does
 * the same head check without displaying, and pickBestLoader ranks loaders by ecpm, then priority,
 * then weight.
 */
package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;

public class AdWaterfall extends AdWaterfallManager {

    /**
     * Produces no return value; its result is a side effect. Each path ends in a display, a
     * hand-off to nextChain, a recursive showAd, a return, or an AdError3 sent to the listener
     * when one is set.
     */
    public static void dispatchAd(final AdLoadController2 control, final Activity activity, final int containerId) {
        final String positionId = control.groupId;
        String logMessage = control.cacheKeyPrefix + StringDecoder.decrypt("");
        AdLoader loader = control.pollLoader2(true);
        // The fallback is ranked over the whole list before anything is removed below, so it
        // reflects the list as it was on entry.
        AdLoader fallbackLoader = pickBestLoader(control.loaders);
        // The timeout is recorded only when candidates remain; with an empty list nothing is
        // recorded here.
        if (control.loaders.size() > 0) {
            control.getHandler().recordTimeout(control.timeoutMs);
        }

        if (loader == null) {
            if (control.nextChain != null) {
                logMessage = control.cacheKeyPrefix + StringDecoder.decrypt("");
                control.nextChain.showAd(activity, containerId);
            } else {
                logMessage = control.cacheKeyPrefix + StringDecoder.decrypt("");
                control.loaded = false;
                int code;
                String msg;
                // Code 509 means the handler is still loading this slot, and 500 means nothing is
                // loading. This lets the listener tell "not ready yet" apart from "nothing
                // available".
                if (control.getHandler().isLoading(control.adSlotId)) {
                    code = 509;
                    msg = StringDecoder.decrypt("");
                } else {
                    code = 500;
                    msg = StringDecoder.decrypt("");
                }

                if (control.listener != null) {
                    control.listener.onAdImpression(new AdError3(code, msg));
                }
            }
        } else {
            // The head is attached to the controller before any check, so every branch below works
            // with an attached loader.
            loader.attachController(control);
            String expiredNote;
            logMessage = control.cacheKeyPrefix + StringDecoder.decrypt("");

            boolean loaderCheck = loader.isInvalid();
            boolean expired = AdTypeChecker.isLoaderExpired(loader);
            // Both checks must pass to reach the display path. loaderCheck is then reused to hold
            // cache availability. In the else branch it still holds the invalid flag, which picks
            // the reason text.
            if (!loaderCheck && !expired) {
                logMessage = control.cacheKeyPrefix + StringDecoder.decrypt("") + loader.getSourceName();
                loaderCheck = AdCache.isAvailable(loader);
                AdLoader chosenLoader;
                // Without parallel support, the head is compared with one candidate through
                // selectLoader. Otherwise collectLoaders returns a winner and a runner-up.
                if (!control.supportsParallel) {
                    chosenLoader = control.selectLoader(loader, loaderCheck);
                    // A non-null result replaces the head: the head leaves the list and the result
                    // becomes current. A failure and a timeout are reported for the head only when
                    // it did not come from the cache.
                    if (chosenLoader != null) {
                        control.log.append(StringDecoder.decrypt(""));
                        control.removeHead(loader);
                        control.setCurrentLoader(chosenLoader);
                        if (!loader.isFromCache()) {
                            control.reportFailure(control.timeoutMs, loader);
                            control.getHandler().recordTimeout(control.timeoutMs);
                        }

                        logMessage = control.cacheKeyPrefix + StringDecoder.decrypt("") + chosenLoader.getEcpm() + StringDecoder.decrypt("") + loader.getEcpm() + StringDecoder.decrypt("");
                    } else if (AdCache.isExpired(loader)) {
                        expiredNote = StringDecoder.decrypt("");
                        logMessage = control.cacheKeyPrefix + StringDecoder.decrypt("");
                        EventReporter3.reportWithValue(loader.getStatisticsAdBean(), 1);
                        if (!loader.isFromCache()) {
                            control.log.append(StringDecoder.decrypt(""));
                            control.removeHead(loader);
                            control.reportFailure(control.timeoutMs, loader);
                            control.getHandler().recordTimeout(control.timeoutMs);
                        } else {
                            logMessage = control.cacheKeyPrefix + StringDecoder.decrypt("");
                            loader.removeFromCache();
                        }

                        control.loaded = false;
                        if (control.listener != null) {
                            control.listener.onAdImpression(new AdError3(-500, StringDecoder.decrypt("")));
                        }
                        return;
                    } else {
                        // No better candidate and not expired, so the head itself is shown.
                        logMessage = control.cacheKeyPrefix + StringDecoder.decrypt("");
                        chosenLoader = loader;
                    }
                } else {
                    AdLoader[] result = control.collectLoaders(loader, loaderCheck);
                    // Slot 0 of the array is the winner and slot 1 is the runner-up that is passed
                    // to link below.
                    chosenLoader = result[0];
                    AdLoader runnerUp = result[1];
                    if (chosenLoader != null) {
                        // In parallel mode a cached head is taken out of the cache before the
                        // swap. The sequential branch does not do this.
                        if (loader.isFromCache()) {
                            loader.removeFromCache();
                        }

                        control.log.append(StringDecoder.decrypt(""));
                        control.removeHead(loader);
                        control.setCurrentLoader(chosenLoader);
                        if (!loader.isFromCache()) {
                            control.reportFailure(control.timeoutMs, loader);
                            control.getHandler().recordTimeout(control.timeoutMs);
                        }

                        // Unlike the sequential branch, expiry here is still counted after a
                        // successful swap.
                        if (AdCache.isExpired(loader)) {
                            EventReporter3.reportWithValue(loader.getStatisticsAdBean(), 1);
                        }

                        logMessage = control.cacheKeyPrefix + StringDecoder.decrypt("") + chosenLoader.getEcpm() + StringDecoder.decrypt("") + loader.getEcpm() + StringDecoder.decrypt("");
                    } else if (AdCache.isExpired(loader)) {
                        expiredNote = StringDecoder.decrypt("");
                        logMessage = control.cacheKeyPrefix + StringDecoder.decrypt("");
                        EventReporter3.reportWithValue(loader.getStatisticsAdBean(), 1);
                        if (!loader.isFromCache()) {
                            control.log.append(StringDecoder.decrypt(""));
                            control.removeHead(loader);
                            control.reportFailure(control.timeoutMs, loader);
                            control.getHandler().recordTimeout(control.timeoutMs);
                        } else {
                            logMessage = control.cacheKeyPrefix + StringDecoder.decrypt("");
                            loader.removeFromCache();
                        }

                        control.loaded = false;
                        if (control.listener != null) {
                            control.listener.onAdImpression(new AdError3(-500, StringDecoder.decrypt("")));
                        }
                        return;
                    } else {
                        logMessage = control.cacheKeyPrefix + StringDecoder.decrypt("");
                        chosenLoader = loader;
                    }
                    // Runs on every parallel path that does not return, including when the winner
                    // is the head itself.
                    AdChainHelper.link(chosenLoader, loader, runnerUp);
                }
                // What is displayed is a duplicate built from the controller's context, handler,
                // config, slot id and listener, not the chosen loader itself. The copy is attached
                // before display so its callbacks reach this controller.
                AdLoader loaderCopy = chosenLoader.duplicate(control.context, control.getHandler(), control.config, control.adSlotId, control.listener);
                loaderCopy.attachController(control);
                loaderCopy.display(activity, containerId);
            } else {
                // The current loader can no longer be shown: switch to another one or report the failure
                String reason = StringDecoder.decrypt(loaderCheck ? "" : "");
                logMessage = control.cacheKeyPrefix + reason + StringDecoder.decrypt("") + loader.getSourceName();
                // The best-ranked loader from the start is preferred. Without one, the head is
                // removed and the handler is polled for a loader of the same bidding kind. A poll
                // that returns the head again counts as no fallback.
                if (fallbackLoader != null) {
                    control.loaders.remove(fallbackLoader);
                    logMessage = control.cacheKeyPrefix + StringDecoder.decrypt("") + fallbackLoader.getSourceName();
                } else {
                    control.removeHead(loader);
                    AdLoader replacement = control.pollFromHandler(loader.isBidding(), true);
                    fallbackLoader = replacement == loader ? null : replacement;
                    if (fallbackLoader != null) {
                        logMessage = control.cacheKeyPrefix + StringDecoder.decrypt("") + fallbackLoader.getSourceName();
                    }
                }

                // The head is removed and the fallback becomes current, then showAd runs again.
                // This recursion repeats until a loader displays or no candidate remains.
                if (fallbackLoader != null) {
                    logMessage = control.cacheKeyPrefix + StringDecoder.decrypt("") + fallbackLoader.getSourceName();
                    control.log.append(StringDecoder.decrypt(""));
                    control.removeLoader(loader, false);
                    control.setCurrentLoader(fallbackLoader);
                    control.showAd(activity, containerId);
                } else {
                    // With no fallback left, the loader gets onShowFailed and the listener gets
                    // code 503 with the same reason text.
                    logMessage = control.cacheKeyPrefix + StringDecoder.decrypt("");
                    loader.onShowFailed(StringDecoder.decrypt("") + reason);
                    if (control.listener != null) {
                        control.listener.onAdImpression(new AdError3(503, reason));
                    }
                }
            }
        }

    }

    /**
     * Picks the loader with the highest ecpm, then the highest priority, then the highest weight.
     */
    public static AdLoader pickBestLoader(List<AdLoader> list) {
        // Runs a single linear scan. The inner loop skips every loader that is not strictly better
        // than the current target, so full ties keep the earlier one. For example, with (ecpm 5,
        // priority 1, weight 2) then (5, 1, 3), the second wins, and a later (5, 1, 3) does not
        // replace it. An empty list returns null.
        AdLoader target = null;
        Iterator<AdLoader> it = list.iterator();

        while (true) {
            AdLoader loader;
            do {
                if (!it.hasNext()) {
                    return target;
                }

                loader = it.next();
            } while (target != null
                    && (
                    target.getEcpm() > loader.getEcpm()
                            || (
                                    target.getEcpm() == loader.getEcpm()
                                            &&
                                            (target.getPriority() > loader.getPriority()
                                    || (
                                                    target.getPriority() == loader.getPriority()
                                    && target.getWeight() >= loader.getWeight()
                                )
                            ))
            ));

            target = loader;
        }
    }


    @Override
    public void showAd(Activity activity, int containerId) {
        dispatchAd(this, activity, containerId);
    }

    @Override
    public boolean canLoad() {
        AdLoader loader = pollLoader2(true);
        if (loader != null) {
            if (loader.isFromCache()
                    || loader.isPreload()
                    || loader.isBidding()) {
                if (loader.isInvalid()) {
                    // The poll uses the head's bidding kind. If it finds nothing, an invalid head
                    // still yields true.
                    AdLoader target = pollLoader(loader.isBidding());
                    if (target != null) {
                        String message = cacheKeyPrefix + StringDecoder.decrypt("") + target.getSourceName();
                        log.append(StringDecoder.decrypt(""));
                        removeHead(loader);
                        setCurrentLoader(target);
                        // The recursion re-checks the new head and stops once a head passes or no
                        // replacement is found.
                        return canLoad();
                    }
                }
            }
            return true;
        } else if (nextChain != null) {
            return nextChain.canLoad();
        } else {
            return false;
        }
    }

    public AdWaterfall(AdSlot2 result) {
        super(result);
        // cacheKeyPrefix is built after super from released, the slot label and context, so those
        // fields must already be set by the parent constructor. It prefixes every log message in
        // this class.
        cacheKeyPrefix = StringDecoder.decrypt("")
                + released + StringDecoder.decrypt("")
                + result.getLabel() + StringDecoder.decrypt("")
                + context + StringDecoder.decrypt("");
    }
}
