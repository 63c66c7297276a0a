package unnamed;

import android.content.Context;

/** Another name of {@link ApiRequester2}, under which ApiClient2 builds and sends its requests. */
public class NetRequest extends ApiRequester2 {
    public NetRequest(ApiRequester2.Builder builder) {
        super(builder);
    }

    public static Builder requestBuilder(Context context) {
        return new Builder(context);
    }

    public void request() {
        send();
    }

    public static class Builder extends ApiRequester2.Builder {
        public Builder(Context context) {
            super(context);
            requestQueue = HeaderProvider.getRequestQueue(context);
        }

        @Override
        public NetRequest build() {
            super.build();
            return new NetRequest(this);
        }
    }
}
