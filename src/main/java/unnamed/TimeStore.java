package unnamed;

/** When a page of the app was last paused, and how long the app must be away before its return is reported. */
public class TimeStore {
    private static final String KEY_LAST = "tracker_last_pause";
    private static final String KEY_INTERVAL = "tracker_interval";

    public void record(long time) {
        PrefStore.putLong(KEY_LAST, time);
    }

    public long getLast() {
        return PrefStore.getLong(KEY_LAST, 0L);
    }

    public long getInterval() {
        return PrefStore.getLong(KEY_INTERVAL, 0L);
    }
}
