package unnamed;

import java.util.Objects;

/** The position an ad config belongs to (ids, names and type), the base of AdPositionConfig (written from its callers). */
public class BaseAdConfig {
    public String cpAdPosId;
    public String vAdPosId;
    public String vadPosName;
    public String adPosName;
    public int adPositionType;
    public String adPositionTypeName;

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public boolean canEqual(Object other) {
        return other instanceof BaseAdConfig;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BaseAdConfig)) return false;
        BaseAdConfig other = (BaseAdConfig) o;
        return other.canEqual(this) && adPositionType == other.adPositionType
                && Objects.equals(cpAdPosId, other.cpAdPosId) && Objects.equals(vAdPosId, other.vAdPosId)
                && Objects.equals(vadPosName, other.vadPosName) && Objects.equals(adPosName, other.adPosName)
                && Objects.equals(adPositionTypeName, other.adPositionTypeName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cpAdPosId, vAdPosId, vadPosName, adPosName, adPositionType, adPositionTypeName);
    }
}
