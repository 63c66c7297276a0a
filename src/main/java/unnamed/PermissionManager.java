package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.ArrayMap;

import androidx.fragment.app.Fragment;

import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.service.PermissionDownloadService;
import com.test.rommatch.util.Utils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PermissionManager {
    public static String packageName = "";
    public static ArrayList<AutoPermission> permissionList;
    public static String action = "";

    public RuleSet ruleSet;

    public static final HashMap<Integer, AutoPermission> permissionMap = new LinkedHashMap<>();
    public static PermissionManager instance;

    public static ArrayMap resultCodes = new ArrayMap();

    static {
        resultCodes.put(1, StringDecoder.decrypt(RomDetector.isRomKey4() ? "" : ""));
        resultCodes.put(3, StringDecoder.decrypt(""));
        resultCodes.put(2, StringDecoder.decrypt(""));
        resultCodes.put(31, StringDecoder.decrypt(""));
        resultCodes.put(32, StringDecoder.decrypt(""));
        resultCodes.put(100, StringDecoder.decrypt(""));
        resultCodes.put(-1, StringDecoder.decrypt(""));
    }

    public static String getPermissionName(int i) {
        return (String) resultCodes.get(i);
    }


    public static String getPackageName2() {
        return packageName;
    }

    public String name;

    public RequestHandler requestHandler;

    public static volatile boolean ready = true;
    public static boolean enabled = false;

    public static synchronized boolean isReady() {
        return ready;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Context appContext;

    public static CompositeDisposable disposables = new CompositeDisposable();

    public PermissionConfig2 config;


    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }


    public static String getAction() {
        return action;
    }

    public  static synchronized void setReady(boolean ready) {
        PermissionManager.ready = ready;
    }


    public void initialize(Context context, PermissionConfig2 config) {
        appContext = context;

        this.config = config;
        AutoStartPermissionHelper.refreshPermissions(context);
        loadMemoryThreshold();

        PermissionDownloadService.start(context, null, null);

        SensorsEventTracker2.setUserProfile();
    }

    public int getConfigCode() {
        if (config != null) {
            return config.getCode();
        }
        return 0;
    }


    public String getName() {
        return name;
    }


    public boolean granted = true;

    public boolean getGranted() {
        return granted;
    }


    public PermissionManager loadPermissions(Context context, ArrayList<AutoPermission> autoPermissions) {
        if (appContext == null) {
            appContext = context;
        }
        if (appContext != null) {
            action = AppInfoUtils.getAppName(appContext.getApplicationContext(), appContext.getApplicationContext().getPackageName());
            packageName = appContext.getApplicationContext().getPackageName();
            permissionMap.clear();
            permissionList = autoPermissions;
            for (int i = 0; i < autoPermissions.size(); i++) {
                permissionMap.put(
                        autoPermissions.get(i).getType(),
                        autoPermissions.get(i)
                );
            }
        }

        Utils.init(context);

        return this;
    }


    public Map<Integer, AutoPermission> getPermissionMap() {
        if (config != null && config.getPermissionMap() != null) {
            return config.getPermissionMap();
        }

        return new HashMap<>();
    }

    public String getActionName() {
        if (config != null) {
            return config.getActionName();
        }
        return "";
    }

    
    public void setName(String name) {
        this.name = name;
    }



    public String getConfigPackageName() {
        if (config != null) {
            return config.getPackageName();
        }
        return "";
    }


    public Intent buildSettingsIntent() {
        Intent intent = new Intent();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 9) {
            intent.setAction(StringDecoder.decrypt(""));
            intent.setData(Uri.fromParts(StringDecoder.decrypt(""), packageName, null));
        } else if (sdkInt <= 8) {
            intent.setAction(StringDecoder.decrypt(""));
            intent.setClassName(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            intent.putExtra(StringDecoder.decrypt(""), packageName);
        }
        return intent;
    }

    public boolean isEnabled() {
        if ( config != null) {
            return config.isEnabled();
        }
        return false;
    }

    public boolean isHelperEnabled() {
        return AutoStartPermissionHelper.isInitialized();
    }

    public void stopRequest() {
        if ( requestHandler != null) {
            requestHandler.stop();
        }
    }

    public final void requestActivityPermission(Activity activity, int requestCode, boolean stopAfterRequest, boolean useLegacyList) {
        if (useLegacyList) {
            AutoStartPermissionHelper.startPermissionListForResult(activity, requestCode, stopAfterRequest);
        } else {
            AutoStartPermissionHelper.startPermissionActivity(activity, stopAfterRequest, requestCode);
        }
    }

    public final void requestFragmentPermission(Fragment fragment, int requestCode, boolean stopAfterRequest, boolean useLegacyList) {
        if (useLegacyList) {
            AutoStartPermissionHelper.startPermissionListFromFragment(fragment, requestCode, stopAfterRequest);
        } else {
            AutoStartPermissionHelper.startPermissionActivityFromFragment(fragment, stopAfterRequest, requestCode);
        }
    }

    public Intent findPermissionActionById(int id) {
        if (ruleSet != null && ruleSet.getItems() != null) {
            for (PermissionItem item : ruleSet.getItems()) {
                if (item.getId() == id) {
                    return item.getAction().getIntent();
                }
            }
        }
        return null;
    }

    public void setRuleSet(RuleSet ruleSet) {
        this.ruleSet = ruleSet;
    }

    public String getConfigValue() {
        if ( config != null) {
            return config.getValue();
        }
        return "";
    }

    public boolean isConfigReady() {
        if ( config != null) {
            return config.isReady();
        }
        return  true;
    }

    public void requestActivity(Activity activity, int requestCode, boolean stopAfterRequest) {
        requestActivityPermission(activity, requestCode, stopAfterRequest, !RomDetector.isRomKey10());
    }

    public void requestFragment(Fragment fragment, int requestCode, int actionTypeIndex) {
        AutoStartPermissionHelper.startPermissionByType(fragment, actionTypeIndex, requestCode);
    }

    public void requestFragmentWithPermission(Fragment fragment, int requestCode, boolean stopAfterRequest) {
        requestFragmentPermission(fragment, requestCode, stopAfterRequest, !RomDetector.isRomKey10());
    }

    public void requestPermission(Activity activity, PermissionRequestListener callback, PermissionRequest.CompletionCallback completionCallback) {
        if (appContext != null) {
            requestHandler = new RequestHandler(40, 0);
            requestHandler.setCompletionCallback(completionCallback);
            requestHandler.start(activity, callback);
        }
    }


    /**
     * Picks a memory threshold depending on the ROM and the currently available memory.
     */
    public void loadMemoryThreshold() {
        try {
            ActivityManager activityManager = (ActivityManager) getAppContext().getSystemService(StringDecoder.decrypt(""));
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            if ( RomDetector.isRomKey1() && StringDecoder.decrypt("").equals(RomDetector.getCachedProp())) {
                memoryThreshold = getAvailableMemoryMb(memoryInfo) <= 1000L ? 600 : 460;
            } else {
                memoryThreshold = getAvailableMemoryMb(memoryInfo) <= 800L ? 600 : 460;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int retryCount;
    public static int memoryThreshold;

    public static int getRetryDelay() {
        if (retryCount == 0) {
            retryCount++;
            return 80;
        }

        return 200;
    }

    public static long getAvailableMemoryMb(ActivityManager.MemoryInfo memoryInfo) {
        return memoryInfo.availMem / 1024L / 1024L;
    }

    public Context getAppContext() {
        return appContext;
    }
}
