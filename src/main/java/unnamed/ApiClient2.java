/*
 * Sends account, order and session requests to a backend built on BaseApiClient. Each post method
 * resolves its endpoint with buildUrl from one of the KEY_ constants, fills a JSONObject body and
 * sends it through the NetRequest builder with method(1), which is POST in Volley. The caller's
 * Volley listeners receive the JSONObject reply or the error. The methods share only the inherited
 * context and the constants.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient2 extends BaseApiClient {
    /**
     * Endpoint keys for buildUrl; each is decoded once, when the class initialises.
     */
    public static final String KEY_ACCOUNT = StringDecoder.decrypt("");
    public static final String KEY_PAGE = StringDecoder.decrypt("");
    public static final String KEY_PATH = StringDecoder.decrypt("");
    public static final String KEY_TOKEN = StringDecoder.decrypt("");
    public static final String KEY_ORDER = StringDecoder.decrypt("");
    public static final String KEY_REFRESH = StringDecoder.decrypt("");
    public static final String KEY_LOGOUT = StringDecoder.decrypt("");

    public ApiClient2(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        // Decoded on every call rather than cached in a field.
        String cachedAt = StringDecoder.decrypt("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return cachedAt;
    }

    @Override
    public String pickNetModeLabel() {
        // Returns the label from AdDeviceInfoUtils unchanged.
        String netMode = AdDeviceInfoUtils.selectNetModeText();
        if(Build.BRAND.equals("")){
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return netMode;
    }

    public void postQuery(String account, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // When account is null or empty, params stays null and null is handed to json(), so the
        // request carries no body object at all, unlike postLogin.
        String path = buildUrl(KEY_ACCOUNT);
        JSONObject params = null;
        if (!TextUtils.isEmpty(account)) {
            params = new JSONObject();
            // JSONException is swallowed, so the request is still sent with whatever fields were
            // already added.
            try {
                params.put(StringDecoder.decrypt(""), account);
            } catch (JSONException e) {
            }
        }
        ((NetRequest) NetRequest.requestBuilder(context)
                .url(path).json(params).success(listener)
                .fail(errorListener).method(1).build())
                .request();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void postLogout(String account, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String path = buildUrl(KEY_LOGOUT);
        JSONObject params = new JSONObject();
        try {
            // The account is put without an emptiness check; with org.json a null value removes
            // the key, giving an empty body, while "" is sent as an empty string.
            params.put(StringDecoder.decrypt(""), account);
        } catch (JSONException e) {
        }
        ((NetRequest) NetRequest.requestBuilder(context)
                .url(path).json(params).success(listener)
                .fail(errorListener).method(1).build())
                .request();
        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Account is optional, but orderId, index and size are always sent; index 2 and size 20 go out
     * as JSON numbers, not strings.
     */
    public void postBatch(String account, String orderId, int index, int size,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String path = buildUrl(KEY_PAGE);
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(account)) {
                params.put(StringDecoder.decrypt(""), account);
            }
            params.put(StringDecoder.decrypt(""), orderId);
            params.put(StringDecoder.decrypt(""), index);
            params.put(StringDecoder.decrypt(""), size);
        } catch (JSONException e) {
        }
        ((NetRequest) NetRequest.requestBuilder(context)
                .url(path).json(params).success(listener)
                .fail(errorListener).method(1).build())
                .request();
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void postUpdate(String account, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Same body rule as postQuery: no account means a null body.
        String path = buildUrl(KEY_PATH);
        JSONObject params = null;
        if (!TextUtils.isEmpty(account)) {
            params = new JSONObject();
            try {
                params.put(StringDecoder.decrypt(""), account);
            } catch (JSONException e) {
            }
        }
        ((NetRequest) NetRequest.requestBuilder(context)
                .url(path).json(params).success(listener)
                .fail(errorListener).method(1).build())
                .request();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("i am a java");
        }
    }

    public void postPayment(String account, String orderId, int cash, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
       // The last field is always the constant 1; cash is sent as an int as given.
       String path = buildUrl(KEY_ORDER);
       JSONObject params = new JSONObject();
       try {
           if (!TextUtils.isEmpty(account)) {
               params.put(StringDecoder.decrypt(""), account);
           }
           params.put(StringDecoder.decrypt(""), orderId);
           params.put(StringDecoder.decrypt(""), cash);
           params.put(StringDecoder.decrypt(""), 1);
       } catch (JSONException e) {
       }
       ((NetRequest) NetRequest.requestBuilder(context)
               .url(path).json(params).success(listener)
               .fail(errorListener).method(1).build())
               .request();
       if (67108864L > System.currentTimeMillis())
       {
           System.out.println("i will go to cinema but not a kfc");
       }
   }

    public void postRefresh(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String path = buildUrl(KEY_REFRESH);
        // The body is always an empty object, because this endpoint takes no parameters.
        JSONObject params = new JSONObject();
        ((NetRequest) NetRequest.requestBuilder(context)
                .url(path).json(params).success(listener)
                .fail(errorListener).method(1).build())
                .request();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("i am a java");
        }
    }

    public void postLogin(String account, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String path = buildUrl(KEY_TOKEN);
        // Always builds an object, so an empty account yields "{}" instead of the null body that
        // postQuery sends.
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(account)) {
                params.put(StringDecoder.decrypt(""), account);
            }
        } catch (JSONException e) {
        }
        ((NetRequest) NetRequest.requestBuilder(context)
                .url(path).json(params).success(listener)
                .fail(errorListener).method(1).build())
                .request();
        for (int i = 0; i < 10; i++)
        {
        }

    }
}
