// Stand-in for the maker's preload config bean: the positions to load ahead and the load queue's size.
package com.xiang.yun.major.adcore.ad.data;

import java.util.List;

public class PreLoadBean {
    public List<AdConfigBean> positionList;
    public int adLoadQueueSize;

    /** One position to preload: its id and its virtual id. */
    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
