package unnamed;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.Pair;

public class EventTracker2 {
    /** The fragment at that route, or null when none is there. */
    public static Fragment createFragment(String path) {
        Object page = ARouter.getInstance().build(path).navigation();
        return page instanceof Fragment ? (Fragment) page : null;
    }

    /** Tracks the event with its properties, one pair each. */
    @SafeVarargs
    public static void track(String eventName, Pair<String, ?>... properties) {
        EventTracker4.INSTANCE.trackEventWithPairs(eventName, properties);
    }

    public static void trackBareEvent(String eventName) {
        track(eventName);
    }

    public static void trackEvent(String eventName, Pair<String, ?> property) {
        track(eventName, property);
    }

    public static void trackEventWithPair(String eventName, Pair<String, ?> property) {
        track(eventName, property);
    }

    public static void trackWithPair(String eventName, Pair<String, ?> property) {
        track(eventName, property);
    }

    public static void trackWithExtra(String eventName, Pair<String, ?> property) {
        track(eventName, property);
    }
}
