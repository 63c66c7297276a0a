/*
 * Builds a route Uri from a decoded prefix plus host and navigates to it with ARouter, but only
 * when a context is given and AccountManager.webViewRef() is null or empty.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouteNavigator3 {
    public static void navigate(String host, Context context) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(AccountManager.webViewRef())) {
            ARouter.getInstance().build(Uri.parse(StringDecoder.decrypt("") + host)).navigation();
        }
    }
}
