package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** The plain waterfall's worker (no strategy, no bid list): its round asks for no prices, it only steps the waterfall. */
public class DefaultWorker implements Worker {
    public final AdWaterfallManager host;

    public DefaultWorker(AdWaterfallManager host) {
        this.host = host;
    }

    @Override
    public Runnable getRunnable() {
        return () -> host.active = true;
    }

    @Override
    public void start() {
        if (host.requestHost != null) {
            host.requestHost.notifyRemoved();
        } else {
            host.loaded = false;
            host.scheduleLoad2();
        }
    }

    @Override
    public void stop() {
        AdLoader loader = host.findBestLoader();
        host.loaded = loader != null;
        if (!host.loaded) {
            host.releaseAll(true);
        }
        host.scheduleShow();
    }

    @Override
    public boolean isActive() {
        if (host.isEmpty()) {
            start();
            return false;
        }
        return true;
    }

    @Override
    public void reset() {
        host.isPaused = true;
    }
}
