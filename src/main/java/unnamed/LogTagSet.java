/*
 * Tracks which log categories are enabled. A shared instance starts with all sixteen default tags,
 * and disableTags rebuilds the enabled set from those defaults minus the tags passed.
 */
package unnamed;

import com.xiang.yun.common.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class LogTagSet {
    public static final Set<LogConfigE> defaultTags = new HashSet<>();
    public final Set<LogConfigE> enabledTags = new HashSet<>();

    static {
        defaultTags.add(LogConfigE.USER_TAG);
        defaultTags.add(LogConfigE.AD_LOAD);
        defaultTags.add(LogConfigE.AUTO_AD_LOAD);
        defaultTags.add(LogConfigE.HIGH_ECPM);
        defaultTags.add(LogConfigE.AD_SOURCE);
        defaultTags.add(LogConfigE.AD_STATIST_LOG);
        defaultTags.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        defaultTags.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        defaultTags.add(LogConfigE.NET_REQUEST);
        defaultTags.add(LogConfigE.INNER_SENSORS_DATA);
        defaultTags.add(LogConfigE.WIND_CONTROL);
        defaultTags.add(LogConfigE.BEHAVIOR);
        defaultTags.add(LogConfigE.PUSH);
        defaultTags.add(LogConfigE.AD_LOADER_INTERCEPT);
        defaultTags.add(LogConfigE.AD_CACHE_NOTIFY);
        defaultTags.add(LogConfigE.AD_CACHE_POOL);
    }

    /**
     * The JVM initializes INSTANCE once, when Holder is first used, so the instance is created on
     * the first getInstance call.
     */
    public static class Holder {
        public static final LogTagSet INSTANCE = new LogTagSet();

        public static LogTagSet getInstance() {
            if(0x4000000L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
            return INSTANCE;
        }
    }

    public static LogTagSet getInstance() {
        LogTagSet instance = Holder.getInstance();
        if(0x4000000L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return instance;
    }

    public LogTagSet() {
        enabledTags.addAll(defaultTags);
    }

    /**
     * Each call starts over from the defaults, so disables do not add up: disabling PUSH, then
     * BEHAVIOR, leaves PUSH enabled again and only BEHAVIOR off.
     */
    public void disableTags(LogConfigE[] tags) {
        enabledTags.clear();
        enabledTags.addAll(defaultTags);

        // A null array re-enables every default tag; tags outside the default set are not present,
        // so removing them changes nothing.
        if (tags != null) {
            for (LogConfigE tag : tags) {
                enabledTags.remove(tag);
            }
        }
    }
}
