package unnamed;

import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

// The Baidu loaders' base: a loader whose requests carry Baidu request parameters.
public abstract class BaseAdLoader extends AdLoader {

    public BaseAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                        AdEventListener listener, AdContainer adContainer, String positionName) {
        super(context, adSource, positionConfig, listener, adContainer, positionName);
    }

    public RequestParameters.Builder createRequestBuilder() {
        return new RequestParameters.Builder().downloadAppConfirmPolicy(1);
    }

    public RequestParameters.Builder newRequestBuilder() {
        return createRequestBuilder();
    }

    public RequestParameters.Builder requestBuilder() {
        return createRequestBuilder();
    }

    public RequestParameters.Builder getRequestBuilder() {
        return createRequestBuilder();
    }

    public RequestParameters.Builder requestParamsBuilder() {
        return createRequestBuilder();
    }
}
