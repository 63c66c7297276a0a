/*
 * Static helpers around Android WebViews: applying one fixed settings profile, tracking configured
 * views, routing URL overrides, running JavaScript, posting JSON bodies and EventBus events,
 * tearing views down and splicing arguments into a string. configureWebView calls registerWebView
 * and removeJsInterfaces, and handleUrlOverride defers to shouldInterceptUrl. The only shared
 * state is webViews, a list of weak references guarded by the class lock, so registered views can
 * still be collected.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {
    /**
     * Created lazily on the first registration, and accessed only under the class lock in
     * registerWebView.
     */
    public static ArrayList<WeakReference<WebView>> webViews;

    /**
     * Returns false for two decoded prefixes, so the WebView loads those itself. True means the
     * URL was handled here, either because shouldInterceptUrl matched it or after trying to hand
     * it to another activity.
     */
    public static boolean handleUrlOverride(Context ctx, String url) {
        if (url.startsWith(StringDecoder.decrypt(""))) {
            return false;
        }

        if (url.startsWith(StringDecoder.decrypt(""))) {
            return false;
        }

        if (WebViewHelper.shouldInterceptUrl(url)) {
            return true;
        }

        // Any failure to start the activity, such as no app matching the intent, is swallowed, and
        // the URL still counts as handled.
        try {
            ctx.startActivity(new Intent(StringDecoder.decrypt(""), Uri.parse(url)));
        } catch (Exception ignore) {

        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @SuppressLint("SetJavaScriptEnabled")
    public static void configureWebView(Context ctx, WebView view, boolean debug) {
        if (null == view || null == ctx) {
            return;
        }

        ctx = ctx.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debug);
        }

        view.setWebChromeClient(new WebChromeClient());
        WebSettings wbSettings = view.getSettings();
        if (null == wbSettings) {
            return;
        }

        wbSettings.setJavaScriptEnabled(true);
        wbSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        wbSettings.setAppCacheEnabled(true);
        wbSettings.setDomStorageEnabled(true);
        wbSettings.setUseWideViewPort(true);
        wbSettings.setLoadWithOverviewMode(true);

        wbSettings.setSupportZoom(true);
        wbSettings.setBuiltInZoomControls(true);
        wbSettings.setDisplayZoomControls(false);

        // File access stays on, but the two settings at the end of this block deny file URLs any
        // access to other files or origins.
        wbSettings.setAllowFileAccess(true);
        wbSettings.setLoadsImagesAutomatically(true);
        wbSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        wbSettings.setSupportMultipleWindows(false);

        wbSettings.setDatabaseEnabled(true);
        // getDir creates the named private directory if it is absent, and its path backs database
        // storage.
        wbSettings.setDatabasePath(ctx.getDir(StringDecoder.decrypt(""), Context.MODE_PRIVATE).getPath());
        wbSettings.setGeolocationEnabled(true);
        wbSettings.setTextZoom(100);
        wbSettings.setAllowUniversalAccessFromFileURLs(false);
        wbSettings.setAllowFileAccessFromFileURLs(false);

        registerWebView(view);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // load no http content into https pages
            wbSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // remove js interfaces
        removeJsInterfaces(view);
    }

    /**
     * Skips a null or whitespace-only script, and logs any exception instead of throwing it.
     */
    public static void runJavascript(DWebView webView, String js) {
        try {
            if (webView != null && js != null && !TextUtils.isEmpty(js.trim())) {
                webView.evaluateJavascript(js);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null data posts nothing; otherwise a WebEvent carrying the router id goes to the default
     * EventBus.
     */
    public static void postEvent(int routerId, String data) {
        if (data == null) {
            return;
        }

        WebEvent event = new WebEvent(routerId, data);
        EventBus.getDefault().post(event);
    }

    /**
     * Wraps jsonObject under one decoded key next to two decoded keys set to 0, POSTs the
     * serialized bytes to url, and passes the same bytes to the analytics helper.
     */
    public static void postJson(WebView webview, String url, JSONObject jsonObject) {
        JSONObject postJson = new JSONObject();
        try {
            postJson.put(StringDecoder.decrypt(""), 0);
            postJson.put(StringDecoder.decrypt(""), 0);
            postJson.put(StringDecoder.decrypt(""), jsonObject);
        }  catch (Exception e) {
            e.printStackTrace();
        }
        byte[] postData = postJson.toString().getBytes();

        webview.postUrl(url, postData);
        SensorsDataAutoTrackHelper.postUrl2(webview, url, postData);
    }

    /**
     * Detaches the view from its parent before destroying it and then clears its children; a null
     * view is ignored.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Below API 17 the three decoded interface names are removed; on newer versions this method
     * changes nothing.
     */
    public static void removeJsInterfaces(WebView webView) {
        if (null == webView) {
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decrypt(""));
            webView.removeJavascriptInterface(StringDecoder.decrypt(""));
            webView.removeJavascriptInterface(StringDecoder.decrypt(""));
        }
    }

    // true for a null url or one with any of the known prefixes
    public static boolean shouldInterceptUrl(String url) {
        if (url == null) {
            return true;
        }

        if (url.startsWith(StringDecoder.decrypt(""))) {
            return true;
        }

        if (url.startsWith(StringDecoder.decrypt(""))) {
            return true;
        }

        if (url.startsWith(StringDecoder.decrypt(""))) {
            return true;
        }

        if (url.startsWith(StringDecoder.decrypt(""))) {
            return true;
        }

        return false;
    }

    /**
     * Adds the view at most once, comparing by identity. The scan collects null and cleared
     * references and removes them before the new entry is appended.
     */
    public static void registerWebView(WebView webView) {
        if (null == webView) {
            return;
        }

        synchronized (WebViewHelper.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }

            // Stale entries are gathered first because removing them inside the for-each loop
            // would throw ConcurrentModificationException.
            ArrayList<WeakReference<WebView>> toRemove = new ArrayList<>();
            for (WeakReference<WebView> weakWebView : webViews) {
                if (weakWebView == null) {
                    toRemove.add(weakWebView);
                } else {
                    if (weakWebView.get() == null) {
                        toRemove.add(weakWebView);
                    } else {
                        if (weakWebView.get() == webView) {
                            // contained
                            return;
                        }
                    }
                }
            }

            // remove all invalid references
            webViews.removeAll(toRemove);
            // add current
            webViews.add(new WeakReference<>(webView));
        }
    }

    // inserts the non-null inputs right after the first marker, separated, with strings wrapped
    public static String formatString(String original, Object... inputs) {
        // A null or blank original, a null inputs array, or no marker all return original
        // unchanged.
        if (null == original || TextUtils.isEmpty(original.trim())) {
            return original;
        }

        if (inputs == null) {
            return original;
        }

        int fisrtIndex = original.indexOf(StringDecoder.decrypt(""));
        if (fisrtIndex == -1) {
            return original;
        }

        StringBuffer stringBuffer = new StringBuffer();
        // If the marker is at index 3, characters 0 to 3 are kept here, the inputs follow, and the
        // tail then resumes at index 4.
        stringBuffer.append(original.substring (0,fisrtIndex+1));


        // index counts appended inputs rather than loop positions, so a skipped null never causes
        // a leading separator.
        int index = 0;
        for (Object input : inputs) {
            if (input == null) {
                continue;
            }

            // Only String inputs get the decoded wrappers; other objects are appended through
            // their toString.
            if (input instanceof String) {
                input = StringDecoder.decrypt("") + input + StringDecoder.decrypt("");
            }

            if (index == 0) {
                stringBuffer.append (input);
            } else {
                stringBuffer.append(StringDecoder.decrypt(""));
                stringBuffer.append (input);
            }
            index++;
        }

        stringBuffer.append(original.substring (fisrtIndex+1,original.length()));
        original =stringBuffer.toString();

        return original;
    }

}
