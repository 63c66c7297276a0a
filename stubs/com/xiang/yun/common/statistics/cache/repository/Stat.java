// Stand-in for the maker's statistics SDK's cached event row (not available): the fields the app's stats DAO
// binds and reads.
package com.xiang.yun.common.statistics.cache.repository;

public class Stat {
    public int id;
    public String sessionId;
    public String eventName;
    public String content;
    public long statCacheTime;
    public boolean uploadEnable;
    public boolean uploadSuccess;

    @Override
    public String toString() {
        return eventName + " " + content;
    }
}
