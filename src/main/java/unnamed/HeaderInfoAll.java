package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;

import org.json.JSONObject;

/** Sends the device's facts at start (SplashAdManager) and hands over the server's attribution answer. */
public class HeaderInfoAll extends BaseApiClient {
    public HeaderInfoAll(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        return StringHelper.decrypt("");
    }

    public void uploadDeviceInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = buildUrl(StringHelper.decrypt(""));
        ((JsonApiHelper) JsonApiHelper.create(context).setUrl(url).setParams(new JSONObject()).setListener(listener)
                .setErrorListener(errorListener).setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f)).build()).execute();
    }
}
