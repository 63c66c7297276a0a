package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/** A GET to a bidding notice url (a network's win / loss notice), sent on the app's request queue. */
public class BiddingRequest extends StringRequest {
    public final Context context;

    public BiddingRequest(Context context, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.context = context;
    }

    public static Builder bindTag(Context context) {
        return new Builder(context);
    }

    public static Builder builder(Context context) {
        return bindTag(context);
    }

    public void start() {
        HeaderProvider.getRequestQueue(context).add(this);
    }

    public void send() {
        start();
    }

    public static class Builder {
        private final Context context;
        private String url;
        private Response.Listener<String> listener = response -> { };
        private Response.ErrorListener errorListener = error -> { };

        Builder(Context context) {
            this.context = context;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder request(String url) {
            return url(url);
        }

        public Builder onSuccess(Response.Listener<String> listener) {
            this.listener = listener;
            return this;
        }

        public Builder successListener(Response.Listener<String> listener) {
            return onSuccess(listener);
        }

        public Builder onError(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder errorListener(Response.ErrorListener errorListener) {
            return onError(errorListener);
        }

        public BiddingRequest build() {
            return new BiddingRequest(context, url, listener, errorListener);
        }

        public BiddingRequest execute() {
            return build();
        }
    }
}
