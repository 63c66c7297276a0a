package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/** The chain of a position config with auto strategy (AdLoadManager.loadByStrategy): its ad list comes from the config. */
public class AutoStrategyChain extends SplashAd2 {
    public AutoStrategyChain(AdSlot2 slot, PositionConfigBean config) {
        super(slot, config);
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
