package unnamed;

/** Time checks of the cached purchase account. */
public class DateUtils3 {
    public static boolean isBefore(long time, long other) {
        return time < other;
    }

    private static volatile long serverOffset;

    /** Keeps the server's time (of a login answer) as an offset from this clock; 0 leaves it as it was. */
    public static void saveTimestamp(long serverTime) {
        if (serverTime > 0) {
            serverOffset = serverTime - System.currentTimeMillis();
        }
    }

    /** The time now by the server's clock. */
    public static long currentTime() {
        return System.currentTimeMillis() + serverOffset;
    }
}
