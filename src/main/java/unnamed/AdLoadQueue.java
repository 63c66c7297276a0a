package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/** The loading queue of a pool (AbstractAdPool.helper): its ad list, the loaders loading and loaded, price comparison. */
public class AdLoadQueue {
    public final AbstractAdPool pool;
    public String tag;
    public List ads;
    public final List<AdLoader> loading = new ArrayList<>();
    public final List<AdLoader> loaded = new ArrayList<>();
    public Object cache;
    public String logTag;
    public String position;
    public boolean stopped;

    public AdLoadQueue(AbstractAdPool pool) {
        this.pool = pool;
    }

    public void init(String tag) {
        this.tag = tag;
    }

    public void setLoaders(List ads) {
        this.ads = ads;
    }

    /** A loader leaves the queue (before it is loaded again or handed on). */
    public void reload(AdLoader loader, boolean wasLoaded) {
        loading.remove(loader);
        loaded.remove(loader);
    }

    /** A loader starts loading, or has loaded. */
    public void load(AdLoader loader, boolean isLoaded) {
        if (stopped || loader == null) {
            return;
        }
        (isLoaded ? loaded : loading).add(loader);
    }

    /** The other loader is better when it pays more. */
    public boolean isBetterThan(AdLoader current, AdLoader other) {
        return other != null && (current == null || other.getEcpm() > current.getEcpm());
    }

    /** A loader may be shown unless it was shown already. */
    public boolean tryLoad(AdLoader loader) {
        return loader != null && !loader.isShown();
    }

    public String describeLoader(AdLoader loader) {
        return loader == null ? "" : loader.describe() + (loaded.contains(loader) ? "+" : loading.contains(loader) ? "~" : "");
    }

    public void loadNext() {
        stopped = false;
    }

    public void setIdentity(Object cache, String logTag, String position) {
        this.cache = cache;
        this.logTag = logTag;
        this.position = position;
    }

    public void cancelAll() {
        loading.clear();
    }

    public void stop() {
        stopped = true;
        cancelAll();
    }

    public void destroy() {
        stop();
        loaded.clear();
        ads = null;
    }
}
