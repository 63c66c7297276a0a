/*
 * Keeps the permission entries the app walks the user through, in static lists that every caller
 * shares, and opens PermissionListActivity with them. refreshPermissions fills pendingPermissions
 * and selectedPermissions. It uses a config loaded through a callback, or built-in defaults when
 * that config is empty, then passes selectedPermissions to PermissionManager and sets initialized.
 * Checks on RomDetector, Build.MODEL and the SDK level decide which of the ids 1, 2, 3, 31, 32 and
 * 100 go into the default lists. The start methods, getPermissionStates and
 * areAllPermissionsGranted read these lists, so until the callback has run they see the initial
 * empty lists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.test.rommatch.R;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.entity.AutoPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自启动权限帮助类
 */
public class AutoStartPermissionHelper {
    public static final String TAG = AutoStartPermissionHelper.class.getSimpleName();

    /**
     * Entries still to walk the user through, read by the pending-based start methods and by
     * getPermissionStates. refreshPermissions either clears and refills this object or replaces it
     * with a new one, so a reference taken earlier from getPendingPermissions may not follow a
     * replacement.
     */
    public static ArrayList<AutoPermission> pendingPermissions = new ArrayList<>();
    /**
     * Every entry from the config or the defaults; this list goes to
     * PermissionManager.loadPermissions and to the two list-mode start methods.
     */
    public static ArrayList<AutoPermission> selectedPermissions = new ArrayList<>();
    /**
     * Group key to string entries, filled once in the static block, so the contents depend on the
     * SDK level when the class loads.
     */
    public static Map<String, List<String>> permissionGroups = new HashMap<>();
    public static List<String> permissionNames = new ArrayList<>();
    /**
     * Set true only at the end of the refreshPermissions callback.
     */
    public static boolean initialized = false;

    /**
     * Intent extra key for the ArrayList of AutoPermission sent to PermissionListActivity.
     */
    public static final String EXTRA_PERMISSION_LIST = StringDecoder.decrypt("");
    /**
     * Intent extra key for the int type sent by startPermissionByType.
     */
    public static final String EXTRA_PERMISSION_TYPE = StringDecoder.decrypt("");

    static {
        // The second group gets two more entries on Android 8.0 (O) and above, so it holds five or
        // seven. The fourth group is added only on Android 10 (Q) and above.
        List<String> firstGroup = new ArrayList<>();
        firstGroup.add(StringDecoder.decrypt(""));
        firstGroup.add(StringDecoder.decrypt(""));
        permissionGroups.put(StringDecoder.decrypt(""), firstGroup);

        List<String> secondGroup = new ArrayList<>();
        secondGroup.add(StringDecoder.decrypt(""));
        secondGroup.add(StringDecoder.decrypt(""));
        secondGroup.add(StringDecoder.decrypt(""));
        secondGroup.add(StringDecoder.decrypt(""));
        secondGroup.add(StringDecoder.decrypt(""));

        // Android 8.0 及以上追加两项
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            secondGroup.add(StringDecoder.decrypt(""));
            secondGroup.add(StringDecoder.decrypt(""));
        }
        permissionGroups.put(StringDecoder.decrypt(""), secondGroup);

        List<String> thirdGroup = new ArrayList<>();
        thirdGroup.add(StringDecoder.decrypt(""));
        thirdGroup.add(StringDecoder.decrypt(""));
        thirdGroup.add(StringDecoder.decrypt(""));
        permissionGroups.put(StringDecoder.decrypt(""), thirdGroup);

