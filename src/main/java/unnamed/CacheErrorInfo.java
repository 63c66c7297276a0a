package unnamed;

/** What AdPositionCache reports when a cached value can't be read: the key, the raw value and a tag. */
public class CacheErrorInfo {
    public String key;
    public String rawValue;
    public String tag;
    /** What went wrong (the store's message). */
    public String message;
}
