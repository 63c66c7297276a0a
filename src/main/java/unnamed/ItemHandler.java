package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/** The pool config a pool's fill load is made for (AdPoolManager2.fillPosition). */
public class ItemHandler {
    public final PositionConfigBean item;

    public ItemHandler(PositionConfigBean item) {
        this.item = item;
    }
}
