package unnamed;

import android.content.Context;

/**
 * Device ids that the maker's other apps keep for a product (DeviceInfoHelper asks them in debug mode).
 * None of them is on the device here, so each answers no id ("").
 */
public class AdIdProvider {
    public static String getAdIdPrimary(Context context, String prdId) {
        return "";
    }

    public static String getAdIdSecondary(Context context, String prdId) {
        return "";
    }

    public static String getAdIdFallback(Context context, String prdId) {
        return "";
    }
}
