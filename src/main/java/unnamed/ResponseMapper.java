package unnamed;

import com.xiang.yun.component.beans.pb.AdConfigProto;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;

/** The server's ad position config answer (protobuf) as the layer's {@link PositionConfigBean}. */
public class ResponseMapper {
    /** The answer comes through a raw-typed request builder, hence Object. */
    public static PositionConfigBean map(Object answer) {
        AdConfigProto.AdConfigResp resp = (AdConfigProto.AdConfigResp) answer;
        PositionConfigBean bean = new PositionConfigBean();
        bean.positionId = resp.getPositionId();
        bean.stgId = resp.getStgId();
        bean.adPositionType = resp.getAdPositionType();
        bean.adConfig = new ArrayList<>();
        for (AdConfigProto.AdConfigItem item : resp.getItemsList()) {
            PositionConfigBean.PositionConfigItem configItem = new PositionConfigBean.PositionConfigItem();
            configItem.adPlatform = item.getAdPlatform();
            configItem.adId = item.getAdId();
            configItem.priorityS = item.getPriority();
            configItem.thirdEcpm = item.getEcpm();
            bean.adConfig.add(configItem);
        }
        return bean;
    }
}
