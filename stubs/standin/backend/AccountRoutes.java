// Stand-in for the app's backend, account part: sign-in is a stand-in; every login signs in the one user that
// this server makes at its start (an id and a token).
package standin.backend;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AccountApi.login sends its params under hidden keys, so only the last one survives: the login type
 * (0 account, 1 and 2 the other sources). A POST with that one form value is a login; AI face's category
 * request looks the same (one hidden integer, its channel), so a channel of 0 to 2 would be taken for a login.
 * InnerBuyService's orders (ApiClient2.postBatch, postPayment) send a JSON body whose hidden params keep one
 * hidden key, the pay type (1 WeChat, 2 Alipay); the answer is the order, unpaid.
 * WxLoginManager's WeChat login (AdApiClient.postFieldSet) sends a JSON body whose hidden params keep one hidden
 * key, the WeChat union id (a string); its auto-login (AdApiClient.requestFeed) a Volley JSON body without params.
 * Both are answered with the same user as the login.
 */
final class AccountRoutes {
    private final long userId = 10_000 + new Random().nextInt(90_000);
    private final String token = UUID.randomUUID().toString();

    /** The login's data (LoginResultBean): the user's id and token. */
    String login() {
        return "{\"id\":" + userId + ",\"token\":\"" + token + "\"}";
    }

    /** The WeChat login's and the auto-login's answer: the Volley clients read the user (WxUserLoginResult) at its top. */
    String wxUser() {
        return "{\"code\":200,\"msg\":\"ok\",\"userId\":\"" + userId + "\",\"token\":\"" + token + "\"}";
    }

    static boolean isLogin(String method, List<String> values) {
        return method.equals("POST") && values != null && values.size() == 1 && values.get(0).matches("[0-2]");
    }

    /** The data of an order's answer, or null for a request that is not an order. */
    static String order(String type, String body) {
        if (!type.startsWith("application/json")) {
            return null;
        }
        try {
            Object params = new JSONObject(body).opt("");
            Object payType = params instanceof JSONObject && ((JSONObject) params).length() == 1
                    ? ((JSONObject) params).opt("") : null;
            if (payType instanceof Integer && ((Integer) payType == 1 || (Integer) payType == 2)) {
                return new JSONObject().put("payType", payType).put("paid", false).toString();
            }
        } catch (JSONException e) {
            return null;
        }
        return null;
    }

    /** A WeChat login: a JSON body whose hidden params hold one string (the union id). */
    static boolean isWxLogin(String method, String type, String body) {
        if (!method.equals("POST") || !type.startsWith("application/json")) {
            return false;
        }
        try {
            Object params = new JSONObject(body).opt("");
            return params instanceof JSONObject && ((JSONObject) params).length() == 1
                    && ((JSONObject) params).opt("") instanceof String;
        } catch (JSONException e) {
            return false;
        }
    }
}
