// Stand-in for the maker's ad loader base: only the members the mediation layer calls (the part-2 version
// adds the network loaders' members). A loader holds its source, position, price and cache key; load() asks the
// network (loadAd(), the network loader's part).
package com.xiang.yun.major.adcore.ad.loader;

import unnamed.AdSource;

public abstract class AdLoader {
    public AdSource source;
    public String positionId;
    public String adId;
    public int adType;
    public int adPositionType;
    public int priority;
    public double ecpm;
    public String tag;
    public String loaderId;
    public String cacheKey;
    public int sourceId;
    public boolean headBidding;
    public boolean setBidding;
    public AdLoader next;

    /** Asks the network for an ad. */
    public void load() {
        loadAd();
    }

    protected abstract void loadAd();

    // The ad source (the network): one role under the names its callers use.
    public AdSource getSource() {
        return source;
    }

    public AdSource getConfig() {
        return source;
    }

    public AdSource getLoaderInfo() {
        return source;
    }

    public String getSourceName() {
        return source == null ? null : source.getSourceType();
    }

    /** The network's number in the config (AdSourceType); 0 when it is not a number. */
    public int getSourceType() {
        try {
            return Integer.parseInt(getSourceName());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // The ad position this loader serves.
    public String getPositionId() {
        return positionId;
    }

    public String getSlotId() {
        return positionId;
    }

    // The network's ad (code) id of the config item.
    public String getAdId() {
        return adId;
    }

    public String getLoaderId() {
        return adId;
    }

    public int getAdType() {
        return adType;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public int getPriority() {
        return priority;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getTag() {
        return tag;
    }

    // The key the pools keep this loader under.
    public String getCacheKey() {
        return cacheKey;
    }

    public String getLoaderKey() {
        return cacheKey;
    }

    public boolean isHeadBidding() {
        return headBidding;
    }

    public boolean isSetBidding() {
        return setBidding;
    }

    public AdLoader getNext() {
        return next;
    }
}
