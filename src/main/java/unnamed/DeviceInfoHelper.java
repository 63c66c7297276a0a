/*
 * Collects device and environment facts for the rest of the program: a phone identifier, the
 * Android ID, the first install time, the last known location, the user agent, and network state
 * and type. Most lookups go through system services, with keys and labels produced by decrypt.
 * Results are kept in public static fields, so the first successful call decides what later calls
 * return. getDeviceId chains several sources in priority order and uses getAndroidId as its last
 * resort.
 */
package unnamed;

import static unnamed.StringDecryptor.decrypt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;
import com.xiang.yun.common.base.services.IModuleSceneAdService;

import java.util.List;

public class DeviceInfoHelper {

    /**
     * Computed once when the class loads. It is true on API level 19 and above.
     */
    public static final boolean sdkAtLeastKitKat;
    /**
     * Null means not yet resolved. An empty string means the lookup finished with nothing, and
     * later calls return that empty string without asking again.
     */
    public static String cachedImei = null;
    public static String cachedNetworkType = null;

    static {
        sdkAtLeastKitKat = Build.VERSION.SDK_INT >= 19;
    }

    public static String cachedAndroidId;
    public static boolean userAgentInitStarted;
    public static long cachedFirstInstallTime;
    public static String lastRecordedValue;
    public static double[] cachedLocation;
    public static String cachedUserAgent;

    /**
     * Returns its argument unchanged, so a call can wrap an expression and store its value in
     * lastRecordedValue along the way.
     */
    public static String recordValue(String value) {
        lastRecordedValue = value;
        return value;
    }

    /**
     * Reads the global setting only on manufacturers accepted by isKnownOemManufacturer. Only a
     * stored value of exactly 1 counts as enabled. Settings.Global.getInt without a default throws
     * when the key is absent, and the catch turns that into false.
     */
    public static boolean isGlobalSettingEnabled(Context context) {
        if (isKnownOemManufacturer()) {
            try {
                return Settings.Global.getInt(context.getContentResolver(), decrypt("")) == 1;
            } catch (Throwable e) {
                return false;
            }
        }
        return false;
    }

    public static boolean isKnownOemManufacturer() {
        String brand;
        // A null manufacturer is replaced by a decrypted default, so the comparisons below never
        // receive null.
        if (Build.MANUFACTURER == null) {
            brand = decrypt("");
        } else {
            brand = Build.MANUFACTURER.trim();
        }

        // Matches if the trimmed manufacturer equals either of two decrypted names, ignoring case.
        return decrypt("").equalsIgnoreCase(brand) ||
                decrypt("").equalsIgnoreCase(brand);
    }

