package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

public abstract class AdLoaderPool {
    public String prefix = StringDecoder.decrypt("");
    public boolean closed = false;
    public final Map<String, NavigableSet<AdTypeChecker>> loaderSets = new ConcurrentHashMap<>();

    public AdLoaderPool() {
    }

    public AdLoaderPool(String str) {
        this.prefix += StringDecoder.decrypt("") + str;
    }

    public static AdLoaderFactory2 newLoaderFactory(String str) {
        return new AdLoaderProvider(StringDecoder.decrypt("") + str);
    }

    public static AdLoaderRegistry defaultRegistry() {
        return AdGlobals.getDefaultRegistry();
    }

    public static AdLoaderFactory2 defaultLoaderFactory() {
        return AdGlobals.getInstance();
    }

    public static AdLoaderRegistry newRegistry(String str) {
        return new AdLoaderRegistryImpl(str, true);
    }

    public static ChainPipeline newPipeline(String str) {
        return new ChainPipelineImpl(StringDecoder.decrypt("") + str);
    }

    public static ChainPipeline defaultPipeline() {
        return AdGlobals.getDefaultHandler();
    }

    public static AdCallback2 defaultCallback() {
        return AdGlobals.getDefaultConfig();
    }

    public static class AdGlobals {
        public static final ChainPipeline adSlotId = new ChainPipelineImpl();
        public static final AdLoaderRegistry webViewRef = new AdLoaderRegistryImpl();
        public static final AdCallback2 bannerHostRef = new AdRequestManager();
        public static final AdLoaderFactory2 context = new AdLoaderProvider();

        public static AdLoaderFactory2 getInstance() {
            AdLoaderFactory2 factory = context;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return factory;
        }

        public static AdCallback2 getDefaultConfig() {
            AdCallback2 callback = bannerHostRef;
            for (int i = 0; i < 10; i++) {
            }
            return callback;
        }

        public static ChainPipeline getDefaultHandler() {
            ChainPipeline pipeline = adSlotId;
            for (int i = 0; i < 10; i++) {
            }
            return pipeline;
        }

        public static AdLoaderRegistry getDefaultRegistry() {
            AdLoaderRegistry registry = webViewRef;
            for (int i = 0; i < 10; i++) {
            }
            return registry;
        }
    }

    public boolean isDebugEnabled() {
        return AdConfigManager.getInstance().isDebugMode();
    }

