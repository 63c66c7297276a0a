/*
 * Wraps an AdLoader so loaders can be sorted by price. compareTo puts higher ecpm first and breaks
 * ties by creation order, using a sequence number that each wrapper draws from a shared counter
 * when it is built.
 */
package unnamed;

import android.os.Build;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * 广告加载器包装类，用于优先级排序
 */
public class AdLoaderWrapper implements Comparable {

    /**
     * 广告加载器
     */
    public final AdLoader loader;

    /**
     * Shared by every wrapper. incrementAndGet gives each new instance a unique, rising number,
     * even when wrappers are built on several threads.
     */
    private static final java.util.concurrent.atomic.AtomicLong SEQUENCE = new java.util.concurrent.atomic.AtomicLong();
    private final long sequence = SEQUENCE.incrementAndGet();

    public AdLoaderWrapper(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(Object another) {
        // The raw Comparable cast throws ClassCastException if the other object is not an
        // AdLoaderWrapper.
        AdLoaderWrapper obj = (AdLoaderWrapper) another;
        int result = comparePrice(obj);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    @Override
    public String toString() {
        return StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt("")+ loader.getAdType() +StringDecoder.decrypt("")+ loader.getAdId()+StringDecoder.decrypt("")+ loader.getSource().getSourceType()+StringDecoder.decrypt("")+ loader.getPriority() +"}";


    }

    /**
     * 按ecpm从高到低比较广告加载器; equal ecpm: the wrapper made first comes first
     *
     * @return 优先级顺序
     */
    public int comparePrice(AdLoaderWrapper obj) {
        AdLoader loader0 = loader, loader1 = obj.loader;

        // Two wrappers over the same loader compare equal even though their sequences differ.
        if (loader0 == loader1) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return 0;
        }

        double price0 = loader0.getEcpm();
        double price1 = loader1.getEcpm();

        // A negative return sorts this wrapper first: ecpm 5.0 against 3.0 gives -1, so the 5.0
        // loader leads. A NaN ecpm fails both tests and falls through to the sequence tie-break.
        if (price0 > price1) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return -1;
        } else if (price0 < price1) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 1;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // With equal ecpm, the smaller sequence, meaning the earlier-built wrapper, sorts first,
        // so ties keep a fixed order across sorts.
        return Long.compare(sequence, obj.sequence);
    }
}
