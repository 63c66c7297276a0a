package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/** Decides per config item whether an ad position's source is filtered out (true: skip it). */
public interface PositionFilter {
    boolean isAdAllowed(PositionConfigBean.PositionConfigItem item);
}
