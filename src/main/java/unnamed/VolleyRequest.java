/*
 * Extends BaseApiClient with a Context-taking constructor and supplies its base URL. The URL is
 * read from StringDecoder on each call rather than stored in a field.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

public class VolleyRequest extends BaseApiClient {

    /**
     * Computed once per instance, at construction time.
     */
    public final String tag = StringDecoder.decrypt("");

    public VolleyRequest(Context context) {
        super(context);
    }

    public void request(int method, String url, String endPoint, String key, String value,
                        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public String getBaseUrl() {
        String url = StringDecoder.decrypt("");

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return url;
    }
}
