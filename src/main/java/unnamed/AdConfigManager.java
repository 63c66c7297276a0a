/*
 * Keeps one shared, process-wide ad configuration: product-to-position id maps behind a read-write
 * lock, per-type listener entries, cache and price limits, and flags for loading and in-flight
 * requests. init loads a persisted or bundled default map and schedules fetchPositions, whose
 * server result fills overrideMap, empties defaultMap and is persisted. resolveSource and
 * hasSource read whichever map wins. refreshConfig and loadFromCache both pass an AdConfig3 to
 * loadConfig, which copies its fields here and posts a ConfigEvent. shouldUseCache drives periodic
 * work: a config refresh after 12 hours, and catalog fetches through checkRefreshWindow and
 * loadAds, where inFlight allows one request at a time.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.xiang.yun.major.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告配置管理器，负责：
 * - 媒体/应用 ID 与广告位的映射
 * - 从服务器拉取广告配置
 * - 管理广告位列表、价格区间、竞价、缓存等运行时状态
 * - 按事件对外广播配置变化
 */
public class AdConfigManager {
    /** 读写锁，保护 productID -> positionId 映射 */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /** 运行时覆盖映射：productID -> positionId */
    public final Map<String, String> overrideMap = new HashMap<>();
    /** 默认映射：productID -> positionId  */
    public final Map<String, String> defaultMap = new HashMap<>();
    /** 广告配置项缓存，按 adType 索引 */
    public final Map<Integer, AdConfig3.AdListener3> itemsById = new HashMap<>();

    /** 最近一次加载广告配置的时间（SystemClock.elapsedRealtime），-1 表示尚未加载 */
    public long lastSyncTime = -1;
    /** 最近一次拉取源目录的时间（SystemClock.elapsedRealtime） */
    public long lastRefreshTime = -1;

    /** 服务端下发的 uploadMissPositions 列表 */
    public List<String> excludedIds;
    /** 使用缓存的百分比 */
    public int cacheLimit = 100;
    /**
     * Starts at 3 and is overwritten by loadConfig with config.bidCacheLimit; getRetryCount turns
     * any value below 1 back into 3.
     */
    public int retryCount = 3;

    /** 服务端下发的 projectId */
    public String sourceTag;
    /** 初始化时延后的映射拉取，待 flushPending 执行 */
    public boolean pendingRefresh = false;

    /** 离线模式标记 */
    public boolean offlineMode;
    /** 竞价类型，来自 AdSourceIDConfig */
    public Integer bidType;
    /** 服务端下发的价格上下限 */
    public BigDecimal minPrice;
    /**
     * Set together with minPrice by parsing faPrice and wiPrice in loadConfig; while still null,
     * the getters store and return 1.
     */
    public BigDecimal maxPrice;

    /** 是否已从服务器成功获取配置 */
    public final AtomicBoolean readyFlag = new AtomicBoolean(false);
    /** 是否正在从服务器刷新配置 */
    public final AtomicBoolean loadingFlag = new AtomicBoolean(false);
    /** 是否有进行中的源目录请求（避免重复触发） */
    public final AtomicBoolean inFlight = new AtomicBoolean(false);
    /** 客户端竞价开关 */
    public boolean clientBid;
    /** 服务端下发的不使用共享池的广告位列表 */
    public List<String> blockedIds;
    /** 已注册的广告id */
    public static final Set<String> registeredIds = new HashSet<>();
    /**
     * 单例访问入口，内部使用持有者类保证线程安全与惰性加载。
     */
    public static AdConfigManager getInstance() {
        // Every call returns the same object, held in InfoCallback.INSTANCE.
        return AdConfigManager.InfoCallback.getInstance();
    }

    /**
     * 读取当前配置中请求频控配置的 freqRatio，无配置时返回 null。
     */
    public static Double getFreqRatio() {
        // The stored config is read again on every call; null comes back when either the config or
        // its adReqFreqConfig is missing.
        AdConfig3 pos = AdPositionCache.loadAdPositionConfigs();
        if (pos != null && pos.adReqFreqConfig != null) {
            return pos.adReqFreqConfig.freqRatio;
        }
        return null;
    }

