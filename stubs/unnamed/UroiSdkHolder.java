// Stand-in for the UROI ad-stats SDK's ad event, made through its builder.
package unnamed;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$ADN;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$Operate;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$UnionType;

import java.util.Map;

public class UroiSdkHolder {
    public final AdConfigStatus values;

    UroiSdkHolder(AdConfigStatus values) {
        this.values = values;
    }

    public static class AdConfigStatus {
        public String placementId;
        public UROIAdEnum$Operate operate;
        public UROIAdEnum$ADN adn;
        public boolean show;
        public String adType;
        public String sdkVersion;
        public Map<String, Object> extra;
        public UROIAdEnum$UnionType unionType;
        public String price;

        public AdConfigStatus setPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public AdConfigStatus setOperate(UROIAdEnum$Operate operate) {
            this.operate = operate;
            return this;
        }

        public AdConfigStatus setAdn(UROIAdEnum$ADN adn) {
            this.adn = adn;
            return this;
        }

        public AdConfigStatus setShow(boolean show) {
            this.show = show;
            return this;
        }

        public AdConfigStatus setAdType(String adType) {
            this.adType = adType;
            return this;
        }

        public AdConfigStatus setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public AdConfigStatus setExtra(Map<String, Object> extra) {
            this.extra = extra;
            return this;
        }

        public AdConfigStatus setUnionType(UROIAdEnum$UnionType unionType) {
            this.unionType = unionType;
            return this;
        }

        public AdConfigStatus setPrice(String price) {
            this.price = price;
            return this;
        }

        public UroiSdkHolder build() {
            return new UroiSdkHolder(this);
        }
    }
}