        // 仅 Android 10 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            List<String> fourthGroup = new ArrayList<>();
            fourthGroup.add(StringDecoder.decrypt(""));
            permissionGroups.put(StringDecoder.decrypt(""), fourthGroup);
        }
    }

    /**
     * Both lists are rebuilt inside the loader callback, not on return, which is why callers check
     * isInitialized. An absent config is handled like an empty map and falls through to the
     * built-in defaults.
     */
    public static void refreshPermissions(Context context) {
        // 加载权限配置
        PermissionConfigLoader.loadPermissions(context, config -> {
            Map<String, List<Integer>> tempPermissionGroups = config.orElse(new HashMap<>());

            // A non-empty config gives permission ids under two keys. Only ids present in
            // PermissionManager's map are kept, so unknown ids are dropped without error.
            if (!tempPermissionGroups.isEmpty()) {
                // Cleared in place rather than replaced, so references handed out earlier see the
                // new contents.
                pendingPermissions.clear();
                selectedPermissions.clear();
                StringBuilder logBuilder = new StringBuilder();

                // 获取所有可用的权限映射
                Map<Integer, AutoPermission> permissionMap = PermissionManager.getInstance().getPermissionMap();

                // 处理待处理权限
                if (PermissionManager.getInstance().isEnabled()) {
                    // Only when PermissionManager is enabled does pending come from its own key.
                    // For example, ids [1, 2, 99] with a map that holds 1 and 2 give a pending
                    // list of those two entries in that order.
                    for (Integer permId : tempPermissionGroups.get(StringDecoder.decrypt(""))) {
                        if (permissionMap.containsKey(permId)) {
                            AutoPermission permission = permissionMap.get(permId);
                            logBuilder.append(permission.getName()).append(" ");
                            pendingPermissions.add(permission);
                        }
                    }
                    String pendingLog = StringDecoder.decrypt("") + logBuilder.toString();
                }

                // Reset so the second log names only the selected entries.
                logBuilder.setLength(0);

                // 加载配置中的有效权限
                for (Integer permId : tempPermissionGroups.get(StringDecoder.decrypt(""))) {
                    if (permissionMap.containsKey(permId)) {
                        AutoPermission permission = permissionMap.get(permId);
                        selectedPermissions.add(permission);
                        // 未启用时同时加入待处理列表
                        if (!PermissionManager.getInstance().isEnabled()) {
                            pendingPermissions.add(permission);
                        }
                        logBuilder.append(permission.getName()).append(" ");
                    }
                }
                String selectedLog = StringDecoder.decrypt("") + logBuilder.toString();
            } else {
                // 如果没有配置，使用默认权限
                if (PermissionManager.getInstance().isEnabled()) {
                    // 启用时按权限映射构建
                    pendingPermissions = buildGrantedPermissions();
                } else {
                    // 禁用时返回默认权限
                    pendingPermissions = buildDefaultPermissions();
                }
                // Pending was replaced above: the map-based list when enabled, otherwise a fresh
                // default list. Selected always gets its own new default list, a separate object
                // from pending even when their contents match.
                selectedPermissions = buildDefaultPermissions();
            }

            // 确保权限状态已加载
            PermissionManager.getInstance().loadPermissions(context, selectedPermissions);
            // Set last, after loadPermissions has been called with the new selected list, so a
            // true flag means both lists are already rebuilt.
            initialized = true;
        });
    }

    /**
     * True on isRomKey7 devices unless Build.MODEL equals the one excluded model, with a null
     * model counting as true. True on every isRomKey4 device and false elsewhere. Used to gate id
     * 3.
     */
    public static boolean isSpecialModel() {
        if (RomDetector.isRomKey7()) {
            String model = Build.MODEL;
            if (model == null)
                return true;
            return !model.equals(StringDecoder.decrypt(""));
        }
        if (RomDetector.isRomKey4()) {
            return true;
        }
        return false;
    }

    /**
     * Only isRomKey10 devices can report a restriction, and only when DeviceFeatureChecker is not
     * enabled and the SDK is at most Android 6.0 (M). Ids 1, 3, 32 and 100 are then restricted,
     * while key 2 on such a device still gives false.
     */
    public static boolean isPermissionRestricted(int key) {
        if (RomDetector.isRomKey10()) {
            if (DeviceFeatureChecker.isEnabled()) {
                return false;
            }

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                switch (key) {
                    case 3:
                    case 32:
                    case 100:
                    case 1:
                        return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Gates id 32. On isRomKey10 devices the result is true unless the model is one of the listed
     * models, and a null model gives true. On any other device the result equals isRomKey1.
     */
    public static boolean isSpecialOemModel() {
        if (RomDetector.isRomKey10()) {
            String model = Build.MODEL;
            if (model == null)
                return true;

            // 列出的机型返回 false
            if (model.equals(StringDecoder.decrypt(""))
                    || model.equals(StringDecoder.decrypt(""))
                    || model.equals(StringDecoder.decrypt(""))
                    || model.equals(StringDecoder.decrypt(""))
                    || model.equals(StringDecoder.decrypt(""))
                    || model.equals(StringDecoder.decrypt(""))
                    || model.equals(StringDecoder.decrypt(""))
                    || model.equals(StringDecoder.decrypt(""))
                    || model.equals(StringDecoder.decrypt(""))
                    || model.equals(StringDecoder.decrypt(""))
                    || model.equals(StringDecoder.decrypt(""))
                    || model.equals(StringDecoder.decrypt(""))
                    || model.equals(StringDecoder.decrypt(""))
                    || model.equals(StringDecoder.decrypt(""))
                    || model.equals(StringDecoder.decrypt(""))) {
                return false;
            }
            return true;
        }
        return RomDetector.isRomKey1();
    }

    /**
     * Gates id 100: true on every isRomKey1 device, and on isRomKey10 devices only above Android
     * 6.0, so SDK 24 gives true and SDK 23 gives false.
     */
    public static boolean isBackgroundJumpSupported() {
        if (RomDetector.isRomKey1()) {
            return true;
        }

        if (RomDetector.isRomKey10()) {
            return Build.VERSION.SDK_INT > Build.VERSION_CODES.M;
        }

        // 其他设备不支持
        return false;
    }

    /**
     * Gates id 2 in buildGrantedPermissions: true on any device below Android 8.0 and on isRomKey4
     * devices at any level.
     */
    public static boolean isAutoStartSupported() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || RomDetector.isRomKey4();
    }

    /**
     * 获取待处理权限
     * @return 待处理权限列表
     */
    public static ArrayList<AutoPermission> getPendingPermissions() {
        // Returns the shared list itself, not a copy.
        return pendingPermissions;
    }

    /**
     * 检查是否所有权限都已授予
     * @return 所有权限都已授予时为 true，否则为 false
     */
    public static boolean areAllPermissionsGranted() {
        // Uses the app context stored in PermissionManager. With an empty pending list the state
        // map is empty, so the loop never runs and the result is true.
        Map<Integer, Boolean> permissionStates = getPermissionStates(PermissionManager.getInstance().getAppContext());
        for (Map.Entry<Integer, Boolean> entry : permissionStates.entrySet()) {
            if (!entry.getValue()) {
                // 发现未授权权限，返回false
                return false;
            }
        }
        return true;
    }

    /**
     * 启动权限页面
     * @param type 权限类型
     */
    public static void startPermissionByType(Fragment fragment, int type, int requestCode) {
        // Unlike the other start methods, no permission list is attached: only the type and a true
        // flag under DecodedStrings.FIRST_VALUE are sent. The fragment must be attached, since its
        // activity is the Intent's context.
        Intent intent = new Intent(fragment.getActivity(), PermissionListActivity.class);
        intent.putExtra(EXTRA_PERMISSION_TYPE, type);
        intent.putExtra(DecodedStrings.FIRST_VALUE, true);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 启动权限页面
     * @param fragment 当前Fragment
     * @param fromStartActivity 是否从StartActivity启动
     * @param requestCode 请求码
     */
    public static void startPermissionActivityFromFragment(Fragment fragment, boolean fromStartActivity, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), PermissionListActivity.class);
        // Sends the current pending list, so this should run after refreshPermissions has called
        // back. The result comes back to this fragment's onActivityResult with requestCode.
        intent.putParcelableArrayListExtra(EXTRA_PERMISSION_LIST, pendingPermissions);
        intent.putExtra(DecodedStrings.FIRST_VALUE, fromStartActivity);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 启动权限页面
     * @param activity 当前Activity
     * @param fromStartActivity 是否从StartActivity启动
     * @param requestCode 请求码
     */
    public static void startPermissionActivity(Activity activity, boolean fromStartActivity, int requestCode) {
        Intent intent = new Intent(activity, PermissionListActivity.class);
        // Activity counterpart of startPermissionActivityFromFragment, sending the same pending
        // list and flag.
        intent.putParcelableArrayListExtra(EXTRA_PERMISSION_LIST, pendingPermissions);
        intent.putExtra(DecodedStrings.FIRST_VALUE, fromStartActivity);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 从Fragment启动权限列表页面
     * @param fragment 当前Fragment
     * @param fromStartActivity 是否从StartActivity启动
     * @param requestCode 请求码
     */
    public static void startPermissionListFromFragment(Fragment fragment, int requestCode, boolean fromStartActivity) {
        Intent intent = new Intent(fragment.getActivity(), PermissionListActivity.class);
        // List mode sends selected instead of pending, plus an extra boolean set to true that the
        // pending-based start methods do not send.
        intent.putParcelableArrayListExtra(EXTRA_PERMISSION_LIST, selectedPermissions);
        intent.putExtra(DecodedStrings.FIRST_VALUE, fromStartActivity);
        intent.putExtra(StringDecoder.decrypt(""), true);
        fragment.startActivityForResult(intent, requestCode);
    }


    /**
     * 从Activity启动权限列表页面
     * @param activity 当前Activity
     * @param fromStartActivity 是否从StartActivity启动
     * @param requestCode 请求码
     */
    public static void startPermissionListForResult(Activity activity, int requestCode, boolean fromStartActivity) {
        Intent intent = new Intent(activity, PermissionListActivity.class);
        // Activity counterpart of startPermissionListFromFragment, with the same list and extras.
        intent.putParcelableArrayListExtra(EXTRA_PERMISSION_LIST, selectedPermissions);
        intent.putExtra(DecodedStrings.FIRST_VALUE, fromStartActivity);
        intent.putExtra(StringDecoder.decrypt(""), true);
        activity.startActivityForResult(intent, requestCode);
    }


    public static Map<Integer, Boolean> getPermissionStates(Context context) {
        Map<Integer, Boolean> states = new HashMap<>();
         for (AutoPermission permission : pendingPermissions) {
             // An id counts as granted only when PermissionChecker2 returns 3 for it with argument
             // 2; any other status maps to false. A repeated id keeps only the last result.
             boolean granted = PermissionChecker2.checkPermissionStatus(context, permission.getId(), 2) == 3;
             states.put(permission.getId(), granted);
         }
        return states;
    }

    /**
     * 构建默认权限列表
     */
    public static ArrayList<AutoPermission> buildDefaultPermissions() {
        // Creates new entries in a fixed order: 1 and 31 always, then 32, 100 and 3 when their
        // checks pass, and 2 last. For example, a device that is not isRomKey7 and where
        // isSpecialOemModel and isBackgroundJumpSupported are false gets 1, 31, 3, 2.
        ArrayList<AutoPermission> permissions = new ArrayList<>();

        AutoPermission floatPerm = new AutoPermission(1);
        floatPerm.setName(StringDecoder.decrypt(""));
        floatPerm.setIconRes(R.mipmap.ic_permission_list_float);
        permissions.add(floatPerm);

        AutoPermission audioPerm = new AutoPermission(31);
        audioPerm.setName(StringDecoder.decrypt(""));
        audioPerm.setIconRes(R.mipmap.ic_permission_list_audio);
        permissions.add(audioPerm);

        if (isSpecialOemModel()) {
            AutoPermission lockBackgroundPerm = new AutoPermission(32);
            lockBackgroundPerm.setName(StringDecoder.decrypt(""));
            lockBackgroundPerm.setIconRes(R.mipmap.ic_lockscreen);
            permissions.add(lockBackgroundPerm);
        }

        if (isBackgroundJumpSupported()) {
            AutoPermission bgJumpPerm = new AutoPermission(100);
            bgJumpPerm.setName(StringDecoder.decrypt(""));
            bgJumpPerm.setIconRes(R.mipmap.ic_permission_list_background_jump);
            permissions.add(bgJumpPerm);
        }

        // Since && binds tighter than ||, this reads: not isRomKey7, or isRomKey7 with
        // isSpecialModel true. So isRomKey7 devices skip id 3 only for the excluded model.
        if (RomDetector.isRomKey7() && isSpecialModel() || !RomDetector.isRomKey7()) {
            AutoPermission bgStartPerm = new AutoPermission(3);
            bgStartPerm.setName(StringDecoder.decrypt(""));
            bgStartPerm.setIconRes(R.mipmap.ic_permission_list_launch);
            permissions.add(bgStartPerm);
        }

        // 通知权限
        AutoPermission notificationPerm = new AutoPermission(2);
        // Here the notification entry is added on every device, while buildGrantedPermissions adds
        // it only when isAutoStartSupported is true.
        notificationPerm.setName(StringDecoder.decrypt(""));
        notificationPerm.setIconRes(R.mipmap.ic_permission_list_notification);
        permissions.add(notificationPerm);

        return permissions;
    }

    /**
     * 根据权限映射构建权限列表
     */
    public static ArrayList<AutoPermission> buildGrantedPermissions() {
        // Reuses the entries in PermissionManager's map instead of creating new ones, in the same
        // id order as buildDefaultPermissions. An id missing from the map is skipped even when its
        // check passes.
        ArrayList<AutoPermission> permissions = new ArrayList<>();
        Map<Integer, AutoPermission> permissionMap = PermissionManager.getInstance().getPermissionMap();

        if (permissionMap.containsKey(1)) {
            permissions.add(permissionMap.get(1));
        }

        if (permissionMap.containsKey(31)) {
            permissions.add(permissionMap.get(31));
        }

        if (isSpecialOemModel() && permissionMap.containsKey(32)) {
            permissions.add(permissionMap.get(32));
        }

        if (isBackgroundJumpSupported() && permissionMap.containsKey(100)) {
            permissions.add(permissionMap.get(100));
        }

        // Id 3 depends on isSpecialModel alone here, so devices that are neither isRomKey7 nor
        // isRomKey4 get it in the default list but not in this one.
        if (isSpecialModel() && permissionMap.containsKey(3)) {
            permissions.add(permissionMap.get(3));
        }

        // On Android 8.0 and above, id 2 appears here only on isRomKey4 devices.
        if (isAutoStartSupported() && permissionMap.containsKey(2)) {
            permissions.add(permissionMap.get(2));
        }

        return permissions;
    }

    /**
     * 获取已选择的权限列表
     */
    public static ArrayList<AutoPermission> getSelectedPermissions() {
        // Returns the shared list, not a copy, so changes made by the caller alter what the
        // list-mode start methods send.
        return selectedPermissions;
    }


    /**
     * 检查指定权限是否获得授权
     * @param permission 权限标识
     * @param context 应用上下文
     * @return 是否已获得授权
     */
    public static boolean isPermissionGranted(String permission, Context context) {
        boolean granted = false;
        int status = PermissionChecker.checkSelfPermission(context, permission);
        // Below Android 6.0 (M), permissions are granted at install time, so the result is true
        // there whatever the check returns.
        granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                (PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
        return granted;
    }

    /**
     * 检查权限是否初始化完成
     * @return 是否已初始化
     */
    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * 创建权限对象
     * @param permType 权限类型
     * @return 权限对象
     */
    public static AutoPermission createPermission(int permType) {
        // Sets a name and an icon for the six ids that buildDefaultPermissions uses, with the same
        // icons. Any other id gets an AutoPermission on which neither setName nor setIconRes is
        // called.
        AutoPermission permission = new AutoPermission(permType);
        switch (permType) {
            case 3:
                permission.setName(StringDecoder.decrypt(""));
                permission.setIconRes(R.mipmap.ic_permission_list_launch);
                break;
            case 2:
                permission.setName(StringDecoder.decrypt(""));
                permission.setIconRes(R.mipmap.ic_permission_list_notification);
                break;
            case 1:
                permission.setName(StringDecoder.decrypt(""));
                permission.setIconRes(R.mipmap.ic_permission_list_float);
                break;
            case 31:
                permission.setName(StringDecoder.decrypt(""));
                permission.setIconRes(R.mipmap.ic_permission_list_audio);
                break;
            case 32:
                permission.setName(StringDecoder.decrypt(""));
                permission.setIconRes(R.mipmap.ic_lockscreen);
                break;
            case 100:
                permission.setName(StringDecoder.decrypt(""));
                permission.setIconRes(R.mipmap.ic_permission_list_background_jump);
                break;
        }
         return permission;
    }
}
