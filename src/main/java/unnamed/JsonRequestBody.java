package unnamed;

import org.json.JSONObject;

/** Another name of the JSON request body. */
public class JsonRequestBody extends RequestKey {
    public JsonRequestBody(JSONObject json) {
        super(json);
    }
}
