/*
 * Builds and sends ad-configuration requests to a remote service. Each request method picks one of
 * two paths from the current user's login state and passes it to buildUrl, which prefixes the
 * network-mode label and getBaseUrl() through AdDeviceInfoUtils.joinWithTimestamp. Three methods
 * send a JSON body through JsonApiHelper. requestPositionConfig sends a protobuf AdConfigRequest
 * through ProtoNetRequest and maps the reply to a PositionConfigBean. Results arrive only through
 * the listeners passed in.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.common.base.Strings;
import com.xiang.yun.component.beans.pb.AdConfigProto;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class AdConfigLoader extends BaseApiClient {
    public static final String TAG = StringHelper.decrypt("");

    public AdConfigLoader(Context context) {
        super(context);
    }

    /**
     * Every request URL of this class goes through here, so overriding getBaseUrl or
     * pickNetModeLabel changes all of them.
     */
    public String buildUrl(String path) {
        String url = AdDeviceInfoUtils.joinWithTimestamp(pickNetModeLabel(), getBaseUrl(), path);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return url;
    }

    /**
     * Sends an empty JSON body with method code 1. Login state only selects the path. With
     * Volley's DefaultRetryPolicy(30000, 3, 1.0f) the timeout grows by itself times the multiplier
     * on each retry: 30 s, then 60 s, 120 s and 240 s over the first try and three retries.
     */
    public void requestConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = AdConfig.getCurrentUser().isLoggedIn()
                ? buildUrl(StringHelper.decrypt(""))
                : buildUrl(StringHelper.decrypt(""));
        JSONObject params = new JSONObject();
        ((JsonApiHelper) JsonApiHelper.create(AdConfig.getAppContext()).setUrl(url).setParams(params).setListener(listener)
                .setErrorListener(errorListener).setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f)).build()).execute();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Same body, method code and retry policy as requestConfig; only the two paths differ.
     */
    public void requestBackup(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = AdConfig.getCurrentUser().isLoggedIn()
                ? buildUrl(StringHelper.decrypt(""))
                : buildUrl(StringHelper.decrypt(""));
        JSONObject params = new JSONObject();
        ((JsonApiHelper) JsonApiHelper.create(AdConfig.getAppContext()).setUrl(url).setParams(params).setListener(listener)
                .setErrorListener(errorListener).setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f)).build()).execute();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The root that buildUrl joins with each path.
     */
    @Override
    public String getBaseUrl() {
        String baseUrl = StringHelper.decrypt("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return baseUrl;
    }

    /**
     * Unlike the other JSON requests, the body carries SyncStateManager's last sync time.
     */
    public void requestWithBody(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = AdConfig.getCurrentUser().isLoggedIn()
                ? buildUrl(StringHelper.decrypt(""))
                : buildUrl(StringHelper.decrypt(""));
        JSONObject params = new JSONObject();
        try {
            params.put(StringHelper.decrypt(""), SyncStateManager.getInstance().getLastSyncTime());
            ((JsonApiHelper) JsonApiHelper.create(AdConfig.getAppContext()).setUrl(url).setParams(params).setListener(listener)
                    .setErrorListener(errorListener).setMethod(1)
                    .setRetryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f)).build()).execute();
        } catch (Exception e) {
            // Any exception while filling the body or starting the request reaches the caller as a
            // VolleyError, so errorListener must not be null here.
            errorListener.onErrorResponse(new VolleyError(e));
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Fills the request from settings and global state, then sends it with method code 1 and maps
     * the AdConfigResp reply through ResponseMapper.
     */
    public void requestPositionConfig(Settings2 settings, Response.Listener<PositionConfigBean> listener, Response.ErrorListener errorListener) {
        String url = AdConfig.getCurrentUser().isLoggedIn()
                ? buildUrl(StringHelper.decrypt(""))
                : buildUrl(StringHelper.decrypt(""));
        // Protobuf string setters throw on null, so each string goes through Strings.nullToEmpty
        // first.
        AdConfigProto.AdConfigRequest.Builder requestBuilder = AdConfigProto.AdConfigRequest.newBuilder().setPosition(Strings.nullToEmpty(settings.getLabel())).setSessionId(Strings.nullToEmpty(settings.getTitle())).setRealtimeBid(true).setNetworkType(Strings.nullToEmpty(NetworkTypeUtil.getNetworkTypeName(AdConfig.getAppContext()))).setOperationCount((int) SyncStateManager.getInstance().getLastSyncTime()).setRealTimeBidType(settings.getCount());
        // For excluded positions the cached strategy id is sent as preStgId, or an empty string if
        // none is cached.
        if (AdConfigStore.isPositionExcluded(settings.getLabel())) {
            String preStgId = AdConfigStore.findStgIdFromCache(settings.getLabel());
            requestBuilder.setPreStgId(Strings.nullToEmpty(preStgId));
        } else {
            String first = new StringBuilder().append(StringHelper.decrypt("")).append(settings.getLabel()).toString();
            String second = new StringBuilder().append(StringHelper.decrypt("")).append(settings.getLabel()).append(StringHelper.decrypt("")).toString();
        }
        AdTargetRegistry.AdTarget target = AdTargetRegistry.loadTarget(StringHelper.decrypt(""));
        // Bid support is set only when the target loads and its code is 220 or higher; otherwise
        // the field keeps its protobuf default.
        if (target != null && target.code >= 220) {
            requestBuilder.setBidSupport(true);
        }
        // A level of zero or below leaves stgType unset.
        if (settings.getLevel() > 0) {
            requestBuilder.setStgType(settings.getLevel());
        }
        if (settings.getWeight() != null) {
            requestBuilder.setCachePrice(settings.getWeight());
        }
        // Entries from options are added to the request's max-bid eCPM map.
        if (settings.getOptions() != null) {
            requestBuilder.putAllMaxBidEcpmMap(settings.getOptions());
        }
        ((ProtoNetRequest) ProtoNetRequest.create(AdConfig.getAppContext(), AdConfigProto.AdConfigResp.getDefaultInstance()).setDefaultMessage(requestBuilder.build()).setUrl(url).setMethod(1).setListener(resp -> {
            // The reply is mapped only when a listener exists; errors go straight to
            // errorListener, which is not checked for null.
            if (listener != null) {
                listener.onResponse(ResponseMapper.map(resp));
            }
            for (int i = 0; i < 10; i++) {
            }
        }).setErrorListener(errorListener).build()).execute();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
