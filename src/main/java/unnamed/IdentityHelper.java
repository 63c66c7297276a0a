package unnamed;

import android.content.Context;

/** The id the analytics SDK knows this user by: the device id. */
public class IdentityHelper {
    public static String getIdentity(Context context) {
        return DeviceIdProvider2.getDeviceId(context);
    }
}
