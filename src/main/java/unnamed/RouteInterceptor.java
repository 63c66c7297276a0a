/*
 * Runs as an ARouter interceptor that inspects each navigation's URI. When the URI contains a
 * marker and AccountManager holds a non-empty token, it rebuilds the URI in URL-encoded form,
 * starts a new navigation to it and interrupts the original one. Without a match or a token, the
 * postcard passes through unchanged via onContinue.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;

import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * token 不为空时拦截匹配的链接，并改为跳转到编码后的地址。
 */
@Interceptor(priority = 11, name = "")
public class RouteInterceptor implements IInterceptor {
    public String tag = RouteInterceptor.class.getSimpleName();
    public Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Uri uri = postcard.getUri();
        String cleanScheme = null;
        boolean isUrlChecked = false;
        if (uri != null && uri.toString().contains(StringDecoder.decrypt(""))) {
            //编码处理URL中带的schemeURI
            String uriSource = uri.toString();
            if (uriSource.contains(StringDecoder.decrypt(""))) {
                // The split point is the marker's index plus 9, so those first 9 characters stay
                // in the prefix. The tail is URL-decoded and rejoined to the prefix, and the whole
                // string is encoded once, so an already-encoded tail is not encoded twice.
                String source1 = uriSource.substring(uriSource.indexOf(StringDecoder.decrypt("")) + 9);
                cleanScheme = uriSource.substring(0, uriSource.indexOf(StringDecoder.decrypt("")) + 9);
                String decode = cleanScheme + URLDecoder.decode(source1);
                cleanScheme = URLEncoder.encode(decode);
            } else {
                cleanScheme = URLEncoder.encode(uriSource);
            }
            isUrlChecked = true;
        }
        if (isUrlChecked) {
            if (!TextUtils.isEmpty(AccountManager.getToken()))
            {
                try {
                    if (cleanScheme != null)
                    {
                        ARouter.getInstance().build(Uri.parse(StringDecoder.decrypt("") + cleanScheme)).navigation();
                    } else
                        ARouter.getInstance().build(StringDecoder.decrypt("")).navigation();
                } catch (Exception e) {
                }
                // The original route is interrupted even when building the replacement navigation
                // threw, since that exception is swallowed above.
                callback.onInterrupt(null);
            } else {
                callback.onContinue(postcard);
            }
        } else {
            callback.onContinue(postcard);
        }
    }
}
