package unnamed;

import com.blankj.utilcode.util.SizeUtils;

/** Converts between dp and px on this screen. */
public class DisplayUtils {
    public static int pxToDp(float px) {
        return SizeUtils.px2dp(px);
    }

    public static int dpToPx(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
