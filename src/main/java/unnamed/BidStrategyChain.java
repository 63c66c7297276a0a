package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/** The chain of a position config with auto strategy, cached (AdLoadManager.loadByStrategy): an AutoStrategyChain that is ready. */
public class BidStrategyChain extends AutoStrategyChain {
    public BidStrategyChain(AdSlot2 slot, PositionConfigBean config) {
        super(slot, config);
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
