/*
 * Four static level methods each test one shared static enabled flag, default true, but their
 * branches hold no statements, so a call writes nothing whatever the flag.
 */
package unnamed;

/**
 * 调试日志输出
 */
public final class DebugLog2 {
    public static boolean enabled = true;

    public static void debug(String s) {
        if (enabled) {
        }
    }

    public static void info(String s) {
        if (enabled) {
        }
    }

    public static void warn(String s) {
        if (enabled) {
        }
    }

    public static void error(String s) {
        if (enabled) {
        }
    }
}
