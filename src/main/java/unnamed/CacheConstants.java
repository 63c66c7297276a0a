/*
 * Keeps a persisted usage counter that is bumped only within 24 hours of a first-seen timestamp,
 * and each bump is sent to AppBootstrap.reportError with code 13; once the day passes,
 * isCachedToday latches false for the process and CounterStore is no longer read.
 */
package unnamed;

public class CacheConstants {
    public static final String tagPrefix = StringDecoder.decrypt("");

    public static final String tagSuffix = StringDecoder.decrypt("");

    public static final String counterKey = StringDecoder.decrypt("");

    public static final String timestampKey = StringDecoder.decrypt("");

    public static int retryCount = 0;

    public static int dailyCounter = 0;

    public static boolean isCachedToday = true;


    public static boolean isWithinOneDay() {
        if (!isCachedToday) {
            return false;
        }

        long timestamp = CounterStore.getTimestamp(timestampKey);
        // Zero means no timestamp was saved yet, which counts as inside the day.
        if (timestamp == 0) {
            isCachedToday = true;
            return true;
        }

        long currentTime = System.currentTimeMillis();
        long day = 24 * 60 * 60 * 1000L;

        // Example: saved 23 hours ago gives 82,800,000 < 86,400,000, so true; at 25 hours it is
        // false.
        isCachedToday = (currentTime - timestamp) < day;
        return isCachedToday;
    }


    public static void ensureTimestamp() {
        initTimestampIfAbsent();
    }


    /**
     * Only the first call stores a time, which fixes the start of the window.
     */
    public static void initTimestampIfAbsent() {
        long timestamp = CounterStore.getTimestamp(timestampKey);
        if (timestamp != 0) {
            return;
        }

        timestamp = System.currentTimeMillis();
        CounterStore.putTimestamp(timestampKey, timestamp);
    }


    public static void reportDailyUsage() {
        if (!isWithinOneDay()) {
            StringDecoder.decrypt("");
            return;
        }


        incrementDailyCounter();


        String dailyCountStr = String.valueOf(dailyCounter);
        AppBootstrap.reportError(13, dailyCountStr);
        String logMessage = StringDecoder.decrypt("") + dailyCounter;
    }

    public static void incrementDailyCounter() {
        // The stored count is loaded only while the field is zero, so after first use the field
        // leads and is written back after each increment.
        if (dailyCounter == 0) {
            dailyCounter = CounterStore.getInt(counterKey, 0);
        }
        dailyCounter++;
        CounterStore.putInt(counterKey, dailyCounter);
        String logMessage = StringDecoder.decrypt("") + dailyCounter;
    }
}
