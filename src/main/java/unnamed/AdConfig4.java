package unnamed;

import java.util.List;

/**
 * The server's answer to the device upload at start (SplashAdManager, AppLaunchController): the user's attribution
 * (unit id, whether ads are on, position, cached), the status, the launch switches (stop, logout, their delay),
 * the slots whose events are only tracked locally, the placement it names, and the user's channel (AppChannelReader).
 */
public class AdConfig4 extends AdRequest {
    public int statusCode;
    public String unitId;
    public boolean enabled;
    public boolean fromCache;
    public boolean flag;
    public Attribution attribution;
    public List<String> blockedSlots;
    public boolean stop;
    public boolean logout;
    public Long delay;
    public String token;
    public String userId;
    public String adSlotId;
    public String placementKey;
    public long placementTimeout;
    public int placementType;
    public String channel;

    /** When the user was attributed. */
    public static class Attribution {
        public long time;
    }
}
