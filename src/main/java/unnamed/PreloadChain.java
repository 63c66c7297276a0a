package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/** The chain of a position config with bid list, cached (AdLoadManager.loadByStrategy): a ParallelChain that is ready. */
public class PreloadChain extends ParallelChain {
    public PreloadChain(AdSlot2 slot, PositionConfigBean config) {
        super(slot, config);
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
