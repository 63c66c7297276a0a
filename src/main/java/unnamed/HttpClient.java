package unnamed;

import com.android.volley.Response;
import com.xiang.yun.component.beans.pb.AdAutoStrategyFileProto;

/** Fetches the auto-strategy file (protobuf) and hands it over as the tree's Catalog (AdConfigManager.loadAds). */
public class HttpClient extends BaseApiClient {
    private static HttpClient instance;

    public HttpClient() {
        super(AppBootstrap.getAppContext());
    }

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    @Override
    public String getBaseUrl() {
        return StringHelper.decrypt("");
    }

    public void loadAd(ResultCallback3<Catalog> listener, Response.ErrorListener errorListener) {
        AdAutoStrategyFileProto.AdAutoStrategyFileResponse empty = AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance();
        ((ProtoNetRequest) ProtoNetRequest.create(context, empty).setDefaultMessage(empty)
                .setUrl(buildUrl(StringHelper.decrypt(""))).setMethod(1)
                .setListener(resp -> listener.onResult(AdStrategyFileConverter.convert(
                        (AdAutoStrategyFileProto.AdAutoStrategyFileResponse) resp)))
                .setErrorListener(errorListener).build()).execute();
    }
}
