package unnamed;

/** An app an ad's click led to (AppCheckCache): its package, when it was clicked, and the ad's data kept with it. */
public class AppInfo {
    public String packageName;
    public long clickTime;
    public Object data;

    public String getPackageName() {
        return packageName;
    }

    public long getClickTime() {
        return clickTime;
    }
}
