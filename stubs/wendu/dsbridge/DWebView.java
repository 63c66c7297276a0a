// Stand-in for DSBridge's DWebView: a WebView whose page calls the Java objects added under a namespace
// through the "_dsbridge" interface ("namespace.method", JSON {data, _dscbstub}); a method that takes a
// CompletionHandler answers later, into the page's callback.
package wendu.dsbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    public void evaluateJavascript(String script) {
        new Handler(Looper.getMainLooper()).post(() -> super.evaluateJavascript(script, null));
    }

    /** True when a JS object answers the method ("namespace.method" or a plain method name). */
    public boolean checkMethod(String methodName) {
        return find(methodName) != null;
    }

    private Object[] find(String methodName) {
        if (methodName == null) {
            return null;
        }
        int dot = methodName.lastIndexOf('.');
        Object object = javaScriptNamespaceInterfaces.get(dot < 0 ? "" : methodName.substring(0, dot));
        String name = methodName.substring(dot + 1);
        if (object == null) {
            return null;
        }
        for (Method method : object.getClass().getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)) {
                return new Object[]{object, method};
            }
        }
        return null;
    }

    /** The page's side of the bridge. */
    public final class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject answer = new JSONObject();
            try {
                Object[] found = find(methodName);
                if (found == null) {
                    return answer.put("code", -1).put("data", "no such method: " + methodName).toString();
                }
                JSONObject args = new JSONObject(argStr == null ? "{}" : argStr);
                Object data = args.opt("data");
                String callback = args.optString("_dscbstub");
                Method method = (Method) found[1];
                Object result;
                if (method.getParameterTypes().length == 2) {
                    result = method.invoke(found[0], data, (CompletionHandler<Object>) value -> evaluateJavascript(
                            callback + "(" + JSONObject.quote(String.valueOf(value)) + ")"));
                } else if (method.getParameterTypes().length == 1) {
                    result = method.invoke(found[0], data);
                } else {
                    result = method.invoke(found[0]);
                }
                return answer.put("code", 0).put("data", result == null ? "" : result).toString();
            } catch (ReflectiveOperationException | JSONException | IllegalArgumentException e) {
                return "{\"code\":-1,\"data\":" + JSONObject.quote(String.valueOf(e)) + "}";
            }
        }
    }

    /** A chrome client that opens the page's file chooser. */
    public interface FileChooser {
        void openFileChooser(ValueCallback valueCallback, String acceptType);

        void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture);
    }
}
