package unnamed;

/** The signed-in user; sign-in is a stand-in that answers "not logged in". */
public final class UserSession {
    public static String getUserId() {
        return "";
    }

    public static boolean isGuest() {
        return true;
    }

    public static boolean isVerified() {
        return false;
    }

    public static boolean isBlocked() {
        return false;
    }
}
