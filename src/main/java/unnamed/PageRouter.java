package unnamed;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;

/** Opens an app page by its route url (ARouter). */
public class PageRouter {
    public static void navigate(Activity activity, String url) {
        ARouter.getInstance().build(Uri.parse(url)).navigation(activity);
    }
}
