// Stand-in for the maker's GDT ad source: the GDT platform with the app id its SDK was started with.
package com.xiang.yun.major.adunit.gdtcore;

import unnamed.AdSource;

public class GDTSource extends AdSource {
    public final String appId;

    public GDTSource(String sourceType, String appId) {
        super(sourceType);
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
