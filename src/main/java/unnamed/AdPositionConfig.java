/*
 * Holds the state of one ad position and one ad source inside it: identifiers, prices, limits,
 * flags and the timestamps of a load. fromBean builds an instance from a PositionConfigBean, and
 * plain setters and getters then fill and read it. Durations are derived on each call, either from
 * pairs of stored timestamps or from the uptime clock, and are clamped at zero, so a missing or
 * out-of-order timestamp reads as 0 rather than as a negative span. equals and hashCode cover the
 * base-class state plus the fields declared up to featureEnabled; toString covers those fields
 * only, and overTime and gap stay outside all three. A second set of short-named accessors near
 * the end reads or writes the same fields, so a value set under one name is seen under the other.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every field is public, so code elsewhere can write them directly and skip the setters, including
 * the gating in setFeatureEnabled and the flattening in setPredictEcpmMap. The BaseAdConfig state
 * enters equals and hashCode only through the super calls in those two methods.
 */
public class AdPositionConfig extends BaseAdConfig {
    /**
     * Each of these twelve constants is decoded once, while the class is being initialized.
     * StringDecoder.decrypt must therefore work at class-load time: an exception thrown there
     * fails the class initialization, and every later use of the class fails with it.
     */
    public static final String SEPARATOR_1 = StringDecoder.decrypt("");
    public static final String SEPARATOR_2 = StringDecoder.decrypt("");
    public static final String SEPARATOR_3 = StringDecoder.decrypt("");
    public static final String SEPARATOR_4 = StringDecoder.decrypt("");
    public static final String SEPARATOR_5 = StringDecoder.decrypt("");
    public static final String SEPARATOR_6 = StringDecoder.decrypt("");
    public static final String SEPARATOR_7 = StringDecoder.decrypt("");
    public static final String SEPARATOR_8 = StringDecoder.decrypt("");
    public static final String SEPARATOR_9 = StringDecoder.decrypt("");
    public static final String SEPARATOR_10 = StringDecoder.decrypt("");
    public static final String SEPARATOR_11 = StringDecoder.decrypt("");
    public static final String SEPARATOR_12 = StringDecoder.decrypt("");

    /**
     * Compared in equals and hashed in hashCode. getTagLine near the end returns the same field.
     */
    public String sessionId;

    /**
     * Baseline for getRequestDelay and getResponseDelay. Both subtract it from a later timestamp,
     * and both return 0 when it is 0 or below, so the default of 0 disables them until
     * setStartTime is called.
     */
    public long startTime;

    /**
     * getCaption returns this same field, and getSourceId returns it through the getter.
     */
    public String sourceId;

    /**
     * A value of exactly 0.0 makes getFinalEcpm fall back to defaultEcpm. The default of 0.0
     * therefore means "use the fallback" until setEcpm stores something else. getBudget returns
     * the raw field.
     */
    public double ecpm;

    public String sourceName;

    /**
     * Plain int with no range check anywhere in this class. getTagIndex returns the same field.
     */
    public int priority;

    public int weight;

    public String adCode;

    public String appId;

    public double price;

    public boolean algStrategy;

    /**
     * Written in this class only by setRange(int, int), which joins the two numbers with a decoded
     * separator. getRange and getLastUpdate return the joined string, or null before setRange is
     * called.
     */
    public String range;

    /**
     * Four readers share this field: getPlacementId, getSlot, getRegion and getAdPosId. Changing
     * it through setPlacementId moves all four at once.
     */
    public String placementId;

    public String requestId;

    /**
     * Read by getTraceId, getTail and getStatsToken, which all return the same string.
     */
    public String traceId;

    /**
     * Fallback that getFinalEcpm returns when ecpm is exactly 0.0. It is never consulted while
     * ecpm holds any other value, including negative numbers and NaN.
     */
    public double defaultEcpm;

    /**
     * Boxed so it can hold three states: null before any setter runs, then true or false. equals
     * treats null as matching only null, and hashCode gives null the fixed contribution 43.
     */
    public Boolean bidWin;

    public String userGroup;

    public int level;

    /**
     * Written in this class only by setSize(int, int), which stores the two numbers joined by a
     * decoded separator. getSize returns null until that call.
     */
    public String size;

    /**
     * Holds the flattened form produced by setPredictEcpmMap, not a map. Once that setter has run
     * the field is never null, and an empty or null map leaves an empty string.
     */
    public String predictEcpmMap;

    public boolean cached;

    public String predictId;

    public String sceneName;

    public String moduleId;

    public String sceneId;

    public int adType;

    public String extra;

    public String channel;

    public boolean bidding;

    /**
     * End point for getResponseDelay. setEndTime near the end writes this same field, so either
     * setter changes getResponseTime, getEndTime and the derived delay together.
     */
    public long responseTime;

    /**
     * Subtracted from in getLoadDuration and getBeginToLoadedDuration, and subtracted from
     * SystemClock.uptimeMillis() in three age methods. For all of these to agree, startTime,
     * requestTime, beginTime and this field must come from the uptime clock.
     */
    public long loadedTime;

    /**
     * End point for getRequestDelay and start point for getLoadDuration. A value of 0 or below
     * makes getLoadDuration return 0, while getRequestDelay then clamps its negative difference to
     * 0.
     */
    public long requestTime;

    public String version;

    /**
     * Boxed: null until a setter runs. setFlagThree near the end boxes a primitive into it, so
     * after that call it is never null.
     */
    public Boolean loadSuccess;

    public String errorCode;

    public String errorMessage;

    /**
     * Boxed and nullable. getPriceBoxed returns the same reference, so callers that unbox it must
     * check for null first.
     */
    public Double winPrice;

    public String stgId;

    public String loadMode;

    public int sourceType;

    public String bidType;

    public String currency;

    public String unitId;

    public String unitName;

    /**
     * Holds whatever List reference setTags or setIds was given. Later changes made by the caller
     * to that list show through getTags and getIds, and also change the result of equals and
     * hashCode.
     */
    public List<String> tags;

    public String useLocalStgReason;

    /**
     * Stored and returned by reference. toString prints it through JSONObject.toString, and equals
     * compares it through JSONObject.equals.
     */
    public JSONObject extraJson;

    public String networkName;

    public String networkId;

    public String templateId;

    public String materialId;

    public String crowdId;

    public String title;

    /**
     * Shares its reference with the caller of setAdIds or setItems, so in-place edits to the list
     * change equality and hashing of this config.
     */
    public List<String> adIds;

    public String description;

    public int showCount;

    /**
     * Start of the span read by getBidDuration. At 0 or below that method returns 0 whatever
     * bidEndTime holds.
     */
    public long bidStartTime;

    public String iconUrl;

    public String imageUrl;

    public String videoUrl;

    public int clickCount;

    public String landingUrl;

    /**
     * End of the bid span. A value below bidStartTime, including the default 0, gives a negative
     * difference that getBidDuration clamps to 0.
     */
    public long bidEndTime;

    /**
     * Current strategy type, changeable through setAutoStrategyType. fromBean seeds it and
     * initialAutoStrategyType from the same bean value, so the two start equal and only this one
     * moves afterwards.
     */
    public int autoStrategyType;

    public int retryCount;

    public Double lossPrice;

    public String packageName;

    public String appName;

    @Deprecated
    public String deepLink;

    public String tag;

    public String reason;

    /**
     * Boxed Long: null on a fresh instance. setBeginTime takes a primitive long, so once that
     * setter has run the field is never null again. getBeginToLoadedDuration treats both null and
     * values of 0 or below as not recorded.
     */
    public Long beginTime;

    public String stgName;

    /**
     * Three-state Boolean. setRate near the end boxes a primitive into it, which leaves it
     * non-null.
     */
    public Boolean clicked;

    public String adSource;

    /**
     * getListIndex and setListIndex read and write this same field.
     */
    public int index;

    public boolean configFromCache;

    public String statusText;

    public int groupIndex;

    public String moduleName;

    public String adFormat;

    public double bidPrice;

    public int layer;

    public boolean preloaded;

    public String renderType;

    public String mediationName;

    public long showTime;

    public String parentId;

    public int status;

    public String groupId;

    public int style;

    public int mode;

    public boolean shown;

    public int order;

    public String groupName;

    /**
     * Starts at -1 rather than 0 on every new instance, including those from fromBean, which does
     * not touch it. getExpireTime and getTimeout return the raw value, and no method in this class
     * compares it with a clock.
     */
    public long expireTime = -1L;

    /**
     * The four price fields start at -1.0 and keep that value until their setters run. getters and
     * aliases such as getRatio, getCeiling, getCap and getFloorValue return -1.0, not 0, for a
     * field that was never set.
     */
    public double floorPrice = -1.0;

    public double ceilingPrice = -1.0;

    public double targetPrice = -1.0;

    public double reservePrice = -1.0;

    /**
     * Starts at 0. fromBean replaces it with the bean's value, and getMaxCount returns the same
     * field.
     */
    public int showLimit = 0;

    /**
     * Starts at Integer.MAX_VALUE. fromBean overwrites it from the bean, and getQuota returns the
     * same field.
     */
    public int ecpmLimit = Integer.MAX_VALUE;

    /**
     * Starts at -1. getFooter returns it unchanged, so callers see -1 until setPosition runs.
     */
    public int position = -1;

    /**
     * -1 only until fromBean copies the bean's autoStrategyType into it. After that only
     * setInitialAutoStrategyType changes it, which keeps it apart from autoStrategyType.
     */
    public int initialAutoStrategyType = -1;

    /**
     * Explicitly null, so getReused and getEnabledFlag return null, not false, until setReused
     * stores a value.
     */
    public Boolean reused = null;

    /**
     * AdConfigManager.isFreqEnabled() is called once per instance, at construction. Later changes
     * to that flag do not reach existing instances unless setFeatureEnabled is called again.
     */
    public boolean featureEnabled = AdConfigManager.isFreqEnabled();


