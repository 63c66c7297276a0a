package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's count of full-screen video plays (Pangle reward and full-screen videos): the shows by the key of the
 * container they were asked for, and the plays that ended (run to the end or stopped by an error).
 */
public class AdTracker {
    private static AdTracker instance;

    public final Map<String, Integer> shows = new HashMap<>();
    public int ended;

    public static synchronized AdTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AdTracker();
        }
        return instance;
    }

    public synchronized void trackShow(String key) {
        shows.merge(String.valueOf(key), 1, Integer::sum);
    }

    public void recordShow(String key) {
        trackShow(key);
    }

    public void trackEvent(String key) {
        trackShow(key);
    }

    public synchronized void trackComplete() {
        ended++;
    }

    public void recordVideoComplete() {
        trackComplete();
    }

    public void report() {
        trackComplete();
    }
}
