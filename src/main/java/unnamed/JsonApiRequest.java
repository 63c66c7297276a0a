package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** ApiRequester2's request: the JSON body, the signed head in the "phead" header; the answer as a JSON object. */
public class JsonApiRequest extends JsonObjectRequest {
    private final String head;

    public JsonApiRequest(int method, String url, JSONObject body, String head,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int flags) {
        super(method, url, body, listener, errorListener);
        this.head = head;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("phead", head);
        return headers;
    }
}
