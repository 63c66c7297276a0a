/*
 * Base for an ad pool that layers a candidate list over the loader chain of AdLoadController2,
 * handing ordering, price comparison and show checks to an AdLoadQueue built around this pool.
 * notifyRemoved drives a reload: finishLoad cancels the helper's work and gives it and
 * adListCallback the slot identity. The pool then either dispatches status for the ads it has or
 * asks adListCallback for a list, which setAds passes to the helper before refreshAds starts the
 * next load. Subclasses supply readiness, ad presence and the position string.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AbstractAdPool extends AdLoadController2 {
    //广告列表
    public List<AdCandidate> ads;
    //广告Loader
    public final AdLoadQueue helper;
    //callback回调
    public AdListCallback adListCallback;
    //日志tag
    public String tag;

    /**
     * 构造函数：创建一个广告池对象
     *
     * @param adSlot   广告槽位对象
     * @param adBean   广告配置Bean
     */
    public AbstractAdPool(AdSlot2 adSlot, PositionConfigBean adBean) {
        super(adSlot);
        initialized = true;
        helper = new AdLoadQueue(this);
    }

    /**
     * 设置广告列表
     */
    private void setAds(List ads) {
        this.ads = ads;
        helper.setLoaders(ads);
        refreshAds();
    }

    public abstract boolean isReady();

    public boolean isAdEnabled() {
        return DebugFlags.isEnabled();
    }

    /**
     * 判断是否需要跳过
     */
    public boolean shouldSkip() {
        return false;
    }

    /**
     * 是否有广告
     */
    public abstract boolean hasAds();

    /**
     * 广告position
     */
    public abstract String getAdPosition();

    @Override
    public void onLoaded(AdLoader loader) {
        // The helper calls wrap the base-class handling, with true marking a loaded event;
        // startLoading does the same with false.
        helper.reload(loader, true);
        super.onLoaded(loader);
        helper.load(loader, true);
    }

    @Override
    public boolean isHigherPrice(AdLoader current, AdLoader other) {
        return helper.isBetterThan(current, other);
    }

    @Override
    public boolean canShow(AdLoader loader) {
        return helper.tryLoad(loader);
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
    }

    @Override
    public void notifyRemoved() {
        String message = logTag + StringDecoder.decrypt("") + tag + StringDecoder.decrypt("");
        finishLoad();
        if (shouldSkip()) {
            return;
        }
        if (hasAds()) {
            String message1 = tag + StringDecoder.decrypt("");
            onBeforeLoad();
            dispatchStatus();
        } else {
            // adListCallback must be assigned before notifyRemoved runs, because both here and in
            // finishLoad it is used without a null check.
            adListCallback.loadAds(ads -> setAds(ads));
        }
    }

    public void onBeforeLoad() {
    }

    @Override
    public void startLoading(AdLoader loader) {
        helper.reload(loader, false);
        super.startLoading(loader);
        helper.load(loader, false);
    }

    @Override
    public void release() {
        super.release();
        helper.destroy();
        ads = null;
    }

    @Override
    public boolean isExpired(AdLoader loader) {
        return super.isExpired(loader) || loader.isOutdated();
    }

    public void refreshAds() {
        // After release, ads and the helper have been torn down, so nothing is refreshed.
        if (released) {
            return;
        }
        pendingKeys.clear();
        if (isEmpty()) {
            String message = logTag + StringDecoder.decrypt("");
            dispatchStatus();
        } else {
            log.append(tag).append(StringDecoder.decrypt(""));
            helper.loadNext();
            // Rewinds the cursor to the first loader once the helper has started the next load.
            loaderCursor.next = head;
        }
    }

    @Override
    public void postStartLoad() {
    }

    @Override
    public void scheduleLoad() {
        // Only when DebugFlags enables it, this walks the loader chain from head through getNext
        // and describes each loader and the current one; the base scheduleLoad runs in every case.
        if (isAdEnabled()) {
            getAdPosition();
            String message = logTag + StringDecoder.decrypt("");
            AdLoader loader = head;
            //遍历loader并拼接描述
            while (loader != null) {
                String message1 = helper.describeLoader(loader);
                getAdPosition();
                String message2 = logTag + StringDecoder.decrypt("") + loader.getName() + StringDecoder.decrypt("") + loader.reason + StringDecoder.decrypt("") + message1;
                loader = loader.getNext();
            }
            if (currentLoader != null) {
                getAdPosition();
                String message2 = logTag + StringDecoder.decrypt("") + currentLoader.getName() + StringDecoder.decrypt("") + currentLoader.reason + StringDecoder.decrypt("") + currentLoader.getReason() + StringDecoder.decrypt("");
            }
            getAdPosition();
            String message3 = logTag + StringDecoder.decrypt("");
        }
        super.scheduleLoad();
    }

    @Override
    public void onCleanup() {
        helper.stop();
    }

    /**
     * 这个广告池是否为空
     */
    @Override
    public boolean isEmpty() {
        // For example, a pool whose base is not empty but whose ads is an empty list still counts
        // as empty, and after release ads is null, so this returns true.
        return super.isEmpty() || ads == null || ads.size() == 0;
    }

    public void finishLoad() {
        // Cancels the helper's pending work before giving it the cache, the log tag and the
        // position.
        helper.cancelAll();
        helper.setIdentity(adCache, logTag, getAdPosition());
        adListCallback.setSlotInfo(getAdPosition(), logTag);
    }

}
