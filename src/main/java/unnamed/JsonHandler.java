/*
 * Callback contract with one method that receives an Android context, a package name and a JSON
 * object.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface JsonHandler {
    void handle(Context context, String packageName, JSONObject json);
}
