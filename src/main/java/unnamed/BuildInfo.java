package unnamed;

/** Whether the app runs as a debug build (SdkConfigurator.setDebugMode sets it). */
public final class BuildInfo {
    private static volatile boolean debug;

    public static boolean isDebugMode() {
        return debug;
    }

    public static void setDebug(boolean value) {
        debug = value;
    }
}
