/*
 * Builds and sends signed JSON requests through a Volley RequestQueue. A Builder collects the url,
 * HTTP method (POST by default), an object or array payload, callbacks, retry policy and flags.
 * Its build() supplies an empty params object and requires a url, and the constructor then copies
 * each builder field. send() creates a device-info body with a timestamp and signature, chooses
 * the payload with getBody(), wraps both in a JsonApiRequest and queues it. Replies come back
 * through handleResponse or handleError, which pass them to the listeners when those are set.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xiang.yun.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequester2 {


    public static final String DECODED_TEXT = StringDecoder.decrypt("");
    @NonNull
    public String url;
    public DefaultRetryPolicy retryPolicy;
    public Context context;
    public RequestQueue requestQueue;
    public JSONObject params;
    public JSONArray jsonArray;
    public int method;
    public Response.Listener<JSONObject> listener;
    public Response.ErrorListener errorListener;
    public int flags;

    /**
     * Copies every field through the static Builder getters and checks nothing itself, so a
     * non-null url and non-null params are guaranteed only when the instance comes from
     * Builder.build().
     */
    public ApiRequester2(Builder builder) {
        this.params = Builder.getParams(builder);
        this.jsonArray = Builder.getJsonArray(builder);
        this.url = Builder.getUrl(builder);
        this.listener = Builder.getListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.flags = Builder.getFlags(builder);

    }




    /**
     * Called by the request's error lambda with the same body string that was sent. It passes the
     * VolleyError on only when errorListener is set, so with no listener the failure reaches no
     * caller.
     */
    private void handleError(String body, VolleyError error) {
        // Log text is assembled here but never used
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        String methodText = StringDecoder.decrypt("") + this.method;
        String urlText = StringDecoder.decrypt("") + this.url;
        StringBuilder paramsText = new StringBuilder().append(StringDecoder.decrypt(""));
        JSONObject json = this.params;
        // params can still be null if the public constructor was used without build(), so the
        // ternary substitutes an empty string.
        paramsText.append(json != null ? json.toString() : "").toString();
        String bodyText = StringDecoder.decrypt("") + body;
        new StringBuilder()
                .append(StringDecoder.decrypt(""))
                .append(error != null ? error.getMessage() : "").toString();
        StringDecoder.decrypt("");
        if(this.errorListener != null){
            this.errorListener.onErrorResponse(error);
        }

    }

    /**
     * Seeds the Builder with the queue HeaderProvider returns for this context. A Builder made
     * with its plain constructor has a null requestQueue, which send() dereferences.
     */
    public static Builder newBuilder(Context context) {

        return Builder.create(context, HeaderProvider.getRequestQueue(context));


    }


    /**
     * Counterpart of handleError for success: the parsed JSONObject goes to listener when one is
     * set.
     */
    private void handleResponse(String body, JSONObject response) {
        // Log text is assembled here but never used
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        String methodText = StringDecoder.decrypt("") + this.method;
        String urlText = StringDecoder.decrypt("") + this.url;
        StringBuilder paramsText = new StringBuilder().append(StringDecoder.decrypt(""));
        JSONObject json = this.params;
        paramsText.append(json != null ? json.toString() : "").toString();
        String bodyText = StringDecoder.decrypt("") + body;
        new StringBuilder()
                .append(StringDecoder.decrypt(""))
                .append(response != null ? response.toString() : "").toString();
        StringDecoder.decrypt("");
        if(this.listener != null){
            this.listener.onResponse(response);
        }
    }

    /**
     * Steps run in order: the signed body is built before the request, because both callbacks
     * capture that exact string. Only JSONException is caught. In that case the request is never
     * queued and neither listener fires, and other runtime exceptions reach the caller.
     */
    public final void send() {
        try {
            // false selects EncodeUtils.generateSign rather than generateOpenSign.
            String body = buildSignedBody(false);

            JSONObject params = getBody();

            Request<?> request = createRequest(body, params);

            requestQueue.add(request);
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty jsonArray takes priority over params, and a null or empty array falls back to
     * params. Example: arrayBody(new JSONArray()) together with objectBody({"a":1}) sends the
     * wrapped object.
     */
    public JSONObject getBody() {
        if(this.jsonArray!=null&&this.jsonArray.length()>0){
            return AdDeviceInfoUtils.wrapArrayInJson(jsonArray);
        }else{
            return AdDeviceInfoUtils.wrapObjectInJson(params);
        }
    }

    /**
     * Starts from the device info for context, adds the current time in milliseconds, signs that
     * object, stores the signature, then lets JsonPreparer adjust it before serialising.
     */
    public String buildSignedBody(boolean open) throws JSONException {


        JSONObject jsonObject = AdDeviceInfoUtils.buildDeviceInfo(this.context);

        // The timestamp must be added before signing so that it is part of the signed content.
        jsonObject.put(StringDecoder.decrypt(""), System.currentTimeMillis());

        // 生成签名
        String sign = open ? EncodeUtils.generateOpenSign(jsonObject) : EncodeUtils.generateSign(jsonObject);
        // The signature is computed before this field exists and before JsonPreparer.prepare runs.
        jsonObject.put(StringDecoder.decrypt(""), sign);

        JsonPreparer.prepare(jsonObject);

        String body = jsonObject.toString();

        return body;
    }


    /**
     * Both callbacks close over the same body, so each handler sees the exact string that was
     * sent.
     */
    public Request<?> createRequest(String body, JSONObject params) {
        Request<JSONObject> request = new JsonApiRequest(
                this.method,
                this.url,
                params,
                body,
                response -> handleResponse(body, response),
                error -> handleError(body, error),
                this.flags
        );

        // A caller-supplied policy wins. Otherwise the first attempt gets a 10,000 ms timeout,
        // with Volley's default retry count and backoff multiplier.
        if (this.retryPolicy != null) {
            request.setRetryPolicy(this.retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(
                    10_000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            ));
        }

        // Log text is assembled here but never used
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        String methodText = StringDecoder.decrypt("") + this.method;
        String urlText = StringDecoder.decrypt("") + this.url;

        // This checks only for null, unlike getBody, which also needs length > 0, so an empty
        // array still takes this branch.
        if(this.jsonArray!=null){
            String arrayText = StringDecoder.decrypt("") + this.jsonArray.toString();
        }else{
            StringBuilder paramsText = new StringBuilder().append(StringDecoder.decrypt(""));
            JSONObject json = this.params;
            paramsText.append(json != null ? json.toString() : "").toString();
        }
        String bodyText = StringDecoder.decrypt("") + body;
        StringDecoder.decrypt("");

        return request;
    }

    /**
     * Fields are public and also set through chained setters. method defaults to POST and flags to
     * 0, and flags has no setter, so it stays 0 unless the field is assigned directly.
     */
    public static class Builder {
        public Context context;
        public RequestQueue requestQueue;
        public String url;
        public DefaultRetryPolicy retryPolicy;
        public JSONObject params;
        public int method = Request.Method.POST;
        public Response.Listener<JSONObject> listener;
        public Response.ErrorListener errorListener;
        public int flags = 0;
        public JSONArray jsonArray;

        public Builder(Context applicationContext) {
            this.context = applicationContext;
        }

        /**
         * These static readers exist for the ApiRequester2 constructor and return fields without
         * copying or checks.
         */
        public static int getFlags(Builder builder) {
            return builder.flags;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            return builder.requestQueue;
        }

        public static DefaultRetryPolicy getRetryPolicy(Builder builder) {
            return builder.retryPolicy;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static Response.ErrorListener getErrorListener(Builder builder) {
            return builder.errorListener;
        }

        /**
         * Returns the raw Listener type, and the constructor assigns it to the typed JSONObject
         * listener field.
         */
        public static Response.Listener getListener(Builder builder) {
            return builder.listener;
        }

        public static int getMethod(Builder builder) {
            return builder.method;
        }

        public static String getUrl(Builder builder) {
            return builder.url;
        }

        public static JSONObject getParams(Builder builder) {
            return builder.params;
        }

        public static JSONArray getJsonArray(Builder builder) {
            return builder.jsonArray;
        }

        public Builder setMethod(int method) {
            this.method = method;
            return this;
        }

        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public Builder setListener(Response.Listener<JSONObject> listener) {
            this.listener = listener;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setParams(JSONObject params) {
            this.params = params;
            return this;
        }

        public Builder setErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        /**
         * Defaulting params guarantees getBody and the logging code an object even when only an
         * array body was given. A missing url throws IllegalArgumentException before any requester
         * exists. jsonArray gets no default.
         */
        public ApiRequester2 build() {

            if(this.params==null){
                this.params = new JSONObject();
            }
            if(this.url==null){
                throw new IllegalArgumentException(StringDecoder.decrypt(""));
            }
            return new ApiRequester2(this);
        }

        /**
         * Stores the context exactly as passed and attaches the queue; newBuilder is the only
         * caller shown.
         */
        public static Builder create(Context context, RequestQueue requestQueue) {
            Builder builder = new Builder(context);
            builder.requestQueue = requestQueue;
            return builder;
        }

        /**
         * The array is used only when it holds at least one element; see getBody.
         */
        public Builder setJsonArray(JSONArray jsonArray) {
            this.jsonArray = jsonArray;
            return this;
        }

        // Other names of the setters, under which the clients (AdApiClient, ApiClient2) build requests.
        public Builder url(String url) {
            return setUrl(url);
        }

        /**
         * objectBody and json both overwrite params, so whichever is called last decides the
         * object body.
         */
        public Builder objectBody(JSONObject params) {
            return setParams(params);
        }

        public Builder json(JSONObject params) {
            return setParams(params);
        }

        public Builder arrayBody(JSONArray jsonArray) {
            return setJsonArray(jsonArray);
        }

        public Builder listener(Response.Listener<JSONObject> listener) {
            return setListener(listener);
        }

        /**
         * listener, success and setListener share one field, so the last one called replaces any
         * earlier callback. fail and errorListener behave the same way for errors.
         */
        public Builder success(Response.Listener<JSONObject> listener) {
            return setListener(listener);
        }

        public Builder errorListener(Response.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public Builder fail(Response.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public Builder method(int method) {
            return setMethod(method);
        }

    }

}
