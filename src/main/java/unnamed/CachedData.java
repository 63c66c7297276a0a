package unnamed;

/** The ad config as AdPositionCache keeps it: the config and when it was stored (AdConfigManager reuses it for 30 minutes). */
public class CachedData {
    public long timestamp;
    public AdConfig3 data;

    public CachedData() {
    }

    public CachedData(AdConfig3 data) {
        this.data = data;
        this.timestamp = System.currentTimeMillis();
    }

    public boolean isEmpty() {
        return data == null;
    }
}
