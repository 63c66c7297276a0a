package unnamed;

import android.content.Context;

/** DensityUtils under the name the call page, the progress page and the toast use. */
public class ScreenUtils2 extends DensityUtils {

    public static int dp2px(Context context, float dp) {
        return dp(dp);
    }

    public static int decrypt(Context context, float dp) {
        return dp(dp);
    }
}
