/*
 * Routing interceptor that reroutes some navigation requests when they start in a process other
 * than the app's main one. It flags a request from a boolean extra when the postcard has no URI,
 * or from a substring of the URI otherwise. A flagged request in such a process is replaced by
 * navigation to another route, and the original request is interrupted. process reads the context
 * that init stores, so init has to run first.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;

@Interceptor(name = "启动主界面拦截器", priority = 10)
public class LaunchInterceptor implements IInterceptor {
    public Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void process(final Postcard postcard, InterceptorCallback callback) {
        final Uri uri = postcard.getUri();
        boolean isAdLaunch = false;
        if (uri == null) {
            if (postcard.getExtras().getBoolean(StringDecoder.decode(""))) {
                isAdLaunch = true;
            }
        } else {
            if (postcard.getUri().toString().contains(StringDecoder.decode(""))) {
                isAdLaunch = true;
            }
        }
        if (isAdLaunch) {
            String process = AppUtils2.getCurrentProcessName();
            String pkgName = context.getPackageName();
            // A null process name never reroutes, and neither does one containing the package
            // name; both let the request continue.
            if (process != null && !process.contains(pkgName)) {
                ARouter.getInstance().build(StringDecoder.decode("")).navigation(null, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        // Requests that carried only extras and no URI are not sent again after
                        // the substitute route arrives.
                        if (uri != null) {
                            ARouter.getInstance().build(uri).navigation();
                        }
                    }
                });

                callback.onInterrupt(null);
                return;
            }
        }
        callback.onContinue(postcard);
    }
}