    /**
     * 读取当前配置中请求频控配置的 freqEnabled 开关，无配置时返回 false。
     */
    public static boolean isFreqEnabled() {
        AdConfig3 pos = AdPositionCache.loadAdPositionConfigs();
        if (pos != null && pos.adReqFreqConfig != null) {
            return pos.adReqFreqConfig.freqEnabled;
        }
        return false;
    }

    /**
     * Only loadConfig sets this, and only when the config has an adReqFreqConfig; it stays false
     * before that.
     */
    public boolean getClientBid() {
        return clientBid;
    }

    /**
     * 登记一个广告 id，并在网络可用时触发一次源目录拉取。
     */
    public synchronized void addSource(String adid) {
        // The exits run in order: the fixed decrypted key, an already registered id, a catalog
        // request in flight, no network. Only the last two leave the id unregistered, so a later
        // call can try again.
        if (StringHelper.decrypt("").equals(adid)) {
            return;
        }
        if (registeredIds.contains(adid)) {
            return;
        }
        if (inFlight.get()) {// 有其他任务在进行中
            return;
        }
        if(!DeviceInfoHelper.isNetworkConnected(AdConfig.getAppContext())){ // 无网络
            String msgTitle = StringHelper.decrypt("");
            String msgContent = StringHelper.decrypt("");
            msgContent = msgContent + adid + StringHelper.decrypt("");
            return;
        }
        String msgTitle = StringHelper.decrypt("");
        String msgContent = StringHelper.decrypt("");
        msgContent = msgContent + adid + StringHelper.decrypt("");
        // The id is recorded before loadAds runs, so repeat calls for it stop at the registeredIds
        // check.
        registeredIds.add(adid);
        // 获取远端数据
        loadAds();
    }
    /**
     * 判断广告 id 是否在服务端下发的不使用共享池的列表中
     * @param adId 待检测的广告id
     * @return true 表示在列表中
     */
    public boolean containsBlocked(String adId) {
        // A null or empty id gives false, and so does a null or empty blocked list, without a
        // lookup.
        if(!TextUtils.isEmpty(adId)){
            if(blockedIds!=null&&blockedIds.size()>0){
                boolean contains = blockedIds.contains(adId);
                String msgTitle = StringHelper.decrypt("");
                String msgContent = StringHelper.decrypt("");
                msgContent = msgContent + adId + StringHelper.decrypt("") + contains;
                return contains;
            }else {
                return false;
            }
        }else{
            return false;
        }
    }


    /**
     * 是否开启广告位缓存
     * - offlineMode = true：认为可用
     * - 否则读取当前配置里的 bidCacheStatus
     */
    public boolean isBidCacheEnabled() {
        // Offline mode answers before any stored config is read.
        if (offlineMode) {
            String msgTitle = EventReporter3.defaultKey;
            String msgContent= StringHelper.decrypt("");
            return true;
        }
        AdConfig3 pos = AdPositionCache.loadAdPositionConfigs();
        if (pos != null && pos.adReqFreqConfig != null) {
            return pos.adReqFreqConfig.bidCacheStatus;
        }
        return false;
    }

    /**
     * 是否正在从服务器刷新配置
     */
    public boolean isLoading() {
        return loadingFlag.get();
    }

    /**
     * 获取配置重试次数
     */
    public int getRetryCount() {
        // A zero or negative bidCacheLimit copied in by loadConfig is read as 3.
        if (retryCount < 1) {
            return 3;
        }
        return retryCount;
    }


    /**
     * 返回作为 appId 的指定值
     */
    public String getAppId() {
        AdConfig3 pos = AdPositionCache.loadAdPositionConfigs();
        // Gives an empty string only when no config is stored; the stored field itself may still
        // be null.
        return pos != null ? pos.kuaishouMediaId : "";
    }

    /**
     * 返回作为 IP 的指定值
     */
    public String getIp() {
        AdConfig3 pos = AdPositionCache.loadAdPositionConfigs();
        return pos != null ? pos.ip : "";
    }

    /**
     * 返回服务端下发的 projectId。
     */
    public String getSourceTag() {
        return sourceTag;
    }

