/*
 * Returns a device id cached in a static field, trying a locally stored id, then a secure setting,
 * unless config disables ids.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class DeviceIdProvider2 {

    public static String deviceId = "";

    public static String getDeviceId(Context context) {
        // A non-empty cached id skips every later lookup.
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        // The disabled case returns empty without caching, so it is rechecked each call.
        if (AppConfig2.getInstance().getConfig().isDisableAndroidId()) {
            Dialog5.getDecryptedMessage("");
            return "";
        }

        if (DeviceInfo2.shouldUseSettingsId()) {
            String settingsValue = LocalIdStore.getId();
            if (!TextUtils.isEmpty(settingsValue)) deviceId = settingsValue;
        }

        // The secure setting is read only with a context and no stored id.
        if (context != null && TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(
                context.getContentResolver(), Dialog5.getDecryptedMessage("")
            );
        }

        return deviceId;
    }
}
