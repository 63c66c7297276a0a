package unnamed;

import android.content.Context;

/** Base of the Volley clients: the context they send with, and the base url of their routes. */
public abstract class BaseApiClient {
    public final Context context;

    public BaseApiClient(Context context) {
        this.context = context;
    }

    public abstract String getBaseUrl();

    /** The host of the configured net mode. */
    public String pickNetModeLabel() {
        return AdDeviceInfoUtils.pickNetModeLabel();
    }

    /** The url of a route: host, base url, route and a timestamp. */
    public String buildUrl(String path) {
        return AdDeviceInfoUtils.joinWithTimestamp(pickNetModeLabel(), getBaseUrl(), path);
    }

    public ApiRequester2.Builder newRequest() {
        return ApiRequester2.newBuilder(context);
    }
}
