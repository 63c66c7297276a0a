package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class AdJsBridge {
    public static final String DECODED_EMPTY_KEY = StringHelper.decrypt("");
    public boolean destroyed = false;
    public HashMap<String, XYAdHandler> adHandlers2 = new HashMap<>();
    public HashMap<String, Boolean> adLoadStates = new HashMap<>();
    public Map<String, BaseNativeAd<?>> adListeners = new HashMap<>();
    public Context context;
    public String extraInfo;
    public WeakReference<WebView> webViewRef;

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
        if (adHandler == null) {
            XYAdRequest adRequest = new XYAdRequest(adSlotId);
            adRequest.setAdPosition(adPosition);
            adRequest.setSimpleAdParamsExtras(simpleAdParamsExtras);
            // Each ad event reports its status code to the JS progress callback and to the page
            adHandler = new XYAdHandler((Activity) context, adRequest, null, new AdEventListener() {

                @Override
                public void onAdShown() {
                    StringHelper.decrypt("");
                    StringHelper.decrypt("");
                    try {
                        progressJson.put(StringHelper.decrypt(""), 9);
                        handler.setProgressData(progressJson.toString());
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
                public void onAdCompleted() {
                    StringHelper.decrypt("");
                    StringHelper.decrypt("");
                    try {
                        progressJson.put(StringHelper.decrypt(""), 8);
                        handler.setProgressData(progressJson.toString());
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
                        handler.complete(progressJson.toString());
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
                        handler.complete(progressJson.toString());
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
                public void onRewardVerify() {
                    StringHelper.decrypt("");
                    StringHelper.decrypt("");
                    try {
                        progressJson.put(StringHelper.decrypt(""), 4);
                        handler.setProgressData(progressJson.toString());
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
                public void adReady() {
                    StringHelper.decrypt("");
                    StringHelper.decrypt("");
                    try {
                        progressJson.put(StringHelper.decrypt(""), 5);
                        handler.complete(progressJson.toString());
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
                public void onAdPlayed() {
                    StringHelper.decrypt("");
                    StringHelper.decrypt("");
                    try {
                        progressJson.put(StringHelper.decrypt(""), 7);
                        handler.setProgressData(progressJson.toString());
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
                        handler.setProgressData(progressJson.toString());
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
                        handler.setProgressData(progressJson.toString());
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
}
