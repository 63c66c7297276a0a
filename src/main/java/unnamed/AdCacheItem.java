package unnamed;

/** A cached ad and when it was cached. */
public class AdCacheItem<T> {
    public T ad;
    public long cacheTime;
}
