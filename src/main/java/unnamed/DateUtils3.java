package unnamed;

/** Time checks of the cached purchase account. */
public class DateUtils3 {
    public static boolean isBefore(long time, long other) {
        return time < other;
    }

    /** The time now, in milliseconds. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
