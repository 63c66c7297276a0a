package unnamed;

import java.util.UUID;

/** The signed-in user: a login sets the session, a logout (ChainedTask) clears it. One session id per run. */
public final class UserSession {
    private static final String SESSION_ID = UUID.randomUUID().toString();

    /** The session's state, cleared by a logout (ChainedTask). */
    public static boolean isRegistered;
    public static String userId = "";
    public static boolean isLoggedIn;
    private static String token = "";

    /** Called by a login that succeeded (LoginPresenter.login, WxLoginManager.saveLogin). */
    public static void login(String id, String value) {
        userId = id == null ? "" : id;
        token = value == null ? "" : value;
        isRegistered = true;
        isLoggedIn = true;
    }

    public static String getUserId() {
        return userId;
    }

    /** The user's id, empty while nobody is logged in. */
    public static String adSlotId() {
        return userId;
    }

    public static String getSessionId() {
        return SESSION_ID;
    }

    public static boolean isLogin() {
        return isLoggedIn;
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

    /** False: the sign-in stand-in's tokens last for the run. */
    public static boolean isTokenExpired() {
        return false;
    }

    /** The session token, empty while nobody is logged in. */
    public static String getToken() {
        return isLoggedIn ? token : "";
    }
}
