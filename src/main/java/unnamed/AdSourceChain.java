/*
 * Holds one fixed list of load handlers as a singleton and fans a load out to each of them. Each
 * handler is submitted separately to Statistics.execute, and whatever result it delivers goes to
 * SplashAdManager.showAdIfAllowed together with that handler's count.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdSourceChain {
    /**
     * Filled once in the constructor, so every start call walks the same handlers in insertion
     * order.
     */
    public final List<AdLoadHandler> sources;

    private void attachListener(AdLoadHandler handler) {
        handler.load(result -> {
            SplashAdManager manager = SplashAdManager.getInstance();
            manager.showAdIfAllowed(handler.getCount(), result);
        });
    }

    private void attachLoaderListener(AdLoadHandler handler, AdLoader loader) {
        handler.loadWith(loader, result -> {
            SplashAdManager manager = SplashAdManager.getInstance();
            manager.showAdIfAllowed(handler.getCount(), result);
        });
    }

    public void startAll() {
        for (AdLoadHandler source : sources) {
            Statistics.execute(() -> attachListener(source));
        }
    }

    public static AdSourceChain getInstance() {
        return InstanceHolder.get();
    }

    public void startAllWith(AdLoader loader) {
        // A null loader starts nothing, unlike startAll.
        if (loader == null) {
            return;
        }
        for (AdLoadHandler source : sources) {
            Statistics.execute(() -> attachLoaderListener(source, loader));
        }
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which Java does once, on first use.
         */
        public static final AdSourceChain INSTANCE = new AdSourceChain();

        public static AdSourceChain get() {
            return INSTANCE;
        }
    }


    public AdSourceChain() {
        sources = new ArrayList<>();
        // The first entry is the shared revenue tracker; the other six are new instances made for
        // this chain.
        sources.add(AdRevenueTracker.getInstance());
        sources.add(new RevenueTracker());
        sources.add(new AdSourceHandler1());
        sources.add(new AdPriceHandler());
        sources.add(new AdSourceHandler2());
        sources.add(new AdSourceHandler3());
        sources.add(new AdSourceHandler4());
    }

}
