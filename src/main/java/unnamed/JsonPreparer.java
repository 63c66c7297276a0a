package unnamed;

import org.json.JSONObject;

/** Last step of a signed request head before it is sent: the app adds nothing to it. */
public class JsonPreparer {
    public static void prepare(JSONObject head) {
    }
}
