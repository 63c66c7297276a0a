/*
 * Decides whether an ad position may be shown by looking up a per-platform flag in a key-value
 * store; isAdAllowed takes the platform from the config item and returns what isPlatformEnabled
 * reports.
 */
package unnamed;

import android.os.Build;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

public class AdPositionFilter implements PositionFilter {
    public static final String prefsName = StringDecoder.decrypt("");

    /**
     * The platform name is upper-cased before the lookup, so names that differ only by case share
     * one flag.
     */
    public final boolean isPlatformEnabled(String platform) {
        // The result is the inverse of the stored flag: a stored false enables the platform, while
        // a stored true or a missing key (decoded as the default true) disables it.
        boolean enabled = !KvStore.getStore(StringDecoder.decrypt(""))
                .decodeBool(platform.toUpperCase(), true);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return enabled;
    }

    // 判断广告是否被允许
    @Override
    public boolean isAdAllowed(PositionConfigBean.PositionConfigItem configItem) {
        // A null platform throws at toUpperCase inside isPlatformEnabled.
        final String adPlatform = configItem.getAdPlatform();
        boolean platformAllowed = isPlatformEnabled(adPlatform);

        if (platformAllowed) {
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            final String key = StringDecoder.decrypt("")
                    + adPlatform + StringDecoder.decrypt("")
                    + configItem.getAdId();
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return platformAllowed;
    }
}
