package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** One ad of a pool's list (AbstractAdPool.ads): its config item, its price rank and the loader made for it. */
public class AdCandidate {
    public PositionConfigBean.PositionConfigItem item;
    public int rank;
    public AdLoader loader;
}
