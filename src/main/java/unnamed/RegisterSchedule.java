/*
 * Registration schedule with tag "register" that reports itself persistent and offers three fixed
 * tables of wait times. The constructor and the retry, delay and timeout overrides each read token
 * or status from config.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 注册
 */
public class RegisterSchedule extends BaseSchedule {
    /**
     * Values are milliseconds computed in int and widened to long: eleven waits rising from 60 s
     * to 540 s, 2,580 s (43 min) in total.
     */
    public static final long[] DELAYS_SHORT = {
            60 * 1000, 60 * 1000, 60 * 1000, 120 * 1000, 120 * 1000, 180 * 1000, 180 * 1000, 360 * 1000,
            360 * 1000, 540 * 1000, 540 * 1000
    };

    /**
     * Eight waits in pairs of 180, 360, 540 and 720 s, summing to 3,600 s (one hour).
     */
    public static final long[] DELAYS_MEDIUM = {
            180 * 1000, 180 * 1000,
            360 * 1000, 360 * 1000,
            540 * 1000, 540 * 1000,
            720 * 1000, 720 * 1000,
    };

    /**
     * Fourteen waits starting at 10 s; the total is 2 × (10+20+60+120+180+360+540) = 2,580 s, the
     * same as DELAYS_SHORT but with shorter early waits.
     */
    public static final long[] DELAYS_FAST = {
            10 * 1000, 10 * 1000,
            20 * 1000, 20 * 1000,
            60 * 1000, 60 * 1000,
            120 * 1000, 120 * 1000,
            180 * 1000, 180 * 1000,
            360 * 1000, 360 * 1000,
            540 * 1000, 540 * 1000,
    };

    public RegisterSchedule(Config2 config) {
        super(null);
        Token token = config.token;
        throw null;
    }

    @Override
    public boolean shouldRetry() {
        new JSONObject();
        Token token = config.token;
        throw null;
    }

    @Override
    public long[] getDelays() {
        Token token = config.token;
        throw null;
    }

    @Override
    public long getTimeoutMillis() {
        Status status = config.status;
        throw null;
    }

    @Override
    public String getTag() {
        return "register";
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

}
