package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;

/** Reads the app's manifest meta-data (the channel the APK was built for). */
public class ApkInfoReader {
    public static String readMetaValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The channel written into the APK's signing block (ChannelInfoParser), else the meta-data app.channel. */
    public static String readChannel(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        ChannelInfo info = apk == null ? null : ChannelInfoParser.readChannelInfo(new File(apk));
        return info != null && info.channel != null ? info.channel : readMetaValue(context, "app.channel");
    }
}
