package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.xiang.yun.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's typed Volley request (ProtoNetRequest, JsonApiHelper): what its builder set; execute() sends
 * the request that the subclass builds from the signed head and the wrapped params, as ApiRequester2 does.
 */
public abstract class NetRequestBase<R, T> {
    public final Context context;
    public final RequestQueue requestQueue;
    public final String url;
    public final int httpMethod;
    public final JSONObject webViewRef;
    public final JSONArray bannerHostRef;
    public final Response.Listener<T> successListener;
    public final Response.ErrorListener errorListener;
    public final DefaultRetryPolicy adReady;
    public boolean encrypt;
    public int successCode;
    // Other names of url, httpMethod, successListener and successCode, under which ProtoNetRequest reads them.
    public final String adLoadingMap;
    public final int method;
    public final Response.Listener<T> destroyed;
    public int adLoaders;

    @SuppressWarnings("unchecked")
    public NetRequestBase(Builder builder) {
        context = builder.context;
        requestQueue = builder.requestQueue;
        url = builder.bannerHostRef;
        httpMethod = builder.method;
        webViewRef = builder.adSlotId;
        bannerHostRef = builder.jsonArray;
        successListener = builder.listener;
        errorListener = builder.errorListener;
        adReady = builder.retryPolicy;
        adLoadingMap = url;
        method = httpMethod;
        destroyed = successListener;
    }

    public abstract Request<?> buildRequest(String head, JSONObject body);

    public void execute() {
        try {
            JSONObject head = AdDeviceInfoUtils.buildDeviceInfo(context);
            head.put(StringDecoder.decrypt(""), System.currentTimeMillis());
            head.put(StringDecoder.decrypt(""), EncodeUtils.generateSign(head));
            JsonPreparer.prepare(head);
            JSONObject body = bannerHostRef != null
                    ? AdDeviceInfoUtils.wrapArrayInJson(bannerHostRef) : AdDeviceInfoUtils.wrapObjectInJson(webViewRef);
            requestQueue.add(buildRequest(head.toString(), body));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public abstract static class Builder {
        public final Context context;
        public final RequestQueue requestQueue;
        public String bannerHostRef;
        public JSONObject adSlotId;
        public JSONArray jsonArray;
        public int method = Request.Method.POST;
        public Response.Listener listener;
        public Response.ErrorListener errorListener;
        public DefaultRetryPolicy retryPolicy;

        public Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
        }

        public Builder setUrl(String url) {
            bannerHostRef = url;
            return this;
        }

        public Builder setParams(JSONObject params) {
            adSlotId = params;
            return this;
        }

        public Builder setMethod(int method) {
            this.method = method;
            return this;
        }

        public Builder setListener(Response.Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public NetRequestBase build() {
            return build2();
        }

        public abstract NetRequestBase build2();
    }
}
