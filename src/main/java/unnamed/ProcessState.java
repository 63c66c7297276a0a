package unnamed;

/** Whether the app's process has a started page (is in the foreground). */
public final class ProcessState {
    private static volatile boolean foreground;

    public static void setForeground(boolean value) {
        foreground = value;
    }

    public static boolean isForeground() {
        return foreground;
    }
}
