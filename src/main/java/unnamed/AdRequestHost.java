package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/** The chain after a bid waterfall that takes the position config the bid round answered (AdRequestController). */
public interface AdRequestHost {
    void setElapsed(long elapsed);

    void onConfigLoaded(PositionConfigBean bean);
}
