package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.xiang.yun.common.base.common.ad.XYAdPath;

/** The url an ad web page reports its third-party log to: the page url with the log url and its uuid. */
public class AdPathHelper {
    public static String resolvePath(String url, XYAdPath path) {
        if (TextUtils.isEmpty(url) || path == null || TextUtils.isEmpty(path.getThirdLogUrl())) {
            return url;
        }
        return Uri.parse(url).buildUpon()
                .appendQueryParameter(StringDecoder.decrypt(""), path.getThirdLogUrl())
                .appendQueryParameter(StringDecoder.decrypt(""), path.getUuid())
                .build().toString();
    }
}
