package unnamed;

/** The launch page's callback that the launch controller hands to the preloading once the logout hint is handled. */
public interface LaunchCallback2 {
    void onLaunch(boolean allowed);
}
