// Stand-in for the maker's bid record bean: one kept bidding result (BidCache), stored as JSON.
package com.xiang.yun.component.beans;

public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String channel;
    public String adUnitId;
    public int bidType;
    public double ecpm;
    public String sourceType;
    public boolean isClicked;
    public boolean isShowed;
    public long requestTime;

    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String channel, String adUnitId, int bidType,
                         double ecpm, String sourceType, boolean isClicked, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.channel = channel;
        this.adUnitId = adUnitId;
        this.bidType = bidType;
        this.ecpm = ecpm;
        this.sourceType = sourceType;
        this.isClicked = isClicked;
        this.requestTime = requestTime;
    }
}
