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
    public static boolean showNetworkError(final Context context, final Exception e, String str) {
        boolean z;
        boolean z2;
        if (context == null) {
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        if (e != null && (e instanceof VolleyError)) {
            if (e instanceof StarbabaServerError) {
                str = ((StarbabaServerError) e).getMessage();
                z = true;
            } else if (e instanceof TimeoutError) {
                str = context.getString(R.string.xy_sdk_network_error_timeout_tips);
                z = true;
            } else if (e instanceof ServerError) {
                str = context.getString(R.string.xy_sdk_network_error_server_error_tips);
                z = true;
            } else if (e instanceof ParseError) {
                str = context.getString(R.string.xy_sdk_network_error_parse_error_tips);
                z = true;
            } else if (e instanceof NetworkError) {
                str = context.getString(R.string.xy_sdk_net_work_error);
                z = true;
            } else if (e instanceof AuthFailureError) {
                str = context.getString(R.string.xy_sdk_net_work_error);
                z = true;
            } else {
                str = context.getString(R.string.xy_sdk_net_work_error);
                z = true;
            }
            z2 = z;
        } else {
            z2 = false;
        }
        if (TextUtils.isEmpty(str==null?null:str.trim())) {
            str = context.getString(R.string.xy_sdk_net_work_error);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            CdidUploader.bannerHostRef(context, str, 0).show();
        } else {
            final String str2 = str;
            TaskExecutor3.post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    Context context2 = context;
                    if (context2 != null) {
                        CdidUploader.bannerHostRef(context2, str2, 0).show();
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
        return z2;
    }

    public static boolean showError(Context context, Exception e) {
        boolean showNetworkError = showNetworkError(context, e, null);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return showNetworkError;
    }
}
