package unnamed;

/** The log switch: the setting app.debug (DebugFlags). */
public final class LogConfig {
    public static boolean debugEnabled = DebugFlags.isEnabled();

    public static boolean isDebug() {
        return debugEnabled;
    }
}
