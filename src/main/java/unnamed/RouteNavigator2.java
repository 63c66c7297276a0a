/*
 * Opens an ARouter route carrying a URL, a title and a share flag as extras; navigateToDefault
 * passes an empty URL with sharing on.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouteNavigator2 {

    public static void navigate(String url, boolean isShowShare, String title) {
        // The route path and all three extra keys come from StringDecoder.decrypt.
        ARouter.getInstance()
                .build(StringDecoder.decrypt(""))
                .withString(StringDecoder.decrypt(""), url)
                .withString(StringDecoder.decrypt(""), title)
                .withBoolean(StringDecoder.decrypt(""), isShowShare)
                .navigation();
    }

    public static void navigateToDefault(){
        navigate("",true, StringDecoder.decrypt(""));
    }
}
