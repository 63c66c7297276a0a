package unnamed;

import android.content.Context;

/** The ad layer's view of the app: its context and the current user (signed in or not, from {@link UserSession}). */
public class AdConfig {
    private static final AdConfig CURRENT = new AdConfig();

    public static Context getAppContext() {
        return AppBootstrap.getAppContext();
    }

    public static AdConfig getCurrentUser() {
        return CURRENT;
    }

    public boolean isLoggedIn() {
        return UserSession.isLogin();
    }
}
