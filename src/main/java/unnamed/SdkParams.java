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
}
