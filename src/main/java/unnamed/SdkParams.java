package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** The start parameters of the app's SDK part: the user's step, h5 urls and the classes the app names for its task queue and logout task; unset unless the start sets them. */
public class SdkParams {
    private final AtomicReference<Object> userRef = new AtomicReference<>();
    private Class<?> taskQueueClass;
    private Class<?> logoutTaskClass;
    private String primaryH5Url;
    private String secondaryH5Url;
    private String baiduAppSid;

    public AtomicReference<Object> getUserRef() {
        return userRef;
    }

    /** The TaskQueue class TaskDispatcher makes. */
    public Class<?> initSdk() {
        return taskQueueClass;
    }

    public void setTaskQueueClass(Class<?> taskQueueClass) {
        this.taskQueueClass = taskQueueClass;
    }

    /** The LogoutTask class run when the user confirms logging out. */
    public Class<?> isUserEnabled() {
        return logoutTaskClass;
    }

    public void setLogoutTaskClass(Class<?> logoutTaskClass) {
        this.logoutTaskClass = logoutTaskClass;
    }

    public String getPrimaryH5Url() {
        return primaryH5Url;
    }

    public void setPrimaryH5Url(String primaryH5Url) {
        this.primaryH5Url = primaryH5Url;
    }

    public String getSecondaryH5Url() {
        return secondaryH5Url;
    }

    public void setSecondaryH5Url(String secondaryH5Url) {
        this.secondaryH5Url = secondaryH5Url;
    }

    /** The Baidu app id the Baidu reward video passes to its ad (unset unless the start sets it). */
    public String initLibraries() {
        return baiduAppSid;
    }

    // The app's ids and keys of each ad network (AdSourceManager registers a network only when they are set);
    // the start sets none of them.
    public final java.util.Map<String, String> networkKeys = new java.util.HashMap<>();

    public String buildShareUrl() {
        return networkKeys.get("buildShareUrl");
    }

    public String resolveAppSecret() {
        return networkKeys.get("resolveAppSecret");
    }

    public String resolveBidKey() {
        return networkKeys.get("resolveBidKey");
    }

    public String buildPlacementUrl() {
        return networkKeys.get("buildPlacementUrl");
    }

    public String buildTagUrlFull() {
        return networkKeys.get("buildTagUrlFull");
    }

    public String buildAdMarkup() {
        return networkKeys.get("buildAdMarkup");
    }

    public String buildDeepLink() {
        return networkKeys.get("buildDeepLink");
    }

    public String buildRewardUrl() {
        return networkKeys.get("buildRewardUrl");
    }

    public String buildClickUrl() {
        return networkKeys.get("buildClickUrl");
    }

    public String buildFeedUrl() {
        return networkKeys.get("buildFeedUrl");
    }

    public String getButtonText() {
        return networkKeys.get("getButtonText");
    }

    public String getShareUrl() {
        return networkKeys.get("getShareUrl");
    }

    public String getTagListString() {
        return networkKeys.get("getTagListString");
    }

    public String buildClickTrackingUrl() {
        return networkKeys.get("buildClickTrackingUrl");
    }

    public String buildPackageUrl() {
        return networkKeys.get("buildPackageUrl");
    }

    public String buildTrackingUrl() {
        return networkKeys.get("buildTrackingUrl");
    }

    public String buildLandingUrl() {
        return networkKeys.get("buildLandingUrl");
    }

    public String getDownloadUrlFull() {
        return networkKeys.get("getDownloadUrlFull");
    }

    public String buildBidKeyUrl() {
        return networkKeys.get("buildBidKeyUrl");
    }

    public String buildTagUrl() {
        return networkKeys.get("buildTagUrl");
    }

    public String resolveClickUrl() {
        return networkKeys.get("resolveClickUrl");
    }
}
