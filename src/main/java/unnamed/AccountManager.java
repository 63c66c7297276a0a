package unnamed;

/** The account's sign-in token; sign-in is a stand-in, so there is none ("not logged in"). */
public final class AccountManager {
    public static String getToken() {
        return "";
    }
}
