/*
 * Posts a request and hands the JSONObject response or the error straight to the caller's Volley
 * listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

public class JsonRequestClient extends BaseApiClient {

    public JsonRequestClient(Context context) {
        super(context);
    }

    public final String defaultValue = StringDecoder.decrypt("");

    @Override
    public String getBaseUrl() {
        return StringDecoder.decrypt("");
    }

    public void sendRequest(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        String juli = StringDecoder.decrypt("");
        // buildUrl combines the path in juli with this client's base URL, and newRequest supplies
        // the request builder that is then set to POST.
        String currentUrl = buildUrl(juli);
        new ApiRequester2(newRequest()
                .setUrl(currentUrl)
                .setListener(success)
                .setErrorListener(error)
                .setMethod(Request.Method.POST))
                .send();

    }
}
