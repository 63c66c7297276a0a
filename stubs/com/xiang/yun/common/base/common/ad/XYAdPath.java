// Stand-in for the maker's ad path: an ad web page's third-party log url and its uuid.
package com.xiang.yun.common.base.common.ad;

public class XYAdPath {
    private final String thirdLogUrl;
    private final String uuid;

    public XYAdPath(String thirdLogUrl, String uuid) {
        this.thirdLogUrl = thirdLogUrl;
        this.uuid = uuid;
    }

    public String getThirdLogUrl() {
        return thirdLogUrl;
    }

    public String getUuid() {
        return uuid;
    }
}
