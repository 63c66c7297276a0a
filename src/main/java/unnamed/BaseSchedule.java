package unnamed;

/**
 * A scheduled job of the app (UploadSchedule, RegisterSchedule), made with its config. The two name the same
 * parts differently (name/tag, timeout/timeoutMillis, slots/delays, execute/shouldRetry, enabled/persistent):
 * each part answers by the other name unless a job gives it.
 */
public abstract class BaseSchedule {
    public final Config2 config;

    public BaseSchedule(Config2 config) {
        this.config = config;
    }

    public String getName() {
        return getTag();
    }

    public String getTag() {
        return getName();
    }

    public boolean isEnabled() {
        return isPersistent();
    }

    public boolean isPersistent() {
        return isEnabled();
    }

    public long getTimeout() {
        return getTimeoutMillis();
    }

    public long getTimeoutMillis() {
        return getTimeout();
    }

    public long[] createSlots() {
        return getDelays();
    }

    public long[] getDelays() {
        return createSlots();
    }

    public boolean execute() {
        return shouldRetry();
    }

    public boolean shouldRetry() {
        return execute();
    }
}
