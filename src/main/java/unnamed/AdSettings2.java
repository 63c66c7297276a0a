package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;

import org.json.JSONObject;

/** Asks the server for the app's ad config (AdConfig3: positions, pools, prices, sources) (AdConfigManager.refreshConfig). */
public class AdSettings2 extends BaseApiClient {
    public AdSettings2(Context context) {
        super(context);
    }

    public static AdSettings2 getQueue(Context context) {
        return new AdSettings2(context);
    }

    @Override
    public String getBaseUrl() {
        return StringHelper.decrypt("");
    }

    public void request(ResponseCallback<AdConfig3> callback) {
        ((JsonApiHelper) JsonApiHelper.create(context).setUrl(buildUrl(StringHelper.decrypt(""))).setParams(new JSONObject())
                .setListener(response -> {
                    AdConfig3 config = JSON.parseObject(response.toString(), AdConfig3.class);
                    if (config == null) {
                        callback.onFailure(StringHelper.decrypt(""));
                    } else {
                        callback.onSuccess(config);
                    }
                })
                .setErrorListener(error -> callback.onFailure(error.getMessage())).setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f)).build()).execute();
    }
}
