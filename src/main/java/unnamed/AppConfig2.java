package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

/**
 * The app's settings: each is the system property "app.&lt;name&gt;" or else the manifest meta-data of that
 * name (e.g. app.host, the server host that every request url starts with).
 */
public class AppConfig2 {
    private static final AppConfig2 INSTANCE = new AppConfig2();
    private final Config config = new Config();

    public static AppConfig2 getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public Config getServerConfig() {
        return config;
    }

    public Config getUserInfo() {
        return config;
    }

    public static String setting(String name) {
        String value = System.getProperty("app." + name);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        Context context = AppBootstrap.getAppContext();
        return context == null ? "" : ApkInfoReader.readMetaValue(context, "app." + name);
    }

    public static class Config {
        public int getNetMode() {
            String mode = setting("netMode");
            return TextUtils.isEmpty(mode) ? 0 : Integer.parseInt(mode);
        }

        public String getNetModeHost() {
            return setting("host");
        }

        public String getDefaultHost() {
            return setting("host");
        }

        public String getNetModeAltHost() {
            return setting("host");
        }

        public String getDefaultAltHost() {
            return setting("host");
        }

        public String getPrdId() {
            return setting("prdId");
        }

        public String getChannel() {
            return setting("channel");
        }

        public String getSubChannel() {
            return setting("subChannel");
        }

        public String getOaid() {
            return setting("oaid");
        }

        public String getUserId() {
            return setting("userId");
        }

        public String getSceneId() {
            return setting("sceneId");
        }

        public String getAbTestGroup() {
            return setting("abTestGroup");
        }

        public String getMarketChannel() {
            return setting("marketChannel");
        }

        public boolean isDisableAndroidId() {
            return Boolean.parseBoolean(setting("disableAndroidId"));
        }

        /** The analytics server url. */
        public String getProductionUrl() {
            return setting("sensorsUrl");
        }

        public String getDebugUrl() {
            return setting("sensorsDebugUrl");
        }

        public String getAppId() {
            return setting("appId");
        }

        public String getVersionName() {
            return AppUtils.getAppVersionName();
        }

        public String getSignKey() {
            return setting("signKey");
        }
    }
}
