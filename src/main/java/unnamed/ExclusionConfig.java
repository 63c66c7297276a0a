package unnamed;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/** Which pages stay out of the recent-tasks list, and whether that rule is switched off. */
public final class ExclusionConfig {
    private static final ExclusionConfig INSTANCE = new ExclusionConfig();
    private final List<Class<?>> excludedActivities = new ArrayList<>();
    private boolean restricted;

    private static AdRequest request;

    /** Starts the ad SDK with the app's request. */
    public static void setup(Application application, AdRequest adRequest) {
        request = adRequest;
    }

    /** The request the ad SDK was started with, null before. */
    public static AdRequest load() {
        return request;
    }

    public static ExclusionConfig getInstance() {
        return INSTANCE;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public List<Class<?>> getExcludedActivities() {
        return excludedActivities;
    }
}
