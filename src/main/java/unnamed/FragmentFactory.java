package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** The app's shared parts, reached through {@link #current()}. */
public class FragmentFactory {
    /** The manifest meta-data that names the channel this build is for. */
    public static final String CHANNEL_META_DATA = "CHANNEL";

    private static final FragmentFactory INSTANCE = new FragmentFactory();

    public static FragmentFactory current() {
        return INSTANCE;
    }

    public Config config() {
        return new Config(AppBootstrap.getAppContext());
    }

    /** The settings the app is built with. */
    public static class Config {
        private final Context context;

        public Config(Context context) {
            this.context = context;
        }

        /** The channel from the manifest's meta-data, or "" when it names none. */
        public String channelName() {
            try {
                Bundle metaData = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                String channel = metaData == null ? null : metaData.getString(CHANNEL_META_DATA);
                return channel == null ? "" : channel;
            } catch (PackageManager.NameNotFoundException e) {
                return "";
            }
        }
    }
}
