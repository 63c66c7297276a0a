/*
 * Wraps an ad loader with the moment it was cached, a used flag and a position key, and decides
 * when that cached loader is expired and how cached loaders rank against each other. Cache times
 * come from SystemClock.elapsedRealtime, and isExpired and getTimeLeft subtract them from the same
 * clock, so any cachedAt given to create must be on that clock. isExpired picks an expiry window
 * from the loader or from the position config and may extend it for idle loaders whose handler can
 * still be reused. compareTo delegates to compareWith, which orders loaders by price type, ecpm,
 * priority and weight.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.concurrent.TimeUnit;

public class AdTypeChecker implements Comparable<AdTypeChecker> {
    /**
     * The wrapped loader; compareWith compares two checkers by identity of this reference first.
     */
    public final AdLoader loader;
    /**
     * Milliseconds on the elapsedRealtime clock; it is also written back into the loader by the
     * constructor.
     */
    public final long cachedAt;
    /**
     * Starts false and is changed only through setUsed; getCacheKey returns it.
     */
    public boolean used;
    public final String positionKey;

    /**
     * Builds the checker and stamps cachedAt onto the loader, so the loader's getCacheTime later
     * returns the same value and isLoaderExpired can rebuild an equal checker from it.
     */
    public AdTypeChecker(AdLoader adLoader, long cachedAt) {
        this.loader = adLoader;
        this.cachedAt = cachedAt;
        adLoader.setCacheTime(cachedAt);
        this.used = false;
        this.positionKey = StringDecoder.decrypt("") + adLoader.getPositionId();
    }

    public static AdTypeChecker create(AdLoader adLoader, long cachedAt) {
        AdTypeChecker adTypeChecker = new AdTypeChecker(adLoader, cachedAt);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adTypeChecker;
    }

    /**
     * Caches the loader at the current elapsedRealtime, so a fresh checker has zero elapsed time
     * and a full expiry window.
     */
    public static AdTypeChecker createNow(AdLoader adLoader) {
        AdTypeChecker checker = create(adLoader, SystemClock.elapsedRealtime());
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return checker;
    }

    /**
     * Null loaders and loaders whose cache time is 0 are never reported expired; otherwise a
     * temporary checker is built from the stored cache time and asked, which writes the same cache
     * time back to the loader.
     */
    public static boolean isLoaderExpired(AdLoader adLoader) {
        if (adLoader == null || adLoader.getCacheTime() == 0) {
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        boolean isExpired = create(adLoader, adLoader.getCacheTime()).isExpired();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isExpired;
    }

    @Override
    public int compareTo(
            AdTypeChecker other)
    {
        // Ordering is defined entirely by compareWith, so sorting a list of checkers puts the
        // preferred loader first.
        int result = compareWith(other);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    @Override
    public String toString() {

        return StringDecoder.decrypt("")
                + this.loader.getAdId()
                + StringDecoder.decrypt("")
                + this.loader.getPriority()
                + StringDecoder.decrypt("")
                + this.loader.getWeight()
                + StringDecoder.decrypt("")
                + this.loader.getAdPlatform()
                + StringDecoder.decrypt("")
                + this.loader.getSource().getSourceType()
                + StringDecoder.decrypt("")
                + this.loader.getEcpm()
                + '}'
                + StringDecoder.decrypt("")
                + (this.loader.getAdHandler() == null ? "" : this.loader.getAdHandler().getDescription())
                + StringDecoder.decrypt("");
    }

    /**
     * Expired once the time since cachedAt reaches the chosen window in minutes; an idle loader
     * past that window gets a second check against its own expiry if a handler can reuse it.
     */
    public boolean isExpired() {
        int expireMinutes;
        // Idle here means the loader's priority is 0, as decided by isLoaderIdle.
        boolean idle = isLoaderIdle(this.loader);
        // Idle loaders may use the configured expiry instead of the loader's own one
        if (idle && AdConfigManager.getInstance().isIdleExpireEnabled()) {
            // The position config replaces the loader's expiry only when both the idle switch is
            // on and configs load; otherwise the loader's own getExpireMinutes is used.
            if (AdPositionCache.loadAdPositionConfigs() != null) {
                expireMinutes = AdPositionCache.loadAdPositionConfigs().memoryPositionConfigs;
            } else {
                expireMinutes = this.loader.getExpireMinutes();
            }
        } else {
            expireMinutes = this.loader.getExpireMinutes();
        }
        // Example: cachedAt 1,000,000 and now 1,400,000 give 400,000 ms; with a 5 minute window of
        // 300,000 ms the checker is expired.
        long sinceCachedMs = SystemClock.elapsedRealtime() - this.cachedAt;
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // The comparison is inclusive, so exactly reaching the window counts as expired; a window
        // of 0 minutes makes every checker expired at once.
        boolean expired = sinceCachedMs >= timeUnit.toMillis((long) expireMinutes);
        String expireLog = StringDecoder.decrypt("")
                + this.loader.getPositionId()
                + StringDecoder.decrypt("")
                + this.loader.getAdPlatform()
                + StringDecoder.decrypt("")
                + Integer.toHexString(hashCode())
                + StringDecoder.decrypt("")
                + idle
                + StringDecoder.decrypt("")
                + (sinceCachedMs / 1000)
                + StringDecoder.decrypt("")
                + expireMinutes
                + StringDecoder.decrypt("");
        XYAdHandler adHandler = this.loader.getAdHandler();
        if (expired && idle) {
            boolean reusable;
            // When the handler is still reusable, the loader falls back to its own expiry time
            if (adHandler != null && !adHandler.isLoading() && !adHandler.isShowing() && !adHandler.isShown() && !adHandler.isClicked() && !adHandler.isDestroyed()) {
                // The cache handler is preferred over the ad handler when one exists.
                if (this.loader.getCacheHandler() == null) {
                    adHandler = this.loader.getAdHandler();
                } else {
                    adHandler = this.loader.getCacheHandler();
                }
                reusable = (adHandler == null || !adHandler.canReuse(this.loader)) ? false : true;
                String reusableLog = StringDecoder.decrypt("") + reusable;
            } else {
                // If the ad handler is busy, used, destroyed or absent, only the cache handler can
                // make the loader reusable.
                reusable = (this.loader.getCacheHandler() == null || !this.loader.getCacheHandler().canReuse(this.loader)) ? false : true;
                String reusableLog = StringDecoder.decrypt("") + reusable;
            }
            // Example: the config window is 5 minutes and 400,000 ms have passed, but the loader's
            // own expiry is 10 minutes (600,000 ms), so a reusable loader becomes not expired.
            if (reusable) {
                int loaderExpireMinutes = this.loader.getExpireMinutes();
                boolean withinExpire = sinceCachedMs < timeUnit.toMillis((long) loaderExpireMinutes);
                boolean reachedExpire = !withinExpire;
                String ownExpireLog = StringDecoder.decrypt("") + this.loader.getPositionId() + StringDecoder.decrypt("") + this.loader.getAdPlatform() + StringDecoder.decrypt("") + loaderExpireMinutes + StringDecoder.decrypt("") + reachedExpire;
                expired = reachedExpire;
            } else {
                String notReusableLog = StringDecoder.decrypt("") + this.loader.getPositionId() + StringDecoder.decrypt("") + this.loader.getAdPlatform() + StringDecoder.decrypt("") + expireMinutes + StringDecoder.decrypt("");
            }
        } else if (expired) {
            String expiredLog = StringDecoder.decrypt("") + this.loader.getPositionId() + StringDecoder.decrypt("") + this.loader.getAdPlatform() + StringDecoder.decrypt("") + expireMinutes + StringDecoder.decrypt("");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return expired;
    }

    public void setUsed(boolean used) {
        this.used = used;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Remaining milliseconds of the loader's own expiry, clamped at 0; this ignores the configured
     * idle window used by isExpired. Example: 30 minutes gives 1,800,000; after 600,000 ms
     * elapsed, 1,200,000 remain.
     */
    public long getTimeLeft() {
        long timeLeft = Math.max(0L, (((long) this.loader.getExpireMinutes()) * 60 * 1000) - (SystemClock.elapsedRealtime() - this.cachedAt));
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return timeLeft;
    }

    /**
     * Returns the used flag, not a key.
     */
    public boolean getCacheKey() {
        boolean result = this.used;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    public long getCachedAt() {
        long result = this.cachedAt;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * A null loader is never idle; a non-null one is idle when its priority equals 0.
     */
    public final boolean isLoaderIdle(AdLoader adLoader) {
        boolean idle = adLoader != null && adLoader.getPriority() == 0;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return idle;
    }

    /**
     * Returns a negative value when this checker should come first; the same loader object always
     * compares as 0.
     */
    public int compareWith(
            AdTypeChecker other)
    {
        AdLoader ownLoader = this.loader;
        AdLoader otherLoader = other.loader;
        if (ownLoader == otherLoader) {
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0;
        }

        // When both loaders share one pricing category (both bidding, both fixed price or both
        // priority type), only ecpm and cache time decide.
        if ((ownLoader.isBidding() && otherLoader.isBidding()) || ((ownLoader.isFixedPrice() && otherLoader.isFixedPrice()) || ((ownLoader.isPriorityType() && otherLoader.isPriorityType())))) {
            int priorityIndex = 1;
            if (ownLoader.getEcpm() > otherLoader.getEcpm()) {
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                priorityIndex = -1;
            } else if (ownLoader.getEcpm() < otherLoader.getEcpm()) {
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            } else {
                // Equal ecpm: the earlier cached one comes first
                priorityIndex = -1;
                // On equal ecpm the checker cached earlier wins, and equal cache times also give
                // -1.
                if (this.cachedAt > other.getCachedAt()) {
                    priorityIndex = 1;
                }
                int i;
                for (i = 0; i < 10; i++) {
                }
            }
            return priorityIndex;
        }

        // If either side is idle, the higher ecpm comes first and ties put this checker first, so
        // priority and weight are not consulted.
        if (isLoaderIdle(ownLoader) || isLoaderIdle(otherLoader)) {
            int priorityIndex = 1;
            if (ownLoader.getEcpm() >= otherLoader.getEcpm()) {
                priorityIndex = -1;
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return priorityIndex;
        } else {
            // Otherwise a lower priority number comes first, then a lower weight.
            if (ownLoader.getPriority() < otherLoader.getPriority()) {
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return -1;
            } else if (ownLoader.getPriority() > otherLoader.getPriority()) {
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return 1;
            } else if (ownLoader.getWeight() < otherLoader.getWeight()) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return -1;
            } else if (ownLoader.getWeight() > otherLoader.getWeight()) {
                int i;
                for (i = 0; i < 10; i++) {
                }
                return 1;
            } else {
                // With priority and weight equal, the loaders' hash codes settle the order so
                // distinct loaders rarely compare as 0.
                int compare = Integer.compare(ownLoader.hashCode(), otherLoader.hashCode());
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return compare;
            }
        }
    }
}
