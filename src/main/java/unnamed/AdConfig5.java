package unnamed;

/** The ad stats' session: the run's session id (UserSession). */
public class AdConfig5 {
    public static String getSessionId() {
        return UserSession.getSessionId();
    }
}