    public static boolean isSecureSettingOn(Context context) {
        try {
            // Any nonzero value counts as on. An absent key reads as the default 0 and gives
            // false.
            return Settings.Secure.getInt(context.getContentResolver(), decrypt(""), 0) != 0;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isSecureSettingEnabled(Context context) {
        try {
            return Settings.Secure.getInt(context.getContentResolver(), decrypt(""), 0) != 0;
        } catch (Throwable e) {
            return false;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        IModuleSceneAdService service;
        String imei;
        String decrypt;
        if (cachedImei != null) {
            if (!TextUtils.isEmpty(cachedImei)) {
                decrypt("");
                decrypt = decrypt("");
                decrypt += cachedImei;
            }

            return cachedImei;
        } else {
            imei = null;
            service = ServiceManager.getService(IModuleSceneAdService.class);
            // From API 29 the empty string is stored as the final result, so the identifier is
            // never read on these versions.
            if (Build.VERSION.SDK_INT >= 29) {
                decrypt("");
                decrypt("");
                imei = "";
            } else {
                // The telephony read is attempted only when the service is not in pre-init-only
                // mode and the runtime permission check passes (a result of 0 means granted).
                if (!service.isOnlyPreInit() && ContextCompat.checkSelfPermission(context, decrypt("")) == 0) {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(decrypt(""));
                    // On API 26 to 28 getImei is used, and below 26 getDeviceId.
                    if (Build.VERSION.SDK_INT >= 26) {
                        imei = tm.getImei();
                    } else {
                        imei = tm.getDeviceId();
                    }
                    if (imei == null) {
                        cachedImei = "";
                        decrypt("");
                        decrypt("");
                    } else {
                        decrypt("");
                        decrypt = decrypt("");
                        decrypt += imei;
                    }
                } else {
                    decrypt("");
                    decrypt("");
                }
            }
            // a missing IMEI leaves the cache null, so the next call asks again
            cachedImei = imei;
            return imei;

        }
    }


    public static String getAndroidId(Context context) {
        if (cachedAndroidId == null) {
            // When the service disables the Android ID, the method returns an empty string and
            // caches nothing, so the flag is checked again on every call.
            if (ServiceManager.getService(IModuleSceneAdService.class).isDisableAndroidId()) {
                return "";
            }
            // With a null context, or if the lookup itself returns null, the cache stays null and
            // the method returns null.
            if (context != null) {
                cachedAndroidId = Settings.Secure.getString(context.getContentResolver(), decrypt(""));
            }
        }
        return cachedAndroidId;
    }

    public static boolean isSimCardReady() {
        try {
            return PhoneUtils.isSimCardReady();
        } catch (Throwable e) {
            // A failure inside PhoneUtils is reported as a ready SIM, not as a missing one.
            return true;
        }
    }

    public static String getLastRecordedValue() {
        return lastRecordedValue;
    }

    public static long getFirstInstallTime(Context context) {
        // Only a positive time is cached. A failed lookup returns 0 and is retried on the next
        // call.
        if (cachedFirstInstallTime > 0) {
            return cachedFirstInstallTime;
        }
        PackageManager pm = context.getPackageManager();
        long time = 0;
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            time = info.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        cachedFirstInstallTime = time;
        return time;
    }

    /**
     * Returns the most accurate last known location as {longitude, latitude}, or null.
     */
    public static double[] getLocation(Context context) {
        if (cachedLocation != null) {
            return cachedLocation;
        }

        // Below API 23 there are no runtime permissions, so the checks are skipped. Otherwise
        // either of two decrypted permissions is enough.
        if (Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(context, decrypt("")) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, decrypt("")) == PackageManager.PERMISSION_GRANTED) {
            if (!isLocationEnabled(context)) {
                return null;
            }
            LocationManager locationManager = (LocationManager) context.getSystemService(decrypt(""));
            // Only enabled providers are listed.
            List<String> providers = locationManager.getProviders(true);

            Location bestLocation = null;
            for (String provider : providers) {
                Location location = locationManager.getLastKnownLocation(provider);
                // A smaller getAccuracy value means a tighter radius, so the fix with the smallest
                // value wins. For example, fixes with accuracies of 30 m and 12 m keep the 12 m
                // one.
                if (location != null && (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy())) {
                    bestLocation = location;
                }
            }
            // Only a found location is cached. A null result leaves the cache empty, so the next
            // call searches again.
            if (bestLocation != null) {
                cachedLocation = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
                return cachedLocation;
            }
        }
        return null;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(decrypt(""));
        // True when either of two decrypted providers is enabled.
        return locationManager.isProviderEnabled(decrypt("")) || locationManager.isProviderEnabled(decrypt(""));
    }

    public static boolean isNetworkConnected(Context context) {
        // Returns false for a null context, a missing service, no active network, or any
        // exception.
        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                        .getSystemService(decrypt(""));
                if (mConnectivityManager != null) {
                    NetworkInfo mNetworkInfo = mConnectivityManager
                            .getActiveNetworkInfo();
                    if (mNetworkInfo != null) {
                        return mNetworkInfo.isConnected();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Reads the system and WebView user agents once, on a background thread.
     */
    public static void initUserAgent(final Context context) {
        // The flag is set on the calling thread as soon as the task is submitted. Later calls
        // therefore return here even if the task has not run yet or has failed, and a failed read
        // is never retried.
        if (userAgentInitStarted) {
            return;
        }

        if (cachedUserAgent != null || lastRecordedValue != null) {
            return;
        }

        TaskExecutor3.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The system property goes into lastRecordedValue before the WebView agent is
                    // read. If WebSettings throws, that value stays set while cachedUserAgent
                    // stays null.
                    recordValue(System.getProperty(decrypt("")));
                    String userAgent = WebSettings.getDefaultUserAgent(context);
                    setUserAgent(userAgent);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

        userAgentInitStarted = true;
    }

    public static String setUserAgent(String userAgent) {
        // Returns the value it assigned, so callers can chain on it.
        return cachedUserAgent = userAgent;
    }

    public static String getUserAgent() {
        return cachedUserAgent;
    }

    public static String getNetworkType(Context context) {
        String result = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(decrypt(""));
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // With no active network the result is an empty string.
            if (info == null) {
                return "";
            }
            int type = info.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                result = decrypt("");
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes are split into four labels: GPRS and EDGE share one, the
                // thirteen UMTS-through-TD-SCDMA subtypes share a second, LTE gets a third, and
                // every other subtype falls to the default.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        result = decrypt("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        result = decrypt("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        result = decrypt("");
                        break;
                    default:
                        result = decrypt("");
                        break;
                }
            } else {
                // Any connection that is neither Wi-Fi nor mobile gets a single catch-all label.
                result = decrypt("");
            }
        } catch (Exception e) {
            // keep whatever type was resolved before the failure
        }
        return result;
    }

    public static boolean isManufacturerMatch() {
        // Compares the trimmed manufacturer, or a decrypted default when it is null, against one
        // decrypted name, ignoring case.
        return decrypt("").equalsIgnoreCase(Build.MANUFACTURER == null ? decrypt("") : Build.MANUFACTURER.trim());
    }

    public static boolean isManufacturerMatchChecked() {
        return decrypt("").equalsIgnoreCase(Build.MANUFACTURER == null ? decrypt("") : Build.MANUFACTURER.trim());
    }

    public static String resolveFromProviders(Context context, String s) {
        // The primary source is tried first and the secondary only if it gives nothing.
        // TextUtils.isEmpty treats null as empty, so a null from either source falls through, and
        // the method returns an empty string rather than null.
        String temp = AdIdProvider.getAdIdPrimary(context,s);
        if (!TextUtils.isEmpty(temp)) {
            return temp;
        }
        temp = AdIdProvider.getAdIdSecondary(context,s);
        if (!TextUtils.isEmpty(temp)) {
            return temp;
        }
        return "";
    }

    public static String getDeviceId(Context context) {
        // Priority order: the service's mid device id, then the provider lookups (debug builds
        // only), then the cached Android ID, then a fresh Android ID lookup unless it is disabled.
        IModuleSceneAdService service = ServiceManager.getService(IModuleSceneAdService.class);
        if (service != null) {
            String mid = service.getMidInfoDeviceId();
            if (!TextUtils.isEmpty(mid)) {
                return mid;
            }
        }
        String result = null;
        if (service != null && service.isDebug()) {
            result = resolveFromProviders(context, service.getPrdId());
            if (!TextUtils.isEmpty(result)) {
                return result;
            }

            result = AdIdProvider.getAdIdFallback(context,service.getPrdId());
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
        }
        // A cached Android ID is returned before the disable flag is checked, so a value cached
        // earlier is still returned after the flag is turned on.
        if (cachedAndroidId != null) {
            return cachedAndroidId;
        }
        if (service != null && service.isDisableAndroidId()) {
            return "";
        }
        result = getAndroidId(context);
        // Only a non-empty Android ID is cached here, so an empty result is looked up again on the
        // next call.
        if (!TextUtils.isEmpty(result)) {
            cachedAndroidId = result;
        }
        return result;
    }
}