    /**
     * Creates a new instance, so every field the bean does not supply keeps its declared default.
     * The bean must not be null, because its first getter is called without a check. The result is
     * a new object each time, with no caching.
     */
    public static AdPositionConfig fromBean(PositionConfigBean bean) {
        AdPositionConfig config = new AdPositionConfig();
        // These six setters are inherited, because this class declares none of them.
        config.setCpAdPosId( bean.getCpAdPosId() );
        config.setVAdPosId( bean.getVAdPosId() );
        config.setVadPosName( bean.getVadPosName() );
        config.setAdPosName( bean.getAdPosName() );
        config.setAdPositionType( bean.getAdPositionType() );
        config.setAdPositionTypeName( bean.getAdPositionTypeName() );
        config.setStgId( bean.getStgId() );
        config.setStgName( bean.getStgName() );
        config.setCrowdId( bean.getCrowdId() );
        config.setModuleId( bean.getModuleId() );
        config.setModuleName( bean.getModuleName() );
        // Replaces the Integer.MAX_VALUE and 0 defaults with the bean's limits.
        config.setEcpmLimit( bean.getEcpmLimit() );
        config.setShowLimit( bean.getShowLimit() );
        config.setConfigFromCache( bean.isConfigFromCache() );
        config.setUseLocalStgReason( bean.getUseLocalStgReason() );
        config.setAlgStrategy( bean.isAlgStrategy() );
        // The value goes through setPredictEcpmMap, the flattening setter below that takes a Map.
        // What is stored is that setter's string, never the map itself.
        config.setPredictEcpmMap( bean.getPredictEcpmMap() );
        config.setPredictId( bean.getPredictId() );
        // The same bean value seeds both fields. autoStrategyType can move later through
        // setAutoStrategyType, while initialAutoStrategyType keeps what was copied here, and
        // equals compares both.
        config.setAutoStrategyType( bean.getAutoStrategyType() );
        config.setInitialAutoStrategyType( bean.getAutoStrategyType() );
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return config;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AdPositionConfig)) return false;
        final AdPositionConfig other = (AdPositionConfig) o;
        // Asking the other object whether it accepts this one keeps equals symmetric. If a
        // subclass overrides canEqual to refuse plain AdPositionConfig instances, both directions
        // of the comparison return false.
        if (!other.canEqual((java.lang.Object) this)) return false;
        // Runs after the type and canEqual checks, so the base class only ever compares against
        // another AdPositionConfig.
        if (!super.equals(o)) return false;
        if (this.getRetryCount() != other.getRetryCount()) return false;
        if (this.getExpireTime() != other.getExpireTime()) return false;
        if (this.getLayer() != other.getLayer()) return false;
        if (this.getWeight() != other.getWeight()) return false;
        if (this.getStatus() != other.getStatus()) return false;
        if (this.getAdType() != other.getAdType()) return false;
        if (this.getClickCount() != other.getClickCount()) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. For example,
        // ecpm 0.0 against -0.0 returns a nonzero result here even though 0.0 == -0.0 is true.
        // This matches the doubleToLongBits hashing in hashCode.
        if (Double.compare(this.getEcpm(), other.getEcpm()) != 0) return false;
        if (Double.compare(this.getDefaultEcpm(), other.getDefaultEcpm()) != 0) return false;
        if (this.getStartTime() != other.getStartTime()) return false;
        if (this.getRequestTime() != other.getRequestTime()) return false;
        if (this.getResponseTime() != other.getResponseTime()) return false;
        if (this.getBidStartTime() != other.getBidStartTime()) return false;
        if (this.getBidEndTime() != other.getBidEndTime()) return false;
        if (this.getLoadedTime() != other.getLoadedTime()) return false;
        if (Double.compare(this.getFloorPrice(), other.getFloorPrice()) != 0) return false;
        if (Double.compare(this.getCeilingPrice(), other.getCeilingPrice()) != 0) return false;
        if (this.getGroupIndex() != other.getGroupIndex()) return false;
        if (this.getIndex() != other.getIndex()) return false;
        if (this.getOrder() != other.getOrder()) return false;
        if (this.getShowTime() != other.getShowTime()) return false;
        if (Double.compare(this.getTargetPrice(), other.getTargetPrice()) != 0) return false;
        if (Double.compare(this.getReservePrice(), other.getReservePrice()) != 0) return false;
        if (this.getShowLimit() != other.getShowLimit()) return false;
        if (this.getEcpmLimit() != other.getEcpmLimit()) return false;
        if (this.isBidding() != other.isBidding()) return false;
        if (this.isPreloaded() != other.isPreloaded()) return false;
        if (this.isShown() != other.isShown()) return false;
        if (this.getPosition() != other.getPosition()) return false;
        if (this.getStyle() != other.getStyle()) return false;
        if (this.getMode() != other.getMode()) return false;
        if (this.isConfigFromCache() != other.isConfigFromCache()) return false;
        if (this.getShowCount() != other.getShowCount()) return false;
        if (this.isFeatureEnabled() != other.isFeatureEnabled()) return false;
        if (this.isAlgStrategy() != other.isAlgStrategy()) return false;
        if (this.isCached() != other.isCached()) return false;
        if (Double.compare(this.getBidPrice(), other.getBidPrice()) != 0) return false;
        if (Double.compare(this.getPrice(), other.getPrice()) != 0) return false;
        if (this.getSourceType() != other.getSourceType()) return false;
        if (this.getPriority() != other.getPriority()) return false;
        if (this.getAutoStrategyType() != other.getAutoStrategyType()) return false;
        if (this.getInitialAutoStrategyType() != other.getInitialAutoStrategyType()) return false;
        if (this.getLevel() != other.getLevel()) return false;
        // Null-safe pattern used for every boxed and reference field below: null matches only
        // null, so a null beginTime never equals a boxed 0L.
        final Long thisBeginTime = this.getBeginTime();
        final Long otherBeginTime = other.getBeginTime();
        if (thisBeginTime == null ? otherBeginTime != null : !thisBeginTime.equals(otherBeginTime)) return false;
        final Double thisLossPrice = this.getLossPrice();
        final Double otherLossPrice = other.getLossPrice();
        if (thisLossPrice == null ? otherLossPrice != null : !thisLossPrice.equals(otherLossPrice)) return false;
        final Boolean thisLoadSuccess = this.getLoadSuccess();
        final Boolean otherLoadSuccess = other.getLoadSuccess();
        if (thisLoadSuccess == null ? otherLoadSuccess != null : !thisLoadSuccess.equals(otherLoadSuccess)) return false;
        final Boolean thisClicked = this.getClicked();
        final Boolean otherClicked = other.getClicked();
        if (thisClicked == null ? otherClicked != null : !thisClicked.equals(otherClicked)) return false;
        final Boolean thisBidWin = this.getBidWin();
        final Boolean otherBidWin = other.getBidWin();
        if (thisBidWin == null ? otherBidWin != null : !thisBidWin.equals(otherBidWin)) return false;
        final Double thisWinPrice = this.getWinPrice();
        final Double otherWinPrice = other.getWinPrice();
        if (thisWinPrice == null ? otherWinPrice != null : !thisWinPrice.equals(otherWinPrice)) return false;
        final Boolean thisReused = this.getReused();
        final Boolean otherReused = other.getReused();
        if (thisReused == null ? otherReused != null : !thisReused.equals(otherReused)) return false;
        final String thisNetworkName = this.getNetworkName();
        final String otherNetworkName = other.getNetworkName();
        if (thisNetworkName == null ? otherNetworkName != null : !thisNetworkName.equals(otherNetworkName)) return false;
        final String thisStgId = this.getStgId();
        final String otherStgId = other.getStgId();
        if (thisStgId == null ? otherStgId != null : !thisStgId.equals(otherStgId)) return false;
        final String thisStgName = this.getStgName();
        final String otherStgName = other.getStgName();
        if (thisStgName == null ? otherStgName != null : !thisStgName.equals(otherStgName)) return false;
        final String thisCrowdId = this.getCrowdId();
        final String otherCrowdId = other.getCrowdId();
        if (thisCrowdId == null ? otherCrowdId != null : !thisCrowdId.equals(otherCrowdId)) return false;
        final String thisModuleId = this.getModuleId();
        final String otherModuleId = other.getModuleId();
        if (thisModuleId == null ? otherModuleId != null : !thisModuleId.equals(otherModuleId)) return false;
        final String thisModuleName = this.getModuleName();
        final String otherModuleName = other.getModuleName();
        if (thisModuleName == null ? otherModuleName != null : !thisModuleName.equals(otherModuleName)) return false;
        final String thisDescription = this.getDescription();
        final String otherDescription = other.getDescription();
        if (thisDescription == null ? otherDescription != null : !thisDescription.equals(otherDescription)) return false;
        final String thisMediationName = this.getMediationName();
        final String otherMediationName = other.getMediationName();
        if (thisMediationName == null ? otherMediationName != null : !thisMediationName.equals(otherMediationName)) return false;
        final String thisNetworkId = this.getNetworkId();
        final String otherNetworkId = other.getNetworkId();
        if (thisNetworkId == null ? otherNetworkId != null : !thisNetworkId.equals(otherNetworkId)) return false;
        final String thisTag = this.getTag();
        final String otherTag = other.getTag();
        if (thisTag == null ? otherTag != null : !thisTag.equals(otherTag)) return false;
        final String thisRequestId = this.getRequestId();
        final String otherRequestId = other.getRequestId();
        if (thisRequestId == null ? otherRequestId != null : !thisRequestId.equals(otherRequestId)) return false;
        final String thisTemplateId = this.getTemplateId();
        final String otherTemplateId = other.getTemplateId();
        if (thisTemplateId == null ? otherTemplateId != null : !thisTemplateId.equals(otherTemplateId)) return false;
        final String thisPlacementId = this.getPlacementId();
        final String otherPlacementId = other.getPlacementId();
        if (thisPlacementId == null ? otherPlacementId != null : !thisPlacementId.equals(otherPlacementId)) return false;
        final String thisErrorMessage = this.getErrorMessage();
        final String otherErrorMessage = other.getErrorMessage();
        if (thisErrorMessage == null ? otherErrorMessage != null : !thisErrorMessage.equals(otherErrorMessage)) return false;
        final String thisExtra = this.getExtra();
        final String otherExtra = other.getExtra();
        if (thisExtra == null ? otherExtra != null : !thisExtra.equals(otherExtra)) return false;
        final String thisRenderType = this.getRenderType();
        final String otherRenderType = other.getRenderType();
        if (thisRenderType == null ? otherRenderType != null : !thisRenderType.equals(otherRenderType)) return false;
        final String thisGroupName = this.getGroupName();
        final String otherGroupName = other.getGroupName();
        if (thisGroupName == null ? otherGroupName != null : !thisGroupName.equals(otherGroupName)) return false;
        final String thisVideoUrl = this.getVideoUrl();
        final String otherVideoUrl = other.getVideoUrl();
        if (thisVideoUrl == null ? otherVideoUrl != null : !thisVideoUrl.equals(otherVideoUrl)) return false;
        final String thisErrorCode = this.getErrorCode();
        final String otherErrorCode = other.getErrorCode();
        if (thisErrorCode == null ? otherErrorCode != null : !thisErrorCode.equals(otherErrorCode)) return false;
        final String thisBidType = this.getBidType();
        final String otherBidType = other.getBidType();
        if (thisBidType == null ? otherBidType != null : !thisBidType.equals(otherBidType)) return false;
        final String thisSourceName = this.getSourceName();
        final String otherSourceName = other.getSourceName();
        if (thisSourceName == null ? otherSourceName != null : !thisSourceName.equals(otherSourceName)) return false;
        final String thisMaterialId = this.getMaterialId();
        final String otherMaterialId = other.getMaterialId();
        if (thisMaterialId == null ? otherMaterialId != null : !thisMaterialId.equals(otherMaterialId)) return false;
        final String thisCurrency = this.getCurrency();
        final String otherCurrency = other.getCurrency();
        if (thisCurrency == null ? otherCurrency != null : !thisCurrency.equals(otherCurrency)) return false;
        final String thisUserGroup = this.getUserGroup();
        final String otherUserGroup = other.getUserGroup();
        if (thisUserGroup == null ? otherUserGroup != null : !thisUserGroup.equals(otherUserGroup)) return false;
        final String thisAdSource = this.getAdSource();
        final String otherAdSource = other.getAdSource();
        if (thisAdSource == null ? otherAdSource != null : !thisAdSource.equals(otherAdSource)) return false;
        final String thisImageUrl = this.getImageUrl();
        final String otherImageUrl = other.getImageUrl();
        if (thisImageUrl == null ? otherImageUrl != null : !thisImageUrl.equals(otherImageUrl)) return false;
        final String thisTitle = this.getTitle();
        final String otherTitle = other.getTitle();
        if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) return false;
        final String thisGroupId = this.getGroupId();
        final String otherGroupId = other.getGroupId();
        if (thisGroupId == null ? otherGroupId != null : !thisGroupId.equals(otherGroupId)) return false;
        final String thisAdCode = this.getAdCode();
        final String otherAdCode = other.getAdCode();
        if (thisAdCode == null ? otherAdCode != null : !thisAdCode.equals(otherAdCode)) return false;
        final String thisIconUrl = this.getIconUrl();
        final String otherIconUrl = other.getIconUrl();
        if (thisIconUrl == null ? otherIconUrl != null : !thisIconUrl.equals(otherIconUrl)) return false;
        final String thisSourceId = this.getSourceId();
        final String otherSourceId = other.getSourceId();
        if (thisSourceId == null ? otherSourceId != null : !thisSourceId.equals(otherSourceId)) return false;
        final String thisPackageName = this.getPackageName();
        final String otherPackageName = other.getPackageName();
        if (thisPackageName == null ? otherPackageName != null : !thisPackageName.equals(otherPackageName)) return false;
        final String thisSceneId = this.getSceneId();
        final String otherSceneId = other.getSceneId();
        if (thisSceneId == null ? otherSceneId != null : !thisSceneId.equals(otherSceneId)) return false;
        final String thisSessionId = this.getSessionId();
        final String otherSessionId = other.getSessionId();
        if (thisSessionId == null ? otherSessionId != null : !thisSessionId.equals(otherSessionId)) return false;
        final String thisUnitName = this.getUnitName();
        final String otherUnitName = other.getUnitName();
        if (thisUnitName == null ? otherUnitName != null : !thisUnitName.equals(otherUnitName)) return false;
        final String thisStatusText = this.getStatusText();
        final String otherStatusText = other.getStatusText();
        if (thisStatusText == null ? otherStatusText != null : !thisStatusText.equals(otherStatusText)) return false;
        final String thisAdFormat = this.getAdFormat();
        final String otherAdFormat = other.getAdFormat();
        if (thisAdFormat == null ? otherAdFormat != null : !thisAdFormat.equals(otherAdFormat)) return false;
        final String thisSceneName = this.getSceneName();
        final String otherSceneName = other.getSceneName();
        if (thisSceneName == null ? otherSceneName != null : !thisSceneName.equals(otherSceneName)) return false;
        final String thisDeepLink = this.getDeepLink();
        final String otherDeepLink = other.getDeepLink();
        if (thisDeepLink == null ? otherDeepLink != null : !thisDeepLink.equals(otherDeepLink)) return false;
        final String thisChannel = this.getChannel();
        final String otherChannel = other.getChannel();
        if (thisChannel == null ? otherChannel != null : !thisChannel.equals(otherChannel)) return false;
        final JSONObject thisExtraJson = this.getExtraJson();
        final JSONObject otherExtraJson = other.getExtraJson();
        if (thisExtraJson == null ? otherExtraJson != null : !thisExtraJson.equals(otherExtraJson)) return false;
        final String thisUnitId = this.getUnitId();
        final String otherUnitId = other.getUnitId();
        if (thisUnitId == null ? otherUnitId != null : !thisUnitId.equals(otherUnitId)) return false;
        final String thisReason = this.getReason();
        final String otherReason = other.getReason();
        if (thisReason == null ? otherReason != null : !thisReason.equals(otherReason)) return false;
        final String thisAppName = this.getAppName();
        final String otherAppName = other.getAppName();
        if (thisAppName == null ? otherAppName != null : !thisAppName.equals(otherAppName)) return false;
        final String thisVersion = this.getVersion();
        final String otherVersion = other.getVersion();
        if (thisVersion == null ? otherVersion != null : !thisVersion.equals(otherVersion)) return false;
        // List.equals compares elements in order, so the same tags in a different order make the
        // two configs unequal.
        final List<String> thisTags = this.getTags();
        final List<String> otherTags = other.getTags();
        if (thisTags == null ? otherTags != null : !thisTags.equals(otherTags)) return false;
        final List<String> thisAdIds = this.getAdIds();
        final List<String> otherAdIds = other.getAdIds();
        if (thisAdIds == null ? otherAdIds != null : !thisAdIds.equals(otherAdIds)) return false;
        final String thisAppId = this.getAppId();
        final String otherAppId = other.getAppId();
        if (thisAppId == null ? otherAppId != null : !thisAppId.equals(otherAppId)) return false;
        // Compares the flattened strings. Two maps with the same entries can still differ here if
        // setPredictEcpmMap saw their entries in different iteration orders.
        final String thisPredictEcpmMap = this.getPredictEcpmMap();
        final String otherPredictEcpmMap = other.getPredictEcpmMap();
        if (thisPredictEcpmMap == null ? otherPredictEcpmMap != null : !thisPredictEcpmMap.equals(otherPredictEcpmMap)) return false;
        final String thisPredictId = this.getPredictId();
        final String otherPredictId = other.getPredictId();
        if (thisPredictId == null ? otherPredictId != null : !thisPredictId.equals(otherPredictId)) return false;
        final String thisLandingUrl = this.getLandingUrl();
        final String otherLandingUrl = other.getLandingUrl();
        if (thisLandingUrl == null ? otherLandingUrl != null : !thisLandingUrl.equals(otherLandingUrl)) return false;
        final String thisTraceId = this.getTraceId();
        final String otherTraceId = other.getTraceId();
        if (thisTraceId == null ? otherTraceId != null : !thisTraceId.equals(otherTraceId)) return false;
        final String thisParentId = this.getParentId();
        final String otherParentId = other.getParentId();
        if (thisParentId == null ? otherParentId != null : !thisParentId.equals(otherParentId)) return false;
        final String thisRange = this.getRange();
        final String otherRange = other.getRange();
        if (thisRange == null ? otherRange != null : !thisRange.equals(otherRange)) return false;
        final String thisSize = this.getSize();
        final String otherSize = other.getSize();
        if (thisSize == null ? otherSize != null : !thisSize.equals(otherSize)) return false;
        final String thisLoadMode = this.getLoadMode();
        final String otherLoadMode = other.getLoadMode();
        if (thisLoadMode == null ? otherLoadMode != null : !thisLoadMode.equals(otherLoadMode)) return false;
        final String thisUseLocalStgReason = this.getUseLocalStgReason();
        final String otherUseLocalStgReason = other.getUseLocalStgReason();
        if (thisUseLocalStgReason == null ? otherUseLocalStgReason != null : !thisUseLocalStgReason.equals(otherUseLocalStgReason)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starts from the base-class hash. Each step computes result = result * 59 + part, letting
        // int overflow wrap.
        int result = super.hashCode();
        result = result * PRIME + this.getRetryCount();
        final long expireTimeValue = this.getExpireTime();
        // Folds the long into an int by XOR-ing its high and low halves. For the default
        // expireTime of -1, the value 0xFFFFFFFFFFFFFFFF XOR 0x00000000FFFFFFFF gives
        // 0xFFFFFFFF00000000, whose low 32 bits contribute 0.
        result = result * PRIME + (int) (expireTimeValue ^ expireTimeValue >>> 32);
        result = result * PRIME + this.getLayer();
        result = result * PRIME + this.getWeight();
        result = result * PRIME + this.getStatus();
        result = result * PRIME + this.getAdType();
        result = result * PRIME + this.getClickCount();
        final long ecpmBits = Double.doubleToLongBits(this.getEcpm());
        // doubleToLongBits gives distinct bits for 0.0 and -0.0 and a single pattern for every
        // NaN. That keeps the hash consistent with Double.compare in equals.
        result = result * PRIME + (int) (ecpmBits ^ ecpmBits >>> 32);
        final long defaultEcpmBits = Double.doubleToLongBits(this.getDefaultEcpm());
        result = result * PRIME + (int) (defaultEcpmBits ^ defaultEcpmBits >>> 32);
        final long startTimeValue = this.getStartTime();
        result = result * PRIME + (int) (startTimeValue ^ startTimeValue >>> 32);
        final long requestTimeValue = this.getRequestTime();
        result = result * PRIME + (int) (requestTimeValue ^ requestTimeValue >>> 32);
        final long responseTimeValue = this.getResponseTime();
        result = result * PRIME + (int) (responseTimeValue ^ responseTimeValue >>> 32);
        final long bidStartTimeValue = this.getBidStartTime();
        result = result * PRIME + (int) (bidStartTimeValue ^ bidStartTimeValue >>> 32);
        final long bidEndTimeValue = this.getBidEndTime();
        result = result * PRIME + (int) (bidEndTimeValue ^ bidEndTimeValue >>> 32);
        final long loadedTimeValue = this.getLoadedTime();
        result = result * PRIME + (int) (loadedTimeValue ^ loadedTimeValue >>> 32);
        final long floorPriceBits = Double.doubleToLongBits(this.getFloorPrice());
        result = result * PRIME + (int) (floorPriceBits ^ floorPriceBits >>> 32);
        final long ceilingPriceBits = Double.doubleToLongBits(this.getCeilingPrice());
        result = result * PRIME + (int) (ceilingPriceBits ^ ceilingPriceBits >>> 32);
        result = result * PRIME + this.getGroupIndex();
        result = result * PRIME + this.getIndex();
        result = result * PRIME + this.getOrder();
        final long showTimeValue = this.getShowTime();
        result = result * PRIME + (int) (showTimeValue ^ showTimeValue >>> 32);
        final long targetPriceBits = Double.doubleToLongBits(this.getTargetPrice());
        result = result * PRIME + (int) (targetPriceBits ^ targetPriceBits >>> 32);
        final long reservePriceBits = Double.doubleToLongBits(this.getReservePrice());
        result = result * PRIME + (int) (reservePriceBits ^ reservePriceBits >>> 32);
        result = result * PRIME + this.getShowLimit();
        result = result * PRIME + this.getEcpmLimit();
        // Booleans contribute 79 for true and 97 for false, so a flipped flag changes the hash.
        result = result * PRIME + (this.isBidding() ? 79 : 97);
        result = result * PRIME + (this.isPreloaded() ? 79 : 97);
        result = result * PRIME + (this.isShown() ? 79 : 97);
        result = result * PRIME + this.getPosition();
        result = result * PRIME + this.getStyle();
        result = result * PRIME + this.getMode();
        result = result * PRIME + (this.isConfigFromCache() ? 79 : 97);
        result = result * PRIME + this.getShowCount();
        result = result * PRIME + (this.isFeatureEnabled() ? 79 : 97);
        result = result * PRIME + (this.isAlgStrategy() ? 79 : 97);
        result = result * PRIME + (this.isCached() ? 79 : 97);
        final long bidPriceBits = Double.doubleToLongBits(this.getBidPrice());
        result = result * PRIME + (int) (bidPriceBits ^ bidPriceBits >>> 32);
        final long priceBits = Double.doubleToLongBits(this.getPrice());
        result = result * PRIME + (int) (priceBits ^ priceBits >>> 32);
        result = result * PRIME + this.getSourceType();
        result = result * PRIME + this.getPriority();
        result = result * PRIME + this.getAutoStrategyType();
        result = result * PRIME + this.getInitialAutoStrategyType();
        result = result * PRIME + this.getLevel();
        final Long beginTimeValue = this.getBeginTime();
        // Null boxed or reference values contribute the fixed 43. Non-null ones contribute their
        // own hashCode.
        result = result * PRIME + (beginTimeValue == null ? 43 : beginTimeValue.hashCode());
        final Double lossPriceValue = this.getLossPrice();
        result = result * PRIME + (lossPriceValue == null ? 43 : lossPriceValue.hashCode());
        final Boolean loadSuccessValue = this.getLoadSuccess();
        result = result * PRIME + (loadSuccessValue == null ? 43 : loadSuccessValue.hashCode());
        final Boolean clickedValue = this.getClicked();
        result = result * PRIME + (clickedValue == null ? 43 : clickedValue.hashCode());
        final Boolean bidWinValue = this.getBidWin();
        result = result * PRIME + (bidWinValue == null ? 43 : bidWinValue.hashCode());
        final Double winPriceValue = this.getWinPrice();
        result = result * PRIME + (winPriceValue == null ? 43 : winPriceValue.hashCode());
        final Boolean reusedValue = this.getReused();
        result = result * PRIME + (reusedValue == null ? 43 : reusedValue.hashCode());
        final String networkNameValue = this.getNetworkName();
        result = result * PRIME + (networkNameValue == null ? 43 : networkNameValue.hashCode());
        final String stgIdValue = this.getStgId();
        result = result * PRIME + (stgIdValue == null ? 43 : stgIdValue.hashCode());
        final String stgNameValue = this.getStgName();
        result = result * PRIME + (stgNameValue == null ? 43 : stgNameValue.hashCode());
        final String crowdIdValue = this.getCrowdId();
        result = result * PRIME + (crowdIdValue == null ? 43 : crowdIdValue.hashCode());
        final String moduleIdValue = this.getModuleId();
        result = result * PRIME + (moduleIdValue == null ? 43 : moduleIdValue.hashCode());
        final String moduleNameValue = this.getModuleName();
        result = result * PRIME + (moduleNameValue == null ? 43 : moduleNameValue.hashCode());
        final String descriptionValue = this.getDescription();
        result = result * PRIME + (descriptionValue == null ? 43 : descriptionValue.hashCode());
        final String mediationNameValue = this.getMediationName();
        result = result * PRIME + (mediationNameValue == null ? 43 : mediationNameValue.hashCode());
        final String networkIdValue = this.getNetworkId();
        result = result * PRIME + (networkIdValue == null ? 43 : networkIdValue.hashCode());
        final String tagValue = this.getTag();
        result = result * PRIME + (tagValue == null ? 43 : tagValue.hashCode());
        final String requestIdValue = this.getRequestId();
        result = result * PRIME + (requestIdValue == null ? 43 : requestIdValue.hashCode());
        final String templateIdValue = this.getTemplateId();
        result = result * PRIME + (templateIdValue == null ? 43 : templateIdValue.hashCode());
        final String placementIdValue = this.getPlacementId();
        result = result * PRIME + (placementIdValue == null ? 43 : placementIdValue.hashCode());
        final String errorMessageValue = this.getErrorMessage();
        result = result * PRIME + (errorMessageValue == null ? 43 : errorMessageValue.hashCode());
        final String extraValue = this.getExtra();
        result = result * PRIME + (extraValue == null ? 43 : extraValue.hashCode());
        final String renderTypeValue = this.getRenderType();
        result = result * PRIME + (renderTypeValue == null ? 43 : renderTypeValue.hashCode());
        final String groupNameValue = this.getGroupName();
        result = result * PRIME + (groupNameValue == null ? 43 : groupNameValue.hashCode());
        final String videoUrlValue = this.getVideoUrl();
        result = result * PRIME + (videoUrlValue == null ? 43 : videoUrlValue.hashCode());
        final String errorCodeValue = this.getErrorCode();
        result = result * PRIME + (errorCodeValue == null ? 43 : errorCodeValue.hashCode());
        final String bidTypeValue = this.getBidType();
        result = result * PRIME + (bidTypeValue == null ? 43 : bidTypeValue.hashCode());
        final String sourceNameValue = this.getSourceName();
        result = result * PRIME + (sourceNameValue == null ? 43 : sourceNameValue.hashCode());
        final String materialIdValue = this.getMaterialId();
        result = result * PRIME + (materialIdValue == null ? 43 : materialIdValue.hashCode());
        final String currencyValue = this.getCurrency();
        result = result * PRIME + (currencyValue == null ? 43 : currencyValue.hashCode());
        final String userGroupValue = this.getUserGroup();
        result = result * PRIME + (userGroupValue == null ? 43 : userGroupValue.hashCode());
        final String adSourceValue = this.getAdSource();
        result = result * PRIME + (adSourceValue == null ? 43 : adSourceValue.hashCode());
        final String imageUrlValue = this.getImageUrl();
        result = result * PRIME + (imageUrlValue == null ? 43 : imageUrlValue.hashCode());
        final String titleValue = this.getTitle();
        result = result * PRIME + (titleValue == null ? 43 : titleValue.hashCode());
        final String groupIdValue = this.getGroupId();
        result = result * PRIME + (groupIdValue == null ? 43 : groupIdValue.hashCode());
        final String adCodeValue = this.getAdCode();
        result = result * PRIME + (adCodeValue == null ? 43 : adCodeValue.hashCode());
        final String iconUrlValue = this.getIconUrl();
        result = result * PRIME + (iconUrlValue == null ? 43 : iconUrlValue.hashCode());
        final String sourceIdValue = this.getSourceId();
        result = result * PRIME + (sourceIdValue == null ? 43 : sourceIdValue.hashCode());
        final String packageNameValue = this.getPackageName();
        result = result * PRIME + (packageNameValue == null ? 43 : packageNameValue.hashCode());
        final String sceneIdValue = this.getSceneId();
        result = result * PRIME + (sceneIdValue == null ? 43 : sceneIdValue.hashCode());
        final String sessionIdValue = this.getSessionId();
        result = result * PRIME + (sessionIdValue == null ? 43 : sessionIdValue.hashCode());
        final String unitNameValue = this.getUnitName();
        result = result * PRIME + (unitNameValue == null ? 43 : unitNameValue.hashCode());
        final String statusTextValue = this.getStatusText();
        result = result * PRIME + (statusTextValue == null ? 43 : statusTextValue.hashCode());
        final String adFormatValue = this.getAdFormat();
        result = result * PRIME + (adFormatValue == null ? 43 : adFormatValue.hashCode());
        final String sceneNameValue = this.getSceneName();
        result = result * PRIME + (sceneNameValue == null ? 43 : sceneNameValue.hashCode());
        final String deepLinkValue = this.getDeepLink();
        result = result * PRIME + (deepLinkValue == null ? 43 : deepLinkValue.hashCode());
        final String channelValue = this.getChannel();
        result = result * PRIME + (channelValue == null ? 43 : channelValue.hashCode());
        final JSONObject extraJsonValue = this.getExtraJson();
        result = result * PRIME + (extraJsonValue == null ? 43 : extraJsonValue.hashCode());
        final String unitIdValue = this.getUnitId();
        result = result * PRIME + (unitIdValue == null ? 43 : unitIdValue.hashCode());
        final String reasonValue = this.getReason();
        result = result * PRIME + (reasonValue == null ? 43 : reasonValue.hashCode());
        final String appNameValue = this.getAppName();
        result = result * PRIME + (appNameValue == null ? 43 : appNameValue.hashCode());
        final String versionValue = this.getVersion();
        result = result * PRIME + (versionValue == null ? 43 : versionValue.hashCode());
        final List<String> tagsValue = this.getTags();
        result = result * PRIME + (tagsValue == null ? 43 : tagsValue.hashCode());
        final List<String> adIdsValue = this.getAdIds();
        result = result * PRIME + (adIdsValue == null ? 43 : adIdsValue.hashCode());
        final String appIdValue = this.getAppId();
        result = result * PRIME + (appIdValue == null ? 43 : appIdValue.hashCode());
        final String predictEcpmMapValue = this.getPredictEcpmMap();
        result = result * PRIME + (predictEcpmMapValue == null ? 43 : predictEcpmMapValue.hashCode());
        final String predictIdValue = this.getPredictId();
        result = result * PRIME + (predictIdValue == null ? 43 : predictIdValue.hashCode());
        final String landingUrlValue = this.getLandingUrl();
        result = result * PRIME + (landingUrlValue == null ? 43 : landingUrlValue.hashCode());
        final String traceIdValue = this.getTraceId();
        result = result * PRIME + (traceIdValue == null ? 43 : traceIdValue.hashCode());
        final String parentIdValue = this.getParentId();
        result = result * PRIME + (parentIdValue == null ? 43 : parentIdValue.hashCode());
        final String rangeValue = this.getRange();
        result = result * PRIME + (rangeValue == null ? 43 : rangeValue.hashCode());
        final String sizeValue = this.getSize();
        result = result * PRIME + (sizeValue == null ? 43 : sizeValue.hashCode());
        final String loadModeValue = this.getLoadMode();
        result = result * PRIME + (loadModeValue == null ? 43 : loadModeValue.hashCode());
        final String useLocalStgReasonValue = this.getUseLocalStgReason();
        result = result * PRIME + (useLocalStgReasonValue == null ? 43 : useLocalStgReasonValue.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return StringDecoder.decrypt("") + this.getNetworkName()
                + StringDecoder.decrypt("") + this.getStgId()
                + StringDecoder.decrypt("") + this.getStgName()
                + StringDecoder.decrypt("") + this.getCrowdId()
                + StringDecoder.decrypt("") + this.getModuleId()
                + StringDecoder.decrypt("") + this.getModuleName()
                + StringDecoder.decrypt("") + this.getRetryCount()
                + StringDecoder.decrypt("") + this.getDescription()
                + StringDecoder.decrypt("") + this.getMediationName()
                + StringDecoder.decrypt("") + this.getNetworkId()
                + StringDecoder.decrypt("") + this.getExpireTime()
                + StringDecoder.decrypt("") + this.getLayer()
                + StringDecoder.decrypt("") + this.getWeight()
                + StringDecoder.decrypt("") + this.getTag()
                + StringDecoder.decrypt("") + this.getStatus()
                + StringDecoder.decrypt("") + this.getRequestId()
                + StringDecoder.decrypt("") + this.getTemplateId()
                + StringDecoder.decrypt("") + this.getPlacementId()
                + StringDecoder.decrypt("") + this.getErrorMessage()
                + StringDecoder.decrypt("") + this.getAdType()
                + StringDecoder.decrypt("") + this.getExtra()
                + StringDecoder.decrypt("") + this.getRenderType()
                + StringDecoder.decrypt("") + this.getGroupName()
                + StringDecoder.decrypt("") + this.getVideoUrl()
                + StringDecoder.decrypt("") + this.getClickCount()
                + StringDecoder.decrypt("") + this.getEcpm()
                + StringDecoder.decrypt("") + this.getDefaultEcpm()
                + StringDecoder.decrypt("") + this.getErrorCode()
                + StringDecoder.decrypt("") + this.getBidType()
                + StringDecoder.decrypt("") + this.getSourceName()
                + StringDecoder.decrypt("") + this.getMaterialId()
                + StringDecoder.decrypt("") + this.getCurrency()
                + StringDecoder.decrypt("") + this.getStartTime()
                + StringDecoder.decrypt("") + this.getRequestTime()
                + StringDecoder.decrypt("") + this.getResponseTime()
                + StringDecoder.decrypt("") + this.getBidStartTime()
                + StringDecoder.decrypt("") + this.getBidEndTime()
                + StringDecoder.decrypt("") + this.getLoadedTime()
                + StringDecoder.decrypt("") + this.getBeginTime()
                + StringDecoder.decrypt("") + this.getUserGroup()
                + StringDecoder.decrypt("") + this.getAdSource()
                + StringDecoder.decrypt("") + this.getFloorPrice()
                + StringDecoder.decrypt("") + this.getImageUrl()
                + StringDecoder.decrypt("") + this.getTitle()
                + StringDecoder.decrypt("") + this.getGroupId()
                + StringDecoder.decrypt("") + this.getCeilingPrice()
                + StringDecoder.decrypt("") + this.getAdCode()
                + StringDecoder.decrypt("") + this.getLossPrice()
                + StringDecoder.decrypt("") + this.getIconUrl()
                + StringDecoder.decrypt("") + this.getSourceId()
                + StringDecoder.decrypt("") + this.getGroupIndex()
                + StringDecoder.decrypt("") + this.getIndex()
                + StringDecoder.decrypt("") + this.getOrder()
                + StringDecoder.decrypt("") + this.getPackageName()
                + StringDecoder.decrypt("") + this.getSceneId()
                + StringDecoder.decrypt("") + this.getSessionId()
                + StringDecoder.decrypt("") + this.getUnitName()
                + StringDecoder.decrypt("") + this.getStatusText()
                + StringDecoder.decrypt("") + this.getAdFormat()
                + StringDecoder.decrypt("") + this.getShowTime()
                + StringDecoder.decrypt("") + this.getTargetPrice()
                + StringDecoder.decrypt("") + this.getReservePrice()
                + StringDecoder.decrypt("") + this.getShowLimit()
                + StringDecoder.decrypt("") + this.getEcpmLimit()
                + StringDecoder.decrypt("") + this.getSceneName()
                + StringDecoder.decrypt("") + this.isBidding()
                + StringDecoder.decrypt("") + this.isPreloaded()
                + StringDecoder.decrypt("") + this.getDeepLink()
                + StringDecoder.decrypt("") + this.getChannel()
                + StringDecoder.decrypt("") + this.isShown()
                + StringDecoder.decrypt("") + this.getPosition()
                + StringDecoder.decrypt("") + this.getExtraJson()
                + StringDecoder.decrypt("") + this.getUnitId()
                + StringDecoder.decrypt("") + this.getStyle()
                + StringDecoder.decrypt("") + this.getReason()
                + StringDecoder.decrypt("") + this.getAppName()
                + StringDecoder.decrypt("") + this.getMode()
                + StringDecoder.decrypt("") + this.getVersion()
                + StringDecoder.decrypt("") + this.getTags()
                + StringDecoder.decrypt("") + this.getAdIds()
                + StringDecoder.decrypt("") + this.isConfigFromCache()
                + StringDecoder.decrypt("") + this.getAppId()
                + StringDecoder.decrypt("") + this.getLoadSuccess()
                + StringDecoder.decrypt("") + this.getClicked()
                + StringDecoder.decrypt("") + this.getBidWin()
                + StringDecoder.decrypt("") + this.getShowCount()
                + StringDecoder.decrypt("") + this.isFeatureEnabled()
                + StringDecoder.decrypt("") + this.isAlgStrategy()
                + StringDecoder.decrypt("") + this.getPredictEcpmMap()
                + StringDecoder.decrypt("") + this.getPredictId()
                + StringDecoder.decrypt("") + this.getWinPrice()
                + StringDecoder.decrypt("") + this.isCached()
                + StringDecoder.decrypt("") + this.getLandingUrl()
                + StringDecoder.decrypt("") + this.getTraceId()
                + StringDecoder.decrypt("") + this.getParentId()
                + StringDecoder.decrypt("") + this.getBidPrice()
                + StringDecoder.decrypt("") + this.getPrice()
                + StringDecoder.decrypt("") + this.getSourceType()
                + StringDecoder.decrypt("") + this.getPriority()
                + StringDecoder.decrypt("") + this.getRange()
                + StringDecoder.decrypt("") + this.getSize()
                + StringDecoder.decrypt("") + this.getLoadMode()
                + StringDecoder.decrypt("") + this.getAutoStrategyType()
                + StringDecoder.decrypt("") + this.getInitialAutoStrategyType()
                + StringDecoder.decrypt("") + this.getLevel()
                + StringDecoder.decrypt("") + this.getReused()
                + StringDecoder.decrypt("") + this.getUseLocalStgReason()
                + StringDecoder.decrypt("");
    }

    public void setRenderType(String o) {
        this.renderType = o;
        for (int i = 0; i < 10; i++) {
        }
    }


    public String getAdCode() {
        String o = this.adCode;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return o;
    }


    public int getInitialAutoStrategyType() {
        int o = this.initialAutoStrategyType;
        for (int i = 0; i < 10; i++) {
        }
        return o;
    }


    public void setErrorMessage(String o) {
        this.errorMessage = o;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public int getRetryCount() {
        int o = this.retryCount;
        for (int i = 0; i < 10; i++) {
        }
        return o;
    }


    public String getBidType() {
        String o = this.bidType;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    /**
     * Changes only the current strategy type. initialAutoStrategyType keeps the value fromBean
     * copied into it.
     */
    public void setAutoStrategyType(int o) {
        this.autoStrategyType = o;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public boolean isConfigFromCache() {
        boolean o = this.configFromCache;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return o;
    }


    public void setConfigFromCache(boolean o) {
        this.configFromCache = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    /**
     * Sets the start of the bid span. A value of 0 or below makes getBidDuration return 0 whatever
     * bidEndTime holds.
     */
    public void setBidStartTime(long o) {
        this.bidStartTime = o;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    public String getErrorCode() {
        String o = this.errorCode;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public void setModuleName(String o) {
        this.moduleName = o;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    public boolean isAlgStrategy() {
        boolean o = this.algStrategy;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public void setShowCount(int o) {
        this.showCount = o;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    public void setTitle(String o) {
        this.title = o;
        for (int i = 0; i < 10; i++) {
        }
    }


    public void setVideoUrl(String o) {
        this.videoUrl = o;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public void setStatus(int o) {
        this.status = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    /**
     * Returns the raw field, -1 on an instance whose expiry was never set, with no comparison
     * against a clock.
     */
    public long getExpireTime() {
        long o = this.expireTime;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public void setStyle(int o) {
        this.style = o;
        for (int i = 0; i < 10; i++) {
        }
    }


    public void setStgName(String o) {
        this.stgName = o;
        for (int i = 0; i < 10; i++) {
        }
    }


    // Time from beginTime to loadedTime, 0 when either is not set.
    public long getBeginToLoadedDuration() {
        // beginTime is boxed, so null and non-positive values both count as not recorded. Checking
        // for null first keeps the comparison from unboxing a null.
        Long l = this.beginTime;
        if (l != null && l > 0L) {
            long loaded = this.loadedTime;
            // loadedTime must also be positive. For example, beginTime 1000 with loadedTime 1450
            // returns 450, while loadedTime 900 gives -100, which is clamped to 0.
            if (loaded > 0L) {
                long max = Math.max(0L, loaded - this.beginTime.longValue());
                String str = StringDecoder.decrypt("") + this.beginTime + StringDecoder.decrypt("") + this.loadedTime + StringDecoder.decrypt("") + max + StringDecoder.decrypt("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return max;
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return 0L;
    }


    /**
     * Accepts null, which equals and hashCode then treat as a value of its own.
     */
    public void setWinPrice(Double o) {
        this.winPrice = o;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * A value below bidStartTime makes getBidDuration clamp the negative difference to 0.
     */
    public void setBidEndTime(long o) {
        this.bidEndTime = o;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    public void setTag(String o) {
        this.tag = o;
        for (int i = 0; i < 10; i++) {
        }
    }


    public Double getWinPrice() {
        Double o = this.winPrice;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return o;
    }


    public void setCeilingPrice(double o) {
        this.ceilingPrice = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    public void setTraceId(String o) {
        this.traceId = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    public int getShowCount() {
        int o = this.showCount;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return o;
    }


    public void setPredictId(String o) {
        this.predictId = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    public void setRetryCount(int o) {
        this.retryCount = o;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public void setGroupIndex(int o) {
        this.groupIndex = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    public void setPreloaded(boolean o) {
        this.preloaded = o;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    public void setStgId(String o) {
        this.stgId = o;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    public void setAlgStrategy(boolean o) {
        this.algStrategy = o;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public String getStgName() {
        String o = this.stgName;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return o;
    }


    public long getBidEndTime() {
        long o = this.bidEndTime;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return o;
    }


    public void setNetworkId(String o) {
        this.networkId = o;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    public void setSessionId(String o) {
        this.sessionId = o;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public void setIndex(int o) {
        this.index = o;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    /**
     * The primitive argument is boxed on assignment, so after any call beginTime is non-null and
     * getBeginToLoadedDuration only needs it to be positive.
     */
    public void setBeginTime(long o) {
        this.beginTime = o;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    /**
     * Returns -1 on an instance whose position was never set.
     */
    public int getPosition() {
        int o = this.position;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public String getSize() {
        String o = this.size;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return o;
    }


    public String getUnitId() {
        String o = this.unitId;
        for (int i = 0; i < 10; i++) {
        }
        return o;
    }


    public void setClickCount(int o) {
        this.clickCount = o;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getAdIds and getItems and alter equals and hashCode.
     */
    public void setAdIds(List<String> o) {
        this.adIds = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    public void setAdType(int o) {
        this.adType = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    public void setRequestTime(long o) {
        this.requestTime = o;
        for (int i = 0; i < 10; i++) {
        }
    }


    /**
     * Returns -1.0 until setTargetPrice runs. getCap returns the same field.
     */
    public double getTargetPrice() {
        double o = this.targetPrice;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return o;
    }


    public String getModuleId() {
        String o = this.moduleId;
        for (int i = 0; i < 10; i++) {
        }
        return o;
    }


    public boolean isPreloaded() {
        boolean o = this.preloaded;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return o;
    }


    public void setStatusText(String o) {
        this.statusText = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    public long getStartTime() {
        long o = this.startTime;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public int getAdType() {
        int o = this.adType;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    /**
     * May return null. Callers that assign the result to a primitive double throw
     * NullPointerException on an unset value.
     */
    public Double getLossPrice() {
        Double o = this.lossPrice;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return o;
    }


    public void setShowLimit(int o) {
        this.showLimit = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    public void setShown(boolean o) {
        this.shown = o;
        for (int i = 0; i < 10; i++) {
        }
    }


    public void setAppId(String o) {
        this.appId = o;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public String getTraceId() {
        String o = this.traceId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return o;
    }


    public String getTag() {
        String o = this.tag;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return o;
    }


    public String getReason() {
        String o = this.reason;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public boolean isFeatureEnabled() {
        boolean o = this.featureEnabled;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return o;
    }


    public int getIndex() {
        int o = this.index;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return o;
    }


    public long getResponseTime() {
        long o = this.responseTime;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public void setCached(boolean o) {
        this.cached = o;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public void setIconUrl(String o) {
        this.iconUrl = o;
        for (int i = 0; i < 10; i++) {
        }
    }


    public String getRequestId() {
        String o = this.requestId;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public long getBidStartTime() {
        long o = this.bidStartTime;
        for (int i = 0; i < 10; i++) {
        }
        return o;
    }


    public Boolean getReused() {
        Boolean o = this.reused;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return o;
    }


    public int getPriority() {
        int o = this.priority;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public void setReservePrice(double o) {
        this.reservePrice = o;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    // Only takes the given value while the manager allows the feature.
    public void setFeatureEnabled(boolean o) {
        // The manager flag is read at each call, so passing true still stores false whenever
        // AdConfigManager.isFreqEnabled() returns false at that moment. A value stored earlier is
        // not revisited when the flag changes later.
        if (AdConfigManager.isFreqEnabled()) {
            this.featureEnabled = o;
        } else {
            this.featureEnabled = false;
        }
        for (int i = 0; i < 10; i++) {
        }
    }


    public void setSourceType(int o) {
        this.sourceType = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    // Uptime elapsed since loadedTime, 0 when it is not set.
    public long getTimeSinceLoaded() {
        // A loadedTime of 0 or below means no load time was recorded. Returning 0 here keeps the
        // uptime subtraction from reporting the whole uptime as the age.
        if (this.loadedTime <= 0L) {
            for (int i = 0; i < 10; i++) {
            }
            return 0L;
        }
        // loadedTime is compared with SystemClock.uptimeMillis(), so setLoadedTime must be given
        // values from that clock. With uptime 50000 and loadedTime 48000 the result is 2000. A
        // loadedTime later than the current uptime gives a negative difference, which is clamped
        // to 0.
        long o = Math.max(0L, SystemClock.uptimeMillis() - this.loadedTime);
        for (int i = 0; i < 10; i++) {
        }
        return o;
    }


    public void setOrder(int o) {
        this.order = o;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public String getTitle() {
        String o = this.title;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return o;
    }


    // Time from startTime to requestTime, 0 when startTime is not set.
    public long getRequestDelay() {
        // Only startTime is checked. A requestTime still at 0 makes the difference negative, which
        // is clamped.
        long l = this.startTime;
        if (l <= 0L) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return 0L;
        }
        // Example: startTime 100 with requestTime 130 gives 30. If requestTime has not been set,
        // max(0, 0 - 100) gives 0.
        long o = Math.max(0L, this.requestTime - l);
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public void setUserGroup(String o) {
        this.userGroup = o;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    // Uptime elapsed since loadedTime, 0 when it is not set.
    public long getLoadedAge() {
        if (this.loadedTime <= 0L) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return 0L;
        }
        // Same computation as getTimeSinceLoaded and getElapsedSinceLoaded. All three read the
        // uptime clock at call time, so successive calls return growing values.
        long o = Math.max(0L, SystemClock.uptimeMillis() - this.loadedTime);
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public Boolean getBidWin() {
        Boolean o = this.bidWin;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public void setPosition(int o) {
        this.position = o;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    public void setErrorCode(String o) {
        this.errorCode = o;
        for (int i = 0; i < 10; i++) {
        }
    }


    public void setExtra(String o) {
        this.extra = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    public int getStatus() {
        int o = this.status;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return o;
    }


    /**
     * May return null on a fresh instance. After setBeginTime it is always non-null.
     */
    public Long getBeginTime() {
        Long o = this.beginTime;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return o;
    }


    public void setCurrency(String o) {
        this.currency = o;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public void setResponseTime(long o) {
        this.responseTime = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    public void setTargetPrice(double o) {
        this.targetPrice = o;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    public long getRequestTime() {
        long o = this.requestTime;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public boolean isCached() {
        boolean o = this.cached;
        for (int i = 0; i < 10; i++) {
        }
        return o;
    }


    public int getStyle() {
        int o = this.style;
        for (int i = 0; i < 10; i++) {
        }
        return o;
    }


    public void setVersion(String o) {
        this.version = o;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    public List<String> getAdIds() {
        List<String> o = this.adIds;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public double getPrice() {
        double o = this.price;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return o;
    }


    public String getLoadMode() {
        String o = this.loadMode;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return o;
    }


    public void setPriority(int o) {
        this.priority = o;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    /**
     * Returns true for any AdPositionConfig, including subclasses that do not override it. equals
     * calls it on the other object, not on this one.
     */
    public boolean canEqual(java.lang.Object other) {
        boolean o = other instanceof AdPositionConfig;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return o;
    }


    public String getTemplateId() {
        String o = this.templateId;
        for (int i = 0; i < 10; i++) {
        }
        return o;
    }


    public void setGroupId(String o) {
        this.groupId = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    public boolean isShown() {
        boolean o = this.shown;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return o;
    }


    public String getVideoUrl() {
        String o = this.videoUrl;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return o;
    }


    public String getPackageName() {
        String o = this.packageName;
        for (int i = 0; i < 10; i++) {
        }
        return o;
    }


    public String getAdFormat() {
        String o = this.adFormat;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public int getShowLimit() {
        int o = this.showLimit;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return o;
    }


    public String getSessionId() {
        String o = this.sessionId;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public void setAdCode(String o) {
        this.adCode = o;
        for (int i = 0; i < 10; i++) {
        }
    }


    public void setUnitId(String o) {
        this.unitId = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    public void setSourceName(String o) {
        this.sourceName = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    /**
     * Replaces the initial null. Passing null restores the unset state.
     */
    public void setReused(Boolean o) {
        this.reused = o;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * The only method in this class, besides fromBean, that changes initialAutoStrategyType.
     */
    public void setInitialAutoStrategyType(int o) {
        this.initialAutoStrategyType = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    public int getWeight() {
        int o = this.weight;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public void setChannel(String o) {
        this.channel = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    public void setUnitName(String o) {
        this.unitName = o;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    public void setEcpm(double o) {
        this.ecpm = o;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public int getOrder() {
        int o = this.order;
        for (int i = 0; i < 10; i++) {
        }
        return o;
    }


    public void setLevel(int o) {
        this.level = o;
        for (int i = 0; i < 10; i++) {
        }
    }


    @Deprecated
    public void setDeepLink(String o) {
        this.deepLink = o;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    public String getNetworkName() {
        String o = this.networkName;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return o;
    }


    public void setPlacementId(String o) {
        this.placementId = o;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public void setPrice(double o) {
        this.price = o;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    public String getIconUrl() {
        String o = this.iconUrl;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public int getAutoStrategyType() {
        int o = this.autoStrategyType;
        for (int i = 0; i < 10; i++) {
        }
        return o;
    }


    public String getVersion() {
        String o = this.version;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public String getGroupId() {
        String o = this.groupId;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public int getLayer() {
        int o = this.layer;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public String getChannel() {
        String o = this.channel;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return o;
    }


    public double getReservePrice() {
        double o = this.reservePrice;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public void setLandingUrl(String o) {
        this.landingUrl = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    public List<String> getTags() {
        List<String> o = this.tags;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return o;
    }


    public String getUnitName() {
        String o = this.unitName;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public String getSceneId() {
        String o = this.sceneId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return o;
    }


    public String getModuleName() {
        String o = this.moduleName;
        for (int i = 0; i < 10; i++) {
        }
        return o;
    }


    public int getClickCount() {
        int o = this.clickCount;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return o;
    }


    // Time from startTime to responseTime, 0 when startTime is not set.
    public long getResponseDelay() {
        // Only startTime is validated here. responseTime may still be 0, in which case the clamped
        // result is 0.
        long l = this.startTime;
        if (l <= 0L) {
            if (0x4000000 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0L;
        }
        // Example: startTime 200 with responseTime 350 gives 150. A responseTime of 180 gives -20,
        // which is clamped to 0.
        long o = Math.max(0L, this.responseTime - l);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return o;
    }


    public int getLevel() {
        int o = this.level;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    // Uptime elapsed since loadedTime, 0 when it is not set.
    public long getElapsedSinceLoaded() {
        if (this.loadedTime <= 0L) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return 0L;
        }
        // Identical to the other two uptime-based age methods. Which one a caller uses makes no
        // difference to the value.
        long o = Math.max(0L, SystemClock.uptimeMillis() - this.loadedTime);
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    // Stores the map flattened into a single string of key/value entries.
    public void setPredictEcpmMap(Map<String, Double> map) {
        // An empty StringBuilder is the starting point, so a null or empty map stores an empty
        // string rather than null.
        StringBuilder builder = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                // Each entry is written as key, separator, value, separator, so the last entry
                // also ends with a separator. A null key or value is appended as "null". Entries
                // follow the map's iteration order, which a HashMap does not fix.
                builder.append(entry.getKey()).append(StringDecoder.decrypt("")).append(entry.getValue()).append(StringDecoder.decrypt(""));
            }
        }
        this.predictEcpmMap = builder.toString();
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public String getUserGroup() {
        String o = this.userGroup;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return o;
    }


    public String getPredictEcpmMap() {
        String o = this.predictEcpmMap;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return o;
    }


    public double getDefaultEcpm() {
        double o = this.defaultEcpm;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    // Time from bidStartTime to bidEndTime, 0 when bidStartTime is not set.
    public long getBidDuration() {
        // At 0 or below no bid start was recorded, and the method reports 0.
        long l = this.bidStartTime;
        if (l <= 0L) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return 0L;
        }
        // Example: bidStartTime 700 with bidEndTime 760 gives 60. While bidEndTime is still 0 the
        // result is max(0, -700), which is 0.
        long o = Math.max(0L, this.bidEndTime - l);
        for (int i = 0; i < 10; i++) {
        }
        return o;
    }


    /**
     * Setting 0 or below disables both getRequestDelay and getResponseDelay, which then return 0.
     */
    public void setStartTime(long o) {
        this.startTime = o;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    public void setLoadSuccess(Boolean o) {
        this.loadSuccess = o;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    public void setRequestId(String o) {
        this.requestId = o;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public int getSourceType() {
        int o = this.sourceType;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return o;
    }


    public long getShowTime() {
        long o = this.showTime;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public double getFloorPrice() {
        double o = this.floorPrice;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return o;
    }


    public String getExtra() {
        String o = this.extra;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public String getRenderType() {
        String o = this.renderType;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return o;
    }


    public void setWeight(int o) {
        this.weight = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    public void setUseLocalStgReason(String o) {
        this.useLocalStgReason = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    /**
     * This value feeds five derived readings: getLoadDuration and getBeginToLoadedDuration
     * subtract earlier timestamps from it, and three age methods subtract it from
     * SystemClock.uptimeMillis(). That is why the stored timestamps are expected to share the
     * uptime clock.
     */
    public void setLoadedTime(long o) {
        this.loadedTime = o;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public void setCrowdId(String o) {
        this.crowdId = o;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public void setImageUrl(String o) {
        this.imageUrl = o;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public void setLoadMode(String o) {
        this.loadMode = o;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    public void setTemplateId(String o) {
        this.templateId = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    public String getAppName() {
        String o = this.appName;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return o;
    }


    public void setModuleId(String o) {
        this.moduleId = o;
        for (int i = 0; i < 10; i++) {
        }
    }


    public void setParentId(String o) {
        this.parentId = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    public double getBidPrice() {
        double o = this.bidPrice;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return o;
    }


    // The ecpm, or the default ecpm when the ecpm is 0.
    public double getFinalEcpm() {
        // Reads through getEcpm, so the raw field is used.
        double o = this.getEcpm();
        // Only an exact zero triggers the fallback; -0.0 also matches because -0.0 == 0.0. For
        // example, ecpm 0 with defaultEcpm 12.5 returns 12.5, while ecpm 8 returns 8 and ignores
        // the default. NaN never equals 0.0, so a NaN ecpm is returned as is.
        if (o == 0.0) {
            double fallback = this.getDefaultEcpm();
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return fallback;
        }
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public void setGroupName(String o) {
        this.groupName = o;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * Returns the stored value unchanged. getFinalEcpm is the reader that substitutes defaultEcpm
     * for 0.
     */
    public double getEcpm() {
        double o = this.ecpm;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public String getAdSource() {
        String o = this.adSource;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return o;
    }


    public String getMaterialId() {
        String o = this.materialId;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public double getCeilingPrice() {
        double o = this.ceilingPrice;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public void setSize(int first, int second) {
        // Joins the two ints around a decoded separator. For setSize(640, 360) the result is
        // "640", then the separator, then "360". Negative numbers keep their minus sign.
        this.size = first + StringDecoder.decrypt("") + second;
        for (int k = 0; k < 10; k++) {
        }
    }


    public void setClicked(Boolean o) {
        this.clicked = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    /** The chain's load time-out (ms) the source was given (AdLoadManager). */
    public long overTime;

    /**
     * Plain store with no other effect. overTime is left out of equals, hashCode and toString, so
     * two configs that differ only here compare equal and hash alike.
     */
    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public void setShowTime(long o) {
        this.showTime = o;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    public String getPlacementId() {
        String o = this.placementId;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public void setReason(String o) {
        this.reason = o;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public void setDefaultEcpm(double o) {
        this.defaultEcpm = o;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    public Boolean getClicked() {
        Boolean o = this.clicked;
        for (int i = 0; i < 10; i++) {
        }
        return o;
    }


    // Time from requestTime to loadedTime, 0 when requestTime is not set.
    public long getLoadDuration() {
        // A requestTime of 0 or below means the request was never timed, and the method reports 0.
        long l = this.requestTime;
        if (l <= 0L) {
            if (0x4000000 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0L;
        }
        // Example: requestTime 5000 with loadedTime 5800 gives 800. Before the load finishes,
        // loadedTime is still 0 and the result is max(0, -5000), which is 0.
        long o = Math.max(0L, this.loadedTime - l);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return o;
    }


    public void setBidWin(Boolean o) {
        this.bidWin = o;
        for (int i = 0; i < 10; i++) {
        }
    }


    public String getAppId() {
        String o = this.appId;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public void setNetworkName(String o) {
        this.networkName = o;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    public void setDescription(String o) {
        this.description = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    public String getRange() {
        String o = this.range;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return o;
    }


    public void setAppName(String o) {
        this.appName = o;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * Replaces the Integer.MAX_VALUE default. No check here keeps the value positive.
     */
    public void setEcpmLimit(int o) {
        this.ecpmLimit = o;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    public String getStatusText() {
        String o = this.statusText;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return o;
    }


    public void setRange(int first, int second) {
        // Same joining as setSize. For setRange(1, 5) the range holds "1", the separator, then
        // "5".
        this.range = first + StringDecoder.decrypt("") + second;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    public void setMode(int o) {
        this.mode = o;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public String getSceneName() {
        String o = this.sceneName;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public void setAdFormat(String o) {
        this.adFormat = o;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    /**
     * Keeps the caller's JSONObject reference, so edits made to it afterwards change what
     * getExtraJson, equals and toString see.
     */
    public void setExtraJson(JSONObject json) {
        this.extraJson = json;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    public void setBidType(String o) {
        this.bidType = o;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public String getParentId() {
        String o = this.parentId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return o;
    }


    public String getCrowdId() {
        String o = this.crowdId;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public String getPredictId() {
        String o = this.predictId;
        for (int i = 0; i < 10; i++) {
        }
        return o;
    }


    public int getEcpmLimit() {
        int o = this.ecpmLimit;
        for (int i = 0; i < 10; i++) {
        }
        return o;
    }


    public String getDescription() {
        String o = this.description;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return o;
    }


    public String getSourceName() {
        String o = this.sourceName;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return o;
    }


    public JSONObject getExtraJson() {
        JSONObject o = this.extraJson;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return o;
    }


    /**
     * Keeps the list reference as given; a null argument makes getTags return null.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
        for (int i = 0; i < 10; i++) {
        }
    }


    public String getStgId() {
        String o = this.stgId;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public String getCurrency() {
        String o = this.currency;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return o;
    }


    public String getLandingUrl() {
        String o = this.landingUrl;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public String getNetworkId() {
        String o = this.networkId;
        for (int i = 0; i < 10; i++) {
        }
        return o;
    }


    public boolean isBidding() {
        boolean o = this.bidding;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public int getGroupIndex() {
        int o = this.groupIndex;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return o;
    }


    public String getMediationName() {
        String o = this.mediationName;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return o;
    }


    public String getUseLocalStgReason() {
        String o = this.useLocalStgReason;
        for (int i = 0; i < 10; i++) {
        }
        return o;
    }


    public long getLoadedTime() {
        long o = this.loadedTime;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return o;
    }


    public String getGroupName() {
        String o = this.groupName;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return o;
    }


    public String getImageUrl() {
        String o = this.imageUrl;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public int getMode() {
        int o = this.mode;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }


    public void setMediationName(String o) {
        this.mediationName = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    public void setLayer(int o) {
        this.layer = o;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public void setAdSource(String o) {
        this.adSource = o;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    public String getErrorMessage() {
        String o = this.errorMessage;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return o;
    }


    public void setBidPrice(double o) {
        this.bidPrice = o;
        for (int i = 0; i < 10; i++) {
        }
    }


    public void setMaterialId(String o) {
        this.materialId = o;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    public Boolean getLoadSuccess() {
        Boolean o = this.loadSuccess;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return o;
    }


    /**
     * The only method in this class that replaces the -1 default for expireTime.
     */
    public void setExpireTime(long o) {
        this.expireTime = o;
        for (int i = 0; i < 10; i++) {
        }
    }


    @Deprecated
    public String getDeepLink() {
        String o = this.deepLink;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return o;
    }


    public String getSourceId() {
        String o = this.sourceId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return o;
    }


    /**
     * Replaces the -1.0 default. getRatio returns the same field.
     */
    public void setFloorPrice(double o) {
        this.floorPrice = o;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    public void setSourceId(String o) {
        this.sourceId = o;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    // The ad layer's reports (EventReporter3, AdRequestController, AdPositionController, AdConfigManager, AppCheckCache)
    // read and write these values under the names below; each stands for the member it returns (matched by type
    // and use, since the reports' keys are hidden).
    public long getEndTime() { return this.responseTime; }
    /**
     * These aliases call the derived-duration methods, so they compute a fresh value on each call,
     * with the same zero rules, instead of returning a stored field.
     */
    public long getRemainingTime() { return getLoadDuration(); }
    public long getIdleTime() { return getBidDuration(); }
    public long getIdleWindow() { return getRequestDelay(); }
    public long getTimeGap() { return getResponseDelay(); }
    public long getGapTime() { return getElapsedSinceLoaded(); }
    public long getElapsed() { return getTimeSinceLoaded(); }
    /**
     * Returns expireTime unchanged, so it reads -1 on an instance that never had its expiry set.
     */
    public long getTimeout() { return this.expireTime; }
    public int getBase() { return this.status; }
    public int getListIndex() { return this.index; }
    public int getScore() { return this.mode; }
    public int getOffset() { return this.level; }
    public int getFooter() { return this.position; }
    public int getAmount() { return this.showCount; }
    public int getTagIndex() { return this.priority; }
    /**
     * getMaxCount starts at 0 and getQuota at Integer.MAX_VALUE until fromBean or their setters
     * replace them.
     */
    public int getMaxCount() { return this.showLimit; }
    public int getLevel2() { return this.layer; }
    public int getQuota() { return this.ecpmLimit; }
    public int getRemainingCount() { return this.clickCount; }
    public int getSortIndex() { return this.order; }
    public int getDepth() { return this.groupIndex; }
    /**
     * These four read the price fields that default to -1.0, so an unset price shows as -1.0 here
     * as well.
     */
    public double getCap() { return this.targetPrice; }
    public double getFloorValue() { return this.reservePrice; }
    public double getCeiling() { return this.ceilingPrice; }
    public double getRatio() { return this.floorPrice; }
    public double getBudget() { return this.ecpm; }
    public double getBudgetLeft() { return this.bidPrice; }
    public double getScale() { return this.price; }
    public double getSubLabelRate() { return this.defaultEcpm; }
    /**
     * getPriceBoxed, getRate, getCode and the Boolean aliases below return nullable boxed values.
     * Assigning one to a primitive unboxes it and throws NullPointerException when it is null.
     */
    public Double getPriceBoxed() { return this.winPrice; }
    public Double getRate() { return this.lossPrice; }
    public Long getCode() { return this.beginTime; }
    public Boolean getBoolTag() { return this.bidWin; }
    public Boolean getFlagTwo() { return this.clicked; }
    public Boolean getFlagThree() { return this.loadSuccess; }
    public Boolean getEnabledFlag() { return this.reused; }
    /**
     * Return the stored list references themselves, so callers can change the lists this config
     * holds.
     */
    public List<String> getIds() { return this.tags; }
    public List<String> getItems() { return this.adIds; }
    public JSONObject getJson() { return this.extraJson; }
    /**
     * Reads featureEnabled directly, so it reflects whatever setFeatureEnabled last stored after
     * its AdConfigManager check, or the value taken at construction.
     */
    public boolean isEnabled() { return this.featureEnabled; }
    public boolean isActive() { return this.bidding; }
    public boolean isVisible() { return this.shown; }
    public boolean isFlagFour() { return this.preloaded; }
    public boolean isFlagFive() { return this.cached; }
    public boolean isFlagSix() { return this.algStrategy; }
    public String getThreshold() { return this.errorMessage; }
    public String getStatusCode() { return this.errorCode; }
    public String getTagTwo() { return this.statusText; }
    public String getKind() { return this.adFormat; }
    public String getSecondaryTitle() { return this.loadMode; }
    public String getKindCode() { return this.bidType; }
    public String getBrand() { return this.networkName; }
    public String getSource() { return this.networkId; }
    public String getTagName() { return this.unitName; }
    public String getAdSlotId() { return this.unitId; }
    /**
     * getSlot and getRegion both return placementId, as do getPlacementId and getAdPosId, so all
     * four always agree.
     */
    public String getSlot() { return this.placementId; }
    public String getRegion() { return this.placementId; }
    public String getSourceTag() { return this.adSource; }
    public String getCaption() { return this.sourceId; }
    public String getHeading() { return this.sourceName; }
    public String getHint() { return this.stgId; }
    public String getMethod() { return this.stgName; }
    public String getFooterText() { return this.moduleId; }
    public String getUrlText() { return this.moduleName; }
    public String getFactor() { return this.crowdId; }
    public String getHeadline() { return this.userGroup; }
    public String getDeprecatedTag() { return this.useLocalStgReason; }
    public String getTagLine() { return this.sessionId; }
    public String getFootnote() { return this.requestId; }
    public String getTail() { return this.traceId; }
    public String getLabel() { return this.title; }
    public String getSummary() { return this.description; }
    public String getUrl() { return this.landingUrl; }
    public String getTargetUrl() { return this.deepLink; }
    public String getAlias() { return this.appName; }
    public String getHeader() { return this.appId; }
    public String getActivityName() { return this.packageName; }
    public String getGroup() { return this.groupName; }
    public String getPosId() { return this.groupId; }
    public String getNote2() { return this.parentId; }
    public String getParamString() { return this.extra; }
    public String getLastUpdate() { return this.range; }
    public String getNote() { return this.tag; }
    public String getSuffix() { return this.version; }
    public String getTip() { return this.reason; }
    public String getAlternateText() { return this.sceneName; }
    public String getTextValue() { return this.sceneId; }
    public String getTagLabel() { return this.templateId; }
    public String getPlaceholder() { return this.materialId; }
    public String getCategory() { return this.renderType; }
    public String getVariant() { return this.mediationName; }
    public String getImageUrlText() { return this.imageUrl; }
    public String getWebViewRef() { return this.iconUrl; }
    public String getBannerHostRef() { return this.videoUrl; }
    public String getRatioText() { return this.currency; }
    public String getExtraFlag() { return this.adCode; }
    /**
     * These setters assign fields directly. setEndTime writes responseTime, so getResponseTime,
     * getEndTime and getResponseDelay all move with it.
     */
    public void setEndTime(long o) { this.responseTime = o; }
    public void setBase(int o) { this.status = o; }
    public void setThreshold(String o) { this.errorMessage = o; }
    public void setListIndex(int o) { this.index = o; }
    public void setScore(int o) { this.mode = o; }
    public void setKind(String o) { this.adFormat = o; }
    public void setTagTwo(String o) { this.statusText = o; }
    /**
     * Writes cached, the same field that setCached, isCached and isFlagFive use.
     */
    public void setFlagFive(boolean o) { this.cached = o; }
    public void setOffset(int o) { this.level = o; }
    public void setAdSlotId(String o) { this.unitId = o; }
    public void setAmount(int o) { this.showCount = o; }
    /**
     * Writes retryCount, which getRetryCount then returns.
     */
    public void setCounter(int o) { this.retryCount = o; }
    /**
     * Like setTags and setAdIds, these keep the caller's list reference instead of a copy.
     */
    public void setIds(List<String> o) { this.tags = o; }
    public void setItems(List<String> o) { this.adIds = o; }
    public void setNote(String o) { this.tag = o; }
    // Read by the pools and the chain (AdLoaderPool, AdLoaderChain, AdPreloadManager, AdSourceTracker).
    public double gap;
    /**
     * A fourth reader of placementId, next to getPlacementId, getSlot and getRegion.
     */
    public String getAdPosId() { return this.placementId; }
    /**
     * Delegates to getSourceType, so it returns sourceType.
     */
    public int getStatisticsType() { return getSourceType(); }
    /**
     * Returns traceId, the same value as getTraceId and getTail.
     */
    public String getStatsToken() { return this.traceId; }
    /**
     * Plain store. gap is outside equals, hashCode and toString, so changing it never affects
     * equality or hashing.
     */
    public void setGap(double o) { this.gap = o; }
    // The Pangle reward video's names (RewardVideoLoader), as the GDT reward video sets the same values.
    public void setBoolTag(boolean o) { setBidWin(o); }
    /**
     * Boxes the primitive into clicked through setClicked, so clicked is non-null after this call.
     */
    public void setRate(boolean o) { setClicked(o); }
    /**
     * Boxes into loadSuccess through setLoadSuccess, which leaves getLoadSuccess and getFlagThree
     * non-null.
     */
    public void setFlagThree(boolean o) { setLoadSuccess(o); }
}
