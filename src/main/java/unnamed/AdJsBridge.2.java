package unnamed;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xiang.yun.common.base.beans.wx.WxLoginResult;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.services.IAliSdkService;
import com.xiang.yun.common.base.services.IWeChatService;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * 页面交互
 */
public class AdJsBridge {

    public Context context;
    public WeakReference<WebView> webViewRef;

    public HashMap<String, XYAdHandler> adHandlers = new HashMap<>();
    public HashMap<String, Boolean> adViewLoaded = new HashMap<>();
    public Map<String, BaseNativeAd<?>> adListeners = new HashMap<>();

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
                    public void onLoginResult(WxLoginResult wxLoginResult) {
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
                    public void onUserLoginResult(WxUserLoginResult wxUserLoginResult) {
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onResp(BaseResp resp) {
                        WxRespDispatcher.onResp(this, resp);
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

        if (context == null || XYCallManager.getDataCache() == null) {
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
        XYCallManager.getDataCache().setCallback(wrapper);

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


}
