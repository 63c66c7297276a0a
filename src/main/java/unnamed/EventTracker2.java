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

    /** An analytics event of this name with the pairs as its properties. */
    @SafeVarargs
    public static void track(String eventName, Pair<String, ?>... pairs) {
        EventTracker4Kt.trackEventWithPairs(eventName, pairs);
    }
}
