package unnamed;

import android.os.Build;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The request parameters an ad report carries (EventReporter3.putAdInfo): the app's id and channel and the
 * device's system, model, language, country and time zone. Values the tree has no source for stay unset.
 */
public class UserInfo2 {
    public String appId;
    public String versionName;
    public String deviceId;
    public String oaid;
    public String imei;
    public String networkType;
    public String screenSize;
    public String carrier;

    public String getAppId() { return appId; }
    public String getChannel() { return AppBootstrap.getChannelId(); }
    public String getVersionName() { return versionName; }
    public String getDeviceId() { return deviceId; }
    public String getOsVersion() { return Build.VERSION.RELEASE; }
    public String getModel() { return Build.MODEL; }
    public String getOaid() { return oaid; }
    public String getImei() { return imei; }
    public String getNetworkType() { return networkType; }
    public String getScreenSize() { return screenSize; }
    public String getLanguage() { return Locale.getDefault().getLanguage(); }
    public String getCountry() { return Locale.getDefault().getCountry(); }
    public String getTimeZone() { return TimeZone.getDefault().getID(); }
    public String getCarrier() { return carrier; }
}
