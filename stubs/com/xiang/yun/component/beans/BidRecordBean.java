// Stand-in for the maker's bid record bean: one bid kept by BidCache (as fastjson stores it: public fields, a no-arg
// constructor), written from its callers.
package com.xiang.yun.component.beans;

public class BidRecordBean {
    /** The show session the bid belongs to. */
    public String sessionId;
    /** The loader's bid slot key. */
    public String sourceSessionId;
    public String channel;
    public String adUnitId;
    public int bidType;
    /** The bid's price in yuan. */
    public double ecpm;
    /** The winning source's platform. */
    public String sourceType;
    public boolean clicked;
    /** When the bid was made (ms). */
    public long requestTime;
    public boolean isShowed;

    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String channel, String adUnitId, int bidType, double ecpm,
                         String sourceType, boolean clicked, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.channel = channel;
        this.adUnitId = adUnitId;
        this.bidType = bidType;
        this.ecpm = ecpm;
        this.sourceType = sourceType;
        this.clicked = clicked;
        this.requestTime = requestTime;
    }
}
