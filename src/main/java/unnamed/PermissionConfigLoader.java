/*
 * Chooses the permission lists that fit the running device from a JSON configuration and hands
 * them to a callback. loadPermissions reads the config on a background executor, preferring a
 * stored file and falling back to a bundled asset, then parses it with Gson and walks its match
 * items in order. matchesAllFeatures routes each feature, by key, to one of four evaluators that
 * test the configured value against a version code, the SDK level, the model string or a
 * RomDetector check, under the feature's condition. The first item whose features all hold
 * supplies the result; every other outcome, including an exception, reports an empty result.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.test.rommatch.entity.FeatureItem;
import com.test.rommatch.entity.MatchItem;
import com.test.rommatch.entity.PermissionConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class PermissionConfigLoader {

    /**
     * 检查是否匹配所有特征
     */
    public static boolean matchesAllFeatures(MatchItem match) {
        // A null item counts as a match, as does an item with no features: the method returns
        // false only when some feature fails.
        if (match != null) {
            // Features are checked in list order and the first failing one ends the check, so
            // later features are not evaluated.
            for (FeatureItem feature : match.getFeature_items()) {
                String key = feature.getKey();
                // Stays -1 for a key that matches none of the four decoded names, and such a
                // feature is skipped rather than treated as a failure.
                int keyType = -1;
                // 先比较哈希值，再比较解密后的键名
                switch (key.hashCode()) {
                    case -1627656662:
                        if (key.equals(StringDecoder.decrypt(""))) {
                            keyType = 2;
                        }
                        break;
                    case -290659267:
                        if (key.equals(StringDecoder.decrypt(""))) {
                            keyType = 3;
                        }
                        break;
                    case -40165511:
                        if (key.equals(StringDecoder.decrypt(""))) {
                            keyType = 0;
                        }
                        break;
                    case 113104:
                        if (key.equals(StringDecoder.decrypt(""))) {
                            keyType = 1;
                        }
                        break;
                    default:
                        break;
                }
                // Each known key selects one evaluator: 3 the version-code check, 2 the SDK-level
                // check, 0 the model check and 1 the ROM check.
                switch (keyType) {
                    case 3:
                        if (!evaluateVersionCondition(feature))
                            return false;
                        break;
                    case 2:
                        if (!evaluateIntCondition(feature))
                            return false;
                        break;
                    case 0:
                        if (!evaluateStringCondition(feature))
                            return false;
                        break;
                    case 1:
                        if (!evaluateValueCondition(feature))
                            return false;
                        break;
                }
            }
        }
        return true;
    }

    /**
     * 评估版本号条件
     */
    public static boolean evaluateVersionCondition(FeatureItem feature) {
        feature.getKey();
        final String value=feature.getValue();
        final String condition=feature.getCondition();
        // Reads the version code through DeviceInfo, passing the context held by
        // PermissionManager's shared instance.
        int currentVersionCode = DeviceInfo.getVersionCode(PermissionManager.getInstance().getAppContext());
        int conditionType;
        // Maps the condition string to a type from 0 to 6; the hash narrows it to one candidate
        // and equals confirms it, so any other string, even one sharing a hash, gives -1.
        switch (condition.hashCode()) {
            case -1295482945:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 1 : -1;
                break;
            case -567445985:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 0 : -1;
                break;
            case 3294:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 5 : -1;
                break;
            case 3449:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 3 : -1;
                break;
            case 3511:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 6 : -1;
                break;
            case 3318169:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 2 : -1;
                break;
            case 283601914:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 4 : -1;
                break;
            default:
                conditionType = -1;
                break;
        }
        // Types 2 to 6 parse the value with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException out to the caller; types 1 and 0 compare text and do not parse.
        switch (conditionType) {
            case 4:
                // For example, with a current code of 30 and value "29", type 4 returns true while
                // type 2 returns false.
                return currentVersionCode > Integer.valueOf(value);
            case 2:
                return currentVersionCode < Integer.valueOf(value);
            case 3:
                return currentVersionCode <= Integer.valueOf(value);
            case 5:
                return currentVersionCode >= Integer.valueOf(value);
            case 1:
                // Text equality, so a value of "030" does not match a code of 30 even though the
                // numeric types would read it as 30.
                return TextUtils.equals(value, String.valueOf(currentVersionCode));
            case 0:
                // Type 0 is a membership test: the value is split on a decoded separator and the
                // current code, as text, must equal one of the pieces.
                String[] versions = value.split(StringDecoder.decrypt(""));
                if (versions != null) {
                    List<String> strings = Arrays.asList(versions);
                    return strings != null && strings.contains(String.valueOf(currentVersionCode));
                }
                return false;
            case 6:
                return currentVersionCode != Integer.valueOf(value);
        }
        // An unrecognised condition (-1) fails the feature.
        return false;
    }

    /**
     * 评估整数条件
     */
    public static boolean evaluateIntCondition(FeatureItem feature) {
        feature.getKey();
        final String value=feature.getValue();
        final String condition=feature.getCondition();
        // Uses the same condition table and comparisons as evaluateVersionCondition, but against
        // the SDK level from DeviceInfo.
        int currentVersionCode = DeviceInfo.getSdkInt();
        int conditionType;
        switch (condition.hashCode()) {
            case -1295482945:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 1 : -1;
                break;
            case -567445985:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 0 : -1;
                break;
            case 3294:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 5 : -1;
                break;
            case 3449:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 3 : -1;
                break;
            case 3511:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 6 : -1;
                break;
            case 3318169:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 2 : -1;
                break;
            case 283601914:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 4 : -1;
                break;
            default:
                conditionType = -1;
                break;
        }
        switch (conditionType) {
            case 4:
                return currentVersionCode > Integer.valueOf(value);
            case 2:
                return currentVersionCode < Integer.valueOf(value);
            case 3:
                return currentVersionCode <= Integer.valueOf(value);
            case 5:
                return currentVersionCode >= Integer.valueOf(value);
            case 1:
                return TextUtils.equals(value, String.valueOf(currentVersionCode));
            case 0:
                String[] versions = value.split(StringDecoder.decrypt(""));
                if (versions != null) {
                    List<String> strings = Arrays.asList(versions);
                    return strings != null && strings.contains(String.valueOf(currentVersionCode));
                }
                return false;
            case 6:
                return currentVersionCode != Integer.valueOf(value);
        }
        return false;
    }

    /**
     * 评估字符串条件
     */
    public static boolean evaluateStringCondition(FeatureItem feature) {
        feature.getKey();
        final String compare_value=feature.getValue();
        final String condition=feature.getCondition();
        // Compares against the model string from DeviceInfo rather than a number, so only
        // equality, inequality and membership apply.
        String currentValue = DeviceInfo.getModel();
        int conditionType;
        switch (condition.hashCode()) {
            case -1295482945:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 1 : -1;
                break;
            case -567445985:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 0 : -1;
                break;
            case 3294:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 5 : -1;
                break;
            case 3449:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 3 : -1;
                break;
            case 3511:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 6 : -1;
                break;
            case 3318169:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 2 : -1;
                break;
            case 283601914:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 4 : -1;
                break;
            default:
                conditionType = -1;
                break;
        }
        // Types 2 to 5 have no case here, so an ordered condition on a string returns false
        // instead of throwing.
        switch (conditionType) {
            case 1:
                // TextUtils.equals treats two nulls as equal, so a missing value matches a missing
                // model.
                return TextUtils.equals(compare_value, currentValue);
            case 6:
                return !TextUtils.equals(compare_value, currentValue);
            case 0:
                // Case-sensitive membership: the pieces of the value split on the decoded
                // separator must contain the model string exactly.
                String[] versions = compare_value.split(StringDecoder.decrypt(""));
                if (versions != null) {
                    List<String> strings = Arrays.asList(versions);
                    return strings != null && strings.contains(currentValue);
                }
                return false;
        }
        return false;
    }

    /**
     * 评估值条件（使用ROM检测）
     */
    public static boolean evaluateValueCondition(FeatureItem feature) {
        feature.getKey();
        final String compare_value=feature.getValue();
        final String condition=feature.getCondition();
        // Unlike the other evaluators this reads no device value itself; each test is delegated to
        // RomDetector.matchesRom with the configured string.
        int conditionType;
        switch (condition.hashCode()) {
            case -1295482945:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 1 : -1;
                break;
            case -567445985:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 0 : -1;
                break;
            case 3294:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 5 : -1;
                break;
            case 3449:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 3 : -1;
                break;
            case 3511:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 6 : -1;
                break;
            case 3318169:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 2 : -1;
                break;
            case 283601914:
                conditionType = condition.equals(StringDecoder.decrypt("")) ? 4 : -1;
                break;
            default:
                conditionType = -1;
                break;
        }
        // Only types 1, 6 and 0 are handled; every other type drops to the final return false.
        switch (conditionType) {
            case 1:
                return RomDetector.matchesRom(compare_value);
            case 6:
                return !RomDetector.matchesRom(compare_value);
            case 0:
                // For type 0 each piece of the split value is tried in order and the first that
                // RomDetector accepts returns true; if none does, control leaves the switch and
                // returns false.
                String[] rom_list = compare_value.split(StringDecoder.decrypt(""));
                if (rom_list != null) {
                    List<String> rom_Vs = Arrays.asList(rom_list);
                    if (rom_Vs != null) {
                        for (String romv : rom_Vs) {
                            final boolean matchesRom = RomDetector.matchesRom(romv);
                            if (matchesRom) return true;
                        }
                    }
                }
        }

        return false;
    }

    /**
     * 从存储中的配置文件或assets加载权限配置
     *
     * @param context       上下文
     * @param callback 权限加载结果回调
     */
    public static void loadPermissions(Context context, ValueConsumer<PermissionResult<Map<String, List<Integer>>>> callback) {
        // The whole load runs on AsyncTask's shared thread pool, so this method returns before any
        // result exists; each callback invocation goes through MainThreadPoster.
        final Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
        executor.execute(() -> {
            try {
                InputStream inputStream = null;
                // 有权限时先尝试从存储中的配置文件读取
                if (AutoStartPermissionHelper.isPermissionGranted(
                        StringDecoder.decrypt(""), context)) {
                    // The stored file is consulted only when the permission check passes, and used
                    // only if it exists and is readable; otherwise the asset is the source.
                    File internalConfig = new File(StoragePaths.getConfigDirectory(),
                            StringDecoder.decrypt(""));
                    if (internalConfig.exists() && internalConfig.canRead()) {
                        inputStream = new FileInputStream(internalConfig);
                    }
                }

                // 如果没有读取到文件，从assets读取
                if (inputStream == null) {
                    // AssetManager.open throws IOException when the asset is absent, which the
                    // catch below turns into an empty result.
                    AssetManager assetManager = context.getAssets();
                    if (assetManager != null) {
                        inputStream = assetManager.open(
                                StringDecoder.decrypt("")
                        );
                    }
                }

                // With a callback present and no stream from either source, an empty result is
                // posted and the worker stops here.
                if (inputStream == null && callback != null) {
                    MainThreadPoster.post(() -> callback.accept(PermissionResult.empty()));
                    return;
                }

                InputStreamReader reader = new InputStreamReader(inputStream);
                Gson gson = new Gson();

                // 直接解析为PermissionConfig对象
                PermissionConfig config = gson.fromJson(reader, PermissionConfig.class);
                // Malformed JSON makes Gson throw and ends in the catch, while a null config skips
                // matching and reports an empty result.
                if(config!=null){
                    final Map<String, List<Integer>> permissionAndroidList = new HashMap<>();
                    // Match items are tried in file order and only the first whose features all
                    // hold is used, so more specific items must come before general ones; an
                    // exception from matching, such as a non-numeric value, aborts the whole load
                    // rather than just that item.
                    for (MatchItem rom : config.getMatch_items()) {
                        boolean matched = matchesAllFeatures(rom);
                        if (matched) {
                            // The item's permission list and its full permission list are stored
                            // under two decoded keys; the map is final so the posted lambda can
                            // capture it.
                            permissionAndroidList.put(StringDecoder.decrypt(""), rom.getPermissions());
                            permissionAndroidList.put(StringDecoder.decrypt(""), rom.getAllpermissions());
                            if (callback != null) {
                                MainThreadPoster.post(() -> callback.accept(PermissionResult.success(permissionAndroidList)));
                            }
                            // Returning here stops the scan after the first match and skips the
                            // empty-result post below.
                            return;
                        }
                    }
                }

                // 如果没有匹配项，返回空结果
                if (callback != null) {
                    // Reached when the config is null or no item matches.
                    MainThreadPoster.post(() -> callback.accept(PermissionResult.empty()));
                }


            } catch (Exception e) {
                // Any exception from reading, parsing or matching is printed and reported as an
                // empty result, so the callback never sees the failure itself.
                e.printStackTrace();
                if (callback != null) {
                    MainThreadPoster.post(() -> callback.accept(PermissionResult.empty()));
                }
            }



        });
    }

}
