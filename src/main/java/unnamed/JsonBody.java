package unnamed;

import org.json.JSONObject;

/** Another name of the JSON request body. */
public class JsonBody extends RequestKey {
    public JsonBody(JSONObject json) {
        super(json);
    }
}
