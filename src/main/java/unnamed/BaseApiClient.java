package unnamed;

import android.content.Context;

/** Base of the Volley clients: the context they send with, and the base url of their routes. */
public abstract class BaseApiClient {
    public final Context context;

    public BaseApiClient(Context context) {
        this.context = context;
    }

    public abstract String getBaseUrl();
}
