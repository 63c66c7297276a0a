package unnamed;

import org.json.JSONObject;

/** Collects ad-stats events and uploads them on flush. */
public interface AdEventReporter {
    void flush();

    void trackEvent(String eventPath, JSONObject properties);
}
