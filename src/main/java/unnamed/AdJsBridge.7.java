package unnamed;
import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * 功能：H5页面广告桥梁
 */

public class AdJsBridge {
    public static final String DECODED_VALUE = StringDecoder.decrypt("");

    public boolean destroyed = false;
    public Context context;

    public String adPosition;

    public HashMap<String, XYAdHandler> adHandlers2 = new HashMap<>();
    public HashMap<String, XYAdHandler> adHandlers = new HashMap<>();
    public HashMap<String, Boolean> adViewLoaded = new HashMap<>();

    public Map<String, AdLoader> adLoaders = new HashMap<>();
    public Map<String, BaseNativeAd<?>> adListeners = new HashMap<>();

    @JavascriptInterface
    public void loadNativeAdData(JSONObject object, CompletionHandler handler) throws Exception {
        if (object == null) {
            return;
        }

        PositionConfigBean.PositionConfigItem positionConfigItem = JSON.parseObject(object.toString(), PositionConfigBean.PositionConfigItem.class);
        if (positionConfigItem == null) {
            if (handler != null) {
                handler.complete(StringDecoder.decrypt(""));
            }
            return;
        }

        AdSource adSource = AdSourceManager.getInstance().getSource(positionConfigItem.getAdPlatform());

        if (adSource == null) {
            if (handler != null) {
                handler.complete(StringDecoder.decrypt(""));
            }
            return;
        }

        final String adKey = buildAdKey(positionConfigItem);

        AdLoader adLoader = AdLoadManager.createAdLoader(getActivity(), adSource, positionConfigItem, new DefaultAdListener() {
            @Override
            public void onAdLoaded() {
                AdLoader loader = (AdLoader) AdJsBridge.getLoaders(AdJsBridge.this).get(adKey);
                if (loader != null && loader.getPresenter() != null) {
                    BaseNativeAd<?> presenter = loader.getPresenter();
                    JSONObject data = presenter.buildRequestHeader();
                    try {
                        data.put(StringDecoder.decrypt(""), adKey);
                    } catch (JSONException ignore) {
                    }
                    AdJsBridge.getBinders(AdJsBridge.this).put(adKey, presenter);
                    if (handler != null) {
                        handler.complete(StringDecoder.decrypt("") + data.toString() + StringDecoder.decrypt(""));
                    }
                }
            }

            @Override
            public void onAdFailed(String msg) {
                if (handler != null) {
                    handler.complete(StringDecoder.decrypt("") + msg + StringDecoder.decrypt(""));
                }
            }
        }, null, positionConfigItem.getAdId());

        XYAdRequest adRequest = new XYAdRequest(positionConfigItem.getAdId());
        adLoader.loadAd(adRequest);
        this.adLoaders.put(adKey, adLoader);
        adLoader.load();
    }

    @JavascriptInterface
    public void login(JSONObject object, CompletionHandler handler) {
        if (object == null) {
            return;
        }
        AppBootstrap.refreshToken();
    }

    @JavascriptInterface
    public void nativeAdClick(final JSONObject object) {
        if (object == null) {
            return;
        }

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                AdJsBridge.this.registerNativeAd(object);
                View view = (View) AdJsBridge.getViewCache(AdJsBridge.this).get(object.optString(StringDecoder.decrypt("")));
                if (view != null) {
                    view.performClick();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void onRefreshComplete(JSONObject object) throws JSONException {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                AdPageHost pageHost = AdJsBridge.this.getPageHost();
                if (pageHost != null) {
                    pageHost.refresh();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void openLogoutPage(JSONObject object) {
        if (getActivity() != null) {
            AppBootstrap.showAppInfo(getActivity());
        }
    }

    @JavascriptInterface
    public void openNotification(JSONObject object) throws JSONException {
        NotificationHelper.openSettings(context);
    }

    @JavascriptInterface
    public void openOfferWall(JSONObject object) throws JSONException {
    }

    @JavascriptInterface
    public void openWheelPage(JSONObject object, CompletionHandler handler) throws JSONException {
        if (AppBootstrap.isUserEnabled()){
            Toast.makeText(context, StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show();
        }
    }

    @JavascriptInterface
    public void pay(final JSONObject object, CompletionHandler handler) throws JSONException {
        if (context == null || object == null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decrypt(""), 0);
                jsonObject.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(jsonObject.toString());
            return;
        }
        String action = object.optString(StringDecoder.decrypt(""));
        if (action.equals(StringDecoder.decrypt(""))) {
            TaskExecutor.execute(() -> {
                handlePay(object, handler);
            }, false);
        }
    }

    /**
     * 下拉刷新
     */
    @JavascriptInterface
    public void pullToRefresh(JSONObject object) throws JSONException {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                AdPageHost pageHost = AdJsBridge.this.getPageHost();
                if (pageHost != null) {
                    pageHost.pullRefresh();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void refreshWebViewSize(JSONObject object) {
    }

    @JavascriptInterface
    public void registerNativeAd(final JSONObject object) {
        if (object == null) {
            return;
        }
        String adKey = object.optString(StringDecoder.decrypt(""));
        BaseNativeAd baseNativeAd = adListeners.get(adKey);
        if (baseNativeAd != null) {
            TaskExecutor.execute(() -> {
                bindNativeView(adKey, baseNativeAd);
            }, false);
        }
    }

    @JavascriptInterface
    public void reload(JSONObject object) throws JSONException {
        TaskExecutor.post(new Runnable() {
            @Override
            public void run() {
                AdPageHost pageHost = AdJsBridge.this.getPageHost();
                if (pageHost != null) {
                    pageHost.reload();
                }
            }
        });
    }

}
