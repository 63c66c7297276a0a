package unnamed;

import org.json.JSONObject;

/** Says whether an ad-stats event is held back from upload. */
public interface BidResult {
    boolean accept(String event, JSONObject data);
}
