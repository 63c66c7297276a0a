package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** The splash requests of the start (SplashAdManager): the device upload for the splash answer, and a slot's event. */
public class ApiRequest extends HeaderInfoAll {
    public ApiRequest(Context context) {
        super(context);
    }

    /** Reports an ad slot's event to the server (no answer is read). */
    public void reportEvent(int slotType, String slotId) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringHelper.decrypt(""), slotType);
            params.put(StringHelper.decrypt(""), slotId);
        } catch (JSONException e) {
            return;
        }
        ((JsonApiHelper) JsonApiHelper.create(context).setUrl(buildUrl(StringHelper.decrypt(""))).setParams(params)
                .setListener(response -> { }).setErrorListener(error -> { }).setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f)).build()).execute();
    }
}
