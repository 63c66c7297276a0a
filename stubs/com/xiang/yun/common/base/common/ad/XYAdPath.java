// Stand-in for the maker's ad path (where an ad action came from: a log url and its id).
package com.xiang.yun.common.base.common.ad;

public class XYAdPath {
    public final String logUrl;
    public final String logId;

    public XYAdPath(String logUrl, String logId) {
        this.logUrl = logUrl;
        this.logId = logId;
    }

    public String getThirdLogUrl() {
        return logUrl;
    }

    public String getUuid() {
        return logId;
    }
}
