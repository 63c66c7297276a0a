package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/** The ad layer's report requests (Volley, through {@link ApiRequester2}): a JSON body posted to the host. */
public class ReportClient extends BaseApiClient {
    public ReportClient(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decrypt("");
    }

    public void request(JSONObject params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        new ApiRequester2(newRequest().setUrl(buildUrl(StringDecoder.decrypt(""))).setParams(params)
                .setListener(listener).setErrorListener(errorListener)).send();
    }

    /** Posts one event's payload to the route given; the answer is not read. */
    public void sendRaw(String route, JSONObject payload) {
        new ApiRequester2(newRequest().setUrl(buildUrl(route)).setParams(payload)
                .setListener(response -> { }).setErrorListener(error -> { })).send();
    }
}
