package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

/** The app's entry point for its parts: the running application, set by the start. */
public final class AppBootstrap {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    private static final AdSettings settings = new AdSettings();

    public static AdSettings getSettings() {
        return settings;
    }

    /** Hands one analytics event to the log. */
    public static void sendLog(String event, JSONObject data) {
        Log.i("AppBootstrap", event + " " + data);
    }

    /** Hands one error report (a code and its detail) to the log. */
    public static void reportError(int code, String detail) {
        Log.w("AppBootstrap", code + " " + detail);
    }

    /** The user id and the channel of this install: the settings userId and channel. */
    public static String getUserId() {
        return AppConfig2.getInstance().getConfig().getUserId();
    }

    public static String getChannelId() {
        return AppConfig2.getInstance().getConfig().getChannel();
    }

    public static Application getAppContext() {
        return application;
    }

    /** Shows a short message to the user. */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private static final AdConfig currentUser = new AdConfig();
    private static final DataCache dataCache = new DataCache();
    private static java.lang.ref.WeakReference<android.app.Activity> boundActivity;
    private static String pendingUrl;

    public static AdConfig getCurrentUser() {
        return currentUser;
    }

    public static DataCache getDataCache() {
        return dataCache;
    }

    public static String resolveDeviceId(Context context) {
        return AdDeviceInfoUtils.getDeviceIdentifier(context);
    }

    /** The common request header (phead) a page's requests carry. */
    public static JSONObject buildRequestHeader() {
        return RequestPayloadBuilder.buildPayload(application);
    }

    public static String signBody(String body) {
        try {
            return com.xiang.yun.encode.EncodeUtils.generateSign(new JSONObject(body));
        } catch (org.json.JSONException e) {
            return "";
        }
    }

    /** The page the privacy agreement was accepted from. */
    public static void bindActivity(android.app.Activity activity) {
        boundActivity = new java.lang.ref.WeakReference<>(activity);
    }

    public static boolean isUserEnabled() {
        return UserSession.isLoggedIn();
    }

    /** Asks for a login token while nobody is logged in. */
    public static void refreshToken() {
        if (!UserSession.isLoggedIn()) {
            sendLog("login", new JSONObject());
        }
    }

    /** The account page, where the user can log out. */
    public static void showAppInfo(android.app.Activity activity) {
        com.xiang.yun.component.activities.LogoutHintActivity.start(activity);
    }

    public static void reportEvent(String event, String payload) {
        JSONObject data;
        try {
            data = new JSONObject(payload == null || payload.isEmpty() ? "{}" : payload);
        } catch (org.json.JSONException e) {
            data = new JSONObject();
        }
        sendLog(event, data);
    }

    public static void setPendingUrl(String url) {
        pendingUrl = url;
    }

    // ---- what the ad layer asks of the start ----

    /** The user's store of ids (the current user). */
    public static AdConfig getStore() {
        return getCurrentUser();
    }

    /** Whether the start has run (the application is set). */
    public static boolean isInitialized() {
        return application != null;
    }

    /** Whether this is the app's main process (its process name is the package name). */
    public static boolean isMainProcess(Context context) {
        if (context == null) {
            return false;
        }
        String name = android.os.Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        return name == null || name.equals(context.getPackageName());
    }

    /** Whether a user is signed in with an account. */
    public static boolean checkAccount() {
        return getCurrentUser().isLoggedIn();
    }

    /** Logs that the start's answer turned ads off for this user. */
    public static void legacyLog() {
        Log.i("AppBootstrap", "ads off for this user");
    }

    /** The device's OAID (DeviceIdProvider): the requests' common payload carries it. */
    public static void withToken(String oaid) {
        RequestPayloadBuilder.setOaid(oaid);
    }

    /** The install's channel (ApkInfoReader: the APK's signing block, else the meta-data app.channel). */
    public static String resolveChannel(Context context) {
        return ApkInfoReader.readChannel(context);
    }
}
