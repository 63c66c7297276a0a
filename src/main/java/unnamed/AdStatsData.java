package unnamed;

/** What a cache load reports of the loader it copies: its place, platform, request, statistics type, category. */
public class AdStatsData {
    public int loaderIndex;
    public String sourceType;
    public String requestId;
    public int statisticsType;
    public String category;

    public void setLoaderIndex(int loaderIndex) {
        this.loaderIndex = loaderIndex;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStatisticsType(int statisticsType) {
        this.statisticsType = statisticsType;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
