/*
 * Resolves an integer version and a string channel for the app, caching each in static fields
 * after it is found. Each getter first asks LocalIdStore when DeviceInfo2 reports support, then
 * ApkInfoReader, and finally the entry names inside the installed APK. scanApkEntries records
 * those names into apkEntryName and rawMetadata in one walk of the zip. If all sources fail, the
 * channel falls back to AppConfig2's configured channel and the version to a default string.
 * scanApkEntries is synchronized, but the getters and their caches are not.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 读取渠道号和版本号的工具类：优先从SDK获取，否则通过ApkInfoReader或apk条目获取
 */
public class ApkChannelReader {
    public static final String separator = StringDecoder.decrypt("");
    public static final String channelPrefix = StringDecoder.decrypt("");
    public static final String metaPrefix = StringDecoder.decrypt("");
    public static String apkEntryName;
    public static String rawMetadata;
    public static String cachedChannel;
    public static String cachedVersion;

    /**
     * Read once at class initialisation, so later changes to AppConfig2's channel are not seen
     * here.
     */
    public static String fallbackChannel = AppConfig2.getInstance().getConfig().getChannel();

    public static int versionCache = -1;



    /**
     * 遍历apk条目，记录以指定前缀开头的条目名
     */
    public synchronized static void scanApkEntries(Context context) {
        ZipFile zipFile = null;

        try {
            String apkPath = context.getApplicationInfo().sourceDir;
            zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            String prefix = StringDecoder.decrypt("");
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String fileName = entry.getName();
                // When several entries match, the last one enumerated wins, because each match
                // overwrites the field.
                if (fileName.startsWith(prefix)) {
                    apkEntryName = fileName;
                }
                if (fileName.startsWith(metaPrefix)) {
                    rawMetadata = fileName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The empty string marks a finished scan with no match, so getChannel does not rescan
            // and can split it without a null check. rawMetadata gets no such marker, so a
            // getVersion call that reaches the fallback while it is still null scans the APK
            // again.
            if (apkEntryName == null) {
                apkEntryName = "";
            }
        }
    }

    /**
     * 优先从SDK获取，否则通过ApkInfoReader或apk条目获取
     */
    public static int getVersion(Context context) {
        // A cached value short-circuits the lookup. Integer.parseInt throws NumberFormatException
        // if that text is not a decimal integer.
        if (!TextUtils.isEmpty(cachedVersion)) {
            return Integer.parseInt(cachedVersion);
        }

        // 优先从sdk获取
        if (DeviceInfo2.isSupported()) {
            String deviceId = LocalIdStore.getLocalId();
            if (!TextUtils.isEmpty(deviceId)) {
                StringDecoder.decrypt("");
                String log = StringDecoder.decrypt("");
                log += deviceId;

                // This LocalIdStore value is parsed but never cached, so it is read again on every
                // call.
                return Integer.parseInt(deviceId);
            }
        }

        // 读取
        cachedVersion = ApkInfoReader.readMetaValue(context, StringDecoder.decrypt(""));
        StringDecoder.decrypt("");
        String log = StringDecoder.decrypt("");
        log += cachedVersion;

        if (TextUtils.isEmpty(cachedVersion)) {
            if (rawMetadata == null) {
                scanApkEntries(context);
            }

            if (rawMetadata != null) {
                // A limit of 2 splits only at the first separator, so every later separator stays
                // in the second element. A name without any separator leaves the version unset.
                String[] array = rawMetadata.split(StringDecoder.decrypt(""), 2);
                if (array.length >= 2) {
                    cachedVersion = array[1];
                }
            }

            // 为空时设置默认值
            if (TextUtils.isEmpty(cachedVersion)) {
                cachedVersion = StringDecoder.decrypt("");
            }

            StringDecoder.decrypt("");
            String key = StringDecoder.decrypt("");
            String val = key;
            val += cachedChannel;
        }

        // Throws NumberFormatException if the resolved or default text is not an integer.
        return Integer.parseInt(cachedVersion);
    }

    /**
     * 优先从SDK获取，否则通过ApkInfoReader或apk条目获取
     */
    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }

        // 优先从sdk获取
        if (DeviceInfo2.isSupported()) {
            String deviceId = LocalIdStore.loadLocalId();
            if (!TextUtils.isEmpty(deviceId)) {
                StringDecoder.decrypt("");
                String log = StringDecoder.decrypt("");
                log += deviceId;

                // Returned without caching, so LocalIdStore is consulted again on the next call.
                return deviceId;
            }
        }

        cachedChannel = ApkInfoReader.readChannel(context);
        StringDecoder.decrypt("");
        String log = StringDecoder.decrypt("");
        log += cachedChannel;

        if (TextUtils.isEmpty(cachedChannel)) {
            // The field is null only before the first scan, because scanApkEntries replaces null
            // with an empty string.
            if (apkEntryName == null) {
                scanApkEntries(context);
            }

            // An entry name with no separator, including the empty marker, yields a single element
            // and leaves the channel empty.
            String[] array = apkEntryName.split(StringDecoder.decrypt(""), 2);
            if (array.length >= 2) {
                cachedChannel = array[1];
            }

            if (TextUtils.isEmpty(cachedChannel)) {
                // Cached like any other result, so later calls return it directly.
                cachedChannel = fallbackChannel;
            }

            StringDecoder.decrypt("");
            String log2 = StringDecoder.decrypt("");
            log2 += cachedChannel;
        }

        return cachedChannel;
    }

}
