/*
 * Stores per-key save times in PreferenceStore3 and tests whether more than two days have passed
 * since one.
 */
package unnamed;

public class CacheTimestamps {

    public static void saveTimestamp(String key) {
        PreferenceStore3.putLong(key, System.currentTimeMillis());
    }

    public static boolean isOlderThanTwoDays(String key) {
        // A missing key reads as 0, so an unsaved key always counts as older than two days.
        long timestamp = getSavedTime(key);
        long currentTime = System.currentTimeMillis();
        long twoDays = 2 * 24 * 3600 * 1000L;
        return currentTime - timestamp > twoDays;
    }

    public static long getSavedTime(String key) {
        return PreferenceStore3.getLong(key, 0L);
    }

}
