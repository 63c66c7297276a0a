package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.List;

/** Gives a splash pool its ad list: the sources of its position config with their prices. */
public class AdPriceFilterLoader implements AdListCallback {
    public final AbstractAdPool pool;
    public final PositionConfigBean config;
    public final AdSlot2 slot;
    public final boolean ready;

    public AdPriceFilterLoader(AbstractAdPool pool, PositionConfigBean config, AdSlot2 slot, boolean ready) {
        this.pool = pool;
        this.config = config;
        this.slot = slot;
        this.ready = ready;
    }

    @Override
    public void requestAds(ResultCallback3<List> callback) {
        List<AdCandidate> ads = new ArrayList<>();
        if (config != null && config.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : config.getAdConfig()) {
                AdCandidate ad = new AdCandidate();
                ad.sourceType = item.getAdPlatform();
                ad.ecpm = item.getThirdEcpm() == null ? 0 : item.getThirdEcpm();
                ads.add(ad);
            }
        }
        callback.onResult(ads);
    }

    @Override
    public void track(String position, String tag) {
    }
}
