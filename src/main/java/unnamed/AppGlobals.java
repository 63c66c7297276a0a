package unnamed;

import android.content.Context;

/** The app's context and the signed-in user (nobody: sign-in is a stand-in). */
public class AppGlobals {
    private static final CurrentUser CURRENT_USER = new CurrentUser();

    public static Context getAppContext() {
        return AppBootstrap.getAppContext();
    }

    public static String getUserId() {
        return UserSession.getUserId();
    }

    public static CurrentUser getCurrentUser() {
        return CURRENT_USER;
    }

    /** The signed-in user: its identity is empty while nobody is logged in. */
    public static class CurrentUser {
        public String getIdentity() {
            return UserSession.getToken();
        }
    }
}
