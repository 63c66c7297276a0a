package unnamed;

import android.content.Context;

/** Values kept on the device for debugging: a host to use instead of the configured one, ids. */
public class LocalIdStore {
    private static String read(String key) {
        Context context = AppBootstrap.getAppContext();
        if (context == null) {
            return "";
        }
        return context.getSharedPreferences("local_id_store", Context.MODE_PRIVATE).getString(key, "");
    }

    public static String getCachedHost() {
        return read("host");
    }

    public static String getCachedAltHost() {
        return read("alt_host");
    }

    public static String getId() {
        return read("device_id");
    }

    public static String getLocalId() {
        return read("version");
    }

    public static String loadLocalId() {
        return read("channel");
    }
}
