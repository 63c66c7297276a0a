package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/** The device's build and screen, as the request payload names them. */
public class DeviceInfo3 {
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDeviceId() {
        return DeviceIdProvider2.getDeviceId(AppBootstrap.getAppContext());
    }

    /** No advertising-id service on this build. */
    public static String getAdvertisingId(Context context) {
        return "";
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }
}
