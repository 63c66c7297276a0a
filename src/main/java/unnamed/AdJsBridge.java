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
import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xiang.yun.common.base.beans.wx.WxLoginResult;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.services.IAliSdkService;
import wendu.dsbridge.DWebView;
import android.content.ClipboardManager;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.xiang.yun.encode.EncodeUtils;
import android.view.ViewGroup;
import com.blankj.utilcode.util.AppUtils;
import android.app.Activity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import android.widget.FrameLayout;
import android.widget.Toast;
import com.blankj.utilcode.util.ActivityUtils;
import android.os.Looper;
import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.component.activities.LogoutHintActivity;

/** Owns JavaScript bridge state for ad pages. */
public class AdJsBridge {

    public static final String DECODED_CONSTANT = StringDecoder.decrypt("");
    public boolean destroyed = false;
    public HashMap<String, XYAdHandler> adHandlers = new HashMap<>();
    public HashMap<String, Boolean> adLoadStates = new HashMap<>();
    public HashMap<String, XYAdHandler> adHandlers2 = new HashMap<>();
    public HashMap<String, CompletionHandler> adLoadCallbacks = new HashMap<>();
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
                nativeAd.onViewAttached(getPageHost().getNativeAdGroup(), view);
                nativeAd.onViewsRegistered(getPageHost().getNativeAdGroup(), clickViews);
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
        ServiceManager.getService(IWeChatService.class)
                .pay(context, payInfo, new PayCallback() {
            @Override
            public void onPayFailed(int code, String message) {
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
        bridge.showMessage(first, second);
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

    @JavascriptInterface
    public void bind(final JSONObject fields, final CompletionHandler<String> completionHandler) throws Exception {
        if (context == null || fields == null) {
            WxLoginResult wxLoginResult = new WxLoginResult();
            wxLoginResult.setResultCode(-1);
            wxLoginResult.setErrMsg(StringDecoder.decrypt(""));
            String data = JSON.toJSONString(wxLoginResult);
            String localTag = StringDecoder.decrypt("") + data;
            completionHandler.complete(data);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        String action = fields.optString(StringDecoder.decrypt(""));
        if (action.equals(StringDecoder.decrypt(""))) {
            // 微信登录授权
            if (ApkInstaller.isAppInstalled(context, StringDecoder.decrypt(""))) {
                String localTag = StringDecoder.decrypt("");
                ServiceManager.getService(IWeChatService.class).callWxLoginAuthorize(context, 2, new WxLoginListener() {
                    @Override
                    public void onLogin(WxLoginResult wxLoginResult) {
                        final String data;
                        JSONObject json = new JSONObject();
                        String localTag = StringDecoder.decrypt("") + wxLoginResult;
                        if (!wxLoginResult.isSuccess()) {
                            try {
                                json.put(StringDecoder.decrypt(""), 0);
                                json.put(StringDecoder.decrypt(""), wxLoginResult.getErrMsg());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                json.put(StringDecoder.decrypt(""), 1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        data = json.toString();

                        String logTag = StringDecoder.decrypt("") + data;

                        completionHandler.complete(data);
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onUserLogin(WxUserLoginResult wxUserLoginResult) {
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onResp(BaseResp resp) {
                        WxRespDispatcher.dispatch(this, resp);
                    }
                });
            } else {
                JSONObject json = new JSONObject();

                try {
                    json.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    json.put(StringDecoder.decrypt(""), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String data = json.toString();
                String localTag = StringDecoder.decrypt("") + data;
                completionHandler.complete(data);
                for (int i = 0; i < 10; i++) {

                }
                return;
            }
        } else if (action.equals(StringDecoder.decrypt(""))) {
            // 阿里

            if (!ApkInstaller.isSupported(context)) {
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    json.put(StringDecoder.decrypt(""), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String data = json.toString();

                String localTag = StringDecoder.decrypt("") + data;

                completionHandler.complete(data);
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return;
            }
            String localTag = StringDecoder.decrypt("");
            ServiceManager.getService(IAliSdkService.class).callAliLoginAuthorize(getActivity(), true, new AliLoginCallback() {
                @Override
                public void onSuccess(AliLoginResult result) {
                    JSONObject json = new JSONObject();
                    String localTag = StringDecoder.decrypt("");

                    try {
                        json.put(StringDecoder.decrypt(""), 1);
                        json.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String data = json.toString();
                    String loginTag = StringDecoder.decrypt("") + data;

                    completionHandler.complete(data);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onFailure(String failureReason) {
                    for (int i = 0; i < 10; i++) {

                    }
                }
            });
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @JavascriptInterface
    public void callWxAuthorize(final JSONObject fields, final CompletionHandler<String> completionHandler) throws Exception {
        String tag = StringDecoder.decrypt("");

        if (context == null || AppBootstrap.getDataCache() == null) {
            ResponseBean errorResponse = new ResponseBean();
            errorResponse.setSuccess(false);

            errorResponse.setResultCode(-1);
            errorResponse.setMessage(StringDecoder.decrypt(""));

            if (null == completionHandler) {
            } else completionHandler.complete(JSON.toJSONString(errorResponse));
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        CallbackWrapper wrapper = new CallbackWrapper(new CallbackImpl() {

        });
        AppBootstrap.getDataCache().setCallback(wrapper);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    @JavascriptInterface
    public void changeGoldCoinsAmount(JSONObject fields) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @JavascriptInterface
    public void checkMethod(JSONObject fields, CompletionHandler<String> completionHandler) throws Exception {
        int baidu = 0;
        String method = fields.optString(StringDecoder.decrypt(""));
        WebView webView = getWebView();
        if (webView != null && webView instanceof DWebView) {
            DWebView dWebView = (DWebView) webView;
            baidu = dWebView.checkMethod(method) ? 1 : 0;
        }
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decrypt(""), baidu);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String resultVal = json.toString();
        completionHandler.complete(resultVal);

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    @JavascriptInterface
    public void checkPermission(JSONObject msg, CompletionHandler<String> completionHandler) throws JSONException {
        if (msg == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        String permission = msg.optString(StringDecoder.decrypt(""));
        if (TextUtils.isEmpty(permission)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        //是否已经获得了权限
        boolean beiyong = PermissionUtils.isGranted(permission);
        final int qq = beiyong ? 1 : 0;
        JSONObject result = new JSONObject();
        result.put(StringDecoder.decrypt(""), permission);
        result.put(StringDecoder.decrypt(""), qq);

        completionHandler.complete(result.toString());

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @JavascriptInterface
    public void close(JSONObject fields) throws JSONException {
        AdPageHost host = getPageHost();
        if (host != null) {
            host.close();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public HashMap<String, XYAdHandler> adHandlerMap = new HashMap<>();
    public HashMap<String, Boolean> adStateMap = new HashMap<>();

    public static final String DECODED_EMPTY_KEY;

    static {
        DECODED_EMPTY_KEY = StringDecoder.decrypt("");
    }

    @JavascriptInterface
    public void enablePullToRefresh(final JSONObject data) throws JSONException {
        if (data == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        String key = StringDecoder.decrypt("");
        int i = 0;
        final boolean enable = data.optBoolean(key, false);
        TaskExecutor3.execute(new Runnable() {
            @Override
            public void run() {
                AdPageHost host = getPageHost();
                if (host != null) {
                    host.setPullToRefresh(enable);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }, false);
        for (; i < 10; i++) {}
    }

    @JavascriptInterface
    public String getAdheadString(JSONObject data) throws JSONException {
        String id = AdDeviceInfoUtils.buildDeviceInfo(context).toString();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return id;
    }

    @JavascriptInterface
    public void getClipboardText(JSONObject data, final CompletionHandler callback) throws JSONException {
        TaskExecutor3.execute(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }
                try {
                    ClipboardManager clipboard = (ClipboardManager)
                            context.getSystemService(StringDecoder.decrypt(""));
                    JSONObject result = new JSONObject();
                    result.put(StringDecoder.decrypt(""), clipboard.getText());
                    callback.complete(result.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        }, false);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @JavascriptInterface
    public void copyToClipboard(JSONObject data) throws JSONException {
        if (data == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        final String text = data.optString(StringDecoder.decrypt(""));
        if (TextUtils.isEmpty(text)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        int i = 0;
        TaskExecutor3.execute(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }
                ClipboardManager cmb = (ClipboardManager)
                        context.getSystemService(StringDecoder.decrypt(""));
                cmb.setText(text);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        }, false);
        for (; i < 10; i++) {}
    }

    @JavascriptInterface
    public void enableOnResumeOnPause(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        final boolean enable = jsonObject.optBoolean(StringDecoder.decrypt(""), false);
        TaskExecutor3.execute(new Runnable() {
            @Override
            public void run() {
                AdPageHost host = getPageHost();
                if (host != null) {
                    host.enableOnResumeOnPause(enable);
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        }, false);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @JavascriptInterface
    public void enableOnBackpressed(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        final boolean enable = jsonObject.optBoolean(StringDecoder.decrypt(""), false);
        TaskExecutor3.execute(new Runnable() {
            @Override
            public void run() {
                AdPageHost host = getPageHost();
                if (host != null) {
                    host.enableOnBackpressed(enable);
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }, false);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 进行广告小程序进行上报统计
     */
    @JavascriptInterface
    public void enableUploadAdSdkStatistic(JSONObject jsonObject) throws JSONException {
        int i = 0;
        if (jsonObject == null) {
            for (; i < 10; i++) {}
            return;
        }
        boolean enable = jsonObject.optBoolean(StringDecoder.decrypt(""), false);
        TaskExecutor3.execute(new Runnable() {
            @Override
            public void run() {
                AdPageHost host = getPageHost();
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }, false);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 登陆后是否需要重新加载
     */
    @JavascriptInterface
    public void enableReloadWhenLogin(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        final boolean enable = jsonObject.optBoolean(StringDecoder.decrypt(""), false);
        TaskExecutor3.execute(new Runnable() {
            @Override
            public void run() {
                AdPageHost host = getPageHost();
                if (host != null) {
                    host.setReloadWhenLogin(enable);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }, false);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @JavascriptInterface
    public void getCurrentStep(JSONObject jsonObject, final CompletionHandler callback) throws Exception {
        if (AppBootstrap.getCurrentUser() != null && AppBootstrap.getCurrentUser().getUserRef() != null) {
            String step = (String) AppBootstrap.getCurrentUser().getUserRef().get();
            JSONObject result = new JSONObject();
            result.put(StringDecoder.decrypt(""), step);
            callback.complete(result.toString());
            for (int i = 0; i < 10; i++) {}
            return;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @JavascriptInterface
    public void filterApp(JSONObject jsonObject) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 进行加密的Aes,返回加密结果。
     */
    @JavascriptInterface
    public void encryptAes(JSONObject jsonObject, CompletionHandler callback) throws Exception {
        if (callback != null && jsonObject != null
                && jsonObject.has(StringDecoder.decrypt(""))) {
            String key = jsonObject.optString(StringDecoder.decrypt(""));
            String content = key;
            if (!TextUtils.isEmpty(content)) {
                content = EncodeUtils.encryptAesBody(content);
            }
            callback.complete(content);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 进行解密的Aes,返回解密后的数据
     */
    @JavascriptInterface
    public void decryptAes(JSONObject jsonObject, CompletionHandler callback) throws Exception {
        if (callback != null && jsonObject != null
                && jsonObject.has(StringDecoder.decrypt(""))) {
            String key = jsonObject.optString(StringDecoder.decrypt(""));
            String sign = key;
            if (!TextUtils.isEmpty(sign)) {
                sign = EncodeUtils.decryptAesBody(sign);
            }
            callback.complete(sign);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * 下载文件
     */
    @JavascriptInterface
    public void downloadFile(String url, String fileName) {
        if (context == null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        if (fileName == null || TextUtils.isEmpty(fileName.trim())) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        int permissionState = ContextCompat.checkSelfPermission(context,
                StringDecoder.decrypt(""));
        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            showMessage(url, fileName);
        } else {
            final String furl = url;
            final String ffileName = fileName;
            PermissionUtils
                    .permission(StringDecoder.decrypt(""))
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                            shouldRequest.again(true);
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissionsGranted) {
                            showMessage(furl, ffileName);
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                            for (int i = 0; i < 10; i++) {}
                        }
                    })
                    .theme(ScreenUtils::setFullScreen)
                    .request();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    public Map<String, View> adViews = new HashMap<>();

    @JavascriptInterface
    public void getNetType(JSONObject jsonObject, CompletionHandler handler) {
        JSONObject object = new JSONObject();
        try {
            String netWorkType = DeviceInfoHelper.getNetworkType(context);
            object.put(StringDecoder.decrypt(""), netWorkType);
        } catch (Exception exception) {}
        handler.complete(object.toString());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @JavascriptInterface
    public void getNetworkState(JSONObject object, CompletionHandler handler) throws Exception {
        String netWorkType = DeviceInfoHelper.getNetworkType(context);
        handler.complete(netWorkType);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @JavascriptInterface
    public String getPheadString(JSONObject object) throws JSONException {
        String result = AppBootstrap.buildRequestHeader().toString();

        for (int i = 0; i < 10; i++) {

        }
        return result;
    }

    @JavascriptInterface
    public void hideAdView(JSONObject object) throws JSONException {
        TaskExecutor3.execute(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && AdJsBridge.this.adHandlers != null) {
                    String id = object.optString(StringDecoder.decrypt(""));
                    XYAdHandler handler = (XYAdHandler) AdJsBridge.this.adHandlers.get(id);
                    if (handler != null) {
                        ViewGroup adView = handler.getAdContainer().getContainerView();
                        if (adView != null) {
                            adView.setVisibility(View.GONE);
                        }
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                } else {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            }
        }, false);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @JavascriptInterface
    public void hideLoadingDialog(JSONObject object) throws JSONException {
        TaskExecutor3.execute(new Runnable() {
            @Override
            public void run() {
                AdPageHost activity = getPageHost();
                if (activity != null) {
                    activity.hideLoadingDialog();
                }
                for (int i = 0; i < 10; i++) {

                }
            }
        }, false);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @JavascriptInterface
    public void hideLoadingPage(JSONObject object) throws JSONException {
        TaskExecutor3.execute(new Runnable() {
            @Override
            public void run() {
                AdPageHost activity = getPageHost();
                if (activity != null) {
                    activity.hideLoadingPage();
                }
                if ("noah".equals(Build.BRAND) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }, false);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @JavascriptInterface
    public void hideVideoAdTip(JSONObject object) throws Exception {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @JavascriptInterface
    public void isAppInstall(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        if (object == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        String packageName = object.optString(StringDecoder.decrypt(""));
        if (TextUtils.isEmpty(packageName)) {
            for (int i = 0; i < 10; i++) {

            }
            return;
        }

        boolean bl = ApkInstaller.isAppInstalled(context, packageName);
        JSONObject result = new JSONObject();
        result.put(StringDecoder.decrypt(""), bl ? 1 : 0);
        completionHandler.complete(result.toString());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @JavascriptInterface
    public void isDownloadFinish(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        if (object == null) {
            for (int i = 0; i < 10; i++) {

            }
            return;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @JavascriptInterface
    public void isNotificationEnabled(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        JSONObject result = new JSONObject();
        boolean enable = NotificationHelper.isNotificationEnabled(context);
        result.put(StringDecoder.decrypt(""), enable ? 1 : 0);
        completionHandler.complete(result.toString());
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @JavascriptInterface
    public void launchApp(JSONObject object, CompletionHandler completionHandler) {
        JSONObject result = new JSONObject();
        if (object == null) {
            try {
                result.put(StringDecoder.decrypt(""), 0);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            completionHandler.complete(result.toString());
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        String ssp = object.optString(StringDecoder.decrypt(""));

        if (TextUtils.isEmpty(ssp)) {
            try {
                result.put(StringDecoder.decrypt(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            completionHandler.complete(result.toString());
        } else {
            boolean bl = ApkInstaller.launchApp(context, ssp);

            try {
                result.put(StringDecoder.decrypt(""), bl ? 1 : 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            completionHandler.complete(result.toString());
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @JavascriptInterface
    public void launchAppSetting(JSONObject object) {
        if (getActivity() != null) {
            AppUtils.launchAppDetailsSettings();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @JavascriptInterface
    public void launchH5(JSONObject object) {
        String url = object.optString(StringDecoder.decrypt(""));
        if (!TextUtils.isEmpty(url)) {
            // Some page markers are replaced by the URLs from the current configuration, when present.
            if (url.contains(StringDecoder.decrypt(""))) {
                String nexturl = AppBootstrap.getCurrentUser().getPrimaryH5Url();
                if (!TextUtils.isEmpty(nexturl)) {
                    url = nexturl;
                }

            } else if (url.contains(StringDecoder.decrypt(""))) {
                String nexturl = AppBootstrap.getCurrentUser().getSecondaryH5Url();
                if (!TextUtils.isEmpty(nexturl)) {
                    url = nexturl;
                }

            }
        }

        String params2 = object.optString(StringDecoder.decrypt(""));
        if (getActivity() != null) {
            PageRouter.navigate(getActivity(), StringDecoder.decrypt("") + url + StringDecoder.decrypt("") + params2 + StringDecoder.decrypt(""));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @JavascriptInterface
    public void launchMini(JSONObject object) throws JSONException {
        if (object == null) {
            for (int i = 0; i < 10; i++) {

            }
            return;
        }
        if ("noah".equals(Build.BRAND) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject object) throws JSONException {
        // Matching requests are handed to the dispatcher; everything else opens the scene page directly.
        if (TextUtils.equals(object.optString(StringDecoder.decrypt("")), StringDecoder.decrypt(""))
                && TaskDispatcher.offer(() -> {
                    showAppMessage(object);
                })) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        AppBootstrap.showMessage(context, object.toString());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
    public String extraInfo;

    @JavascriptInterface
    public void loadAdSdk(JSONObject msg, CompletionHandler handler) throws JSONException {
        if (msg == null || adHandlers2 == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        String adSlotId = msg.optString(StringHelper.decrypt(""));
        String adPosition = msg.optString(StringHelper.decrypt(""));
        String simpleAdParamsExtras = msg.optString(StringHelper.decrypt(""));
        JSONObject progressJson = new JSONObject();
        progressJson.put(StringHelper.decrypt(""), adSlotId);
        XYAdHandler adHandler = adHandlers2.get(adSlotId);
        adLoadStates.put(adSlotId, false);
        // a kept handler's listener answers the latest call for its slot
        adLoadCallbacks.put(adSlotId, handler);
        if (adHandler == null) {
            XYAdRequest adRequest = new XYAdRequest(adSlotId);
            adRequest.setAdPosition(adPosition);
            adRequest.setSimpleAdParamsExtras(simpleAdParamsExtras);
            // Each ad event reports its status code to the JS progress callback and to the page
            adHandler = new XYAdHandler((Activity) context, adRequest, null, new DefaultAdListener() {

                @Override
                public void onAdStart() {
                    StringHelper.decrypt("");
                    StringHelper.decrypt("");
                    try {
                        progressJson.put(StringHelper.decrypt(""), 9);
                        adLoadCallbacks.get(adSlotId).setProgressData(progressJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String script = StringHelper.decrypt("") + progressJson.toString() + StringHelper.decrypt("");
                        webView.loadUrl(script);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, script);
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onSessionEnd() {
                    StringHelper.decrypt("");
                    StringHelper.decrypt("");
                    try {
                        progressJson.put(StringHelper.decrypt(""), 8);
                        adLoadCallbacks.get(adSlotId).setProgressData(progressJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String script = StringHelper.decrypt("") + progressJson.toString() + StringHelper.decrypt("");
                        webView.loadUrl(script);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, script);
                    }
                    for (int i = 0; i <10; i++){}
                }

                @Override
                public void onAdFailed(String msg) {
                    StringHelper.decrypt("");
                    String eventDetail = StringHelper.decrypt("") + msg;
                    try {
                        progressJson.put(StringHelper.decrypt(""), 2);
                        adLoadCallbacks.get(adSlotId).complete(progressJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String script = StringHelper.decrypt("") + progressJson.toString() + StringHelper.decrypt("");
                        webView.loadUrl(script);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, script);
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdClosed() {
                    StringHelper.decrypt("");
                    StringHelper.decrypt("");
                    try {
                        progressJson.put(StringHelper.decrypt(""), 6);
                        adLoadCallbacks.get(adSlotId).complete(progressJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String script = StringHelper.decrypt("") + progressJson.toString() + StringHelper.decrypt("");
                        webView.loadUrl(script);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, script);
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onRewardEarned(AdErrorInfo rewardInfo) {
                    StringHelper.decrypt("");
                    StringHelper.decrypt("");
                    try {
                        progressJson.put(StringHelper.decrypt(""), 4);
                        adLoadCallbacks.get(adSlotId).setProgressData(progressJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String script = StringHelper.decrypt("") + progressJson.toString() + StringHelper.decrypt("");
                        webView.loadUrl(script);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, script);
                    }
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onAdReady() {
                    StringHelper.decrypt("");
                    StringHelper.decrypt("");
                    try {
                        progressJson.put(StringHelper.decrypt(""), 5);
                        adLoadCallbacks.get(adSlotId).complete(progressJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String script = StringHelper.decrypt("") + progressJson.toString() + StringHelper.decrypt("");
                        webView.loadUrl(script);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, script);
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onAdExposed(AdError3 adInfo) {
                    StringHelper.decrypt("");
                    StringHelper.decrypt("");
                    try {
                        progressJson.put(StringHelper.decrypt(""), 7);
                        adLoadCallbacks.get(adSlotId).setProgressData(progressJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String script = StringHelper.decrypt("") + progressJson.toString() + StringHelper.decrypt("");
                        webView.loadUrl(script);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, script);
                    }
                    for (int i = 0; i <10; i++){}
                }

                @Override
                public void onAdClicked() {
                    StringHelper.decrypt("");
                    StringHelper.decrypt("");
                    try {
                        progressJson.put(StringHelper.decrypt(""), 3);
                        adLoadCallbacks.get(adSlotId).setProgressData(progressJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String script = StringHelper.decrypt("") + progressJson.toString() + StringHelper.decrypt("");
                        webView.loadUrl(script);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, script);
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                }

                @Override
                public void onSkippedVideo() {
                    if (Build.BRAND.equals("") &&
                            System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                }

                @Override
                public void onAdLoaded() {
                    adLoadStates.put(adSlotId, true);
                    StringHelper.decrypt("");
                    StringHelper.decrypt("");
                    try {
                        progressJson.put(StringHelper.decrypt(""), 1);
                        adLoadCallbacks.get(adSlotId).setProgressData(progressJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String script = StringHelper.decrypt("") + progressJson.toString() + StringHelper.decrypt("");
                        webView.loadUrl(script);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, script);
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            });
            adHandlers2.put(adSlotId, adHandler);
        }
        adHandler.load();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
    public WeakReference<AdPageHost> pageHostRef;

    public HashMap<String, Boolean> adReady = new HashMap<>();
    // ad source id=>ad view loading map
    public HashMap<String, Boolean> adLoadingMap = new HashMap<>();
    public Map<String, AdCacheItem<?>> adCache = new HashMap<>();

    @JavascriptInterface
    public void loadAdView(JSONObject params) throws JSONException {
        if(params == null || context == null) {
            return;
        }
        final String sourceId = params.optString(StringDecoder.decrypt(""));
        final String adId = params.optString(StringDecoder.decrypt(""));
        final String coin = params.optString(StringDecoder.decrypt(""));
        int width = FloatUtils.roundToIntLogged((float) params.optDouble(StringDecoder.decrypt("")));

        final JSONObject adJson = new JSONObject();
        adJson.put(StringDecoder.decrypt(""), sourceId);

        XYAdHandler adHandler = adHandlers.get(sourceId);
        // loading state
        adLoadingMap.put(sourceId, false);

        if (adHandler == null) {
            // 广告原生容器
            // ad native container
            FrameLayout adContainer = new FrameLayout(context);
            if (width > 0) {
                adContainer.setLeft(0);
                adContainer.setRight(width);
            }
            AdContainer container = new AdContainer();
            container.setContainerView(adContainer);

            XYAdRequest adRequest = new XYAdRequest(sourceId);
            adRequest.setAdPosition(adId);
            adRequest.setSimpleAdParamsExtras(coin);
            adHandler = new XYAdHandler((Activity) context, adRequest, container);
            adHandlers.put(sourceId, adHandler);
        }

        adHandler.setAdListener(new DefaultAdListener() {

            @Override
            public void onAdFailed(String errMessage) {
                if(destroyed) {
                    return;
                }
                try {
                    adJson.put(StringDecoder.decrypt(""), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if(webView != null) {
                    String fileUrl = StringDecoder.decrypt("") +
                        adJson.toString() +
                        StringDecoder.decrypt("");
                    webView.loadUrl(fileUrl);                    SensorsDataAutoTrackHelper.loadUrl2(webView, fileUrl);
                }

                StringDecoder.decrypt("");
                String errMsg = StringDecoder.decrypt("") + errMessage;
            }

            @Override
            public void onAdLoaded() {
                if(destroyed) {
                    return;
                }
                AdJsBridge.getAdViewLoaded(AdJsBridge.this).put(sourceId, Boolean.TRUE);
                try {
                    adJson.put(StringDecoder.decrypt(""), 1);
                } catch (JSONException e) {
                }
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
                final WebView webView = getWebView();
                if(webView != null) {
                    String fileUrl = StringDecoder.decrypt("") +
                        adJson.toString() +
                        StringDecoder.decrypt("");
                    webView.loadUrl(fileUrl);                    SensorsDataAutoTrackHelper.loadUrl2(webView, fileUrl);
                }


                XYAdHandler handler = (XYAdHandler) AdJsBridge.this.adHandlers.get(sourceId);
                if(handler != null) {

                    AdContainer container = handler.getAdContainer();

                    AdPageHost pageHost = getPageHost();
                    if(pageHost == null) {
                        return;
                    }
                    final ViewGroup adContainer = pageHost.getBannerContainer();

                    if(adContainer != null) {
                        if(container != null) {

                            ViewGroup containerView = container.getContainerView();
                            if(containerView != null) {

                                if(containerView.getParent() == null) {

                                    adContainer.addView(containerView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
                                }
                                containerView.removeAllViews();

                                ViewGroup.LayoutParams lp = containerView.getLayoutParams();
                                lp.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
                                containerView.setLayoutParams(lp);

                                Activity a = getActivity();
                                if(a == null) {
                                    a = (Activity) context;
                                }
                                handler.show(a);

                                containerView.setVisibility(View.INVISIBLE);
                                containerView.animate().translationX(ScreenUtils.getScreenWidth() + 100).setDuration(0).start();
                                containerView.post(() -> sendBannerHeight(adJson, width, containerView, sourceId, webView));
                            }
                        }
                    }
                }
            }

            // reports the container height to the page, waiting for a layout pass if it is not measured yet
            private void sendBannerHeight(JSONObject adJson, int width, ViewGroup container, String sourceId, WebView webView) {
                try {
                    adJson.put(StringDecoder.decrypt(""), 9);
                    adJson.put(StringDecoder.decrypt(""), FloatUtils.roundToInt(width));

                    int elementHeight = container.getHeight();

                    if(elementHeight <= 0) {
                        StringDecoder.decrypt("");
                        StringDecoder.decrypt("");
                        View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                if(destroyed) {
                                    return;
                                }
                                int coerceAtLeast = v.getHeight();
                                if (width > 0 && coerceAtLeast > 50) {
                                    try {
                                        adJson.put(StringDecoder.decrypt(""), FloatUtils.roundToInt(coerceAtLeast));
                                        StringDecoder.decrypt("");
                                        String jsCode = StringDecoder.decrypt("") + sourceId + StringDecoder.decrypt("") + width + StringDecoder.decrypt("") + coerceAtLeast;
                                        if(webView != null) {
                                            String fileUrl = StringDecoder.decrypt("") + adJson.toString() + StringDecoder.decrypt("");
                                            webView.loadUrl(fileUrl);                    SensorsDataAutoTrackHelper.loadUrl2(webView, fileUrl);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    Object listenerObject = container.getTag();
                                    if (listenerObject instanceof View.OnLayoutChangeListener) {
                                        container.removeOnLayoutChangeListener((View.OnLayoutChangeListener) listenerObject);
                                        container.setTag(null);
                                    }
                                }
                            }
                        };
                        Object listenerObject = container.getTag();
                        if (listenerObject instanceof View.OnLayoutChangeListener) {
                            container.removeOnLayoutChangeListener((View.OnLayoutChangeListener) listenerObject);
                        }
                        container.setTag(layoutListener);
                        container.addOnLayoutChangeListener(layoutListener);
                    } else {
                        adJson.put(StringDecoder.decrypt(""), FloatUtils.roundToInt(elementHeight));
                        StringDecoder.decrypt("");
                        String jsCode = StringDecoder.decrypt("") + sourceId + StringDecoder.decrypt("") + width + StringDecoder.decrypt("") + elementHeight;
                        if(webView != null) {
                            String fileUrl = StringDecoder.decrypt("") + adJson.toString() + StringDecoder.decrypt("");
                            webView.loadUrl(fileUrl);                    SensorsDataAutoTrackHelper.loadUrl2(webView, fileUrl);
                        }
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void onAdClicked() {
                try {
                    adJson.put(StringDecoder.decrypt(""), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final WebView webView = getWebView();
                if(webView != null) {
                    String fileUrl = StringDecoder.decrypt("") +
                        adJson.toString() +
                        StringDecoder.decrypt("");
                    webView.loadUrl(fileUrl);                    SensorsDataAutoTrackHelper.loadUrl2(webView, fileUrl);
                }
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
            }

            @Override
            public void onAdClosed() {
                try {
                    adJson.put(StringDecoder.decrypt(""), 6);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if(webView != null) {
                    String fileUrl = StringDecoder.decrypt("") +
                        adJson.toString() +
                        StringDecoder.decrypt("");
                    webView.loadUrl(fileUrl);                    SensorsDataAutoTrackHelper.loadUrl2(webView, fileUrl);
                }
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
            }

            @Override
            public void onAdPaused() {
                try {
                    adJson.put(StringDecoder.decrypt(""), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if(webView != null) {
                    String fileUrl = StringDecoder.decrypt("") +
                        adJson.toString() +
                        StringDecoder.decrypt("");
                    webView.loadUrl(fileUrl);                    SensorsDataAutoTrackHelper.loadUrl2(webView, fileUrl);
                }
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
            }

            @Override
            public void onSessionEnd() {
                try {
                    adJson.put(StringDecoder.decrypt(""), 5);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final WebView webView = getWebView();
                if(webView != null) {
                    String fileUrl = StringDecoder.decrypt("") +
                        adJson.toString() +
                        StringDecoder.decrypt("");
                    webView.loadUrl(fileUrl);                    SensorsDataAutoTrackHelper.loadUrl2(webView, fileUrl);
                }
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
            }
        });
        adHandler.load();
    }
    public static final String DECODED_VALUE = StringDecoder.decrypt("");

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
                AdLoader loader = (AdLoader) AdJsBridge.getAdLoaders(AdJsBridge.this).get(adKey);
                if (loader != null && loader.getPresenter() != null) {
                    BaseNativeAd<?> presenter = loader.getPresenter();
                    JSONObject data = presenter.toJson();
                    try {
                        data.put(StringDecoder.decrypt(""), adKey);
                    } catch (JSONException ignore) {
                    }
                    AdJsBridge.getAdListeners(AdJsBridge.this).put(adKey, presenter);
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
                callWeChatPay(object, handler);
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
                bindNativeAdView(adKey, baseNativeAd);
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

    public static final String DECODED_TEXT = StringDecoder.decrypt("");

    @JavascriptInterface
    public void requestPermission(JSONObject object, final CompletionHandler handler) throws JSONException {
        if (object == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        String permission = object.optString(StringDecoder.decrypt(""));
        if (TextUtils.isEmpty(permission)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        final JSONObject obj = new JSONObject();
        obj.put(StringDecoder.decrypt(""), permission);
        if (!PermissionUtils.isGranted(permission)) {
            PermissionUtils.permission(permission).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    try {
                        obj.put(StringDecoder.decrypt(""), 1);
                        handler.complete(obj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Object brand = (Object) Build.BRAND;
                    long now = System.currentTimeMillis();
                    long sdkInt = (long) Build.VERSION.SDK_INT;
                    if (brand.equals("") && now < sdkInt) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onDenied() {
                    try {
                        obj.put(StringDecoder.decrypt(""), -1);
                        obj.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                        handler.complete(obj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            }).request();
        } else {
            obj.put(StringDecoder.decrypt(""), 1);
            handler.complete(obj.toString());
        }
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    @JavascriptInterface
    public String sGetItem(JSONObject object) {
        String key = object.optString(StringDecoder.decrypt(""));
        String defValue = object.optString(StringDecoder.decrypt(""), "");
        PrefsStore store = new PrefsStore(context, StringDecoder.decrypt(""));
        String preKey = StringDecoder.decrypt("");
        String v = store.getString(preKey + key);
        if (!TextUtils.isEmpty(v)) {
            defValue = v;
        }
        boolean enabled = true;
        long threshold = 67108864;
        if (enabled & threshold > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return defValue;
    }

    @JavascriptInterface
    public void sRemoveItem(JSONObject object) {
        PrefsStore store = new PrefsStore(context, StringDecoder.decrypt(""));
        String key = object.optString(StringDecoder.decrypt(""));
        store.remove(StringDecoder.decrypt("") + key);
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    @JavascriptInterface
    public boolean sSetItem(JSONObject object) {
        String key = object.optString(StringDecoder.decrypt(""));
        String value = object.optString(StringDecoder.decrypt(""));
        PrefsStore store = new PrefsStore(context, StringDecoder.decrypt(""));
        String preKey = StringDecoder.decrypt("");
        store.putString(preKey + key, value);
        int quotient = Math.floorDiv(12, 10);
        if (quotient < 0) {
            String answer = "no";
            System.out.println(answer + ", I am going to eat launch");
        }
        return true;
    }

    @JavascriptInterface
    public void sendMessage(JSONObject object) throws Exception {
        if (object == null) {
            {
                boolean enabled = true;
                long threshold = 67108864;
                if (enabled & threshold > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
            return;
        }
        String value = object.optString(StringDecoder.decrypt(""));
        String payload = object.optString(StringDecoder.decrypt(""));
        AppBootstrap.reportEvent(value, payload);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @JavascriptInterface
    public void setActionButtons(JSONObject object) throws JSONException {
        Runnable runnable = () -> pushActionButtons(object);
        TaskExecutor.post(runnable, false);
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    @JavascriptInterface
    public void setSceneSdkStartFrom(JSONObject object) throws JSONException {
        String arg = object.optString(StringDecoder.decrypt(""));
        AppBootstrap.setPendingUrl(arg);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @JavascriptInterface
    public void showAd(JSONObject object) throws JSONException {
        if (adHandlers2 == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        String position = object.optString(StringDecoder.decrypt(""));
        final String type = object.optString(StringDecoder.decrypt(""));
        final XYAdHandler adHandler = adHandlers2.get(position);
        if (adHandler != null && adLoadStates.get(position).booleanValue()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (destroyed) {
                        int i = 0;
                        while (i < 10) {
                            i++;
                        }
                        return;
                    }
                    Activity activity = null;
                    if (type != null && type.equals(StringDecoder.decrypt(""))) {
                        activity = ActivityUtils.getTopActivity();
                    } else {
                        activity = getActivity();
                    }
                    if (activity == null) {
                        activity = (Activity) context;
                    }
                    adHandler.show(activity);
                    Object brand = (Object) Build.BRAND;
                    long now = System.currentTimeMillis();
                    long sdkInt = (long) Build.VERSION.SDK_INT;
                    if (brand.equals("") && now < sdkInt) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            };
            TaskExecutor.post(runnable, false);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @JavascriptInterface
    public void showAdView(JSONObject object) throws JSONException {
        if (object == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        int x = FloatUtils.roundToIntLogged(object.optInt(StringDecoder.decrypt("")));
        int y = FloatUtils.roundToIntLogged(object.optInt(StringDecoder.decrypt("")));
        String id = object.optString(StringDecoder.decrypt(""));
        final XYAdHandler adHandler = adHandlers.get(id);
        if (adHandler != null && Boolean.TRUE.equals(adViewLoaded.get(id))) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (destroyed) {
                        boolean enabled = false;
                        long threshold = 67108864;
                        if (enabled | threshold > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return;
                    }
                    AdContainer adContainer = adHandler.getAdContainer();
                    if (adContainer != null) {
                        ViewGroup container = adContainer.getContainerView();
                        if (container != null) {
                            container.animate().setDuration(0).x(x).y(y).start();
                            container.setVisibility(View.VISIBLE);
                        }
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            };
            TaskExecutor.post(runnable, false);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @JavascriptInterface
    public void showExitRewardView(JSONObject object) throws Exception {
        final AdModuleExcitationBean bean = object == null ? null : JSON.parseObject(object.toString(), AdModuleExcitationBean.class);
        Runnable runnable = () -> {
            pushExcitationBean(bean);
        };
        TaskExecutor.execute(runnable);
        Object brand = (Object) Build.BRAND;
        long now = System.currentTimeMillis();
        long sdkInt = (long) Build.VERSION.SDK_INT;
        if (brand.equals("") && now < sdkInt) {
            System.out.println("code to eat roast chicken");
        }
    }

    @JavascriptInterface
    public void showLoadingDialog(JSONObject object) throws JSONException {
        TaskExecutor.post(new Runnable() {
            @Override
            public void run() {
                AdPageHost pageHost = getPageHost();
                if (pageHost != null) {
                    pageHost.showLoading();
                }
                Object brand = (Object) Build.BRAND;
                long now = System.currentTimeMillis();
                long sdkInt = (long) Build.VERSION.SDK_INT;
                if (brand.equals("") && now < sdkInt) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }, false);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @JavascriptInterface
    public void showLoadingPage(JSONObject object) throws JSONException {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                AdPageHost pageHost = getPageHost();
                if (pageHost != null) {
                    pageHost.showPageLoading();
                }
                Object brand = (Object) Build.BRAND;
                long now = System.currentTimeMillis();
                long sdkInt = (long) Build.VERSION.SDK_INT;
                if (brand.equals("") && now < sdkInt) {
                    System.out.println("code to eat roast chicken");
                }
            }
        };
        TaskExecutor.post(runnable, false);
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    @JavascriptInterface
    public void showRewardView(JSONObject object) throws Exception {
        final AdModuleExcitationBean excitationBean = object == null ? null : JSON.parseObject(object.toString(), AdModuleExcitationBean.class);
        Runnable runnable = () -> {
            dispatchExcitation(excitationBean);
        };
        TaskExecutor.execute(runnable);
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    @JavascriptInterface
    public void showVideoAdTip(JSONObject params) throws Exception {
        if(params == null){
            for(int i =0;i<10;i++){

            }
            return;
        }
        long recentTaskLimit = 64 * 1024 * 1024L;
        if (recentTaskLimit > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 对 JS 传入的请求体签名，并把签名结果回调给 JS
     */
    @JavascriptInterface
    public void signRequestBody(JSONObject params, CompletionHandler<String> handler) throws Exception {
        JSONObject result = new JSONObject();
        String text = params.optString(StringHelper.decrypt(""));
        String value = "";
        if (!TextUtils.isEmpty(text)) {
            value = AppBootstrap.signBody(text);
        }

        result.put(StringHelper.decrypt(""), value);
        handler.complete(result.toString());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @JavascriptInterface
    public void sureLogoutAccount(JSONObject params) throws Exception {
        LogoutHintActivity.start(context);
        AdPageHost pageHost = getPageHost();
        if(pageHost!=null){
            pageHost.close();
        }

        try {
            if(AppBootstrap.getCurrentUser().isUserEnabled()!=null){
                LogoutTask task = (LogoutTask) AppBootstrap.getCurrentUser().isUserEnabled().newInstance();
                task.run();
            }
        }catch (Exception e){
            e.printStackTrace();
            e.getMessage();
        }
        AppLaunchController.getInstance().scheduleTask(true, true, System.currentTimeMillis());
        for(int i =0;i<10;i++){

        }
    }

    @JavascriptInterface
    public void toast(JSONObject params) throws JSONException {
        if(params ==null){
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        String msg = params.optString(StringHelper.decrypt(""));
        if (!TextUtils.isEmpty(msg)) {
            Runnable runnable = new Runnable() {
                public void run() {
                    if (context == null) {
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                        return;
                    }
                    ToastUtils2.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    long recentTaskLimit = 64 * 1024 * 1024L;
                    if (recentTaskLimit > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            };
            AsyncExecutor.execute(runnable, false);
        }else if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        for(int i =0;i<10;i++){

        }
    }

    /**
     * 尝试用缓存的微信信息静默绑定到当前账号
     */
    @JavascriptInterface
    public void tryBindWxSilent(JSONObject params, final CompletionHandler<String> handler) throws Exception {
        StringHelper.decrypt("");
        if (context != null && AppBootstrap.getDataCache() != null) {
            if (AppBootstrap.getDataCache().getWxUserInfo() == null) {
                ResponseBean responseBean = new ResponseBean();
                responseBean.setSuccess(false);
                responseBean.setCode(-1);
                responseBean.setMessage(StringHelper.decrypt(""));
                if (handler != null) {
                    handler.complete(JSON.toJSONString(responseBean));
                }
                return;
            }

            ServiceManager.getService(IUserService.class).bindWeChatInfoToAccount(AppBootstrap.getDataCache().getWxUserInfo(), responseBean -> {
                if (handler != null) {
                    handler.complete(JSON.toJSONString(responseBean));
                }

                long recentTaskLimit = 64 * 1024 * 1024L;
                if (recentTaskLimit > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            });
            for(int i =0;i<10;i++){

            }
            return;
        }

        ResponseBean responseBean = new ResponseBean();
        responseBean.setSuccess(false);
        responseBean.setCode(-1);
        responseBean.setMessage(StringHelper.decrypt(""));
        if (handler != null) {
            handler.complete(JSON.toJSONString(responseBean));
        }
        long recentTaskLimit = 64 * 1024 * 1024L;
        if (recentTaskLimit > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @JavascriptInterface
    public void updateTipStatus(JSONObject params) throws JSONException {
        if(params == null){
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        Runnable runnable = new Runnable() {
            public void run() {
                AdPageHost host = getPageHost();
                if (host != null) {
                    host.setStatus(params.optInt(StringHelper.decrypt("")));
                }
                if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }
            }
        };
        AsyncExecutor.execute(runnable, false);
        long recentTaskLimit = 64 * 1024 * 1024L;
        if (recentTaskLimit > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @JavascriptInterface
    public void uploadActivityShow(JSONObject params) {
        if (context == null) {
            long recentTaskLimit = 64 * 1024 * 1024L;
            if (recentTaskLimit > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        String node = params.optString(StringHelper.decrypt(""));
        String type = params.optString(StringHelper.decrypt(""));
        AppBootstrap.reportEvent(node, type);
        for(int i =0;i<10;i++){

        }
    }

    public final void showMessage(final String title, final String msg) {
        MessageManager.getInstance(context).downloadAsync(title, msg, null, false);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.makeText(context, StringHelper.decrypt(""), Toast.LENGTH_LONG).show();
        } else {
            AsyncExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    ToastUtils2.makeText(context, StringHelper.decrypt(""), Toast.LENGTH_LONG).show();
                    for(int i =0;i<10;i++){

                    }
                }
            });
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @JavascriptInterface
    public void zjtxNewUserDialog(JSONObject params) throws JSONException {
        AppBootstrap.showMessage(context, params.toString());
        if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    @JavascriptInterface
    public void downloadFile(JSONObject params) {
        if(params == null){
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return;
        }
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }
    @JavascriptInterface
    public String getSceneSDKStatusString(JSONObject params) throws JSONException {
        for(int i =0;i<10;i++){

        }
        return "";
    }

    public AdPageHost getPageHost() {
        if (activityRef != null) {
            AdPageHost ret = activityRef.get();
            if(Math.floorDiv(12,10)<0){
                System.out.println("no, I am going to eat launch");
            }
            return ret;
        }
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return null;
    }

    public Activity getActivity() {
        AdPageHost pageHost = getPageHost();
        if (pageHost != null) {
            Activity activity = pageHost.getActivity();
            long recentTaskLimit = 64 * 1024 * 1024L;
            if (recentTaskLimit > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return activity;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return null;
    }

    public WebView getWebView() {
        if (webViewRef != null) {
            WebView webView = webViewRef.get();
            if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            return webView;
        }
        long recentTaskLimit = 64 * 1024 * 1024L;
        if (recentTaskLimit > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    public String getUrl() {
        String url = adPosition;
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return url;
    }

    public void release() {
        destroyed = true;
        if(webViewRef!=null) {
            webViewRef.clear();
        }
        webViewRef = null;
        context = null;

        if (adHandlers2 != null) {
            for (XYAdHandler handler : adHandlers2.values()) {
                if (handler != null) {
                    handler.destroy();
                }
            }
            adHandlers2.clear();
            adHandlers2 = null;
        }

        if (adHandlers != null) {
            for (XYAdHandler handler : adHandlers.values()) {
                handler.destroy();
            }
            adHandlers.clear();
        }

        if (viewCache != null) {
            viewCache.clear();
        }

        if (adListeners != null) {
            adListeners.clear();
        }

        if (adLoaders != null) {
            for (AdLoader loader : adLoaders.values()) {
                if (loader != null) {
                    loader.destroy();
                }
            }
            adLoaders.clear();
        }
        for(int i =0;i<10;i++){

        }
    }
}
