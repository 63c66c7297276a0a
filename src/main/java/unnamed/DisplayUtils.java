package unnamed;

import com.blankj.utilcode.util.SizeUtils;

/** Pixel and dp sizes of the screen (FloatUtils' conversions), through blankj's SizeUtils. */
public final class DisplayUtils {
    public static int pxToDp(float px) {
        return SizeUtils.px2dp(px);
    }

    public static int dpToPx(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
