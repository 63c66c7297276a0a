package unnamed;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.Pair;

public class EventTracker2 {
    /** The fragment at that route, or null when none is there. */
    public static Fragment createFragment(String path) {
        Object page = ARouter.getInstance().build(path).navigation();
        return page instanceof Fragment ? (Fragment) page : null;
    }

    /** Opens the page at that route with the given extras. */
    @SafeVarargs
    public static void track(String path, Pair<String, ?>... extras) {
        ARouter.getInstance().build(path).with(BundleKt.bundleOf(extras)).navigation();
    }

    /** Opens the page at that route with the given extras. */
    @SafeVarargs
    public static void trackEvent(String path, Pair<String, ?>... extras) {
        track(path, extras);
    }

    @SafeVarargs
    public static void trackWithPairs(String path, Pair<String, ?>... extras) {
        track(path, extras);
    }

    public static void trackBareEvent(String path) {
        track(path);
    }

    public static void trackEventWithPair(String path, Pair<String, ?> extra) {
        track(path, extra);
    }

    public static void trackWithPair(String path, Pair<String, ?> extra) {
        track(path, extra);
    }

    public static void trackWithExtra(String path, Pair<String, ?> extra) {
        track(path, extra);
    }
}
