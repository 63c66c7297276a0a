package unnamed;

import org.json.JSONObject;

/** Another name of the JSON request body. */
public class JsonPayload extends RequestKey {
    public JsonPayload(JSONObject json) {
        super(json);
    }
}
