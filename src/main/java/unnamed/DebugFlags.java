package unnamed;

/** The SDK clients' debug switch (request logs): the setting app.debug. */
public class DebugFlags {
    public static boolean isEnabled() {
        return Boolean.parseBoolean(AppConfig2.setting("debug"));
    }

    public static boolean isDebugEnabled() {
        return isEnabled();
    }

    /** Whether the JVM runs with assertions on (ListUtils' checks). */
    public static boolean assertionsEnabled() {
        return DebugFlags.class.desiredAssertionStatus();
    }
}
