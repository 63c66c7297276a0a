package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Which pages stay out of the recent-tasks list, and whether that rule is switched off. */
public final class ExclusionConfig {
    private static final ExclusionConfig INSTANCE = new ExclusionConfig();
    private final List<Class<?>> excludedActivities = new ArrayList<>();
    private boolean restricted;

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