    public AdLoader[] fetchLoaders(AdRequest request) {
        String key = request.getKey();
        boolean verbose = request.isVerbose();
        String tag = request.getTag();
        String alias = request.getAlias();
        AdLoader loader = request.getLoader();
        boolean checkExpired = request.isCheckExpired();

        AdLoader[] adLoaderArr = new AdLoader[2];
        int i = 0;
        NavigableSet<AdTypeChecker> navigableSet = null;
        AdTypeChecker adTypeChecker = null;

        if (this.loaderSets.containsKey(key)) {
            navigableSet = this.loaderSets.get(key);

            if (navigableSet == null || navigableSet.isEmpty()) {
                return adLoaderArr;
            }

            removeExpired(navigableSet);

            if (navigableSet.isEmpty()) {
                return adLoaderArr;
            }

            Iterator<AdTypeChecker> it = navigableSet.iterator();
            StringDecoder.decrypt("");

            while (it.hasNext() && i < 2) {
                String str = StringDecoder.decrypt("") + i;
                AdTypeChecker checker = it.next();
                AdLoader loader2 = checker.loader;
                String handlerKey = "";

                if (checker.isExpired()) {
                    if (AppBootstrap.isUserEnabled()) {
                        if (verbose) {
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt("")).append(loader2.getSourceId()).append(StringDecoder.decrypt(""));
                            if (loader2.getAdHandler() != null) {
                                handlerKey = loader2.getAdHandler().getPositionKey();
                            }
                            sb2.append(handlerKey).append(StringDecoder.decrypt("")).toString();
                        } else {
                            StringBuilder sb3 = new StringBuilder();
                            sb3.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt("")).append(loader2.getSourceId()).append(StringDecoder.decrypt(""));
                            if (loader2.getAdHandler() != null) {
                                handlerKey = loader2.getAdHandler().getPositionKey();
                            }
                            sb3.append(handlerKey).append(StringDecoder.decrypt("")).toString();
                        }
                    }
                    it.remove();
                    logLoaderEvent(loader2, null);
                } else if (loader2.isInvalid()) {
                    if (AppBootstrap.isUserEnabled()) {
                        if (verbose) {
                            StringBuilder sb4 = new StringBuilder();
                            sb4.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt("")).append(loader2.getSourceId()).append(StringDecoder.decrypt(""));
                            if (loader2.getAdHandler() != null) {
                                handlerKey = loader2.getAdHandler().getPositionKey();
                            }
                            sb4.append(handlerKey).append(StringDecoder.decrypt("")).toString();
                        } else {
                            StringBuilder sb5 = new StringBuilder();
                            sb5.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt("")).append(loader2.getSourceId()).append(StringDecoder.decrypt(""));
                            if (loader2.getAdHandler() != null) {
                                handlerKey = loader2.getAdHandler().getPositionKey();
                            }
                            sb5.append(handlerKey).append(StringDecoder.decrypt("")).toString();
                        }
                    }
                    it.remove();
                } else {
                    if (checkExpired && AdCache.isExpired(loader2)) {
                        String str3 = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + loader2.getSourceId() + StringDecoder.decrypt("") + loader2.getSlotType() + StringDecoder.decrypt("") + loader2.getRequestId() + StringDecoder.decrypt("");
                        if (loader == null || loader2 != loader) {
                            EventReporter3.reportWithValue(loader2.getStatisticsAdBean(), 1);
                        } else {
                            StringDecoder.decrypt("");
                            String str4 = StringDecoder.decrypt("") + loader2.getTag() + StringDecoder.decrypt("") + loader2.getSourceId() + StringDecoder.decrypt("");
                        }
                    } else {
                        if (AppBootstrap.isUserEnabled()) {
                            if (verbose) {
                                StringBuilder sb6 = new StringBuilder();
                                sb6.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt("")).append(loader2.getSourceId()).append(StringDecoder.decrypt(""));
                                if (loader2.getAdHandler() != null) {
                                    handlerKey = loader2.getAdHandler().getPositionKey();
                                }
                                sb6.append(handlerKey).append(StringDecoder.decrypt("")).toString();
                            } else {
                                StringBuilder sb7 = new StringBuilder();
                                sb7.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt("")).append(loader2.getSourceId()).append(StringDecoder.decrypt(""));
                                if (loader2.getAdHandler() != null) {
                                    handlerKey = loader2.getAdHandler().getPositionKey();
                                }
                                sb7.append(handlerKey).append(StringDecoder.decrypt("")).toString();
                            }
                        }
                        if (AppBootstrap.isUserEnabled()) {
                            String str5 = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + navigableSet.toString();
                        }
                        loader2.getStatisticsAdBean().setGap(-1.0d);
                        adLoaderArr[i] = loader2;
                        i++;
                        adTypeChecker = checker;
                    }
                }
            }
        }

        if (i <= 0) {
            return adLoaderArr;
        }

        if (!TextUtils.isEmpty(tag) || !TextUtils.isEmpty(alias)) {
            AdTypeChecker selected = selectBestEntry(request, adTypeChecker, navigableSet);
            AdLoader c = selected.loader;

            if (i == 2) {
                AdLoader a = adLoaderArr[0];
                AdLoader b = adLoaderArr[1];

                if (c != a && c != b) {
                    if (a.getPriority() != b.getPriority()) {
                        adLoaderArr[1] = c;
                    } else {
                        adLoaderArr[0] = c;
                        adLoaderArr[1] = a;
                    }
                } else if (a.getPriority() == b.getPriority() && b == c) {
                    AdLoader tmp = adLoaderArr[0];
                    adLoaderArr[0] = adLoaderArr[1];
                    adLoaderArr[1] = tmp;
                }
            } else {
                adLoaderArr[0] = c;
            }
        }

        if (!verbose) {
            for (int i3 = 0; i3 < 2; i3++) {
                AdLoader loader3 = adLoaderArr[i3];
                if (loader3 != null) {
                    loader3.markUsed();
                }
            }
        }

        return adLoaderArr;
    }

    public AdLoader pollLoader(AdRequest request) {
        String key = request.getKey();
        boolean verbose = request.isVerbose();
        String tag = request.getTag();
        String alias = request.getAlias();
        AdLoader loader = request.getLoader();
        boolean checkExpired = request.isCheckExpired();
        boolean strict = request.isStrict();

        if (!this.loaderSets.containsKey(key)) {
            return null;
        }

        NavigableSet<AdTypeChecker> set = this.loaderSets.get(key);
        if (set == null || set.isEmpty()) {
            return null;
        }

        int originalSize = set.size();
        removeExpired(set);
        if (set.isEmpty()) {
            return null;
        }

        boolean matchTagAlias = false;
        if (key.startsWith(StringDecoder.decrypt("")) && AdConfigManager.getInstance().matchesChannel(tag)) {
            matchTagAlias = true;
        }

        int currentSize = set.size();
        Iterator<AdTypeChecker> iterator = set.iterator();
        boolean changed = currentSize < originalSize;
        int gap = -1;
        boolean needReport = false;

        while (iterator.hasNext()) {
            AdTypeChecker checker = iterator.next();
            AdLoader loader2 = checker.loader;
            boolean skip = false;

            if (matchTagAlias) {
                if (TextUtils.isEmpty(loader2.getTag()) || !loader2.getTag().equals(tag)) {
                    if (TextUtils.isEmpty(loader2.getAlias()) || !loader2.getAlias().equals(alias)) {
                        skip = true;
                    }
                }
            }
            if (skip) {
                continue;
            }

            gap = loader2.getSlotType();
            if (checker.isExpired()) {
                if (AppBootstrap.isUserEnabled()) {
                    String info = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + loader2.getSourceId()
                            + StringDecoder.decrypt("")
                            + (loader2.getAdHandler() != null ? loader2.getAdHandler().getPositionKey() : "")
                            + StringDecoder.decrypt("");
                }
                recordStatistics(loader2, 1);
                iterator.remove();
                logLoaderEvent(loader2, null);
            } else if (loader2.isInvalid()) {
                if (AppBootstrap.isUserEnabled()) {
                    String info = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + loader2.getSourceId()
                            + StringDecoder.decrypt("")
                            + (loader2.getAdHandler() != null ? loader2.getAdHandler().getPositionKey() : "")
                            + StringDecoder.decrypt("");
                }
                recordStatistics(loader2, 2);
                iterator.remove();
            } else {
                String tagInfo = StringDecoder.decrypt("") + tag + StringDecoder.decrypt("") + alias;
                if (strict || !isDebugEnabled() || !isAvailable(loader2)) {
                    // 选择最佳条目
                    AdLoader bestLoader = selectBestEntry(request, checker, set).loader;
                    if (checkExpired && AdCache.isExpired(bestLoader)) {
                        String expiredLog = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + bestLoader.getSourceId()
                                + StringDecoder.decrypt("") + bestLoader.getSlotType()
                                + StringDecoder.decrypt("") + bestLoader.getRequestId() + StringDecoder.decrypt("");
                        if (loader == null || bestLoader != loader) {
                            EventReporter3.reportWithValue(bestLoader.getStatisticsAdBean(), 1);
                        } else {
                            // 请求方自带的广告已过期，等找到其他广告时再上报
                            needReport = true;
                        }
                        continue;
                    }
                    // 成功找到可用广告
                    if (needReport && bestLoader != loader) {
                        EventReporter3.reportWithValue(loader.getStatisticsAdBean(), 1);
                    }
                    if (AppBootstrap.isUserEnabled()) {
                        String detail = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + bestLoader.getSourceId()
                                + StringDecoder.decrypt("")
                                + (bestLoader.getAdHandler() != null ? bestLoader.getAdHandler().getPositionKey() : "")
                                + StringDecoder.decrypt("");
                    }
                    if (AppBootstrap.isUserEnabled()) {
                        String setLog = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + set.toString();
                    }
                    if (!verbose) {
                        bestLoader.markUsed();
                    }
                    bestLoader.getStatisticsAdBean().setGap(-1.0d);
                    return bestLoader;
                } else {
                    // 调试模式下跳过可用的非严格请求广告
                    String sb6 = StringDecoder.decrypt("") + key + StringDecoder.decrypt("")
                            + loader2.getSourceId() + StringDecoder.decrypt("")
                            + loader2.getPriority() + StringDecoder.decrypt("")
                            + (loader2.getAdHandler() != null ? loader2.getAdHandler().getPositionKey() : "")
                            + StringDecoder.decrypt("");
                    continue;
                }
            }
            changed = true;
        }

        if (changed && set.size() == 0) {
            onEmpty(gap);
        }
        return null;
    }

    public boolean hasLoader(String key, String tag, String alias, boolean strict) {
        if (key == null) {
            return false;
        }
        boolean hasTagInfo = false;
        if (this.loaderSets.containsKey(key)) {
            NavigableSet<AdTypeChecker> set = this.loaderSets.get(key);
            if (set != null && !set.isEmpty()) {
                removeExpired(set);
            }
            if (set != null && !set.isEmpty()) {
                if (key.startsWith(StringDecoder.decrypt("")) && AdConfigManager.getInstance().matchesChannel(tag)) {
                    hasTagInfo = true;
                }
                if (hasTagInfo) {
                    Iterator<AdTypeChecker> it = set.iterator();
                    while (it.hasNext()) {
                        AdLoader loader = it.next().loader;
                        if (!strict && isAvailable(loader)) {
                            continue;
                        }
                        boolean hasTagInfo2 = !TextUtils.isEmpty(loader.getTag()) && loader.getTag().equals(tag);
                        boolean hasAliasInfo = !TextUtils.isEmpty(loader.getAlias()) && loader.getAlias().equals(alias);
                        if (hasTagInfo2 || hasAliasInfo) {
                            return true;
                        }
                    }
                } else if (strict) {
                    return true;
                } else {
                    Iterator<AdTypeChecker> it2 = set.iterator();
                    while (it2.hasNext()) {
                        if (it2.next().loader.getCacheType() > 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public void addLoaders(String key, Set<AdTypeChecker> incoming) {
        mergeLoaders(key, incoming, null);
    }

    public void mergeLoaders(String key, Set<AdTypeChecker> incoming, Set<AdTypeChecker> skip) {
        String logKey = StringDecoder.decrypt("") + key + StringDecoder.decrypt("");
        if (incoming != null && !incoming.isEmpty()) {
            String logIncoming = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + incoming.toString();

            NavigableSet<AdTypeChecker> set = this.loaderSets.get(key);
            if (set == null) {
                set = new ConcurrentSkipListSet<>();
                this.loaderSets.put(key, set);
            }

            if (skip == null || skip.size() == 0) {
                set.addAll(incoming);
            } else {
                for (AdTypeChecker checker : incoming) {
                    if (!skip.contains(checker)) {
                        set.add(checker);
                    } else {
                        String logSkip = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + checker.loader.getSourceId() + StringDecoder.decrypt("");
                    }
                }
            }

            trimToLimit(set, incoming.iterator().next().loader);
            String logAfterTrim = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + set.toString();

            incoming.clear();

            String logIncomingAfter = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + incoming.toString();
        } else {
            String logEmpty = StringDecoder.decrypt("") + key + StringDecoder.decrypt("");
        }
    }

    public final void updatePositions(NavigableSet<AdTypeChecker> set, int startPosition) {
        if (set == null) return;
        int index = startPosition;
        for (AdTypeChecker checker : set) {
            AdLoader loader = checker.loader;
            loader.setPosition(index++);
        }
    }

    public boolean isAvailable(AdLoader loader) {
        return loader != null && loader.getCacheType() == 0 && !loader.isReserved();
    }

    public void removeExpired(NavigableSet<AdTypeChecker> set) {
        if (set == null) {
            return;
        }
        boolean changed = false;
        int lastGap = -1;

        for (AdTypeChecker checker : set) {
            AdLoader loader = checker.loader;
            lastGap = loader.getSlotType();

            if (checker.isExpired()) {
                boolean removed = set.remove(checker);
                StringDecoder.decrypt("");
                String sb = StringDecoder.decrypt("") + loader.getTag()
                        + StringDecoder.decrypt("") + loader.getSourceId()
                        + StringDecoder.decrypt("") + loader.getPriority()
                        + StringDecoder.decrypt("") + removed;

                if (removed) {
                    AdTypeChecker replacement = findHighestPriorityEntry(checker);
                    AdLoader replacementLoader = (replacement != null) ? replacement.loader : null;
                    logLoaderEvent(loader, replacementLoader);
                    recordStatistics(loader, 1);
                    changed = true;
                }
            } else if (loader.isInvalid()) {
                boolean removed = set.remove(checker);
                if (removed) {
                    recordStatistics(loader, 2);
                    changed = true;
                }
            }
        }

        if (changed && set.size() == 0) {
            onEmpty(lastGap);
        }
    }

    public void onEmpty(int i) {
    }

    public final AdTypeChecker selectBestEntry(AdRequest request, AdTypeChecker fallback, NavigableSet<AdTypeChecker> set) {
        String key = request.getKey();
        String tag = request.getTag();
        String alias = request.getAlias();
        boolean strict = request.isStrict();
        boolean checkExpired = request.isCheckExpired();

        if (TextUtils.isEmpty(tag) && TextUtils.isEmpty(alias)) {
            return fallback;
        }

        List<AdTypeChecker> candidates = new ArrayList();
        double baseScore = fallback.loader.getPriority();
        for (AdTypeChecker checker : set) {
            AdLoader loader = checker.loader;
            if (loader == null || checker.isExpired() || loader.isInvalid()) {
                continue;
            }
            if (checker == fallback) {
                continue;
            }
            if (!strict && isDebugEnabled() && isAvailable(loader)) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt("")).append(loader.getSourceId()).append(StringDecoder.decrypt("")).append(loader.getAdHandler() == null ? "" : loader.getAdHandler().getPositionKey()).append(StringDecoder.decrypt(""));
            } else if (checkExpired && AdCache.isExpired(loader)) {
                continue;
            } else if (baseScore != loader.getPriority()) {
                break;
            } else {
                if (candidates.size() == 0) {
                    candidates.add(fallback);
                }
                candidates.add(checker);
            }
        }

        if (candidates.size() <= 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt("")).append(fallback.loader.getSourceId());
            return fallback;
        }

        Collections.sort(candidates, (a, b) -> {
            boolean aTag = a.loader.getTag().equals(tag);
            boolean bTag = b.loader.getTag().equals(tag);
            boolean aAlias = a.loader.getAlias() != null && a.loader.getAlias().equals(alias);
            boolean bAlias = b.loader.getAlias() != null && b.loader.getAlias().equals(alias);

            if (aTag && bTag) {
                return a.getCachedAt() < b.getCachedAt() ? -1 : 1;
            }
            if (aTag) return -1;
            if (bTag) return 1;
            if (aAlias && bAlias) {
                return a.getCachedAt() < b.getCachedAt() ? -1 : 1;
            }
            if (aAlias) return -1;
            if (bAlias) return 1;
            return a.getCachedAt() < b.getCachedAt() ? -1 : 1;
        });

        logSortedEntries(candidates, key, tag, alias);
        AdTypeChecker best = candidates.get(0);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt("")).append(best.loader.getTag()).append(StringDecoder.decrypt("")).append(best.loader.getSourceId());
        return best;
    }

    public final void logSortedEntries(List<AdTypeChecker> list, String a, String b, String c) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decrypt(""));
        sb.append(a);
        sb.append(StringDecoder.decrypt(""));
        sb.append(StringDecoder.decrypt(""));
        sb.append(b);
        sb.append(StringDecoder.decrypt(""));
        sb.append(c);
        sb.append(StringDecoder.decrypt(""));
        sb.append(StringDecoder.decrypt(""));

        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decrypt(""), Locale.CHINA);

        for (AdTypeChecker checker : list) {
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt(""));
            sb.append(checker.loader.getTag());
            sb.append(StringDecoder.decrypt(""));
            sb.append(checker.loader.getAlias());
            sb.append(StringDecoder.decrypt(""));
            sb.append(checker.loader.getSourceId());
            sb.append(StringDecoder.decrypt(""));
            sb.append(checker.loader.getSource().getSourceType());
            sb.append(StringDecoder.decrypt(""));
            sb.append(checker.loader.getScore());
            sb.append(StringDecoder.decrypt(""));
            sb.append(checker.getCachedAt());
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt(""));
        }

        sb.append(StringDecoder.decrypt(""));
    }

    public final void recordStatistics(AdLoader loader, int reportEvent) {
        AdPositionConfig statisticsBean;
        if (loader == null) {
            return;
        }
        statisticsBean = loader.getStatisticsAdBean();
        String adHandlerName = null;
        if (loader.getAdHandler() != null) {
            adHandlerName = loader.getAdHandler().getCacheKey();
        }
        if (!TextUtils.isEmpty(adHandlerName)) {
            statisticsBean.setIconUrl(describeLoaderSet(adHandlerName));
        }
        EventReporter3.reportEvent(statisticsBean, adHandlerName, reportEvent, loader.getSourceId());
    }

    public final void logLoaderEvent(AdLoader adLoader, AdLoader adLoader2) {
        if (!AdConfigManager.getInstance().isDebugMode()) {
            StringDecoder.decrypt("");
            String sb = StringDecoder.decrypt("") +
                    adLoader.getSource().getSourceType() +
                    StringDecoder.decrypt("") +
                    adLoader.getTag() +
                    " " +
                    adLoader.getSourceId() +
                    " " +
                    adLoader.getPriority() +
                    StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            String sb2 = StringDecoder.decrypt("") +
                    adLoader.getTag() +
                    " " +
                    adLoader.getSourceId() +
                    StringDecoder.decrypt("");
        } else {
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            if (adLoader != null && adLoader.getCacheType() == 0) {
                StringDecoder.decrypt("");
                String sb3 = StringDecoder.decrypt("") +
                        adLoader.getSource().getSourceType() +
                        StringDecoder.decrypt("") +
                        adLoader.getTag() +
                        " " +
                        adLoader.getSourceId() +
                        " " +
                        adLoader.getPriority() +
                        StringDecoder.decrypt("");
                if (adLoader.getAdHandler() != null) {
                    ChainHelperHolder.linkLoaders(adLoader, adLoader2);
                } else {
                    StringDecoder.decrypt("");
                    StringDecoder.decrypt("");
                }
                StringDecoder.decrypt("");
                String sb5 = StringDecoder.decrypt("") +
                        adLoader.getSource().getSourceType() +
                        StringDecoder.decrypt("") +
                        adLoader.getTag() +
                        " " +
                        adLoader.getSourceId() +
                        " " +
                        adLoader.getPriority() +
                        StringDecoder.decrypt("");
            } else {
                StringDecoder.decrypt("");
                String sb6 = StringDecoder.decrypt("") +
                        adLoader.getSource().getSourceType() +
                        StringDecoder.decrypt("") +
                        adLoader.getTag() +
                        " " +
                        adLoader.getSourceId() +
                        " " +
                        adLoader.getPriority() +
                        StringDecoder.decrypt("");
            }
        }
    }

    public final void trimToLimit(NavigableSet<AdTypeChecker> navigableSet, AdLoader adLoader) {
        if (this.closed) return;
        if (navigableSet == null || navigableSet.size() < 1) return;

        AdLoader adLoader2 = (adLoader == null) ? navigableSet.first().loader : adLoader;

        int i = AdConfigManager.getInstance().getMaxSize();
        if (navigableSet.size() <= i) return;

        NavigableSet<AdTypeChecker> navigableSet2 = new ConcurrentSkipListSet<>();

        StringDecoder.decrypt("");
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decrypt("")).append(i).append(StringDecoder.decrypt("")).append(navigableSet.size());

        AdTypeChecker sentinel = navigableSet.first();
        ArrayList<AdTypeChecker> candidates = new ArrayList();

        for (AdTypeChecker checker : navigableSet) {
            AdLoader loader = checker.loader;
            if (!loader.isTrimmable()) {
                navigableSet2.add(checker);
                continue;
            }
            if (checker.isExpired()) {
                boolean removed = navigableSet.remove(checker);
                StringDecoder.decrypt("");
                String sb2 = StringDecoder.decrypt("") + loader.getTag() + StringDecoder.decrypt("") +
                        loader.getSourceId() + StringDecoder.decrypt("") + loader.getPriority() +
                        StringDecoder.decrypt("") + removed + StringDecoder.decrypt("") + Integer.toHexString(checker.hashCode());
                logLoaderEvent(loader, sentinel.loader);
            } else if (loader.getCacheType() == 0 && !loader.isInvalid()) {
                candidates.add(checker);
            } else {
                navigableSet2.add(checker);
            }
        }

        Collections.sort(candidates, (a, b) -> {
            if (a.loader.getScore() > b.loader.getScore()) return -1;
            if (a.loader.getScore() < b.loader.getScore()) return 1;
            return (a.getCachedAt() <= b.getCachedAt()) ? 1 : -1;
        });

        StringDecoder.decrypt("");
        StringBuilder sb2 = new StringBuilder();
        sb2.append(StringDecoder.decrypt("")).append(candidates.size());

        if (candidates.size() > i) {
            int kept = 0;
            for (AdTypeChecker checker : candidates) {
                kept++;
                if (kept <= i) {
                    navigableSet2.add(checker);
                    continue;
                }
                AdLoader loader = checker.loader;
                boolean handlerMatches = (adLoader2.getAdHandler() != null) && adLoader2.getAdHandler().containsLoader(loader);
                boolean secondaryMatches = (loader.getSecondaryHandler() != null) && loader.getSecondaryHandler().containsLoader(loader);
                if (handlerMatches || secondaryMatches || loader.getRetainCount() > 0) {
                    navigableSet2.add(checker);
                    StringDecoder.decrypt("");
                    String sb3 = StringDecoder.decrypt("") + loader.getTag() + StringDecoder.decrypt("") +
                            loader.getSourceId() + StringDecoder.decrypt("") + loader.getPriority() +
                            StringDecoder.decrypt("") + Integer.toHexString(checker.hashCode());
                } else {
                    boolean removed = navigableSet.remove(checker);
                    StringDecoder.decrypt("");
                    String sb4 = StringDecoder.decrypt("") + loader.getTag() + StringDecoder.decrypt("") +
                            loader.getSourceId() + StringDecoder.decrypt("") + loader.getPriority() +
                            StringDecoder.decrypt("") + removed + StringDecoder.decrypt("") + Integer.toHexString(checker.hashCode());
                    logLoaderEvent(loader, sentinel.loader);
                }
            }
        } else {
            navigableSet2.addAll(candidates);
        }

        if (navigableSet2.size() > 0 && navigableSet2.size() != navigableSet.size()) {
            navigableSet.clear();
            navigableSet.addAll(navigableSet2);
        }

        if (AppBootstrap.isUserEnabled()) {
            for (AdTypeChecker checker : navigableSet) {
                AdLoader loader = checker.loader;
                StringDecoder.decrypt("");
                StringBuilder sb4 = new StringBuilder();
                sb4.append(StringDecoder.decrypt("")).append(loader.getTag()).append(StringDecoder.decrypt(""))
                        .append(loader.getSourceId()).append(StringDecoder.decrypt("")).append(Integer.toHexString(checker.hashCode()))
                        .append(StringDecoder.decrypt("")).append(loader.getCacheType() == 0).append(StringDecoder.decrypt(""))
                        .append((SystemClock.elapsedRealtime() - checker.getCachedAt()) / 1000)
                        .append(StringDecoder.decrypt("")).append(loader.getScore());
            }
        }
    }

    public void removeLoader(String str, AdLoader adLoader) {
        String sb = StringDecoder.decrypt("") + str;
        if (str == null) {
            return;
        }
        if (this.loaderSets.containsKey(str)) {
            NavigableSet<AdTypeChecker> navigableSet = this.loaderSets.get(str);
            if (AppBootstrap.isUserEnabled()) {
                String str2 = StringDecoder.decrypt("") + str + StringDecoder.decrypt("") + navigableSet.toString();
            }
            if (navigableSet.isEmpty()) {
                return;
            }
            AdTypeChecker adTypeChecker = AdTypeChecker.create(adLoader, adLoader.getCacheTime());
            boolean remove = navigableSet.remove(adTypeChecker);
            String str3 = StringDecoder.decrypt("") + remove;
            if (remove) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(StringDecoder.decrypt("")).append(str).append(StringDecoder.decrypt("")).append(adLoader.getSourceId()).append(StringDecoder.decrypt("")).append(adLoader.getAdHandler() == null ? "" : adLoader.getAdHandler().getPositionKey()).append(StringDecoder.decrypt(""));
                if (AppBootstrap.isUserEnabled()) {
                    String str4 = StringDecoder.decrypt("") + str + StringDecoder.decrypt("") + navigableSet.toString();
                    return;
                }
                return;
            }
            rebuildSet(str, navigableSet, adTypeChecker);
            if (AppBootstrap.isUserEnabled()) {
                String str5 = StringDecoder.decrypt("") + str + StringDecoder.decrypt("") + this.loaderSets.get(str).toString();
            }
        }
    }

    public final void rebuildSet(String str, NavigableSet<AdTypeChecker> navigableSet, AdTypeChecker adTypeChecker) {
        if (adTypeChecker == null) {
            return;
        }
        String str2 = StringDecoder.decrypt("") + adTypeChecker.loader.getSourceId();
        ArrayList arrayList = new ArrayList(navigableSet);
        Iterator it = arrayList.iterator();
        AdTypeChecker item = null;
        while (it.hasNext()) {
            AdTypeChecker next = (AdTypeChecker) it.next();
            if (next.loader == adTypeChecker.loader) {
                item = next;
                break;
            }
        }
        if (item != null) {
            arrayList.remove(item);
        }
        this.loaderSets.put(str, new ConcurrentSkipListSet(arrayList));
    }

    public AdLoader findMatchingLoader(String str, String str2, int i) {
        if (str2 == null) {
            return null;
        }
        if (this.loaderSets.containsKey(str)) {
            NavigableSet<AdTypeChecker> navigableSet = this.loaderSets.get(str);
            if (navigableSet == null) {
                return null;
            }
            for (AdTypeChecker item : navigableSet) {
                if (!item.isExpired()) {
                    AdLoader adLoader = item.loader;
                    if (adLoader != null && !adLoader.isInvalid() && str2.equals(adLoader.getRequestId()) && matchesType(adLoader, i)) {
                        return adLoader;
                    }
                }
            }
            return null;
        }
        return null;
    }

    public final boolean matchesType(AdLoader adLoader, int i) {
        if (i == 1) {
            if (adLoader.isExpressType()) {
                return true;
            }
            return adLoader.isTemplateType();
        }
        if (adLoader.isExpressType()) {
            return false;
        }
        return !adLoader.isTemplateType();
    }

    public boolean hasAnyLoader(String str) {
        return hasLoader(str, null, null, !isDebugEnabled());
    }

    public boolean hasMatchingLoader(String str, String str2, String str3) {
        return hasLoader(str, str2, str3, !isDebugEnabled());
    }

    public Set<AdTypeChecker> getLoaderSet(String str, boolean z) {
        if (str == null) {
            return null;
        }
        if (!this.loaderSets.containsKey(str)) {
            return null;
        }
        NavigableSet<AdTypeChecker> navigableSet = this.loaderSets.get(str);
        if (z && navigableSet != null && navigableSet.size() > 0) {
            removeExpired(navigableSet);
        }
        return navigableSet;
    }

    public Set<AdTypeChecker> peekLoaderSet(String str) {
        return getLoaderSet(str, false);
    }

    public final AdTypeChecker findHighestPriorityEntry(AdTypeChecker adTypeChecker) {
        NavigableSet<AdTypeChecker> navigableSet;
        String str = "";
        String str2 = adTypeChecker.loader.getAdHandler() != null ? StringDecoder.decrypt("") + adTypeChecker.loader.getAdHandler().getGroupKey() : "";
        String str3 = adTypeChecker.loader.getAdHandler() != null ? StringDecoder.decrypt("") + adTypeChecker.loader.getAdHandler().getSceneKey() : "";
        if (adTypeChecker.loader.getAdHandler() != null) {
            str = adTypeChecker.loader.getAdHandler().getPositionKey();
        }
        AdTypeChecker highestEntry = null;
        try {
            for (String str4 : this.loaderSets.keySet()) {
                if ((str4.equals(str2) || str4.equals(str3) || str4.equals(str)) && (navigableSet = this.loaderSets.get(str4)) != null && navigableSet.size() != 0) {
                    if (highestEntry == null) {
                        highestEntry = navigableSet.first();
                    } else if (highestEntry.loader.getScore() < navigableSet.first().loader.getScore()) {
                        highestEntry = navigableSet.first();
                    }
                }
            }
        } catch (NoSuchElementException unused) {
        }
        return highestEntry;
    }

    public String describeLoaderSet(String str) {
        StringBuilder sb = new StringBuilder(StringDecoder.decrypt(""));
        NavigableSet<AdTypeChecker> navigableSet = this.loaderSets.get(str);
        if (navigableSet != null) {
            sb.append(StringDecoder.decrypt(""));
            sb.append(str);
            sb.append(StringDecoder.decrypt(""));
            for (AdTypeChecker adTypeChecker : navigableSet) {
                sb.append(adTypeChecker.loader.getSourceId());
                sb.append(StringDecoder.decrypt(""));
            }
        }
        return sb.toString();
    }

    public int countLoaders(String str, boolean z) {
        if (str == null) {
            return 0;
        }
        if (this.loaderSets.containsKey(str)) {
            NavigableSet<AdTypeChecker> navigableSet = this.loaderSets.get(str);
            if (navigableSet != null && !navigableSet.isEmpty()) {
                removeExpired(navigableSet);
            }
            ArrayList arrayList = new ArrayList();
            if (navigableSet != null) {
                for (AdTypeChecker item : navigableSet) {
                    AdLoader adLoader = item.loader;
                    if (adLoader != null) {
                        if (z) {
                            arrayList.add(item);
                        } else if (!isAvailable(adLoader)) {
                            arrayList.add(item);
                        }
                    }
                }
            }
            return arrayList.size();
        }
        return 0;
    }

    public void addLoader(String key, AdLoader loader) {
        if (loader == null) return;

        if (!loader.isLoaded()) {
            if (AppBootstrap.isUserEnabled()) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt(""))
                        .append(loader.getSourceId()).append(StringDecoder.decrypt(""))
                        .append(loader.getAdHandler() != null ? loader.getAdHandler().getPositionKey() : "")
                        .append(StringDecoder.decrypt(""));
            }
            return;
        }

        if (loader.isInvalid()) {
            if (AppBootstrap.isUserEnabled()) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt(""))
                        .append(loader.getSourceId()).append(StringDecoder.decrypt(""))
                        .append(loader.getAdHandler() != null ? loader.getAdHandler().getPositionKey() : "")
                        .append(StringDecoder.decrypt(""));
            }
            return;
        }

        boolean trim = true;
        XYAdHandler handler = loader.getAdHandler();

        if (handler != null) {
            if (handler.isStopped() || handler.isDisabled()) {
                loader.clearStrategy();
            } else if (handler.useSlotStrategy()) {
                loader.applySlotStrategy();
                trim = false;
            } else if (handler.usePoolStrategy()) {
                loader.applyPoolStrategy();
                trim = false;
            }
        }

        AdLoader adLoader = loader.getCachedLoader();

        NavigableSet<AdTypeChecker> navigableSet;
        if (this.loaderSets.containsKey(key)) {
            navigableSet = this.loaderSets.get(key);
            if (navigableSet == null) {
                navigableSet = new ConcurrentSkipListSet();
            }
        } else {
            navigableSet = new ConcurrentSkipListSet();
            this.loaderSets.put(key, navigableSet);
        }

        navigableSet.add(AdTypeChecker.createNow(adLoader));

        if (AppBootstrap.isUserEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt(""))
                    .append(adLoader.getSourceId()).append(StringDecoder.decrypt(""))
                    .append(adLoader.getAdHandler() == null ? "" : adLoader.getAdHandler().getPositionKey())
                    .append(StringDecoder.decrypt(""));
        }

        if (trim) {
            trimToLimit(navigableSet, loader);
        }

        int localStartPosition = 0;
        if (handler != null && handler.isLocalFirst()) {
            if (loader.getLocalAd() != null) {
                localStartPosition = 1;
            }
        }

        updatePositions(navigableSet, localStartPosition);

        if (AppBootstrap.isUserEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decrypt("")).append(key).append(StringDecoder.decrypt(""))
                    .append(adLoader.getSourceId()).append(StringDecoder.decrypt(""))
                    .append(adLoader.getPriority()).append(StringDecoder.decrypt(""))
                    .append(adLoader.getAdHandler() != null ? adLoader.getAdHandler().getPositionKey() : "")
                    .append(StringDecoder.decrypt(""));
        }

        this.loaderSets.put(key, navigableSet);

        if (AppBootstrap.isUserEnabled()) {
            String str5 = StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + navigableSet.toString();
        }
    }

    public Collection<? extends SortedSet<AdTypeChecker>> getAllLoaderSets() {
        return this.loaderSets.values();
    }

    // ---- the layer's pools: by source, by ad type, cached, by position; the source pool is the shared one ----

    public static AdLoaderFactory2 getSourcePool() {
        return defaultLoaderFactory();
    }

    public static AdCallback2 getTypePool() {
        return defaultCallback();
    }

    public static AdLoaderRegistry getCachePool() {
        return defaultRegistry();
    }

    public static ChainPipeline getPositionPool() {
        return defaultPipeline();
    }

    /** The pools AdManager2 recycles unshown high-price ads from: the source pool first, the cache pool after. */
    public static AdLoaderFactory2 getPriorityPool() {
        return getSourcePool();
    }

    public static AdLoaderRegistry getFallbackPool() {
        return getCachePool();
    }

    public static AdLoaderPool getInstance() {
        return (AdLoaderPool) defaultLoaderFactory();
    }

    public static AdCallback2 getDefault() {
        return getTypePool();
    }

    public static AdLoaderPool getSharedInstance() {
        return getInstance();
    }

    public Collection<? extends SortedSet<AdTypeChecker>> getLoaderSets() {
        return getAllLoaderSets();
    }

    /** A loader of the pool kept under the key for the request (id) and ad type; taken out when remove is set. */
    public AdLoader findLoader(String key, String requestId, int type, boolean remove) {
        AdLoader loader = findMatchingLoader(key, requestId, type);
        if (loader != null && remove) {
            removeLoader(key, loader);
        }
        return loader;
    }

    public AdLoader peekLoader(String key, String requestId, int type) {
        return findLoader(key, requestId, type, false);
    }

    /** Takes the pool's best loader under the key. */
    public AdLoader pollLoaderAt(String key) {
        return pollLoader(AdRequest.AdRequestFactory.create(key).setRetry(true).build());
    }

    public AdLoader acquireLoaderByKey(String key) {
        return pollLoaderAt(key);
    }

    public boolean hasCache(String key) {
        return hasAnyLoader(key);
    }

    public boolean isPoolAvailable(String key) {
        return hasAnyLoader(key);
    }

    public int countOf(String key, boolean all) {
        return countLoaders(key, all);
    }

    public boolean isUnavailable(AdLoader loader) {
        return isAvailable(loader);
    }
}
