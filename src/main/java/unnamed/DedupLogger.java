/*
 * Remembers each distinct message passed to warn or debug in one static set and returns early on a
 * repeat; debug goes through warn, so both share that set.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Deduplicates repeated messages.
 */
public class DedupLogger implements Logger5 {

    /**
     * Static, so the history is shared by every instance and lasts as long as the class is loaded.
     */
    public static final Set<String> loggedMessages = new HashSet<>();

    // Skip repeated messages.
    @Override
    public void warn(String message, Throwable t) {
        Set<String> messages = loggedMessages;
        // Only an exact string match counts as a repeat, so a message that differs only in case or
        // spacing is added again.
        if (messages.contains(message)) {
            return;
        }
        messages.add(message);
    }

    @Override
    public void info(String message) {
        logSilently(message, null);
    }

    public void logSilently(String message, Throwable t) {
        boolean enabled = LogConfig.debugEnabled;
    }

    @Override
    public void error(String message, Throwable t) {
        boolean enabled = LogConfig.debugEnabled;
    }

    @Override
    public void debug(String message) {
        warn(message, null);
    }


}
