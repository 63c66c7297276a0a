package unnamed;

/** The account's sign-in token; sign-in is a stand-in, so there is none ("not logged in"). */
public final class AccountManager {
    public static String getToken() {
        return "";
    }

    /** The account's open web page; none on this build. */
    public static String webViewRef() {
        return "";
    }
}
