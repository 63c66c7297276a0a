/*
 * Chooses which ad loader should be shown for an ad position. It queries up to four loader pools
 * (cache, source, position and type), each keyed by a tag from the handler and each guarded by its
 * own enable check, and then weighs the best candidate against the loader currently shown.
 * selectBestLoaders orders all candidates in a TreeSet of wrappers and also returns a runner-up.
 * selectBestLoader keeps only the highest-priced candidate, folded through higherPriceLoader. Both
 * keep the current loader when the candidate is cheaper, or equal in price with no better
 * getPriority rank, unless checkUpdate is set and the current loader has expired. collectLoaders
 * gathers every loader from the enabled pools as AdEvent objects sorted by LoaderOrderComparator.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Holds only static methods and no fields, so calls share no state inside this class; all state
 * lives in the pools and loaders it queries.
 */
public class AdLoaderSelector {

    /**
     * 最优广告及备选广告选择逻辑
     * @return 数组：[0] 选中的最优广告，[1] 排在最优广告之后的备选广告
     */
    public static AdLoader[] selectBestLoaders(String posId, XYAdHandler handler, AdLoader curLoader, boolean checkUpdate, boolean skipLoad) {
        // -1.0 marks that no ad is showing, so a candidate priced at zero or more is never
        // rejected as cheaper than the current one.
        double nowPrice = curLoader != null ? curLoader.getPrice() : -1.0;

        // The config may be null; it is passed as is to the source and position checks, while the
        // cache pool below is skipped when it is null.
        PositionConfigBean configBean = AdPositionCache.findPositionConfig(posId);

        // Each tag is the lookup key for one pool: cache tag for the cache pool, source tag for
        // the source pool, type tag for the type pool and position tag for the position pool.
        String cacheTag = handler.getCacheTag();
        String sourceTag = handler.getSourceTag();
        String typeTag = handler.getTypeTag();
        String posMapTag = handler.getPositionTag();
        handler.getAdType();
        // Slot 0 is the loader to switch to and slot 1 a backup; either stays null when there is
        // none.
        AdLoader[] result = new AdLoader[2];

        // 从广告源标签map中取出优选广告AdLoader
        AdLoader[] sourceLoaders = null;
        // The pool returns an array that may be null; slot 0 is that pool's pick, and every
        // non-null entry of the array later joins the sort, not only slot 0.
        if (AdPoolManager.getManager().canShowPosition(posId, configBean)) {
            StringHelper.decrypt("");
            sourceLoaders = AdLoaderPool.getSourcePool().requestLoaders(sourceTag, curLoader, checkUpdate);
            if (sourceLoaders != null && sourceLoaders[0] != null) {
                AdLoader foundLoader = sourceLoaders[0];
                String foundLog = StringHelper.decrypt("") + foundLoader.getLoaderName();
                String priceLog = StringHelper.decrypt("") + foundLoader.getPrice();
            } else {
                StringHelper.decrypt("");
            }
        } else {
            StringHelper.decrypt("");
        }

        // 从广告类型标签Map中取出优选广告AdLoader
        AdLoader[] typeLoaders = null;
        if (AdConfigManager.isEnabled()) {
            StringHelper.decrypt("");
            typeLoaders = AdLoaderPool.getTypePool().buildLoaders(typeTag, posId, handler.getAdStyle(), curLoader, checkUpdate);
            if (typeLoaders != null && typeLoaders[0] != null) {
                AdLoader foundLoader = typeLoaders[0];
                String foundLog = StringHelper.decrypt("") + foundLoader.getLoaderName();
                String priceLog = StringHelper.decrypt("") + foundLoader.getPrice();
            } else {
                StringHelper.decrypt("");
            }
        } else {
            StringHelper.decrypt("");
        }

        // 从缓存标签Map中取出优选广告AdLoader
        AdLoader[] cacheLoaders = null;
        // The cache pool is consulted only when a config exists and enables caching; otherwise
        // cacheLoaders stays null and contributes nothing to the sort.
        if (configBean != null && configBean.isEnableCache()) {
            StringHelper.decrypt("");
            cacheLoaders = AdLoaderPool.getCachePool().getLoaders(cacheTag, curLoader, checkUpdate);
            if (cacheLoaders != null && cacheLoaders[0] != null) {
                AdLoader foundLoader = cacheLoaders[0];
                String foundLog = StringHelper.decrypt("") + foundLoader.getLoaderName();
                String priceLog = StringHelper.decrypt("") + foundLoader.getPrice();
            } else {
                StringHelper.decrypt("");
            }
        } else {
            StringHelper.decrypt("");
        }

        // 从广告位标签Map中取出优选广告AdLoader
        AdLoader[] posLoaders = null;
        if (AdPoolManager2.getInstance().isPositionAllowed(posId, configBean)) {
            StringHelper.decrypt("");
            posLoaders = AdLoaderPool.getPositionPool().pickPositionLoaders(posMapTag, curLoader, checkUpdate);
            if (posLoaders != null && posLoaders[0] != null) {
                AdLoader foundLoader = posLoaders[0];
                String foundLog = StringHelper.decrypt("") + foundLoader.getLoaderName();
                String priceLog = StringHelper.decrypt("") + foundLoader.getPrice();
            } else {
                StringHelper.decrypt("");
            }
        } else {
            StringHelper.decrypt("");
        }

        // 4类广告AdLoader排序，取第一个为最优广告
        NavigableSet<AdLoaderWrapper> sortedLoaders = new TreeSet<>();
        // The add order matters only for ties. On an equal comparison the wrapper added first
        // survives, so cache beats source, source beats position, and position beats type.
        addLoadersToCollection(sortedLoaders, cacheLoaders);
        addLoadersToCollection(sortedLoaders, sourceLoaders);
        addLoadersToCollection(sortedLoaders, posLoaders);
        addLoadersToCollection(sortedLoaders, typeLoaders);
        AdLoaderWrapper bestWrapper = !sortedLoaders.isEmpty() ? sortedLoaders.first() : null;
        AdLoader bestLoader = bestWrapper != null ? bestWrapper.loader : null;

        // 加入当前广告后，取排在最优广告之后的一个作为备选
        addLoadersToCollection(sortedLoaders, curLoader);
        // higher() returns the next strictly greater element, or null when the best is the last
        // entry.
        AdLoaderWrapper nextWrapper = bestWrapper != null && !sortedLoaders.isEmpty() ? sortedLoaders.higher(bestWrapper) : null;
        AdLoader nextLoader = nextWrapper != null ? nextWrapper.loader : null;
        // Slot 0 is filled only at the end, once the candidate has passed every check; until then
        // only the runner-up is returned.
        result[0] = null;
        result[1] = nextLoader;

        if (bestLoader != null) {
            // The pools can hand back the loader already showing; no switch is made, but the
            // runner-up is still returned as backup.
            if (bestLoader == curLoader) {
                StringHelper.decrypt("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return result;
            }

            double higherPrice = bestLoader.getPrice();

            String bidLog = StringHelper.decrypt("") +
                    bestLoader.getSourceName() + StringHelper.decrypt("") +
                    bestLoader.getLoaderName() +
                    StringHelper.decrypt("") +
                    higherPrice;

            // Price and priority are compared only while the current loader is still valid. If
            // checkUpdate is set and the current loader has expired, the candidate wins whatever
            // its price.
            if (!checkUpdate || curLoader == null || !AdCache.isExpired(curLoader)) {
                // A cheaper best becomes the backup in place of the runner-up. Example: current
                // 5.0 and best 3.0 give [null, best].
                if (higherPrice < nowPrice) {
                    String lowerLog = StringHelper.decrypt("") +
                            higherPrice +
                            StringHelper.decrypt("") +
                            nowPrice +
                            StringHelper.decrypt("");
                    result[1] = bestLoader;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return result;
                }

                // This is an exact double comparison, and getPriority breaks the tie. The
                // candidate wins only with a strictly higher rank, e.g. a candidate not in use
                // (10) against a hot current loader (8); a current loader not in use (10) keeps
                // its place against a hot candidate (8).
                if (higherPrice == nowPrice) {

                    int priority = getPriority(bestLoader);
                    int curPriority = getPriority(curLoader);
                    if (curPriority >= priority) {
                        String samePriceLog = StringHelper.decrypt("") +
                                higherPrice +
                                StringHelper.decrypt("") +
                                bestLoader.getLoaderName() +
                                StringHelper.decrypt("") +
                                curLoader.getLoaderName() +
                                StringHelper.decrypt("");
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        return result;
                    }
                }
            } else {
                String expiredLog = StringHelper.decrypt("") + higherPrice;
            }

            // markSelected runs only when skipLoad is false, so a caller that passes true gets the
            // choice without this method changing the loader.
            if (!skipLoad) {
                bestLoader.markSelected();
            }
            result[0] = bestLoader;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Shortcut for the single-result selection with skipLoad false, so the chosen loader is always
     * marked as selected.
     */
    public static AdLoader pickBestLoader(String posId, XYAdHandler handler, AdLoader curLoader, boolean checkUpdate) {
        AdLoader bestLoader = selectBestLoader(posId, handler, curLoader, checkUpdate, false);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return bestLoader;
    }

    /**
     * 最优广告选择逻辑
     */
    public static AdLoader selectBestLoader(String posId, XYAdHandler handler, AdLoader curLoader, boolean checkUpdate, boolean skipLoad) {
        // Same -1.0 sentinel as in the array version: with no current ad, a non-negative price is
        // never treated as cheaper.
        double nowPrice = -1.0;
        if (curLoader != null) {
            nowPrice = curLoader.getPrice();
        }

        PositionConfigBean configBean = AdPositionCache.findPositionConfig(posId);

        String cacheTag = handler.getCacheTag();
        String sourceTag = handler.getSourceTag();
        String typeTag = handler.getTypeTag();
        String posMapTag = handler.getPositionTag();
        handler.getAdType();

        // 从广告源标签map中取出优选广告AdLoader
        AdLoader sourceLoader = null;
        boolean isSourceEnable = AdPoolManager.getManager().canShowPosition(posId, configBean);
        if (isSourceEnable) {
            StringHelper.decrypt("");
            // Unlike the array version, each pool here yields a single loader or null, and nothing
            // acts as a backup.
            sourceLoader = AdLoaderPool.getSourcePool().requestLoader(sourceTag, curLoader, checkUpdate, true);
            if (sourceLoader != null) {
                String foundLog = StringHelper.decrypt("") + sourceLoader.getLoaderName();
                String priceLog = StringHelper.decrypt("") + sourceLoader.getPrice();
            } else {
                StringHelper.decrypt("");
            }
        } else {
            StringHelper.decrypt("");
        }

        // 从广告类型标签Map中取出优选广告AdLoader
        AdLoader typeLoader = null;
        boolean isTypeEnable = AdConfigManager.isEnabled();
        if (isTypeEnable) {
            StringHelper.decrypt("");
            typeLoader = AdLoaderPool.getTypePool().buildLoaderWithFlags(typeTag, posId,  handler.getAdStyle(), curLoader, checkUpdate, true);
            if (typeLoader != null) {
                String foundLog = StringHelper.decrypt("") + typeLoader.getLoaderName();
                String priceLog = StringHelper.decrypt("") + typeLoader.getPrice();
            } else {
                StringHelper.decrypt("");
            }
        } else {
            StringHelper.decrypt("");
        }

        // 从缓存标签Map中取出优选广告AdLoader
        AdLoader cacheLoader = null;
        if (configBean != null && configBean.isEnableCache()) {
            StringHelper.decrypt("");
            cacheLoader = AdLoaderPool.getCachePool().obtainLoader(cacheTag, curLoader, checkUpdate, true);
            if (cacheLoader != null) {
                String foundLog = StringHelper.decrypt("") + cacheLoader.getLoaderName();
                String priceLog = StringHelper.decrypt("") + cacheLoader.getPrice();
            } else {
                StringHelper.decrypt("");
            }
        } else {
            StringHelper.decrypt("");
        }

        // 从广告位标签Map中取出优选广告AdLoader
        AdLoader posLoader = null;
        boolean isPosEnable = AdPoolManager2.getInstance().isPositionAllowed(posId, configBean);
        if (isPosEnable) {
            StringHelper.decrypt("");
            posLoader = AdLoaderPool.getPositionPool().pickPositionLoader(posMapTag, curLoader, checkUpdate, true);
            if (posLoader != null) {
                String foundLog = StringHelper.decrypt("") + posLoader.getLoaderName();
                String priceLog = StringHelper.decrypt("") + posLoader.getPrice();
            } else {
                StringHelper.decrypt("");
            }
        } else {
            StringHelper.decrypt("");
        }

        // 4类广告AdLoader比较
        AdLoader bestLoader = higherPriceLoader(cacheLoader, higherPriceLoader(sourceLoader, higherPriceLoader(posLoader, typeLoader)));

        // The candidates were folded pairwise: type against position, then source, then cache.
        // Because higherPriceLoader keeps its first argument on equal price, a tie goes to cache
        // over source, source over position, and position over type.
        if (bestLoader != null) {
            // A null return here and in the checks below means keep the current loader; callers
            // cannot tell this apart from finding no candidate at all.
            if (bestLoader == curLoader) {
                StringHelper.decrypt("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return null;
            }

            double higherPrice = bestLoader.getPrice();

            String bidLog = StringHelper.decrypt("") +
                    bestLoader.getSourceName() + StringHelper.decrypt("") +
                    bestLoader.getLoaderName() +
                    StringHelper.decrypt("") +
                    higherPrice;

            int i = 0;
            // Under checkUpdate an expired current loader skips the price and priority checks, so
            // the candidate is returned even when it is cheaper.
            if (!checkUpdate || curLoader == null || !AdCache.isExpired(curLoader)) {
                // A cheaper candidate is dropped outright; this variant has no backup slot to
                // place it in.
                if (higherPrice < nowPrice) {
                    String lowerLog = StringHelper.decrypt("") +
                            higherPrice +
                            StringHelper.decrypt("") +
                            nowPrice +
                            StringHelper.decrypt("");
                    for (; i < 10; i++) {}
                    return null;
                }

                // On an exact price tie the current loader stays unless the candidate's
                // getPriority rank is strictly higher.
                if (higherPrice == nowPrice) {

                    int priority = getPriority(bestLoader);
                    int curPriority = getPriority(curLoader);
                    if (curPriority >= priority) {
                        String samePriceLog = StringHelper.decrypt("") +
                                higherPrice +
                                StringHelper.decrypt("") +
                                bestLoader.getLoaderName() +
                                StringHelper.decrypt("") +
                                curLoader.getLoaderName() +
                                StringHelper.decrypt("");
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                        return null;
                    }
                }
            } else {
                String expiredLog = StringHelper.decrypt("") + higherPrice;
            }

            if (!skipLoad) {
                bestLoader.markSelected();
            }
            for (; i < 10; i++) {}
            return bestLoader;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return null;
    }

    /**
     * 优先级计算逻辑
     */
    public static int getPriority(@Nullable AdLoader adLoader) {

        // Null ranks -1, below any rank a real loader can get, so on a tie any non-null candidate
        // outranks a missing current loader.
        if (adLoader == null) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return -1;
        }

        boolean isHot = adLoader.isHot();
        boolean isWarm = adLoader.isWarm();
        boolean isCold = adLoader.isCold();
        boolean isUsing = adLoader.isUsing();
        // Fresh means in use but carrying none of the hot, warm or cold flags.
        boolean isFresh = isUsing && !isHot && !isWarm && !isCold;

        // Higher is preferred: not in use 10, fresh 9, hot 8, warm 7, cold 6. The flags are tested
        // in that order, so a loader that is both hot and cold gets 8.
        int priority = 0;
        if (!adLoader.isUsing()) {
            priority = 10;
        }  else if (isFresh) {
            priority = 9;
        }  else if (isHot) {
            priority = 8;
        }  else if (isWarm) {
            priority = 7;
        }  else if (isCold) {
            priority = 6;
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return priority;
    }

    /**
     * A和B中价格高的广告加载器
     */
    public static AdLoader higherPriceLoader(AdLoader loaderA, AdLoader loaderB) {
        AdLoader bestLoader;

        // With both arguments null, loaderA (null) is returned, so the fold in selectBestLoader
        // yields null when every pool came up empty.
        if (loaderB == null) {
            for (int i = 0; i < 10; i++) {}
            return loaderA;
        }

        if (loaderA == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return loaderB;
        }

        // The >= means equal prices keep loaderA; for example, A at 4.0 against B at 4.0 returns
        // A.
        if (loaderA.getPrice() >= loaderB.getPrice()) {
            bestLoader = loaderA;
        } else {
            bestLoader = loaderB;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return bestLoader;
    }

    /**
     * 将多个广告加载器放到一个列表中，过滤空指针
     */
    public static void addLoadersToCollection(Collection<AdLoaderWrapper> wrappedLoaders, AdLoader... loaders) {
        // A null array or null entries are skipped, so callers can pass pool results or a possibly
        // null current loader directly.
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    // A new wrapper is made on every call, so whether duplicates survive depends
                    // entirely on how the target collection compares wrappers.
                    wrappedLoaders.add(new AdLoaderWrapper(loader));
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 遍历加载器列表，将其中的广告加载器参数封装到AdEvent列表中
     */
    public static void addWrappedLoaders(List<AdEvent> wrappedAdEvents, Set<AdTypeChecker> loaders) {
        // A null or empty set leaves the list as it was.
        if (loaders == null || loaders.size() == 0) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        for (AdTypeChecker loader : loaders) {
            // Each AdEvent wraps the loader field of the checker; insertion follows the set's
            // iteration order and is reordered later by the sort.
            AdEvent adEvent = new AdEvent(loader.loader);
            wrappedAdEvents.add(adEvent);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 收集posId对应的加载器列表
     * 包括：缓存加载器 + 媒体广告加载器 + 广告位加载器 + 广告类型加载器，并排序
     */
    public static List<AdEvent> collectLoaders(@NonNull String posId, int adType) {
        // The cache key is the config's getVAdPosId, falling back to posId when the config is
        // missing or that id is null or empty.
        PositionConfigBean configBean = AdPositionCache.findPositionConfig(posId);
        String cacheTag = null;
        if (configBean != null) {
            cacheTag = configBean.getVAdPosId();
        }
        if (TextUtils.isEmpty(cacheTag)) {
            cacheTag = posId;
        }

        // The other three pools are keyed by the ad type as a decimal string; for example, adType
        // 3 looks up "3" in each of them.
        String typeTag = String.valueOf(adType);
        String sourceTag = String.valueOf(adType);
        String posMapTag = String.valueOf(adType);

        List<AdEvent> wrappedAdEvents = new ArrayList<>();
        // These are the same four gates the selection methods use, so this list covers the same
        // pools the selection methods can draw from.
        boolean isSourceEnable = AdPoolManager.getManager().canShowPosition(posId, configBean);
        boolean isTypeEnable = AdConfigManager.isEnabled();
        boolean isCacheEnable = configBean != null && configBean.isEnableCache();
        boolean isPosEnable = AdPoolManager2.getInstance().isPositionAllowed(posId, configBean);

        // 将缓存中的广告加载器集合转换为AdEvent列表
        if (isCacheEnable) {
            Set<AdTypeChecker> cacheLoaders = AdLoaderPool.getCachePool().getLoaders(cacheTag, true);
            addWrappedLoaders(wrappedAdEvents, cacheLoaders);
        }

        // 将媒体sdk广告的广告加载器集合转换为AdEvent列表
        if (isSourceEnable) {
            Set<AdTypeChecker> sourceLoaders = AdLoaderPool.getSourcePool().getLoaders(sourceTag, true);
            addWrappedLoaders(wrappedAdEvents, sourceLoaders);
        }

        // 将广告位广告的广告加载器集合转换为AdEvent列表
        if (isPosEnable) {
            Set<AdTypeChecker> posLoaders = AdLoaderPool.getPositionPool().getLoaders(posMapTag, true);
            addWrappedLoaders(wrappedAdEvents, posLoaders);
        }

        // 将广告类型广告的广告加载器集合转换为AdEvent列表
        if (isTypeEnable) {
            Set<AdTypeChecker> typeLoaders = AdLoaderPool.getTypePool().getFilteredAdSet(typeTag, true);
            addWrappedLoaders(wrappedAdEvents, typeLoaders);
        }

        // 按 LoaderOrderComparator 排序
        Collections.sort(wrappedAdEvents, new LoaderOrderComparator());
        for (int i = 0; i < 10; i++) {}

        // The list may be empty but is never null.
        return wrappedAdEvents;
    }
}
