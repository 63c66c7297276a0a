package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.xiang.yun.common.base.beans.AdModuleExcitationBean;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class AdJsBridge {

    public static final String DECODED_TEXT = StringDecoder.decrypt("");
    public Context context;
    public WeakReference<WebView> webViewRef;
    public boolean destroyed = false;

    public HashMap<String, XYAdHandler> showAdHandlers = new HashMap<>();
    public HashMap<String, Boolean> adLoadStates = new HashMap<>();

    public HashMap<String, XYAdHandler> adHandlers = new HashMap<>();
    public HashMap<String, Boolean> adViewLoaded = new HashMap<>();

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
        if (showAdHandlers == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        String position = object.optString(StringDecoder.decrypt(""));
        final String type = object.optString(StringDecoder.decrypt(""));
        final XYAdHandler adHandler = showAdHandlers.get(position);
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
        if (adHandler != null && adViewLoaded.get(id).booleanValue()) {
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
            onExcitation(excitationBean);
        };
        TaskExecutor.execute(runnable);
        int i = 0;
        while (i < 10) {
            i++;
        }
    }
}
