package unnamed;

/** The app's SDK keys (Umeng, Bugly, WeChat): settings, read as AppConfig2 reads them (app.<name>). */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();
    private final Info info = new Info();

    /** Whether the like prompt of the theme list is on (setting app.likePrompt). */
    public static boolean isEnabled() {
        return Boolean.parseBoolean(AppConfig2.setting("likePrompt"));
    }

    /** Whether the theme list's call-show tip is off (setting app.disableRingtoneTip). */
    public static final boolean isDisableRingtoneTip = Boolean.parseBoolean(AppConfig2.setting("disableRingtoneTip"));

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public Info getAppInfo() {
        return info;
    }

    public Info getProductInfo() {
        return info;
    }

    public static class Info {
        public String getServerUrl() {
            return AppConfig2.setting("serverUrl");
        }

        public String getSessionId() {
            return AppConfig2.setting("sessionId");
        }

        public String getChannel() {
            return AppConfig2.setting("channel");
        }

        public String getWeixinAppId() {
            return AppConfig2.setting("weixinAppId");
        }

        public String getWeixinAppSecret() {
            return AppConfig2.setting("weixinAppSecret");
        }
    }
}
