package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

/** Gives a pool its ad list (AbstractAdPool.ads), built from its position config (AdPositionLoader). */
public interface AdListCallback {
    void setSlotInfo(String slotName, String slotType);

    void loadAds(ResultCallback3<List<AdCandidate>> callback);

    void setPositionConfig(PositionConfigBean positionConfig);
}
