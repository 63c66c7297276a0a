package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import com.blankj.utilcode.util.ScreenUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdJsBridge {
    public static final String DECODED_EMPTY_KEY = StringDecoder.decrypt("");
    public WeakReference<WebView> webViewRef;
    public WeakReference<AdPageHost> pageHostRef;
    public Context context;
    public boolean destroyed = false;

    public HashMap<String, Boolean> adReady = new HashMap<>();
    // ad source id=>xyad view
    public HashMap<String, XYAdHandler> adHandlers = new HashMap<>();
    // ad source id=>ad view loading map
    public HashMap<String, Boolean> adLoadingMap = new HashMap<>();
    public Map<String, AdLoader> adLoaders = new HashMap<>();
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
            adRequest.柄鍎閶呖陚(adId);
            adRequest.躉繱冮猈舽莮凚谽羅瑕骉(coin);
            adHandler = new XYAdHandler((Activity) context, adRequest, container);
            adHandlers.put(sourceId, adHandler);
        }

        adHandler.慜戧熁淓瞏芳尕肑虔(new DefaultAdListener() {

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
                AdJsBridge.getNativeLoadStates(AdJsBridge.this).put(sourceId, Boolean.TRUE);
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


                XYAdHandler handler = (XYAdHandler) AdJsBridge.getNativeHandlers(AdJsBridge.this).get(sourceId);
                if(handler != null) {

                    AdContainer container = handler.茖礥鼽衰呧齉梳萭娹();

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
                                handler.砏鴝溾皆兦棑檁楣紟鶈奧(a);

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
        adHandler.輵叀泱釃逮苝覾纹狲貄();
    }
}
