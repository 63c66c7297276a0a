/*
 * Coordinates loading and showing of an ad for one slot around a bound AdLoader and the loader
 * queue inherited from AdLoadController2. bindLoader installs this controller as the loader's load
 * listener, so load callbacks arrive at onLoaded or startLoading. Both go through
 * handleLoaderState, which sets the inherited loaded flag and posts notifyLoaded or notifyFailed
 * to the listener. showAd(Activity, int) then checks the queue head, swaps out a shown, expired or
 * outbid head, and displays a duplicate of the chosen loader. canLoad and peekLoader walk the same
 * queue, advancing past spent heads, so a loader must be bound before loads are expected to report
 * here.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class AdLoadController extends AdLoadController2 {

    /**
     * Builds cacheKeyPrefix, which later methods put at the start of the log text they assemble.
     * It is made from the released flag, the slot label, the context, and a readiness marker that
     * changes when AdSettings.isReady() is true.
     */
    public AdLoadController(AdSlot2 adSlot) {
        super(adSlot);
        String readyState = StringDecoder.decrypt("");
        if (AdSettings.isReady()) {
            readyState = StringDecoder.decrypt("");
        }
        cacheKeyPrefix = StringDecoder.decrypt("") + this.released + StringDecoder.decrypt("") + adSlot.getLabel() + StringDecoder.decrypt("") + this.context + StringDecoder.decrypt("") + readyState + StringDecoder.decrypt("");
    }

    /**
     * Runs as the task that notifyRemoved queues. It feeds the current loader back through
     * onLoaded, so the loaded state is worked out again for it; a null currentLoader is ignored
     * there.
     */
    private void showAd() {
        onLoaded(this.currentLoader);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Posted by handleLoaderState after a failed load. Copying the listener into a local means the
     * null check and the call use the same reference.
     */
    private void notifyFailed() {
        AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decrypt(""));
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Constructs the controller and binds the loader in that order. The constructor alone does not
     * attach a loader or register this controller as its load listener.
     */
    public static AdLoadController createWithLoader(AdSlot2 adSlot, AdLoader adLoader) {
        AdLoadController adLoadController = new AdLoadController(adSlot);
        adLoadController.bindLoader(adLoader);
        for (int i = 0; i < 10; i++) {}
        return adLoadController;
    }

    /**
     * Posted counterpart of notifyFailed for a successful load. The listener gets onAdLoaded with
     * no arguments; a null listener means nothing is reported.
     */
    private void notifyLoaded() {
        String loadedLog = this.cacheKeyPrefix + StringDecoder.decrypt("");
        AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onLoaded(AdLoader adLoader) {
        if (adLoader == null) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.cacheKeyPrefix + StringDecoder.decrypt("") + adLoader.getSourceName() + StringDecoder.decrypt("") + adLoader.getPositionId() + StringDecoder.decrypt(""));
        handleLoaderState(adLoader);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Stores the loader as currentLoader, but only takes it over when its listener is missing or
     * is not an AdLoadController. In that case the loader is first removed from the head of the
     * queue and then given this controller as listener. A loader already listened to by any
     * AdLoadController, including another instance, keeps that listener.
     */
    public final void bindLoader(AdLoader adLoader) {
        this.currentLoader = adLoader;
        this.currentLoader = adLoader;
        if (adLoader.getLoadListener() == null || !(adLoader.getLoadListener() instanceof AdLoadController)) {
            this.log.append(StringDecoder.decrypt(""));
            removeHead(adLoader);
            this.currentLoader = adLoader;
            this.currentLoader = adLoader;
            adLoader.setLoadListener(this);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void showAd(Activity activity, int containerId) {
        // Displays the ad for the slot. An unloaded controller reports error -500 through
        // setListener and stops. A missing head reports 506 through onAdImpression when the
        // handler is ready and a listener exists; otherwise it reports 509 through setListener.
        String showLog = this.cacheKeyPrefix + StringDecoder.decrypt("");
        if (!this.loaded) {
            StringBuilder notLoadedLog = new StringBuilder();
            notLoadedLog.append(this.cacheKeyPrefix + StringDecoder.decrypt(""));
            setListener(new AdError3(-500, StringDecoder.decrypt("")));
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
                return;
            }
            return;
        }
        AdLoader head = getHead();
        if (head == null) {
            if (getHandler() != null && getHandler().isReady() && this.listener != null) {
                this.listener.onAdImpression(new AdError3(506, StringDecoder.decrypt("")));
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                    return;
                }
                return;
            }
            StringBuilder noHeadLog = new StringBuilder();
            noHeadLog.append(this.cacheKeyPrefix + StringDecoder.decrypt(""));
            setListener(new AdError3(509, StringDecoder.decrypt("")));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
                return;
            }
            return;
        }
        // Reattaches this controller to the head before inspecting it, so any callbacks from the
        // head, or from loaders made from it, come back here.
        head.setLoadListener(this);
        StringBuilder headLog = new StringBuilder();
        headLog.append(this.cacheKeyPrefix + StringDecoder.decrypt(""));
        boolean shown = head.isShown();
        boolean isLoaderExpired = AdTypeChecker.isLoaderExpired(head);
        // A shown or expired head is replaced by another loader before showing
        if (shown || isLoaderExpired) {
            // The reason text depends on whether the head was shown or only expired. It is reused
            // in the 503 error and the fail reason below.
            String reason = StringDecoder.decrypt(shown ? "" : "");
            StringBuilder replaceLog = new StringBuilder();
            replaceLog.append(this.cacheKeyPrefix + reason + StringDecoder.decrypt("") + head.getPositionId());
            removeHead(head);
            // Asks the handler for a replacement using the head's shared-cache flag. If the
            // handler returns the same head, it counts as no replacement, because that head has
            // just been removed.
            AdLoader nextLoader = pollFromHandler(head.isSharedCache(), true);
            if (nextLoader == head) {
                nextLoader = null;
            }
            if (nextLoader != null) {
                StringBuilder nextLog = new StringBuilder();
                nextLog.append(this.cacheKeyPrefix + StringDecoder.decrypt("") + nextLoader.getPositionId());
                this.log.append(StringDecoder.decrypt(""));
                removeLogged(head, false);
                moveToHead(nextLoader);
                // Recursing after moveToHead runs every check again on the new head. A chain of
                // shown or expired loaders is therefore skipped one per call until a usable head
                // or the no-replacement branch is reached.
                showAd(activity, containerId);
            } else {
                StringBuilder noNextLog = new StringBuilder();
                noNextLog.append(this.cacheKeyPrefix + StringDecoder.decrypt(""));
                // With a ready handler and a listener, the failure is reported as 506 through
                // onAdImpression. Otherwise the head records the reason and error 503 goes through
                // setListener.
                if (getHandler() != null && getHandler().isReady() && this.listener != null) {
                    head.setShowFailReason(StringDecoder.decrypt(""));
                    this.listener.onAdImpression(new AdError3(506, StringDecoder.decrypt("")));
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                        return;
                    }
                    return;
                }
                head.setShowFailReason(StringDecoder.decrypt("") + reason);
                setListener(new AdError3(503, reason));
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
                return;
            }
            return;
        }
        StringBuilder availableLog = new StringBuilder();
        availableLog.append(this.cacheKeyPrefix + StringDecoder.decrypt("") + head.getPositionId());
        // The head's availability is passed to both candidate searches below, which decide whether
        // another loader should replace the head.
        boolean isAvailable = AdCache.isAvailable(head);
        AdLoader chosenLoader = null;
        if (this.supportsParallel) {
            // In the parallel case collectLoaders returns a pair: index 0 is a loader that should
            // replace the head, and index 1 is a runner-up. The runner-up is linked to the chosen
            // loader at the end whether or not a replacement was found.
            AdLoader[] collected = collectLoaders(head, isAvailable);
            AdLoader winner = collected[0];
            AdLoader runnerUp = collected[1];
            if (winner != null) {
                // A cached head is taken out of the cache before being swapped for the winner. A
                // head that was not cached is reported as a failure with timeoutMs, and the
                // handler records that timeout.
                if (head.isFromCache()) {
                    head.removeFromCache();
                }
                this.log.append(StringDecoder.decrypt(""));
                removeHead(head);
                moveToHead(winner);
                if (!head.isFromCache()) {
                    reportFailure(this.timeoutMs, head);
                    getHandler().recordTimeout(this.timeoutMs);
                }
                // An expired head that was replaced is still reported to the statistics with value
                // 1.
                if (AdCache.isExpired(head)) {
                    EventReporter3.reportWithValue(head.getStatisticsAdBean(), 1);
                }
                StringBuilder replaceEcpmLog = new StringBuilder();
                replaceEcpmLog.append(this.cacheKeyPrefix + StringDecoder.decrypt("") + winner.getEcpmInfo() + StringDecoder.decrypt("") + head.getEcpmInfo() + StringDecoder.decrypt(""));
                chosenLoader = winner;
            } else {
                // With no winner, an expired head cannot be shown. It is released from the cache
                // if it came from there and reported with value 1, loaded is cleared so later
                // calls take the unloaded path, and the listener gets -500 without any display.
                if (AdCache.isExpired(head)) {
                    String expiredMessage = StringDecoder.decrypt("") + StringDecoder.decrypt("");
                    StringBuilder expiredLog = new StringBuilder();
                    expiredLog.append(this.cacheKeyPrefix + expiredMessage);
                    if (head.isFromCache()) {
                        StringBuilder releaseLog = new StringBuilder();
                        releaseLog.append(this.cacheKeyPrefix + StringDecoder.decrypt(""));
                        head.removeFromCache();
                    }
                    EventReporter3.reportWithValue(head.getStatisticsAdBean(), 1);
                    this.loaded = false;
                    AdEventListener2 listener = this.listener;
                    if (listener != null) {
                        listener.onAdImpression(new AdError3(-500, StringDecoder.decrypt("")));
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                        return;
                    }
                    return;
                }
                StringBuilder keepLog = new StringBuilder();
                keepLog.append(this.cacheKeyPrefix + StringDecoder.decrypt(""));
                chosenLoader = head;
            }
            // Links the chosen loader with the original head and the runner-up. This happens only
            // on the parallel path; the serial path below links nothing.
            AdChainHelper.link(chosenLoader, head, runnerUp);
        } else {
            // Serial path: selectLoader returns one replacement or null. Unlike the parallel path,
            // a cached head is not taken out of the cache before replacement, and an expired head
            // that gets replaced is not reported.
            AdLoader selected = selectLoader(head, isAvailable);
            if (selected != null) {
                this.log.append(StringDecoder.decrypt(""));
                removeHead(head);
                moveToHead(selected);
                if (!head.isFromCache()) {
                    reportFailure(this.timeoutMs, head);
                    getHandler().recordTimeout(this.timeoutMs);
                }
                StringBuilder replaceEcpmLog = new StringBuilder();
                replaceEcpmLog.append(this.cacheKeyPrefix + StringDecoder.decrypt("") + selected.getEcpmInfo() + StringDecoder.decrypt("") + head.getEcpmInfo() + StringDecoder.decrypt(""));
                chosenLoader = selected;
            } else {
                if (AdCache.isExpired(head)) {
                    String expiredMessage = StringDecoder.decrypt("") + StringDecoder.decrypt("");
                    StringBuilder expiredLog = new StringBuilder();
                    expiredLog.append(this.cacheKeyPrefix + expiredMessage);
                    if (head.isFromCache()) {
                        StringBuilder releaseLog = new StringBuilder();
                        releaseLog.append(this.cacheKeyPrefix + StringDecoder.decrypt(""));
                        head.removeFromCache();
                    }
                    EventReporter3.reportWithValue(head.getStatisticsAdBean(), 1);
                    this.loaded = false;
                    AdEventListener2 listener = this.listener;
                    if (listener != null) {
                        listener.onAdImpression(new AdError3(-500, StringDecoder.decrypt("")));
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                        return;
                    }
                    return;
                }
                StringBuilder keepLog = new StringBuilder();
                keepLog.append(this.cacheKeyPrefix + StringDecoder.decrypt(""));
                chosenLoader = head;
            }
        }
        // The queued loader is never displayed directly. A duplicate is built from this
        // controller's context, handler, config, slot id and listener, and given this controller
        // as its load listener, so its callbacks also come back here.
        AdLoader showLoader = chosenLoader.duplicate(this.context, getHandler(), this.config, this.adSlotId, this.listener);
        showLoader.setLoadListener(this);
        showLoader.display(activity, containerId);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void notifyRemoved() {
        if (isEmpty()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
                return;
            }
            return;
        }
        TaskExecutor3.execute(() -> {
            showAd();
        }, false);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void startLoading(AdLoader adLoader) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.cacheKeyPrefix + StringDecoder.decrypt("") + adLoader.getSourceName() + StringDecoder.decrypt("") + adLoader.getPositionId() + StringDecoder.decrypt(""));
        handleLoaderState(adLoader);
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public AdLoader peekLoader(boolean allowWaitForever) {
        if (this.loaded) {
            AdLoader current = this.currentLoader;
            if (current != null) {
                AdLoader succeedLoader = current.getSucceedLoader();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return succeedLoader;
            }
            if (!allowWaitForever) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return null;
            }
            AdLoader nextLoader = pollLoader(false);
            if (nextLoader != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(this.cacheKeyPrefix + StringDecoder.decrypt("") + nextLoader.getPositionId());
                moveToHead(nextLoader);
                AdLoader head = getHead();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return head;
            }
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return null;
    }

    /**
     * Shared end of both load callbacks. An empty queue leaves loaded unchanged and notifies no
     * one. The flag comes from the reporting loader's loadSucceed, not from the head. Setting
     * loaded before posting the notification means a showAd call that runs before the posted task
     * already takes the loaded path.
     */
    public final void handleLoaderState(AdLoader adLoader) {
        if (isEmpty()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
                return;
            }
            return;
        }
        if (adLoader.loadSucceed) {
            this.loaded = true;
            AdLoader head = getHead();
            String headInfo = "";
            if (head != null) {
                headInfo = StringDecoder.decrypt("") + head.getSourceId() + StringDecoder.decrypt("") + head.getPositionId() + StringDecoder.decrypt("") + head.getAdType() + StringDecoder.decrypt("");
            }
            StringBuilder loadedLog = new StringBuilder();
            loadedLog.append(this.cacheKeyPrefix + StringDecoder.decrypt("") + adLoader.getSourceName() + StringDecoder.decrypt("") + adLoader.getPositionId() + StringDecoder.decrypt("") + adLoader.getPositionId());
            StringBuilder headLog = new StringBuilder();
            headLog.append(this.cacheKeyPrefix + StringDecoder.decrypt("") + headInfo);
            TaskExecutor3.post(() -> {
                notifyLoaded();
            });
        } else {
            this.loaded = false;
            TaskExecutor3.post(() -> {
                notifyFailed();
            });
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public boolean canLoad() {
        AdLoader head = getHead();
        if (head != null) {
            if ((head.isFromCache() || head.isPreloaded() || head.isSharedCache()) && head.isShown()) {
                AdLoader nextLoader = pollLoader(head.isSharedCache());
                if (nextLoader != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(this.cacheKeyPrefix + StringDecoder.decrypt("") + nextLoader.getPositionId());
                    this.log.append(StringDecoder.decrypt(""));
                    removeHead(head);
                    moveToHead(nextLoader);
                    boolean canLoad = canLoad();
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return canLoad;
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return false;
            }
            for (int i = 0; i < 10; i++) {}
            return true;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
            return false;
        }
        return false;
    }

    @Override
    public void release() {
        for (int i = 0; i < 10; i++) {}
    }
}
