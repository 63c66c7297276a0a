package unnamed;

import java.util.UUID;

/** The signed-in user: none on this build (login answers "not logged in"); one session id per run. */
public class UserSession {
    private static final String SESSION_ID = UUID.randomUUID().toString();

    /** The user's id, empty while nobody is logged in. */
    public static String adSlotId() {
        return "";
    }

    public static String getSessionId() {
        return SESSION_ID;
    }
}
