// Stand-in for the app's backend, account part: sign-in is a stand-in, so a login answers "not logged in"
// (src/main/resources/backend/account/login.json).
package standin.backend;

import java.util.List;

/**
 * AccountApi.login sends its params under hidden keys, so only the last one survives: the login type
 * (0 account, 1 and 2 the other sources). A POST with that one form value is a login; AI face's category
 * request looks the same (one hidden integer, its channel), so a channel of 0 to 2 would be taken for a login.
 */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static boolean isLogin(String method, List<String> values) {
        return method.equals("POST") && values != null && values.size() == 1 && values.get(0).matches("[0-2]");
    }
}
