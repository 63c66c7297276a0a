package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

/** Reads the server's start answers (SplashAdManager) by their field names. */
public final class AdJsonParser {
    private AdJsonParser() {
    }

    public static AdConfig4 parseConfig(JSONObject response) {
        AdConfig4 config = response == null ? null : JSON.parseObject(response.toString(), AdConfig4.class);
        return config == null ? new AdConfig4() : config;
    }

    public static AdRequest parseRequest(JSONObject response) {
        AdRequest request = response == null ? null : JSON.parseObject(response.toString(), AdRequest.class);
        return request == null ? new AdRequest() : request;
    }
}
