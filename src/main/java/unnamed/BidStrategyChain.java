package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/** The chain of a position config with auto strategy, cached (AdLoadManager.loadByStrategy): its ad list comes from the config. */
public class BidStrategyChain extends SplashAd2 {
    public BidStrategyChain(AdSlot2 slot, PositionConfigBean config) {
        super(slot, config);
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