    /**
     * 根据配置类型返回对应的 AdConfig3.AdListener3；若无配置则返回默认值。
     */
    public AdConfig3.AdListener3 getItem(int configType) {
        AdConfig3.AdListener3 src;
        // Entries come from loadConfig keyed by adType. Later configs overwrite types they repeat
        // but never remove others. A key stored with a null value returns null rather than the
        // default.
        if (itemsById.containsKey(configType)) {
            src = itemsById.get(configType);
        } else {
            src = AdConfig3.AdListener3.createDefault();
        }
        return src;
    }

    /**
     * 若初始化时延后了映射拉取，则在此异步执行。
     */
    public void flushPending() {
        // The flag is cleared before the task is queued, so a second call does not fetch again;
        // only init sets it.
        if (pendingRefresh) {
            pendingRefresh = false;
            AsyncExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    fetchPositions();
                }
            });
        }

    }

    /**
     * 获取竞价类型，未配置时返回 1。
     */
    public int getBidType() {
        // A missing bidType is looked up again on every call; if loadBidType finds no config the
        // result is 1.
        if(bidType == null) {
            loadBidType();
        }

        int biddingType = 1;
        if(bidType != null){
            biddingType = bidType;
        }
        return biddingType;
    }

    /**
     * 最小/最大成交价上下限
     */
    public BigDecimal getMaxPrice() {
        if(maxPrice == null){
            // With no parsed faPrice, for example before any config has loaded, this stores and
            // returns 1.
            maxPrice = BigDecimal.valueOf(1L);
        }
        return maxPrice;
    }
    public BigDecimal getMinPrice() {
        if(minPrice == null){
            minPrice = BigDecimal.valueOf(1L);
        }
        return minPrice;
    }

    /**
     * 标记离线模式；离线模式下 isBidCacheEnabled 恒为 true。
     */
    public void markOffline() {
        offlineMode = true;
    }

    /**
     * 判断是否已从服务器成功获取过配置。
     */
    public boolean isReady() {
        return readyFlag.get();
    }

    /**
     * 根据远端数据更新本地运行配置：ID 映射、广告位列表、缓存策略、成交价上下限、projectId 等。
     */
    public final void loadConfig(AdConfig3 config) {
        if (config != null) {
            excludedIds = config.uploadMissPositions;
            // A missing uploadMarkStatus falls back to 100, so shouldUseCache always picks the
            // cache.
            cacheLimit = config.uploadMarkStatus != null?config.uploadMarkStatus : 100;
            if(config.adReqFreqConfig!=null){
                blockedIds = config.adReqFreqConfig.unusedSharePoolPositions;
                clientBid = config.adReqFreqConfig.clientBid;
            }
            // Both prices share one try block. If wiPrice fails to parse (a null string also
            // throws), neither price changes. If only faPrice fails, minPrice is updated while
            // maxPrice keeps its old value.
            try {
                minPrice = new BigDecimal(config.wiPrice);
                maxPrice = new BigDecimal(config.faPrice);
            }catch (Exception e){

            }
            String appSourceConfigs = config.appSourceConfig;
            sourceTag = config.projectId;
            // Source ids are replaced only when appSourceConfig is non-empty. AdConfigManager2 is
            // cleared first, then sources and bidType are reloaded, so getBidType follows the new
            // config.
            if (!TextUtils.isEmpty(appSourceConfigs)) {
                AdPositionCache.saveAdSourceIds(appSourceConfigs);
                AdConfigManager2.clear();
                try {
                    AdSourceManager.getInstance().loadSources();
                    loadBidType();
                }catch (Exception e){

                }
            }
            List<AdConfig3.AdListener3> configList = config.adListener3s;
            if (configList != null && !configList.isEmpty()) {
                for (AdConfig3.AdListener3 item : config.adListener3s) {
                    itemsById.put(item.adType, item);
                }
            }
            AdCache.refreshCache(config);
            // No lower bound is applied here; getRetryCount handles values below 1.
            retryCount = config.bidCacheLimit;

        } else {
            // A null config resets only the excluded list and cacheLimit; prices, maps and tags
            // keep their earlier values.
            excludedIds = new ArrayList<>();
            cacheLimit = 100;
        }
        // The event is posted on both branches, carrying null when no config was given.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ConfigEvent(config));
    }

    /**
     * 从映射表中查询 productId 对应的 positionId，无命中时返回传入的 productId。
     */
    public String resolveSource(String productId) {
        // The productId itself is the fallback when no usable mapping exists.
        String target = productId;
        try {
            lock.readLock().lock();
            Map<String, String> candidate = defaultMap;
            // A non-empty overrideMap replaces defaultMap entirely. With override {A→1} and
            // default {B→2}, resolveSource("B") returns "B", not "2".
            if (overrideMap != null && !overrideMap.isEmpty()) {
                candidate = overrideMap;
            }
            if (candidate != null && candidate.containsKey(productId)) {
                String mapped = candidate.get(productId);
                // A mapping to an empty string also falls back to productId.
                if (!TextUtils.isEmpty(mapped)) {
                    target = mapped;
                }
            }
        } finally {
            lock.readLock().unlock();
        }
        return target;
    }

    /**
     * 判断映射表中是否包含指定 productId（覆盖映射非空时只查覆盖映射，否则查默认映射）。
     */
    public boolean hasSource(String productId) {
        // The map is chosen the same way as in resolveSource, so a key present only in defaultMap
        // gives false once overrideMap has entries.
        boolean result = false;
        try {
            lock.readLock().lock();
            Map<String, String> candidate = defaultMap;
            if (overrideMap != null && !overrideMap.isEmpty()) {
                candidate = overrideMap;
            }
            if (candidate != null) {
                result = candidate.containsKey(productId);
            }
        } finally {
            lock.readLock().unlock();
        }
        return result;
    }

    /**
     * 优先从本地缓存加载广告配置；若不存在或已过期则退化为远端刷新。
     */
    public void loadFromCache() {
        loadingFlag.set(true);
        CachedData cacheResult = AdPositionCache.loadSourceAdCache();
        // The cache counts only when written less than 30 minutes (1,800,000 ms) ago by wall clock
        // and its data is non-null. A 29-minute-old entry is applied; a 31-minute-old one triggers
        // refreshConfig.
        if (cacheResult != null && System.currentTimeMillis() - cacheResult.timestamp < 30 * 60 * 1000L && cacheResult.data != null) {
            loadingFlag.set(false);
            //　直接使用缓存配置
            loadConfig(cacheResult.data);
            // Setting lastSyncTime starts the 12-hour window in shouldUseCache; readyFlag is not
            // set on this path, so isReady stays false.
            lastSyncTime = SystemClock.elapsedRealtime();
            String msgTitle = StringHelper.decrypt("");
        } else {
            // 缓存不存在或已过期，直接请求新配置
            loadingFlag.set(false);
            refreshConfig();
        }
    }

    /**
     * 尝试从服务器获取最新广告配置，成功后更新缓存与运行时状态；失败则回退使用缓存。
     */
    public void refreshConfig() {
        loadingFlag.set(true);
        AdSettings2.getQueue(AdConfig.getAppContext())
                .request(new ResponseCallback<AdConfig3>() {
                    @Override
                    public void onSuccess(AdConfig3 config) {
                        handleResult(config);
                    }

                    @Override
                    public void onFailure(String error) {
                        // On failure the previously stored config is applied again. If none
                        // exists, loadConfig takes its null branch.
                        loadingFlag.set(false);
                        // 配置失败，重新加载旧的配置
                        AdConfig3 old = AdPositionCache.loadAdPositionConfigs();
                        loadConfig(old);
                        // Zero makes the shouldUseCache check measure the whole time since boot,
                        // so a refresh follows once uptime passes 12 hours.
                        lastSyncTime = 0L;
                    }


                    private void handleResult(AdConfig3 config) {
                        String msgTitle = StringHelper.decrypt("");
                        String msgContent = StringHelper.decrypt("");
                        // readyFlag is set before loadConfig posts its ConfigEvent, so subscribers
                        // already see isReady and isEnabled as true.
                        readyFlag.set(true);
                        loadingFlag.set(false);
                        loadConfig(config);
                        // The config is saved only after loadConfig has applied it; the static
                        // getters that read AdPositionCache see it from then on.
                        AdPositionCache.saveAdPositionConfigs(config);
                        lastSyncTime = SystemClock.elapsedRealtime();
                        // 广告位上报流程
                        AdConfig3.HighPriceConfig detail = config.adReqFreqConfig;
                        if(detail != null){
                            // 广告位上报
                            AdReporter.report(detail.freqTime,detail.freqAdIdCeil,detail.fillSkipRate,detail.fillAudience);
                        }
                    }

                });
    }

    /**
     * 初始化：加载本地映射，并按条件立即延迟拉取或推迟到 flushPending 再拉取服务端映射。
     */
    public void init(){
        // The persisted or bundled map is loaded before any server fetch is scheduled, so
        // resolveSource has defaults meanwhile.
        AdConfigManager2.initialize();
        loadSourceMap();
        // No mapping fetch is arranged when getPlaceholder is false. When it is true, a paused app
        // without a secondary title fetches after 3000 ms; otherwise the fetch waits for
        // flushPending.
        if (AdConfig.getCurrentUser().getPlaceholder() == true) {
            if (AdConfig.isPaused() && !AdConfig.getCurrentUser().getSecondaryTitle()) {
                // 延迟 3 秒拉取映射
                AsyncExecutor.postDelayed(()->fetchPositions(),3000L);
            } else {
                pendingRefresh = true;
            }
        }
    }

    /**
     * 读取当前配置中请求频控配置的 mergeStatus 开关。
     */
    public boolean isMergeEnabled() {
        AdConfig3 pos = AdPositionCache.loadAdPositionConfigs();
        if (pos != null && pos.adReqFreqConfig != null) {
            return pos.adReqFreqConfig.mergeStatus;
        }
        return false;
    }

    /**
     * 判断是否需要拉取源目录（从未拉取成功，或距上次拉取超过 12 小时）。
     */
    public final void checkRefreshWindow() {
        // lastRefreshTime has three states. -1 (never requested) triggers nothing here. 0 (after a
        // failed request) triggers at once. A positive time triggers once more than 43,200,000 ms
        // have passed.
        boolean needRefresh = false;
        // 上次拉取失败或超过 12 小时才触发
        if (lastRefreshTime == 0) {
            needRefresh = true;
        } else if (lastRefreshTime > 0) {
            needRefresh = SystemClock.elapsedRealtime() - lastRefreshTime > 12*60*60*1000;
        }
        if (needRefresh) {
            String msgTitle = StringHelper.decrypt("");
            String msgContent = StringHelper.decrypt("");
            loadAds();
        }
    }

    /**
     * 触发异步拉取源目录；已有请求进行中时忽略。成功后更新缓存与时间戳。
     */
    public void loadAds() {
        // Only the caller that flips inFlight from false to true sends a request; both result
        // handlers set it back to false.
        if (inFlight.compareAndSet(false, true)) {
            String msgTitle = StringHelper.decrypt("");
            String msgContent = StringHelper.decrypt("");
            HttpClient.getInstance().loadAd(assets -> {
                        refreshCatalog(assets);
                    }, 
                    error -> {
                        handleError(error);
                    });
        }
        
    }

    // 刷新源目录，成功后更新缓存与时间戳
    private void refreshCatalog(Catalog assets) {
        if (AdSwitch.isEnabled()) {
            String apkName = StringHelper.decrypt("");
            
            String msgTitle = StringHelper.decrypt("");
            String msgContent = apkName + assets;
        }

        // inFlight is released before the catalog is saved, so another fetch may start while the
        // save runs.
        inFlight.set(false);
        AdPositionCache.saveSourceAdCache(assets);
        // A positive timestamp puts checkRefreshWindow back on its 12-hour wait.
        lastRefreshTime = SystemClock.elapsedRealtime();
    }

    // 处理错误，同时重置时间戳以便下次重试
    private void handleError(VolleyError error) {
        String apkName = StringHelper.decrypt("");
        String msgTitle = StringHelper.decrypt("");
        String msgContent = apkName + error.getMessage();
        inFlight.set(false);
        // Zero marks the failure, so the next checkRefreshWindow call retries at once instead of
        // waiting 12 hours.
        lastRefreshTime = 0L;
    }

    /**
     * 判断广告位是否使用缓存：在 uploadMissPositions 列表中直接返回 true，否则按 cacheLimit 的比例随机决定。
     */
    public boolean shouldUseCache(String positionId) {
        // The check is skipped while lastSyncTime is -1, meaning no config was ever applied
        // through loadFromCache or refreshConfig.
        if (lastSyncTime >= 0 && SystemClock.elapsedRealtime() - lastSyncTime > 12 * 60 * 60 * 1000L) {
            refreshConfig();
        }

        // 按需拉取源目录
        checkRefreshWindow();

        // 在列表中的广告位直接使用缓存
        if (excludedIds != null && excludedIds.contains(positionId)) {
            String apkName = EventReporter3.defaultKey;
            String msgTitle = positionId + StringHelper.decrypt("");
            return true;
        }

        Random random = new Random();
        // nextInt(99) yields 0 to 98. With cacheLimit 50, the values 0 to 49 choose the cache, 50
        // of 99 outcomes. A cacheLimit of 100 always chooses it, and 0 never does.
        int randomInt = random.nextInt(99);
        System.out.println(randomInt);
        String apkName = EventReporter3.defaultKey;
        String msgTitle = positionId + StringHelper.decrypt("") + cacheLimit;

        if (randomInt < cacheLimit) {
            apkName = EventReporter3.defaultKey;
            msgTitle = positionId + StringHelper.decrypt("");
            return true;
        }
        apkName = EventReporter3.defaultKey;
        msgTitle = positionId + StringHelper.decrypt("");

        return false;
    }

    /**
     * When checkSourceFlag is false, loadAds runs with no time gating.
     */
    public void reloadIfNeeded(){
        if(AdPositionCache.checkSourceFlag()){
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // 凌晨 00:00~00:10 之间不触发
            if(DeviceInfoHelper.isManufacturerMatchChecked() && hour == 0 && minute >= 0 && minute <= 10){
                String debug = StringHelper.decrypt("");
                lastRefreshTime = SystemClock.elapsedRealtime();
                return;
            }
            // 两小时内已请求过则跳过
            long lastRequestTime = KvStore.getStore(StringHelper.decrypt("")).decodeLong(StringHelper.decrypt(""));
            if(lastRequestTime > 0 && System.currentTimeMillis() - lastRequestTime < 2*60*60*1000L){
                String debug = StringHelper.decrypt("");
                lastRefreshTime = SystemClock.elapsedRealtime();
                return;
            }
        }
        loadAds();
    }

    /**
    * 从服务器拉取 productID -> positionId 映射，写入覆盖映射并持久化。
    */
    public final void fetchPositions() {
        // Uptime stamps record the request duration; base 0 marks success and -1 failure in the
        // report.
        AdPositionConfig annotation = new AdPositionConfig();
        annotation.setStartTime(SystemClock.uptimeMillis());
        AdConfigManager3.getInstance(AdConfig.getAppContext()).loadProdIdMapping(
            new ResponseCallback<List<AdProdID2PosAdIDBean>>() {
                @Override
                public void onSuccess(List<AdProdID2PosAdIDBean> data) {
                    handleItems(data);
                }
                private void handleItems(List<AdProdID2PosAdIDBean> topOnBeans) {
                    // An empty result returns before timing is reported or any map changes.
                    if (topOnBeans.isEmpty()) {
                        return;
                    }
                    annotation.setEndTime(SystemClock.uptimeMillis());
                    annotation.setBase(0);
                    EventReporter3.idle(annotation);
                    try {
                        lock.writeLock().lock();
                        // overrideMap：缓存服务端下发的 productId 和 positionId 的映射
                        for (int i = 0; i < topOnBeans.size(); i++) {
                            AdProdID2PosAdIDBean bean = topOnBeans.get(i);
                            // Entries merge into the existing overrideMap; for a repeated
                            // productID, the last bean's positionId wins.
                            overrideMap.put(bean.productID, bean.positionId);
                        }
                        // Once overrides exist, defaultMap is emptied and overrideMap is
                        // persisted, so the next loadSourceMap loads it as the default map.
                        if (!overrideMap.isEmpty()) {
                            defaultMap.clear();
                            AdPositionCache.saveStringMap(overrideMap);
                        }
                    } finally {
                        lock.writeLock().unlock();
                    }
                }
                //网络请求失败
                @Override
                public void onFailure(String error) {
                    annotation.setBase(-1);
                    annotation.setEndTime(SystemClock.uptimeMillis());
                    EventReporter3.idle(annotation);
                }
            }
        );
    }

    public AdConfigManager() {
    }

    public final void loadBidType() {
        // The lookup uses a fixed key; if no config is found, bidType keeps its current value.
        AdSourceIDConfig sourceIDConfig = AdConfigManager2.getInstance().getConfig(StringHelper.decrypt(""));
        if(sourceIDConfig != null){
            this.bidType = sourceIDConfig.bidType;
        }
    }

    public static class InfoCallback {
        /**
         * The JVM initializes INSTANCE once, when InfoCallback is first used.
         */
        public static final AdConfigManager INSTANCE = new AdConfigManager();

        /**
         * 提供全局唯一的 AdConfigManager 实例。
         */
        public static AdConfigManager getInstance() {
            return InfoCallback.INSTANCE;
        }
    }

    /**
     * The map persisted by fetchPositions is preferred; only when it is missing or empty is the
     * bundled asset parsed, on a background thread.
     */
    public final void loadSourceMap() {
        Map<String, String> json = AdPositionCache.loadStringMap();
        if(json == null || json.isEmpty()){
            AsyncExecutor.execute(()->{
                loadPositions();
            });
            return;
        }
        defaultMap.putAll(json);
    }

    private void loadPositions() {
        String json = ResourceUtils.readAssets2String(StringHelper.decrypt(""));
        if(json!=null){
            List<AdProdID2PosAdIDBean> beans = null;
            try{
                // A parse failure is printed and leaves beans null, so defaultMap is not changed.
                beans = JSON.parseArray(json,AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(beans != null) {
                try {
                    lock.writeLock().lock();
                    for (int i = 0; i < beans.size(); i++) {
                        AdProdID2PosAdIDBean bean = beans.get(i);
                        defaultMap.put(bean.productID, bean.positionId);
                    }
                } finally {
                    lock.writeLock().unlock();
                }
            }
        }
    }

    // ---- what the pools and the chain ask of the config ----

    /** The current user (the app's ad params). */
    public static AdConfig getAppBootstrap() {
        // Static, and delegates to AppBootstrap's current user.
        return AppBootstrap.getCurrentUser();
    }

    /** What is added to a kept bid's price (yuan) when it is sent again; the config gives none. */
    public BigDecimal getEcpmOffset() {
        // Always zero, so a resent bid keeps its price.
        return BigDecimal.ZERO;
    }

    /** Whether a type pool counts only its loaders that are not cache loaders (while offline). */
    public boolean getLogoutStyle() {
        // True only after markOffline, and nothing here sets it back.
        return offlineMode;
    }

    /** Whether the Pangle loads carry the chain's position and load order (AdSlot prime rit); the config has no such switch. */
    public boolean isPrimeMode() {
        return false;
    }

    /** The most loaders a pool keeps under one key. */
    public int getMaxSize() {
        // Returns cacheLimit, the same value shouldUseCache treats as a percentage; it defaults to
        // 100.
        return cacheLimit;
    }

    public boolean isDebugMode() {
        return AppBootstrap.getCurrentUser().isDebug();
    }

    /** The type pool takes part once the config has loaded. */
    public static boolean isEnabled() {
        // Becomes true only after refreshConfig succeeds; configs applied from cache or after a
        // failure leave it false.
        return getInstance().isReady();
    }

    /** Whether an idle pooled ad is kept for the config's minutes instead of its own. */
    public boolean isIdleExpireEnabled() {
        AdConfig3 config = AdPositionCache.loadAdPositionConfigs();
        // True only when a stored config has a positive memoryPositionConfigs.
        return config != null && config.memoryPositionConfigs > 0;
    }

    /** Whether a chain loads its sources in parallel: when the config merges requests. */
    public boolean isParallelEnabled() {
        return isMergeEnabled();
    }

    /** Whether a pool request's channel tag is the config's source tag. */
    public boolean matchesChannel(String tag) {
        // A null tag gives false, and so does any tag while sourceTag is still null.
        return tag != null && tag.equals(sourceTag);
    }

    public void refresh() {
        refreshConfig();
    }

    public void registerGroup(String groupId) {
        // Adds to the static set without a fetch, so a later addSource call for the same id
        // returns early.
        registeredIds.add(groupId);
    }
}

