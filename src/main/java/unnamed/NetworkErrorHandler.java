/*
 * Turns an exception into a user-facing error text, shows it through
 * CdidUploader.bannerHostRef(...).show(), and returns whether the exception was a Volley error.
 * Volley subtypes map to string resources, and a blank text falls back to the generic
 * network-error string. The display runs directly when the caller is on the main looper, and
 * otherwise goes into a Runnable handed to TaskExecutor3.post. showError is the shorthand that
 * supplies no message of its own.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.xiang.yun.base.R;
import com.xiang.yun.common.base.net.StarbabaServerError;

public class NetworkErrorHandler {
    /**
     * Returns true for every VolleyError, including the catch-all branch, and false for null or
     * other exceptions; the result reports recognition, not display, since a text is shown in both
     * cases.
     */
    public static boolean showNetworkError(final Context context, final Exception e, String message) {
        boolean volleyHandled;
        boolean handled;
        // Without a context no string can be resolved or shown, so it returns false early.
        if (context == null) {
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        if (e != null && (e instanceof VolleyError)) {
            // StarbabaServerError is tested first, so an exception of that type always uses its
            // own message regardless of the later branches.
            if (e instanceof StarbabaServerError) {
                message = ((StarbabaServerError) e).getMessage();
                volleyHandled = true;
            } else if (e instanceof TimeoutError) {
                message = context.getString(R.string.xy_sdk_network_error_timeout_tips);
                volleyHandled = true;
            } else if (e instanceof ServerError) {
                message = context.getString(R.string.xy_sdk_network_error_server_error_tips);
                volleyHandled = true;
            } else if (e instanceof ParseError) {
                message = context.getString(R.string.xy_sdk_network_error_parse_error_tips);
                volleyHandled = true;
            } else if (e instanceof NetworkError) {
                message = context.getString(R.string.xy_sdk_net_work_error);
                volleyHandled = true;
            } else if (e instanceof AuthFailureError) {
                message = context.getString(R.string.xy_sdk_net_work_error);
                volleyHandled = true;
            } else {
                message = context.getString(R.string.xy_sdk_net_work_error);
                volleyHandled = true;
            }
            handled = volleyHandled;
        } else {
            handled = false;
        }
        // Null, empty or whitespace-only text becomes the generic network-error string, for
        // example a StarbabaServerError with a null message, or a non-Volley exception passed with
        // null.
        if (TextUtils.isEmpty(message==null?null:message.trim())) {
            message = context.getString(R.string.xy_sdk_net_work_error);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            CdidUploader.bannerHostRef(context, message, 0).show();
        } else {
            // The anonymous Runnable can only capture an effectively final variable, and message
            // is reassigned above.
            final String shownMessage = message;
            TaskExecutor3.post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    Context targetContext = context;
                    if (targetContext != null) {
                        CdidUploader.bannerHostRef(targetContext, shownMessage, 0).show();
                    }
                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return handled;
    }

    public static boolean showError(Context context, Exception e) {
        // Passing null means a non-Volley exception is shown with the generic network-error text.
        boolean shown = showNetworkError(context, e, null);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return shown;
    }
}
