// Stand-in for the maker's high-eCPM pool config bean (the server's answer for the ad pools): the pools that
// loaded, the ones that failed, and the bottom pools, each a position config of its own.
package com.xiang.yun.major.adcore.ad.data;

import java.util.List;

public class HighEcpmPositionConfigBean {
    public List<HighEcpmPositionConfigItem> poolConfigs;
    public List<HighEcpmPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** One pool: a position config under the pool's id. */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
    }
}
