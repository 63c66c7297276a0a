/*
 * Builds Volley requests that send a JSON body through EncodeUtils.encryptAesBody and turn the
 * server's reply back into a JSONObject for the caller. create(context) returns an
 * ApiClientBuilder, and build() on it yields a JsonApiHelper whose buildRequest produces an
 * EncryptedJsonRequest. On the response path, parseNetworkResponse decodes the raw bytes into a
 * string, decrypting them when the request's encrypted flag is set. deliverResponse then compares
 * the reply's code field with successCode. A match passes the result field on, as text, to a
 * lambda that parses it into a JSONObject and reaches onRequestSuccess; a mismatch or parse
 * failure reaches onRequestError instead.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.xiang.yun.common.base.net.StarbabaServerError;
import com.xiang.yun.encode.EncodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonApiHelper extends BaseApiHelper<JsonApiHelper, JSONObject>{
    public JsonApiHelper(AdConfigStatus<JsonApiHelper, JSONObject> builder) {
        super(builder);
        successCode = 0;    //默认code为0为请求成功
    }

    /**
     * The RequestQueue passed to the builder comes from HeaderProvider.buildHeaders(context);
     * callers configure the returned builder and then call build() or createHelper().
     */
    public static AdConfigStatus<JsonApiHelper, JSONObject> create(Context context) {
        AdConfigStatus<JsonApiHelper, JSONObject> builder = new ApiClientBuilder(context, HeaderProvider.buildHeaders(context));
        for (int i = 0; i < 10; i++) {
        }
        return builder;
    }

    private void onRequestError(String actionRealm, VolleyError error) {
        if (DebugFlags.isDebugEnabled()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodText = StringDecoder.decode("") + httpMethod;
            StringDecoder.decode("");
            String urlText = StringDecoder.decode("") + url;
            StringDecoder.decode("");
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(""));
            JSONObject params = webViewRef;
            builder.append(params != null ? params.toString() : "").toString();
            StringDecoder.decode("");
            String realmText = StringDecoder.decode("") + actionRealm;
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode("")).append(error != null ? error.getMessage() : "").toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // When no error listener was configured the failure is dropped here without any other
        // report.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    private void onRequestSuccess(String actionRealm, JSONObject response) {
        if (DebugFlags.isDebugEnabled()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodText = StringDecoder.decode("") + httpMethod;
            StringDecoder.decode("");
            String urlText = StringDecoder.decode("") + url;
            StringDecoder.decode("");
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(""));
            JSONObject params = webViewRef;
            builder.append(params != null ? params.toString() : "").toString();
            StringDecoder.decode("");
            String realmText = StringDecoder.decode("") + actionRealm;
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode("")).append(response != null ? response.toString() : "").toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // When no success listener was configured the parsed response is dropped here.
        if (successListener != null) {
            successListener.onResponse(response);
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
    @Override
    public Request<?> buildRequest(String actionRealm, JSONObject urlBody) {
        // Both callbacks capture actionRealm, so each result is routed with the realm of the call
        // that started this particular request.
        Response.Listener<JSONObject> listener = (response)->{
            onRequestSuccess(actionRealm, response);
        };
        Response.ErrorListener errorListener = (error)->{
            onRequestError(actionRealm, error);
        };
        // actionRealm is also passed as the request's bodyContent argument, which the constructor
        // turns into the value of its single custom header; urlBody must not be null because the
        // constructor calls toString on it.
        EncryptedJsonRequest request = new EncryptedJsonRequest(httpMethod, url, urlBody, actionRealm, encrypt, listener, errorListener, successCode);
        if (adReady != null) {
            request.setRetryPolicy(adReady);
        } else {
            // Without a configured policy each attempt gets a 10000 ms timeout, one retry and a
            // backoff multiplier of 1, so the retry also waits 10000 ms, for at most about 20
            // seconds in total.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1));
        }
        if (DebugFlags.isDebugEnabled()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodText = StringDecoder.decode("") + httpMethod;
            StringDecoder.decode("");
            String urlText = StringDecoder.decode("") + url;
            if (bannerHostRef != null) {
                StringDecoder.decode("");
                String hostText = StringDecoder.decode("") + bannerHostRef.toString();
            } else {
                StringDecoder.decode("");
                StringBuilder builder = new StringBuilder().append(StringDecoder.decode(""));
                JSONObject params = webViewRef;
                builder.append(params != null ? params.toString() : "").toString();
            }
            StringDecoder.decode("");
            String realmText = StringDecoder.decode("") + actionRealm;
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    /**
     * Concrete builder that ties the generic AdConfigStatus configuration to JsonApiHelper.
     */
    public static class ApiClientBuilder extends AdConfigStatus<JsonApiHelper, JSONObject> {
        public ApiClientBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Lets code that only knows the generic builder obtain a helper; it goes through the same
         * checks as build().
         */
        @Override
        public BaseApiHelper createHelper() {
            JsonApiHelper helper = build();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return helper;
        }

        /**
         * adSlotId is filled with an empty JSONObject when unset, while a missing bannerHostRef
         * makes this throw IllegalArgumentException before any helper exists.
         */
        public JsonApiHelper build() {
            if (adSlotId == null) {
                adSlotId = new JSONObject();
            }
            if (bannerHostRef == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(""));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                throw exception;
            }
            JsonApiHelper helper = new JsonApiHelper(this);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return helper;
        }
    }


    /**
     * The Volley result type is String rather than JSONObject, so the envelope can be checked in
     * deliverResponse before the listener lambda parses the selected field into a JSONObject.
     */
    public static class EncryptedJsonRequest extends JsonRequest<String> {
        public int successCode = 0; //默认code为0为请求成功
        /**
         * Header value sent by getHeaders; it starts as the raw bodyContent string and is replaced
         * by a re-serialised copy when that string is a JSON object holding a particular key.
         */
        public String authToken;

        public EncryptedJsonRequest(int method, String url, JSONObject jsonRequest, String bodyContent, boolean encrypt, final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                int successCode) {
            // The body is always passed through encryptAesBody whatever encrypt is; that flag only
            // decides whether parseNetworkResponse decrypts the reply.
            super(method, url, EncodeUtils.encryptAesBody(jsonRequest.toString()), (response) -> {
                if (listener != null) {
                    try {
                        listener.onResponse(new JSONObject(response));
                    } catch (JSONException e) {
                        // A delivered string that is not a JSON object becomes a VolleyError on
                        // the error path, so deliverResponse must hand over JSON object text.
                        errorListener.onErrorResponse(new VolleyError(e));
                    }
                }
                for (int i = 0; i < 10; i++) {
                }
            }, errorListener);
            // Assigned after super returns, which is fine because this field is only read when the
            // response is parsed, long after construction.
            this.encrypted = encrypt;
            if (DebugFlags.isDebugEnabled()) {
                StringDecoder.decode("");
                String bodyText = StringDecoder.decode("") + EncodeUtils.encryptAesBody(jsonRequest.toString());
            }
            this.successCode = successCode;
            this.authToken = bodyContent;
            try {
                // If bodyContent is not JSON, the exception is swallowed and authToken keeps the
                // raw string unchanged.
                JSONObject object = new JSONObject(bodyContent);
                if (object.has(StringDecoder.decode(""))) {
                    object.remove(StringDecoder.decode(""));
                    this.authToken = object.toString();
                }
            } catch (JSONException e) {
            }
        }
        /**
         * Read in parseNetworkResponse to choose between decrypting the body and using it as plain
         * text.
         */
        public boolean encrypted;

        @Override
        public void deliverResponse(String output) {
            StringDecoder.decode("");
            String outputText = StringDecoder.decode("") + output;
            // A null output skips all envelope checks and delivers a fixed fallback string to the
            // listener lambda.
            if (output == null) {
                super.deliverResponse(StringDecoder.decode(""));
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return;
            }
            try {
                JSONObject response = new JSONObject(output);
                // optInt gives 0 when the field is missing or not a number, so with the default
                // successCode of 0 a reply without that field is treated as a success.
                int code = response.optInt(StringDecoder.decode(""));

                if (code == successCode) {
                    String result = response.optString(StringDecoder.decode(""));
                    // The result field is forwarded only when it is non-empty and differs from one
                    // sentinel value; otherwise the fixed fallback string is delivered instead.
                    if (result != null && !StringDecoder.decode("").equals(result) && !"".equals(result)) {
                        super.deliverResponse(response.optString(StringDecoder.decode("")));
                    } else {
                        super.deliverResponse(StringDecoder.decode(""));
                    }
                } else {
                    // A code other than successCode becomes a StarbabaServerError carrying that
                    // code and the reply's message text, sent through deliverError to the error
                    // listener.
                    String msg = response.optString(StringDecoder.decode(""));
                    StarbabaServerError error = new StarbabaServerError();
                    error.setErrorCode(code);
                    error.setMessage(msg);
                    deliverError(error);
                }
            } catch (Exception e) {
                // Any failure while reading the envelope, including invalid JSON, becomes a
                // ParseError; it keeps the original exception's stack trace.
                if (DebugFlags.isDebugEnabled()) e.printStackTrace();
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }


        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            try {
                String bodyContent = null;
                if (encrypted) {
                    // The bytes are decoded with the platform default charset, both before
                    // decryption and in the fallback.
                    bodyContent = new String(response.data);
                    bodyContent = EncodeUtils.decryptAesBody(bodyContent);
                    // If decryption yields null for a non-empty body, the raw text is used
                    // instead, so an unencrypted reply still reaches deliverResponse.
                    if (response.data.length > 0 && bodyContent == null) {
                        bodyContent = new String(response.data);
                    }
                } else {
                    bodyContent = new String(response.data);
                }
                // Cache metadata is taken from the HTTP headers through HttpHeaderParser, so
                // Volley's cache rules still apply to these string results.
                Response<String> success = Response.success(bodyContent, HttpHeaderParser.parseCacheHeaders(response));
                for (int i = 0; i < 10; i++) {
                }
                return success;
            } catch (Exception e) {
                // Any exception while decoding turns into a ParseError response, which Volley
                // routes to the error listener, not to deliverResponse.
                Response<String> failure = Response.error(new ParseError(e));
                for (int i = 0; i < 10; i++) {
                }
                return failure;
            }
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // A non-empty authToken is sent as the only custom header; otherwise the headers from
            // the superclass are used unchanged.
            if (!TextUtils.isEmpty(authToken)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(""), authToken);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return headers;
            }
            Map<String, String> headers = super.getHeaders();
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return headers;
        }

        @Override
        public String getBodyContentType() {
            // Replaces the content type that JsonRequest would report with a decoded value,
            // matching the encoded body rather than plain JSON.
            String contentType = StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return contentType;
        }
    }
}
