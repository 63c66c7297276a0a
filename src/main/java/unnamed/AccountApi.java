/*
 * Static account requests: each call builds a parameter bundle through ApiClient.newBundle on a
 * URL from UrlHelper.buildUrl with a decoded path, adds any parameters, then executes it. The
 * result comes back through the caller's IResponse callback rather than as a return value, typed
 * as LoginResultBean, UserInfo or Cash, or untyped for the two-parameter request.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.net.bean.account.Cash;
import com.calvevan.major.business.net.bean.account.LoginResultBean;
import com.calvevan.major.business.net.bean.account.UserInfo;

public class AccountApi {

    public static final String primaryKey = StringDecoder.decrypt("");

    public static final String secondaryKey = StringDecoder.decrypt("");


    /**
     * 登录
     */
    public static void login(JSONObject jsonObject, IResponse<LoginResultBean> callback) {
        StringDecoder.decrypt("");
        ParamBundle bundle = ApiClient.newBundle(UrlHelper.buildUrl(StringDecoder.decrypt("")));
        // Every top-level key of jsonObject becomes one parameter, with its value sent in
        // fastjson's string form. An empty object sends the request with no extra parameters.
        for (String key : jsonObject.keySet()) {
            bundle.put(key, jsonObject.getString(key));
        }
        bundle.execute(callback);
    }

    /**
     * key1 and key2 are sent as the values of two parameters with decoded names, in that order.
     */
    public static void requestWithParams(String key1, String key2, IResponse callback) {
        ApiClient.newBundle(UrlHelper.buildUrl(StringDecoder.decrypt("")))
                .put(StringDecoder.decrypt(""), key1)
                .put(StringDecoder.decrypt(""), key2)
                .execute(callback);
    }

    /**
     * Sends no parameters; only the path and the callback's type differ from getCash.
     */
    public static void getUserInfo(IResponse<UserInfo> callback) {
        ApiClient.newBundle(UrlHelper.buildUrl(StringDecoder.decrypt("")))
                .execute(callback);
    }


    public static void getCash(IResponse<Cash> callback) {
        ApiClient.newBundle(UrlHelper.buildUrl(StringDecoder.decrypt("")))
                .execute(callback);
    }


}
