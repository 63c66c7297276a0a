package unnamed;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import com.blankj.utilcode.util.AppUtils;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * JavaScript bridge exposed to the H5 pages shown in the ad WebView.
 */
public class AdJsBridge {
    public static final String DECODED_EMPTY_KEY = StringDecoder.decrypt("");
    public boolean destroyed = false;

    public WeakReference<WebView> webViewRef;
    public WeakReference<AdPageHost> activityRef;
    public Context context;

    public HashMap<String, XYAdHandler> adHandlers2 = new HashMap<>();
    public HashMap<String, XYAdHandler> adHandlers = new HashMap<>();
    public HashMap<String, Boolean> adViewLoaded = new HashMap<>();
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
        TaskExecutor3.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && getNativeHandlers(AdJsBridge.this) != null) {
                    String id = object.optString(StringDecoder.decrypt(""));
                    XYAdHandler handler = (XYAdHandler) getNativeHandlers(AdJsBridge.this).get(id);
                    if (handler != null) {
                        ViewGroup adView = handler.getAdConfig().getAdContainer();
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
        TaskExecutor3.runOnUiThread(new Runnable() {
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
        TaskExecutor3.runOnUiThread(new Runnable() {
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
                    sendStats(object);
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
}
