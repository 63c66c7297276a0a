package unnamed;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.xiang.yun.encode.EncodeUtils;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * 暴露普通JS方法
 */
public class AdJsBridge {

    public HashMap<String, XYAdHandler> adHandlerMap = new HashMap<>();
    public HashMap<String, Boolean> adStateMap = new HashMap<>();
    public Context context;
    public String adPosition;
    public WeakReference<WebView> webViewRef;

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

    public WeakReference<AdPageHost> activityRef;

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
                            invokeNative(AdJsBridge.this, furl, ffileName);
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
}
