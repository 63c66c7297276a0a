package unnamed;

/** App-wide run flags. */
public final class AppFlags {
    private static volatile boolean firstLaunch;

    /** True while the app's first page after a cold start or a return from the background is up. */
    public static void setFirstLaunch(boolean value) {
        firstLaunch = value;
    }

    public static boolean isFirstLaunch() {
        return firstLaunch;
    }

    /** The app's notices (push, flow notification) may be shown. */
    public static boolean isEnabled() {
        return true;
    }
}
