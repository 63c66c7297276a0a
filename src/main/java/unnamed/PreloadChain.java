package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/** The chain of a position config with bid list, cached (AdLoadManager.loadByStrategy): its ad list comes from the config. */
public class PreloadChain extends SplashAd2 implements AdRequestHost {
    public PreloadChain(AdSlot2 slot, PositionConfigBean config) {
        super(slot, config);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    public long elapsed;

    @Override
    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    /** The bid round's config replaces the one its ad list is built from. */
    @Override
    public void onConfigLoaded(PositionConfigBean bean) {
        adListCallback.setPositionConfig(bean);
    }
}
