package unnamed;

import android.app.Activity;
import android.os.Build;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class AdLoadController extends AdLoadController2 {

    public AdLoadController(AdSlot2 adSlot) {
        super(adSlot);
        String str1 = StringDecoder.decrypt("");
        String str2 = str1;
        if (AdSettings.isReady()) {
            str2 = StringDecoder.decrypt("");
        }
        cacheKeyPrefix = StringDecoder.decrypt("") + this.released + StringDecoder.decrypt("") + adSlot.getLabel() + StringDecoder.decrypt("") + this.context + StringDecoder.decrypt("") + str2 + StringDecoder.decrypt("");
    }

    private void showAd() {
        onLoaded(this.currentLoader);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void notifyFailed() {
        AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decrypt(""));
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static AdLoadController createWithLoader(AdSlot2 adSlot, AdLoader adLoader) {
        AdLoadController adLoadController = new AdLoadController(adSlot);
        adLoadController.bindLoader(adLoader);
        for (int i = 0; i < 10; i++) {}
        return adLoadController;
    }

    private void notifyLoaded() {
        String str = this.cacheKeyPrefix + StringDecoder.decrypt("");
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
        String str = this.cacheKeyPrefix;
        sb.append(str + StringDecoder.decrypt("") + adLoader.getSourceName() + StringDecoder.decrypt("") + adLoader.getPositionId() + StringDecoder.decrypt(""));
        handleLoaderState(adLoader);
        for (int i = 0; i < 10; i++) {}
    }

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
    public void showAd(Activity activity, int i) {
        String str = this.cacheKeyPrefix + StringDecoder.decrypt("");
        if (!this.loaded) {
            StringBuilder sb = new StringBuilder();
            String str2 = this.cacheKeyPrefix;
            sb.append(str2 + StringDecoder.decrypt(""));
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
            StringBuilder sb2 = new StringBuilder();
            String str3 = this.cacheKeyPrefix;
            sb2.append(str3 + StringDecoder.decrypt(""));
            setListener(new AdError3(509, StringDecoder.decrypt("")));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
                return;
            }
            return;
        }
        head.setLoadListener(this);
        StringBuilder sb3 = new StringBuilder();
        String str5 = this.cacheKeyPrefix;
        sb3.append(str5 + StringDecoder.decrypt(""));
        boolean shown = head.isShown();
        boolean isLoaderExpired = AdTypeChecker.isLoaderExpired(head);
        // A shown or expired head is replaced by another loader before showing
        if (shown || isLoaderExpired) {
            String str6 = StringDecoder.decrypt(shown ? "" : "");
            StringBuilder sb4 = new StringBuilder();
            String str7 = this.cacheKeyPrefix;
            sb4.append(str7 + str6 + StringDecoder.decrypt("") + head.getPositionId());
            removeHead(head);
            AdLoader pollFromHandler = pollFromHandler(head.isSharedCache(), true);
            if (pollFromHandler == head) {
                pollFromHandler = null;
            }
            if (pollFromHandler != null) {
                StringBuilder sb5 = new StringBuilder();
                String str8 = this.cacheKeyPrefix;
                sb5.append(str8 + StringDecoder.decrypt("") + pollFromHandler.getPositionId());
                this.log.append(StringDecoder.decrypt(""));
                removeLogged(head, false);
                moveToHead(pollFromHandler);
                showAd(activity, i);
            } else {
                StringBuilder sb6 = new StringBuilder();
                String str9 = this.cacheKeyPrefix;
                sb6.append(str9 + StringDecoder.decrypt(""));
                if (getHandler() != null && getHandler().isReady() && this.listener != null) {
                    head.setShowFailReason(StringDecoder.decrypt(""));
                    this.listener.onAdImpression(new AdError3(506, StringDecoder.decrypt("")));
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                        return;
                    }
                    return;
                }
                head.setShowFailReason(StringDecoder.decrypt("") + str6);
                setListener(new AdError3(503, str6));
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
                return;
            }
            return;
        }
        StringBuilder sb7 = new StringBuilder();
        String str10 = this.cacheKeyPrefix;
        sb7.append(str10 + StringDecoder.decrypt("") + head.getPositionId());
        boolean isAvailable = AdCache.isAvailable(head);
        AdLoader adLoader = null;
        if (this.supportsParallel) {
            AdLoader[] collectLoaders = collectLoaders(head, isAvailable);
            AdLoader adLoader2 = collectLoaders[0];
            AdLoader adLoader3 = collectLoaders[1];
            if (adLoader2 != null) {
                if (head.isFromCache()) {
                    head.removeFromCache();
                }
                this.log.append(StringDecoder.decrypt(""));
                removeHead(head);
                moveToHead(adLoader2);
                if (!head.isFromCache()) {
                    reportFailure(this.timeoutMs, head);
                    getHandler().recordTimeout(this.timeoutMs);
                }
                if (AdCache.isExpired(head)) {
                    EventReporter3.reportWithValue(head.getStatisticsAdBean(), 1);
                }
                StringBuilder sb8 = new StringBuilder();
                String str11 = this.cacheKeyPrefix;
                sb8.append(str11 + StringDecoder.decrypt("") + adLoader2.getEcpmInfo() + StringDecoder.decrypt("") + head.getEcpmInfo() + StringDecoder.decrypt(""));
                adLoader = adLoader2;
            } else {
                if (AdCache.isExpired(head)) {
                    String decrypt = StringDecoder.decrypt("") + StringDecoder.decrypt("");
                    StringBuilder sb9 = new StringBuilder();
                    String str12 = this.cacheKeyPrefix;
                    sb9.append(str12 + decrypt);
                    if (head.isFromCache()) {
                        StringBuilder sb10 = new StringBuilder();
                        String str13 = this.cacheKeyPrefix;
                        sb10.append(str13 + StringDecoder.decrypt(""));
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
                StringBuilder sb11 = new StringBuilder();
                String str14 = this.cacheKeyPrefix;
                sb11.append(str14 + StringDecoder.decrypt(""));
                adLoader = head;
            }
            AdChainHelper.link(adLoader, head, adLoader3);
        } else {
            AdLoader selectLoader = selectLoader(head, isAvailable);
            if (selectLoader != null) {
                this.log.append(StringDecoder.decrypt(""));
                removeHead(head);
                moveToHead(selectLoader);
                if (!head.isFromCache()) {
                    reportFailure(this.timeoutMs, head);
                    getHandler().recordTimeout(this.timeoutMs);
                }
                StringBuilder sb12 = new StringBuilder();
                String str15 = this.cacheKeyPrefix;
                sb12.append(str15 + StringDecoder.decrypt("") + selectLoader.getEcpmInfo() + StringDecoder.decrypt("") + head.getEcpmInfo() + StringDecoder.decrypt(""));
                adLoader = selectLoader;
            } else {
                if (AdCache.isExpired(head)) {
                    String decrypt2 = StringDecoder.decrypt("") + StringDecoder.decrypt("");
                    StringBuilder sb13 = new StringBuilder();
                    String str16 = this.cacheKeyPrefix;
                    sb13.append(str16 + decrypt2);
                    if (head.isFromCache()) {
                        StringBuilder sb14 = new StringBuilder();
                        String str17 = this.cacheKeyPrefix;
                        sb14.append(str17 + StringDecoder.decrypt(""));
                        head.removeFromCache();
                    }
                    EventReporter3.reportWithValue(head.getStatisticsAdBean(), 1);
                    this.loaded = false;
                    AdEventListener2 listener2 = this.listener;
                    if (listener2 != null) {
                        listener2.onAdImpression(new AdError3(-500, StringDecoder.decrypt("")));
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                        return;
                    }
                    return;
                }
                StringBuilder sb15 = new StringBuilder();
                String str18 = this.cacheKeyPrefix;
                sb15.append(str18 + StringDecoder.decrypt(""));
                adLoader = head;
            }
        }
        AdLoader showLoader = adLoader.duplicate(this.context, getHandler(), this.config, this.adSlotId, this.listener);
        showLoader.setLoadListener(this);
        showLoader.display(activity, i);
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
        String str = this.cacheKeyPrefix;
        sb.append(str + StringDecoder.decrypt("") + adLoader.getSourceName() + StringDecoder.decrypt("") + adLoader.getPositionId() + StringDecoder.decrypt(""));
        handleLoaderState(adLoader);
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public AdLoader peekLoader(boolean z) {
        if (this.loaded) {
            AdLoader current = this.currentLoader;
            if (current != null) {
                AdLoader succeedLoader = current.getSucceedLoader();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return succeedLoader;
            }
            if (!z) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return null;
            }
            AdLoader pollLoader = pollLoader(false);
            if (pollLoader != null) {
                StringBuilder sb = new StringBuilder();
                String str = this.cacheKeyPrefix;
                sb.append(str + StringDecoder.decrypt("") + pollLoader.getPositionId());
                moveToHead(pollLoader);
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
            String str = "";
            if (head != null) {
                str = StringDecoder.decrypt("") + head.getSourceId() + StringDecoder.decrypt("") + head.getPositionId() + StringDecoder.decrypt("") + head.getAdType() + StringDecoder.decrypt("");
            }
            StringBuilder sb = new StringBuilder();
            String str2 = this.cacheKeyPrefix;
            sb.append(str2 + StringDecoder.decrypt("") + adLoader.getSourceName() + StringDecoder.decrypt("") + adLoader.getPositionId() + StringDecoder.decrypt("") + adLoader.getPositionId());
            StringBuilder sb2 = new StringBuilder();
            String str3 = this.cacheKeyPrefix;
            sb2.append(str3 + StringDecoder.decrypt("") + str);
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
                AdLoader pollLoader = pollLoader(head.isSharedCache());
                if (pollLoader != null) {
                    StringBuilder sb = new StringBuilder();
                    String str = this.cacheKeyPrefix;
                    sb.append(str + StringDecoder.decrypt("") + pollLoader.getPositionId());
                    this.log.append(StringDecoder.decrypt(""));
                    removeHead(head);
                    moveToHead(pollLoader);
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
