package unnamed;

/** The account's sign-in token and the last account name, saved by a login (LoginPresenter). */
public final class AccountManager {
    private static String token;
    private static String password;
    private static String account;

    public static String getToken() {
        return token == null ? "" : token;
    }

    /** The account's open web page; none on this build. */
    public static String webViewRef() {
        return "";
    }

    public static synchronized void saveCredentials(String token, String password, String account) {
        AccountManager.token = token;
        AccountManager.password = password;
        AccountManager.account = account;
    }

    public static synchronized void saveAccount(String account) {
        AccountManager.account = account;
    }
}
