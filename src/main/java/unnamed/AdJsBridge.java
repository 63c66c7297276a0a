package unnamed;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import com.xiang.yun.common.base.beans.AdModuleExcitationBean;
import com.xiang.yun.common.base.services.IWeChatService;
import com.xiang.yun.encode.AESUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/** Owns JavaScript bridge state for ad pages. */
public class AdJsBridge {

    public static final String DECODED_CONSTANT = StringDecoder.decrypt("");
    public boolean destroyed = false;
    public HashMap<String, XYAdHandler> adHandlers = new HashMap<>();
    public HashMap<String, Boolean> adLoadStates = new HashMap<>();
    public HashMap<String, XYAdHandler> adHandlers2 = new HashMap<>();
    public HashMap<String, Boolean> adViewLoaded = new HashMap<>();
    public Map<String, AdLoader> adLoaders = new HashMap<>();
    public Map<String, BaseNativeAd<?>> adListeners = new HashMap<>();
    // 缓存所有广告所需要的view， 避免重复创建
    public Map<String, View> viewCache = new HashMap<>();
    public Context context;
    public String adPosition;
    public WeakReference<WebView> webViewRef;
    public WeakReference<AdPageHost> activityRef;

    public AdJsBridge(Context context, WebView webView, AdPageHost activity) {
        this.context = context;
        adPosition = UUID.randomUUID().toString();
        this.webViewRef = new WeakReference<>(webView);
        this.activityRef = new WeakReference<>(activity);
    }

    private void pushActionButtons(JSONObject jsonObject) {
        AdPageHost host = getPageHost();
        if (host != null) {
            host.setActionButtons(jsonObject.toString());
        }
        for (int i = 0; i < 10; i++) {}
    }

    public static Map getViewCache(AdJsBridge bridge) {
        Map<String, View> map = bridge.viewCache;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return map;
    }

    public static Map getAdLoaders(AdJsBridge bridge) {
        Map<String, AdLoader> map = bridge.adLoaders;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return map;
    }

    private void showAppMessage(JSONObject json) {
        AppBootstrap.showMessage(context, json.toString());
        for (int i = 0; i < 10; i++) {}
    }

    public static String buildAdKey(@NonNull PositionConfigBean.PositionConfigItem item) {
        String key = item.getAdPlatform()
                + StringDecoder.decrypt("") + item.getAdId()
                + StringDecoder.decrypt("")
                + System.currentTimeMillis();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return key;
    }

    private void pushExcitationBean(AdModuleExcitationBean bean) {
        AdPageHost host = getPageHost();
        if (host != null) {
            host.pushExcitationBean(bean);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static HashMap getAdHandlers2(AdJsBridge bridge) {
        HashMap<String, XYAdHandler> map = bridge.adHandlers2;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return map;
    }

    /** Creates the placeholder view for an ad once and binds it to the host's native ad group. */
    private void bindNativeAdView(String key, BaseNativeAd nativeAd) {
        if (getPageHost() != null && context != null) {
            if ((View) viewCache.get(key) == null) {
                View view = new View(context);
                viewCache.put(key, view);
                List<View> clickViews = new ArrayList<>();
                clickViews.add(view);
                nativeAd.bindAdView(getPageHost().getNativeAdGroup(), view);
                nativeAd.registerClickViews(getPageHost().getNativeAdGroup(), clickViews);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private void callWeChatPay(JSONObject json, CompletionHandler handler) {
        String payInfo;
        try {
            payInfo = AESUtils.decrypt(json.optString(StringDecoder.decrypt("")));
            String logMessage = StringDecoder.decrypt("")
                    + payInfo;
        } catch (Exception e) {
            e.printStackTrace();
            JSONObject result = new JSONObject();
            try {
                result.put(StringDecoder.decrypt(""), 0);
                result.put(StringDecoder.decrypt(""),
                        StringDecoder.decrypt(""));
            } catch (JSONException e1) {
                e.printStackTrace();
            }
            handler.complete(result.toString());
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        ServiceLocator.getService(IWeChatService.class)
                .pay(context, payInfo, new WeChatPayCallback() {
            @Override
            public void onFailure(int code, String message) {
                JSONObject result = new JSONObject();
                try {
                    result.put(StringDecoder.decrypt(""), 0);
                    result.put(StringDecoder.decrypt(""), message);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                handler.complete(result.toString());
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onSuccess() {
                JSONObject result = new JSONObject();
                try {
                    result.put(StringDecoder.decrypt(""), 1);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                handler.complete(result.toString());
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void dispatchExcitation(AdModuleExcitationBean bean) {
        AdPageHost host = getPageHost();
        if (host != null) {
            host.handleExcitation(bean);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static Map getAdListeners(AdJsBridge bridge) {
        Map map = bridge.adListeners;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return map;
    }

    public static HashMap getAdViewLoaded(AdJsBridge bridge) {
        HashMap<String, Boolean> map = bridge.adViewLoaded;
        for (int i = 0; i < 10; i++) {}
        return map;
    }

    public static void postToJs(AdJsBridge bridge, String first, String second) {
        bridge.sendToJs(first, second);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @JavascriptInterface
    public void appAction(JSONObject json) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @JavascriptInterface
    public void backPrivacyAgreementAuthorize(JSONObject json) {
        if (getActivity() != null) {
            AppBootstrap.bindActivity(getActivity());
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
