/*
 * Static device helpers: a connectivity check, reflective system-property reads, a status bar
 * height lookup cached process-wide, and a ROM classification. getRomType passes the property
 * names held in KEY_1 through KEY_11 to readSystemProperty on newer releases, or looks them up in
 * a properties file under the system root directory on older ones; KEY_5 is only used as a
 * substring searched for in KEY_4's value. setViewHeightForStatusBar depends on
 * getStatusBarHeight, which keeps its result in cachedValue after the first successful lookup.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

/**
 * 设备相关工具类
 */
public class DeviceUtils {

    public static final String KEY_1 = StringHelper.decrypt("");

    public static final String KEY_2 = StringHelper.decrypt("");

    public static final String KEY_3 = StringHelper.decrypt("");

    public static final String KEY_4 = StringHelper.decrypt("");

    public static final String KEY_5 = StringHelper.decrypt("");

    public static final String KEY_6 = StringHelper.decrypt("");

    public static final String KEY_7 = StringHelper.decrypt("");

    public static final String KEY_8 = StringHelper.decrypt("");

    public static final String KEY_9 = StringHelper.decrypt("");

    public static final String KEY_10 = StringHelper.decrypt("");

    public static final String KEY_11 = StringHelper.decrypt("");

    public static final String KEY_12 = StringHelper.decrypt("");

    public static String emptyText = "";

    /**
     * -1 means not yet resolved; getStatusBarHeight stores the pixel height here and returns it on
     * later calls without repeating the reflection.
     */
    public static int cachedValue = -1;

    /**
     * Check if there is any connectivity
     *
     * @param context 当前环境
     * @return true 是网络连接正常，否则为未连接网络
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isConnected = false;
        if (context == null) {
            return false;
        }
        // Only NoSuchFieldError is caught here; any other runtime exception from the service
        // lookup reaches the caller.
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getApplicationContext().getSystemService(
                            StringHelper.decrypt(""));
            if (cm != null) {
                // A null active network means no network is active, so the result stays false.
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if (networkInfo != null) {
                    isConnected = networkInfo.isConnected();
                }
            }
        } catch (NoSuchFieldError e) {
            e.printStackTrace();
        }
        return isConnected;
    }

    /**
     * 获取系统属性
     *
     * @param propName     系统属性key
     * @param defaultValue 默认值
     * @return 系统属性value
     */
    public static String readSystemProperty(String propName, String defaultValue) {
        try {
            // Loads a class and a static two-String getter by reflection; any failure (missing
            // class or method, access, invocation) returns defaultValue, so callers cannot tell an
            // absent property from a failed lookup.
            Class clazz = Class.forName(StringHelper.decrypt(""));
            Method getter = clazz.getMethod(StringHelper.decrypt(""), String.class, String.class);
            return (String) getter.invoke(clazz, propName, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * 针对沉浸式状态栏的处理
     *
     * @param view    占位的view
     */
    public static void setViewHeightForStatusBar(Context context, View view) {
        // Before KitKat the view is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context);
            // A view with no layout params is not resized, though the height lookup above has
            // still run and may have filled the cache.
            if (layoutParams != null) {
                layoutParams.height = statusBarHeight;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        if (cachedValue != -1) {
            return cachedValue;
        }
        try {
            // An int field read from a fresh instance is parsed as a resource id and converted to
            // pixels; on any failure cachedValue stays -1, so the caller gets -1 and the next call
            // tries again.
            final Class<?> clazz = Class.forName(StringHelper.decrypt(""));
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField(StringHelper.decrypt("")).get(object).toString());
            cachedValue = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedValue;
    }

    /**
     * Returns 2, 3 or 5 depending on which group of system properties is present, otherwise 1.
     */
    public static int getRomType() {
        // Above API 25 properties are read through reflection, otherwise from the file; the group
        // order differs: here group 3 is tested first, then 2, then 5, while the file branch tests
        // 2, 5, 3. For example, a device with both KEY_1 and KEY_9 set gives 3 here but 2 on an
        // older release.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            if (!TextUtils.isEmpty(readSystemProperty(KEY_9, "")) || !TextUtils.isEmpty(readSystemProperty(KEY_10, "")) || !TextUtils.isEmpty(readSystemProperty(KEY_11, ""))) {
                return 3;
            }
            if (!TextUtils.isEmpty(readSystemProperty(KEY_1, "")) || !TextUtils.isEmpty(readSystemProperty(KEY_2, "")) || !TextUtils.isEmpty(readSystemProperty(KEY_3, ""))) {
                return 2;
            }
            // && binds tighter than ||, so the KEY_5 substring test applies only to KEY_4; KEY_6
            // to KEY_8 each count just by being non-empty.
            if (!TextUtils.isEmpty(readSystemProperty(KEY_4, "")) && readSystemProperty(KEY_4, "").contains(KEY_5)
                    || !TextUtils.isEmpty(readSystemProperty(KEY_6, "")) || !TextUtils.isEmpty(readSystemProperty(KEY_7, ""))
                    || !TextUtils.isEmpty(readSystemProperty(KEY_8, ""))) {
                return 5;
            }
        } else {
            FileInputStream inputStream = null;
            Properties buildProperties = null;
            try {
                // In this branch a key counts when it is present at all (non-null), even with an
                // empty value, unlike the non-empty test above; a missing or unreadable file is
                // printed and falls through to 1.
                inputStream = new FileInputStream(new File(Environment.getRootDirectory(), StringHelper.decrypt("")));
                buildProperties = new Properties();
                buildProperties.load(inputStream);
                if (buildProperties.getProperty(KEY_1) != null || buildProperties.getProperty(KEY_2) != null || buildProperties.getProperty(KEY_3) != null) {
                    return 2;
                }
                if ((buildProperties.getProperty(KEY_4) != null && buildProperties.getProperty(KEY_4).contains(KEY_5))
                        || buildProperties.getProperty(KEY_6) != null || buildProperties.getProperty(KEY_7) != null
                        || buildProperties.getProperty(KEY_8) != null) {
                    return 5;
                }
                if (buildProperties.getProperty(KEY_9) != null || buildProperties.getProperty(KEY_10) != null || buildProperties.getProperty(KEY_11) != null) {
                    return 3;
                }
            } catch (Exception ignore) {
                ignore.printStackTrace();
            } finally {
                // Runs after the early returns as well, closing the stream and emptying the loaded
                // properties.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (buildProperties != null) {
                        buildProperties.clear();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when no group matches, or on older releases when reading the file failed.
        return 1; //默认
    }
}
