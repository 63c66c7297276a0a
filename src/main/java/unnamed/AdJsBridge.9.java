package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.component.activities.LogoutHintActivity;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class AdJsBridge {
    public boolean destroyed = false;
    public WeakReference<AdPageHost> activityRef;
    public WeakReference<WebView> webViewRef;
    public Context context;
    public String adPosition;
    public HashMap<String, XYAdHandler> adHandlers2 = new HashMap();
    public HashMap<String, Boolean> adLoadStates = new HashMap();
    public HashMap<String, XYAdHandler> adHandlers = new HashMap();
    public HashMap<String, Boolean> adViewLoaded = new HashMap<>();
    public Map<String, AdLoader> adLoaders = new HashMap();
    public Map<String, BaseNativeAd<?>> adListeners = new HashMap();
    public Map<String, View> viewCache = new HashMap();
    public static final String DECODED_EMPTY_KEY = StringHelper.decrypt("");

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

            }

            ServiceLocator.getService(IUserService.class).bindWeChatInfoToAccount(AppBootstrap.getDataCache().getWxUserInfo(), responseBean -> {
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
        ActivityTracker.getInstance(context).reportKeyValue(node, type);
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
