/*
 * A mutable pair of a name and a JSONObject, set through public fields or setters.
 */
package unnamed;

import org.json.JSONObject;

public class JsonHolder {

    public String name;

    public JSONObject json;

    public void setName(String name) {
        this.name = name;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

}
