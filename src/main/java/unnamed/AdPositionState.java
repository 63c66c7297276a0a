package unnamed;

/**
 * One ad position's request state: AdPositionController writes it as a request goes (position, strategy,
 * session, prices, status) and EventReporter3 reads it for its reports. The reports read the values under
 * the names in the second block, each standing for the value it returns (matched by type and use, since the
 * reports' keys are hidden).
 */
public class AdPositionState extends UserInfo2 {
    public String adPosId, adPosName, adPositionTypeName, vAdPosId, vadPosName, stgId, stgName, crowdId;
    public String tagKey, strategyId, sessionKey, sessionId, adSlot, errorMessage;
    public int adPositionType, strategyType, priority, mode, status, fillIndex, loadResult, selectedIndex;
    public int resultCode, errorCode;
    public long timestamp, requestTime, startTime, timeoutMs;
    public Long loader, firstSeen, current;
    public double bidPrice, floorPrice, price;
    public boolean fromLoader, fallback;

    public void setAdPosId(String o) { adPosId = o; }
    public void setAdPosName(String o) { adPosName = o; }
    public void setAdPositionType(int o) { adPositionType = o; }
    public void setAdPositionTypeName(String o) { adPositionTypeName = o; }
    public void setVAdPosId(String o) { vAdPosId = o; }
    public void setVadPosName(String o) { vadPosName = o; }
    public void setStgId(String o) { stgId = o; }
    public void setStgName(String o) { stgName = o; }
    public void setCrowdId(String o) { crowdId = o; }
    public void setTagKey(String o) { tagKey = o; }
    public void setPriority(int o) { priority = o; }
    public void setMode(int o) { mode = o; }
    public void setStrategyId(String o) { strategyId = o; }
    public void setStrategyType(int o) { strategyType = o; }
    public void setTimestamp(long o) { timestamp = o; }
    public void setStatus(int o) { status = o; }
    public void setRequestTime(long o) { requestTime = o; }
    public void setSessionKey(String o) { sessionKey = o; }
    public void setSessionId(String o) { sessionId = o; }
    public void setLoader(Long o) { loader = o; }
    public void setFirstSeen(Long o) { firstSeen = o; }
    public void setFillIndex(int o) { fillIndex = o; }
    public void setBidPrice(double o) { bidPrice = o; }
    public void setFloorPrice(double o) { floorPrice = o; }
    public void setPrice(double o) { price = o; }
    public void setAppId(String o) { appId = o; }
    public void setAdSlot(String o) { adSlot = o; }
    public void setStartTime(long o) { startTime = o; }
    public void setFromLoader(boolean o) { fromLoader = o; }
    public void setLoadResult(int o) { loadResult = o; }
    public void setSelectedIndex(int o) { selectedIndex = o; }
    public void setResultCode(int o) { resultCode = o; }
    public void setTimeoutMs(long o) { timeoutMs = o; }
    public void setErrorCode(int o) { errorCode = o; }
    public void setErrorMessage(String o) { errorMessage = o; }
    public void setFallback(boolean o) { fallback = o; }
    public String getStrategyId() { return strategyId; }
    public String getAdKey() { return sessionKey; }
    public String getTagValue() { return tagKey; }
    public long getStartTime() { return startTime; }
    public long getEndTime() { return requestTime; }
    public long getDuration() { return timestamp; }
    public Long getFirstSeen() { return firstSeen; }
    public Long getLoader() { return loader; }
    public Long getCurrent() { return current; }
    public int getStatus() { return status; }
    public int getMode() { return mode; }
    public int getResultCode() { return resultCode; }
    public double getPrice() { return price; }
    public String getStatusText() { return errorMessage; }

    // The reports' names.
    public String getBannerHostRef() { return adPosId; }
    public String getKindLabel() { return sessionKey; }
    public String getActivityName() { return sessionId; }
    public String getPositionId() { return adPosId; }
    public String getTitle() { return adPosName; }
    public String getDescription() { return adPositionTypeName; }
    public String getSubtitle() { return vadPosName; }
    public int getActionType() { return adPositionType; }
    public String getExtra() { return crowdId; }
    public String getPathName() { return strategyId; }
    public int getPathKey() { return strategyType; }
    public int getLimit() { return status; }
    public int getSlotIndex() { return fillIndex; }
    public String getStatsValue() { return stgId; }
    public long getDurationMs() { return timestamp; }
    public int getCount() { return selectedIndex; }
    public int getRetryCount() { return loadResult; }
    public String getImageUrl() { return adSlot; }
    /** The text of a status or index code, as the reports write it. */
    public String getLabel(int code) { return String.valueOf(code); }
}
