package unnamed;

import android.content.Context;

/**
 * The ad layer's view of the app: its context and the current user (signed in or not, from {@link UserSession}).
 * The same object as {@link AppBootstrap#getCurrentUser()}: the start parameters ({@link SdkParams}) and the ad
 * layer's switches, unset unless the start sets them.
 */
public class AdConfig extends SdkParams {
    private boolean clickable;
    private String token;
    private boolean flagOne;
    private boolean placeholder;
    private boolean secondaryTitle;
    private boolean enabled;
    private boolean debug;
    private boolean imageUrlText;
    private int adLevel;
    private ResultCallback3<Boolean> verifyResult;
    private static boolean paused;

    public static Context getAppContext() {
        return AppBootstrap.getAppContext();
    }

    public static AdConfig getCurrentUser() {
        return AppBootstrap.getCurrentUser();
    }

    public boolean isLoggedIn() {
        return UserSession.isLogin();
    }

    /** Whether a position may start its ad request (set once the app has started). */
    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /** The ad unit id the splash last set. */
    public void setToken(String token) {
        this.token = token;
    }

    public boolean getFlagOne() {
        return flagOne;
    }

    /** Whether the position map is fetched from the server at init. */
    public boolean getPlaceholder() {
        return placeholder;
    }

    public boolean getSecondaryTitle() {
        return secondaryTitle;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean getImageUrlText() {
        return imageUrlText;
    }

    public int getAdLevel() {
        return adLevel;
    }

    /** Told once the result of the first verification. */
    public ResultCallback3<Boolean> getVerifyResult() {
        return verifyResult;
    }

    public static boolean isPaused() {
        return paused;
    }

    // ---- more of the ad layer's switches (unset unless the start sets them) ----
    private String rewardPosId;
    private boolean closeOnClick;
    private boolean splashEnabled;
    private UserInfoFetcher userInfo;

    public String getToken() {
        return token;
    }

    /** The position id of the reward video the start names. */
    public String getRewardPosId() {
        return rewardPosId;
    }

    /** Whether an ad closes when it is clicked. */
    public boolean isCloseOnClick() {
        return closeOnClick;
    }

    /** Whether the splash ad is on. */
    public boolean isSplashEnabled() {
        return splashEnabled;
    }

    /** Fetches the user's info before a start answer is applied; none unless the start sets one. */
    public UserInfoFetcher getUserInfo() {
        return userInfo;
    }

    /** The install's user id. */
    public String getUuid() {
        return AppBootstrap.getUserId();
    }

    // ---- the device id (DeviceIdManager) ----
    private String cdid;
    private ResultCallback2 extraData;

    /** The app's key for the device-id SDK (Shuzilm): the setting app.shuzilmKey (the start that would set it is dropped). */
    public String getLogoUrlOrDefault() {
        return AppConfig2.setting("shuzilmKey");
    }

    /** Told the device id query's result; none unless the start sets one. */
    public ResultCallback2 getExtraData() {
        return extraData;
    }

    /** The user's store of ids (the current user). */
    public static AdConfig getStore() {
        return AppBootstrap.getStore();
    }

    /** Keeps the device's cdid on the current user. */
    public static void initDataCache(String cdid) {
        getCurrentUser().cdid = cdid;
    }

    /** The cdid the current user keeps. */
    public String getSettings() {
        return cdid;
    }
}
