/*
 * Assembles diagnostic text about ad sources, error codes, placements, loaders, configuration
 * state and device identifiers. Each message is built by joining fragments from
 * StringHelper.decrypt with the values passed in. The static seenSources set is the only field,
 * and recordSource creates it lazily so that a source type's details are assembled only the first
 * time it appears. reportState also schedules two delayed checks through AsyncExecutor, one
 * against AdSwitch and one against AdPreloadManager.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * Builds diagnostic messages about ad sources and ad loading; every method
 * returns at once unless {@link AppBootstrap#isUserEnabled()} is true.
 */
public class AdSourceTracker {

    /**
     * Real source types already handled by recordSource. It stays null until the first call made
     * while the user is enabled, and this class never removes entries, so a type once added is
     * skipped on every later call.
     */
    public static HashSet<String> seenSources;

    /**
     * Records each real source type only once.
     */
    public static void recordSource(AdSource adSource) {
        if (!AppBootstrap.isUserEnabled()) {
            for (int i = 0; i < 10; i++) {}
            return;
        }
        // The set is created only after the enabled check has passed, so it remains null for as
        // long as the user is not enabled.
        if (seenSources == null) {
            seenSources = new HashSet<>();
        }
        // A null source skips the whole lookup, and the method simply ends.
        if (adSource != null) {
            // This is the duplicate check. A type that is already present returns before being
            // added again, so only the first call for a given real source type reaches the
            // registry lookup.
            if (seenSources.contains(adSource.getRealSourceType())) {
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return;
            }
            seenSources.add(adSource.getRealSourceType());
            // The name in the message comes from the registry target when loadTarget finds one.
            // When it returns null, the source's version name is used instead.
            AdTargetRegistry.AdTarget info = AdTargetRegistry.loadTarget(adSource.getRealSourceType());
            StringHelper.decrypt("");
            String sb = StringHelper.decrypt("") +
                    adSource.getRealSourceType() +
                    StringHelper.decrypt("") +
                    (info != null ? info.getName() : adSource.getVersionName());
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void buildLogLine(int code, String msg) {
        if (!AppBootstrap.isUserEnabled()) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        String message = "";
        // Code 183002 appends a three-fragment suffix whose middle fragment depends on whether the
        // current user's ad level is 1. Code 183004 appends one fragment. Any other code leaves
        // message empty, so content is just the prefix, the code, a separator and msg.
        if (code == 183002) {
            message = StringHelper.decrypt("") +
                    StringHelper.decrypt(AppBootstrap.getCurrentUser().getAdLevel() == 1 ? "" : "") +
                    StringHelper.decrypt("");
        } else if (code == 183004) {
            message = StringHelper.decrypt("");
        }
        StringHelper.decrypt("");
        String content = StringHelper.decrypt("") +
                code + StringHelper.decrypt("") + msg +
                message;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void logDetail(String str, AdError3 cursorException) {
        if (!AppBootstrap.isUserEnabled()) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        StringHelper.decrypt("");
        // The error part is added only when cursorException is non-null, and it carries the
        // error's code followed by its message. With a null error the text ends right after str
        // and its trailing fragment.
        String sb = StringHelper.decrypt("") +
                str +
                StringHelper.decrypt("") +
                (cursorException != null ? StringHelper.decrypt("") + cursorException.getCode() +
                        StringHelper.decrypt("") + cursorException.getMessage() : "");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void reportState(AdConfig adConfig) {
        if (!AppBootstrap.isUserEnabled()) {
            return;
        }
        // A null config returns before any device lookup or scheduling happens, so no delayed
        // checks are posted for it.
        if (adConfig == null) {
            return;
        }

        StringHelper.decrypt("");
        StringHelper.decrypt("");
        String sb = StringHelper.decrypt("") +
                StringHelper.decrypt(adConfig.getAdLevel() == 1 ? "" : "") +
                StringHelper.decrypt(adConfig.isSplashEnabled() ? "" : "");

        // This is true unless the ad level is 1 and splash is disabled. For example, level 1 with
        // splash off takes the else branch and appends nothing, while level 2 with splash off
        // appends the extra fragment.
        if (adConfig.getAdLevel() != 1 || adConfig.isSplashEnabled()) {
            StringHelper.decrypt("");
            sb += StringHelper.decrypt("");
        } else {
            StringHelper.decrypt("");
        }
        String ext_mal = AppBootstrap.getChannelId();
        StringHelper.decrypt("");
        // The reward position id and the channel id are always appended. An extra fragment is
        // added only when the channel id differs from the fixed fragment it is compared with.
        sb += StringHelper.decrypt("") + adConfig.getRewardPosId() + StringHelper.decrypt("") + ext_mal +
                (StringHelper.decrypt("").equals(ext_mal) ? "" : StringHelper.decrypt(""));

        StringHelper.decrypt("");
        String sb2 = StringHelper.decrypt("") +
                StringHelper.decrypt(adConfig.isCloseOnClick() ? "" : "");

        // equals is called on deviceId, so resolveDeviceId must not return null here. When the
        // device id differs from the Android ID, both appear in sb2. When they are equal, only the
        // device id appears.
        String deviceId = AppBootstrap.resolveDeviceId(AppBootstrap.getAppContext());
        final String androidId = DeviceInfoHelper.getAndroidId(AppBootstrap.getAppContext());
        if (!deviceId.equals(androidId)) {
            StringHelper.decrypt("");
            sb2 = StringHelper.decrypt("") + deviceId +
                    StringHelper.decrypt("") + androidId + StringHelper.decrypt("");
        } else {
            StringHelper.decrypt("");
            sb2 = StringHelper.decrypt("") + deviceId;
        }

        // This runs 5000 ms later on AsyncExecutor and acts only if AdSwitch reports disabled at
        // that moment. The lambda reads no fields of adConfig, so it reflects the state at run
        // time rather than at call time.
        AsyncExecutor.postDelayed(() -> {
            if (!AdSwitch.isEnabled()) {
                StringHelper.decrypt("");
                StringHelper.decrypt("");
            }
        }, 5000L);

        // The second check runs 60000 ms after the call and acts only when AdPreloadManager is not
        // preloading at that time.
        AsyncExecutor.postDelayed(() -> {
            if (!AdPreloadManager.getInstance().isPreloading()) {
                StringHelper.decrypt("");
                StringHelper.decrypt("");
            }
        }, 60000L);
    }

    public static void logPlacement(AdConfig4 placementInfo, String msg) {
        if (!AppBootstrap.isUserEnabled()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        String strMain = "";
        // TextUtils.isEmpty treats null and the empty string alike, so either one leaves strMain
        // empty before the placement part is added.
        if (!TextUtils.isEmpty(msg)) {
            StringHelper.decrypt("");
            strMain = StringHelper.decrypt("") +
                    msg;
        }
        if (placementInfo != null) {
            StringHelper.decrypt("");
            // The placement fields are appended in a fixed order: slot id, key, type, then
            // timeout, each preceded by its own fragment.
            strMain += (StringHelper.decrypt("") +
                    placementInfo.adSlotId + StringHelper.decrypt("") +
                    placementInfo.placementKey + StringHelper.decrypt("") +
                    placementInfo.placementType + StringHelper.decrypt("") +
                    placementInfo.placementTimeout);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void logTick() {
        if (!AppBootstrap.isUserEnabled()) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        // This method takes no inputs, so both messages are made up entirely of fixed fragments.
        String msg = StringHelper.decrypt("");
        String msg2 = StringHelper.decrypt("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void logMessage(String str) {
        if (!AppBootstrap.isUserEnabled()) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        StringHelper.decrypt("");
        // str is wrapped between a leading fragment and a trailing fragment.
        String sb = StringHelper.decrypt("") +
                str +
                StringHelper.decrypt("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void logFlag(boolean z) {
        if (!AppBootstrap.isUserEnabled()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // When true, the message includes the UUID from AppBootstrap's store. When false, it is
        // built from two fixed fragments and does not touch the store.
        if (z) {
            StringHelper.decrypt("");
            String sb = StringHelper.decrypt("") +
                    AppBootstrap.getStore().getUuid();
        } else {
            String sb = StringHelper.decrypt("") +
                    StringHelper.decrypt("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void logEvent(int adType, String str, boolean isLoading, boolean isEnd) {
        if (!AppBootstrap.isUserEnabled()) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        // Ad types 5, 6, 7, 10, 10029 and 10030 each get their own label. Any other value leaves
        // adTypeLog empty, so for adType 8 the number is followed directly by the separator
        // fragment.
        String adTypeLog = "";
        if (5 == adType) {
            adTypeLog = StringHelper.decrypt("");
        } else if (6 == adType) {
            adTypeLog = StringHelper.decrypt("");
        } else if (7 == adType) {
            adTypeLog = StringHelper.decrypt("");
        } else if (10 == adType) {
            adTypeLog = StringHelper.decrypt("");
        } else if (10029 == adType) {
            adTypeLog = StringHelper.decrypt("");
        } else if (10030 == adType) {
            adTypeLog = StringHelper.decrypt("");
        }
        // isLoading is tested first, so a call with both flags true takes the loading branch. With
        // both false, the third variant is built.
        if (isLoading) {
            StringHelper.decrypt("");
            String sb = StringHelper.decrypt("") +
                    adType +
                    adTypeLog +
                    StringHelper.decrypt("") +
                    str +
                    StringHelper.decrypt("");
        } else if (isEnd) {
            StringHelper.decrypt("");
            String sb = StringHelper.decrypt("") +
                    adType +
                    adTypeLog +
                    StringHelper.decrypt("") +
                    str +
                    StringHelper.decrypt("");
        } else {
            StringHelper.decrypt("");
            String sb = StringHelper.decrypt("") +
                    adType +
                    adTypeLog +
                    StringHelper.decrypt("") +
                    str +
                    StringHelper.decrypt("");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void logText(String str) {
        if (!AppBootstrap.isUserEnabled()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        StringHelper.decrypt("");
        // str is wrapped between a leading fragment and a trailing fragment, built the same way as
        // in logMessage.
        String sb = StringHelper.decrypt("") +
                str +
                StringHelper.decrypt("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void logBoolState(boolean isBool) {
        if (!AppBootstrap.isUserEnabled()) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        // A true isBool short-circuits the condition, so isFetching is queried only when isBool is
        // false.
        if (isBool || AdPreloadManager.getInstance().isFetching()) {
            String msg = StringHelper.decrypt("");
            String msg2 = StringHelper.decrypt("");

        } else {
            String msg = StringHelper.decrypt("");
            String msg2 = StringHelper.decrypt("");

        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void logLoader(String msg, AdLoader adLoader) {

        if (!AppBootstrap.isUserEnabled()) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        String logMsg = StringHelper.decrypt("") +
                msg + StringHelper.decrypt("");
        // The stats token is appended only when both the loader and its statistics bean are
        // non-null. getStatisticsAdBean is called again to read the token, so it must keep
        // returning the same bean between the two calls.
        if (adLoader != null && adLoader.getStatisticsAdBean() != null) {
            logMsg += (StringHelper.decrypt("") + adLoader.getStatisticsAdBean().getStatsToken());
        }
        String logMsg2 = StringHelper.decrypt("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void logPosition(String positionId, String type1or2) {
        if (!AppBootstrap.isUserEnabled()) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        String msg = StringHelper.decrypt("") + positionId + StringHelper.decrypt("");

        // The strategy id is appended only when AdPositionCache has a config for this position. An
        // unknown id still produces the rest of the message.
        PositionConfigBean positionConfigBean = AdPositionCache.findPositionConfig(positionId);
        if (positionConfigBean != null) {
            msg += (StringHelper.decrypt("") +
                    positionConfigBean.getStgId());
        }

        msg += (StringHelper.decrypt("") + type1or2);
        // contains is called on type1or2, so it must be non-null. The tests run in order and the
        // first match wins, so at most one suffix is appended, and a value matching none of them
        // adds nothing.
        if (type1or2.contains(StringHelper.decrypt(""))) {
            msg += StringHelper.decrypt("");
        } else if (type1or2.contains(StringHelper.decrypt("")) || type1or2.contains(StringHelper.decrypt("")) || type1or2.contains(StringHelper.decrypt(""))) {
            msg += StringHelper.decrypt("");
        } else if (type1or2.contains(StringHelper.decrypt("")) || type1or2.contains(StringHelper.decrypt(""))) {
            msg += StringHelper.decrypt("");
        } else if (type1or2.contains(StringHelper.decrypt(""))) {
            msg += StringHelper.decrypt("");
        }

        String msg2 = StringHelper.decrypt("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
