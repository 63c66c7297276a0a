/*
 * log accepts a tag and message and discards both, so it produces no output.
 */
package unnamed;

/**
 * 空实现，不输出任何日志
 */
public class DebugLogger2 {

    public static void log(String tag, String msg) {
    }

}
