package unnamed;

import org.json.JSONObject;

/** A JSON request body: ApiClient posts it as it is. */
public class RequestKey {
    final JSONObject json;

    public RequestKey(JSONObject json) {
        this.json = json;
    }
}
