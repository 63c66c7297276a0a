package unnamed;

/** The counters and timestamps CacheConstants keeps: in the app's key-value store (PrefStore). */
public final class CounterStore {
    public static long getTimestamp(String key) {
        return PrefStore.getLong(key, 0L);
    }

    public static void putTimestamp(String key, long time) {
        PrefStore.putLong(key, time);
    }

    public static int getInt(String key, int defValue) {
        return PrefStore.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        PrefStore.putInt(key, value);
    }
}
