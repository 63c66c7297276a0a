package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/** Another name of {@link JsonApiRequest}, under which ApiRequest2 makes it. */
public class JsonObjectRequest2 extends JsonApiRequest {
    public JsonObjectRequest2(int method, String url, JSONObject body, String head,
                              Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int flags) {
        super(method, url, body, head, listener, errorListener, flags);
    }
}
