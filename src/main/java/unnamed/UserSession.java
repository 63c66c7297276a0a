package unnamed;

import java.util.UUID;

/** The signed-in user; sign-in is a stand-in that answers "not logged in". One session id per run. */
public final class UserSession {
    private static final String SESSION_ID = UUID.randomUUID().toString();

    /** The session's state, cleared by a logout (ChainedTask); no login sets it. */
    public static boolean isRegistered;
    public static String userId = "";
    public static boolean isLoggedIn;

    public static String getUserId() {
        return userId;
    }

    private static String loggedInId = "";

    /** The user's id, empty while nobody is logged in. */
    public static String adSlotId() {
        return loggedInId;
    }

    /** Set by a login that succeeded. */
    public static void setLoggedInId(String id) {
        loggedInId = id == null ? "" : id;
    }

    public static String getSessionId() {
        return SESSION_ID;
    }

    public static boolean isLogin() {
        return false;
    }

    public static boolean isGuest() {
        return false;
    }

    public static boolean isVerified() {
        return false;
    }

    /** An account check of the signed-in user: false, as nobody is. */
    public static boolean context() {
        return false;
    }

    public static boolean isBlocked() {
        return false;
    }

    public static boolean isLoggedIn() {
        return isLoggedIn;
    }

    /** False while nobody is logged in: there is no token to expire. */
    public static boolean isTokenExpired() {
        return false;
    }

    /** The session token, empty while nobody is logged in. */
    public static String getToken() {
        return token;
    }

    private static String token = "";

    /** Set by a login that succeeded. */
    public static void setToken(String value) {
        token = value == null ? "" : value;
    }
}
