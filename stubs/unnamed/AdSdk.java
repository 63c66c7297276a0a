// Stand-in for the maker's reward-video key registry (its answers only go to the ad stats): a loader registers its key
// with its tags when it loads or shows; the checks answer from what was registered.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdSdk {
    private static final AdSdk INSTANCE = new AdSdk();
    private final Map<String, List<String>> keys = new HashMap<>();

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public synchronized void reportShow(String key, List<String> tags) {
        keys.put(key, new ArrayList<>(tags));
    }

    public void registerAd(String key, List<String> tags) {
        reportShow(key, tags);
    }

    /** Whether the key was registered. */
    public synchronized boolean hasReward(String key) {
        return keys.containsKey(key);
    }

    public boolean checkAdKey(String key) {
        return hasReward(key);
    }

    public boolean checkKey(String key) {
        return hasReward(key);
    }

    /** Whether a registered key carries the tag. */
    public synchronized boolean isSameUnit(String tag, String material) {
        for (List<String> tags : keys.values()) {
            if (tags.contains(tag)) {
                return true;
            }
        }
        return false;
    }

    public boolean checkPlayable(String tag, String material) {
        return isSameUnit(tag, material);
    }

    public boolean checkAllowed(String tag, String material) {
        return isSameUnit(tag, material);
    }

    /** Whether any key is registered. */
    public synchronized boolean getFlag() {
        return !keys.isEmpty();
    }

    public boolean onAdImpressionInfo() {
        return getFlag();
    }

    public boolean isRewarded() {
        return getFlag();
    }
}
