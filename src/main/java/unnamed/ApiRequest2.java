/*
 * Builds a Volley JSON request on top of ApiRequester2 and passes one reply on to up to three
 * callbacks. The nested Builder puts URL, body, retry and error settings into an
 * ApiRequester2.Builder and keeps the two JSON listeners itself. build passes the Builder to the
 * constructor, which hands the helper to the superclass and installs the inherited listener.
 * createRequest wraps a JsonObjectRequest2 whose success and error callbacks run handleResponse
 * and handleError, which call listener or errorListener. getBody stores the body in cachedJson,
 * and that stored body, not the reply, is what responseListener later receives.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class ApiRequest2 extends ApiRequester2 {

    /**
     * Receives the parsed reply from the server; may be null, in which case it is skipped.
     */
    public final Response.Listener<JSONObject> successListener;
    /**
     * Receives cachedJson (the request body) rather than the reply; may be null, in which case it
     * is skipped.
     */
    public final Response.Listener<JSONObject> responseListener;
    /**
     * Set only by getBody, so it stays null until getBody has run at least once.
     */
    public JSONObject cachedJson;

    /**
     * Collects settings in an ApiRequester2.Builder and keeps the two JSON listeners, which that
     * helper has no setter for.
     */
    public static class Builder {
 
        public final ApiRequester2.Builder helper;
        public Response.Listener<JSONObject> responseListener;
        public Response.Listener<JSONObject> successListener;

        public Builder(Context context) {
            this.helper = ApiRequester2.newBuilder(context);
        }

        public Builder setSuccessListener(Response.Listener<JSONObject> successListener) {
            this.successListener = successListener;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }


        public Builder setResponseListener(Response.Listener<JSONObject> responseListener) {
            this.responseListener = responseListener;
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * Each attempt times out after 10000 ms. retryCount is the number of extra attempts, so 2
         * allows up to three tries, with Volley's default backoff multiplier stretching the
         * timeout before each retry.
         */
        public Builder setRetryCount(int retryCount) {
            helper.setRetryPolicy(new DefaultRetryPolicy(10_000, retryCount, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setUrl(String url) {
            helper.setUrl(url);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }
 
        /**
         * The body is stored through the helper's setParams, the same params that handleResponse,
         * handleError and createRequest read.
         */
        public Builder setBody(JSONObject body) {
            helper.setParams(body);
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * Stored in the helper, and handleError reads it later as errorListener. If it is never
         * set, errors reach no callback.
         */
        public Builder setErrorListener(Response.ErrorListener errorListener) {
            helper.setErrorListener(errorListener);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Static, so the constructor can reach the helper inside its super call, before any
         * instance field exists.
         */
        public static ApiRequester2.Builder getHelper(Builder builder) {
            ApiRequester2.Builder helper = builder.helper;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return helper;
        }

        public static Response.Listener getSuccessListener(Builder builder) {
            Response.Listener<JSONObject> successListener = builder.successListener;
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return successListener;
        }

        public static Response.Listener getResponseListener(Builder builder) {
            Response.Listener<JSONObject> responseListener = builder.responseListener;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return responseListener;
        }

        /**
         * Every call makes a new ApiRequest2 that shares this builder's helper and listener
         * objects.
         */
        public ApiRequest2 build() {

            final ApiRequest2 apiRequest2AutoCreatedVariable = new ApiRequest2(this);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return apiRequest2AutoCreatedVariable;
        }
    }

    /**
     * Static accessors that the anonymous listener in the constructor uses to read this request's
     * fields.
     */
    public static Response.Listener getSuccessListener(ApiRequest2 apiRequest2) {
        Response.Listener<JSONObject> res = apiRequest2.successListener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return res;
    }

    public static Response.Listener getResponseListener(ApiRequest2 apiRequest2) {
        Response.Listener<JSONObject> res = apiRequest2.responseListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return res;

    }

    public static JSONObject getCachedJson(ApiRequest2 apiRequest2) {
        JSONObject res = apiRequest2.cachedJson;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return res;

    }

    /**
     * The super call must come first, so the helper is fetched through a static accessor and the
     * listeners are copied only after it.
     */
    public ApiRequest2(Builder builder) {
        super(Builder.getHelper(builder));
        successListener = Builder.getSuccessListener(builder);
        responseListener = Builder.getResponseListener(builder);

        // Replaces the inherited listener, which handleResponse calls for each successful reply.
        listener = new Response.Listener<JSONObject>() {
            @Override public void onResponse(JSONObject jsonObject) {
                notifyListeners(jsonObject);
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            public void notifyListeners(JSONObject response) {

                // responseListener is called first, with the body cached by getBody. It gets null
                // if getBody was never called.
                if (getResponseListener(ApiRequest2.this) != null) {

                    getResponseListener(ApiRequest2.this).onResponse(getCachedJson(ApiRequest2.this));
                }
                // successListener is called second, with the reply exactly as Volley delivered it.
                if (getSuccessListener(ApiRequest2.this) != null) {
                    getSuccessListener(ApiRequest2.this).onResponse(response);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        };
    }

    /**
     * trackingId is the same tracker id that createRequest gave to the request, so each callback
     * is tied to the request that produced it.
     */
    private void handleResponse(String trackingId, JSONObject response) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        String methodText = StringDecoder.decode("") + method;
        StringDecoder.decode("");
        String urlText = StringDecoder.decode("") + url;
        StringDecoder.decode("");
        String bodyText = StringDecoder.decode("") + (params != null ? params.toString() : "");
        StringDecoder.decode("");
        String trackerText = StringDecoder.decode("") + trackingId;
        StringDecoder.decode("");
        String responseText = StringDecoder.decode("") + (response != null ? response.toString() : "");
        StringDecoder.decode("");
        StringDecoder.decode("");

        // Passes the reply to the listener installed by the constructor, which notifies
        // responseListener and then successListener.
        if (listener != null) {

            listener.onResponse(response);
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    private void handleError(String trackingId, VolleyError error) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        String methodText = StringDecoder.decode("") + method;
        StringDecoder.decode("");
        String urlText = StringDecoder.decode("") + url;
        StringDecoder.decode("");
        String bodyText = StringDecoder.decode("") + (params != null ? params.toString() : "");
        StringDecoder.decode("");
        String trackerText = StringDecoder.decode("") + trackingId;
        StringDecoder.decode("");
        String errorText = StringDecoder.decode("") + (error != null ? error.getMessage() : "");
        StringDecoder.decode("");
        StringDecoder.decode("");

        // An error reaches errorListener only if Builder.setErrorListener supplied one.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Stores the superclass body so responseListener can later receive the exact object that was
     * sent.
     */
    @Override public JSONObject getBody() {
        cachedJson = super.getBody();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return cachedJson;
    }

    /**
     * The tracker id goes both into the request and into the two lambdas, so handleResponse and
     * handleError know which request answered.
     */
    @Override public Request<?> createRequest(String trackerId, JSONObject body) {
        JsonObjectRequest2 request2 = new JsonObjectRequest2(method, url, body,
                trackerId, response -> handleResponse(trackerId, response), response -> handleError(trackerId, response), flags);
        // A policy from setRetryCount takes precedence over the default.
        if (retryPolicy != null) {
            request2.setRetryPolicy(retryPolicy);
        } else {
            // The default is a 30000 ms timeout, 0 retries and multiplier 1.0, which means exactly
            // one attempt.
            request2.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));
        }

        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        String methodText = StringDecoder.decode("") + method;
        StringDecoder.decode("");
        String urlText = StringDecoder.decode("") + url;

        String bodyString;
        if (jsonArray != null) {
            StringDecoder.decode("");
            bodyString = StringDecoder.decode("") + jsonArray.toString();

        } else {
            StringDecoder.decode("");
            bodyString = StringDecoder.decode("") + (params != null ? params.toString() : "");
        }
        StringDecoder.decode("");
        String trackerText = StringDecoder.decode("") + trackerId;
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request2;
    }
}
