/*
 * Measures how long the user stays on an in-app page and reports it as an analytics event.
 * recordPageStart stores the page name and start time in static fields, and reportPageStay later
 * computes the elapsed seconds, sends them with the stored name and the current title, then clears
 * both fields. A page name comes first from the pageClasses table, then from reflected fields of
 * the web activity, then from the activity title or class name. Both entry points do nothing
 * unless the top package is this app's own.
 */
package com.calvevan.major.module.appQuit;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.calvevan.major.R;
import com.calvevan.major.module.aboutus.AboutusActivity;
import com.calvevan.major.module.login.LoginActivity;
import com.calvevan.major.module.login.SelectDeviceActivity;
import com.calvevan.major.module.main.MainActivity;
import com.calvevan.major.module.setting.SettingActivity;
import com.xiang.yun.major.adcore.web.XYWebActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdStatsReporter;
import unnamed.DeviceInfo2;
import unnamed.ApkInstaller;
import unnamed.StringDecoder;

/**
 * App退出工具类
 **/
public class AppQuitUtils {
    /**
     * Set by recordPageStart; while it is empty, trackPageDuration sends nothing.
     */
    public static String pageName = "";
    /**
     * Epoch milliseconds of the last recorded start, reset to 0 after each report.
     */
    public static long pageStartTime = 0;
    /**
     * getConfiguredTitle matches these entries by exact class, so a subclass of a listed activity
     * does not get its title.
     */
    public static ArrayList<AppClassInfo> pageClasses = new ArrayList<AppClassInfo>() {{
        add(new AppClassInfo(MainActivity.class, StringDecoder.decrypt("")));
        add(new AppClassInfo(AboutusActivity.class, StringDecoder.decrypt("")));
        add(new AppClassInfo(SettingActivity.class, StringDecoder.decrypt("")));
        add(new AppClassInfo(LoginActivity.class, StringDecoder.decrypt("")));
        add(new AppClassInfo(SelectDeviceActivity.class, StringDecoder.decrypt("")));
    }};

    /**
     * 是否在App内
     */
    public static boolean isInApp(Activity activity) {
        String packageName = ApkInstaller.getTopPackageName(activity);
        // A null or empty top package counts as being outside the app.
        return !TextUtils.isEmpty(packageName) && packageName.equals(activity.getPackageName());
    }

    /**
     * 获取页面名称
     */
    public static String getPageName(Activity activity) {
        if (activity == null) return StringDecoder.decrypt("");

        String configuredTitle = getConfiguredTitle(activity);
        if (!TextUtils.isEmpty(configuredTitle)) return configuredTitle;

        if (activity instanceof XYWebActivity) {
            String webTitle = getWebPageTitle((XYWebActivity) activity);
            if (!TextUtils.isEmpty(webTitle)) return StringDecoder.decrypt("") + webTitle;
        }

        String activityTitle = null;
        if (activity.getTitle() != null) activityTitle = activity.getTitle().toString();
        // A title equal to the app name says nothing about the page, so the activity's simple
        // class name is used instead.
        if (TextUtils.isEmpty(activityTitle) || activityTitle.equals(activity.getString(R.string.app_name))) {
            activityTitle = activity.getClass().getSimpleName();
        }
        return activityTitle;
    }

    /**
     * 上报页面停留埋点
     */
    public static void reportPageStay(Activity activity) {
        if (!isInApp(activity)) return;
        if (isIgnored(activity)) return;
        try {
            String pageTitle;
            // Integer division truncates, e.g. 2999 ms gives 2 seconds; a negative value after a
            // clock change is clamped to 0.
            int pageStaySeconds = (int) ((System.currentTimeMillis() - pageStartTime) / 1000);
            if (pageStaySeconds < 0) pageStaySeconds = 0;
            pageTitle = getPageName(activity);
            // The name stored at start is sent with the title resolved now, and the two can differ
            // if the title changed in between.
            trackPageDuration(activity, AppQuitUtils.pageName, pageTitle, pageStaySeconds);
            // After clearing, a second report without a new start sends nothing, because the empty
            // name fails the check in trackPageDuration.
            AppQuitUtils.pageName = "";
            AppQuitUtils.pageStartTime = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取已配置的页面标题
     */
    public static String getConfiguredTitle(Activity activity) {
        if (pageClasses != null) {
            for (AppClassInfo ai : pageClasses) {
                if (ai.getClassName().equals(activity.getClass())) {
                    return ai.getTitle();
                }
            }
        }
        return null;
    }

    /**
     * 埋点
     */
    public static void trackPageDuration(Context activity, String pageName, String pageTitle, int pageStaySeconds) {
        // Both name and title must be non-empty, otherwise no event is built.
        if (!TextUtils.isEmpty(pageName) && !TextUtils.isEmpty(pageTitle)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decrypt(""), pageStaySeconds);
                jsonObject.put(StringDecoder.decrypt(""), pageName);
                jsonObject.put(StringDecoder.decrypt(""), pageTitle);
                if (DeviceInfo2.isLogEnabled()) {
                    StringDecoder.decrypt("");
                    jsonObject.toString();
                }
                AdStatsReporter.getInstance(activity).dispatchEvent(StringDecoder.decrypt(""), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取网页标题
     */
    public static String getWebPageTitle(XYWebActivity activity) {
        try {
            // Private fields are read by reflection, trying three in turn and moving on whenever
            // the value so far is empty.
            Field fieldTitle = activity.getClass().getDeclaredField(StringDecoder.decrypt(""));
            fieldTitle.setAccessible(true);
            String title = (String) fieldTitle.get(activity);
            if (TextUtils.isEmpty(title)) {
                Field fieldHeaderTv = activity.getClass().getDeclaredField(StringDecoder.decrypt(""));
                fieldHeaderTv.setAccessible(true);
                // getText returns a CharSequence; if it is not a String the cast throws, and the
                // generic catch below handles it.
                title = (String) ((TextView) fieldHeaderTv.get(activity)).getText();
            }
            if (TextUtils.isEmpty(title)) {
                Field fieldWebTitle = activity.getClass().getDeclaredField(StringDecoder.decrypt(""));
                fieldWebTitle.setAccessible(true);
                title = (String) fieldWebTitle.get(activity);
            }
            return title;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Any missing field or access failure ends here with a decoded fallback string instead of
        // an exception.
        return StringDecoder.decrypt("");
    }

    /**
     * 记录页面启动
     */
    public static void recordPageStart(Activity activity) {
        if (!isInApp(activity)) return;
        if (isIgnored(activity)) return;
        AppQuitUtils.pageName = getPageName(activity);
        AppQuitUtils.pageStartTime = System.currentTimeMillis();
    }

    /**
     * 是否不需要上报
     */
    public static boolean isIgnored(Activity activity) {
        // Always false, so recordPageStart and reportPageStay exclude no in-app page.
        return false;
    }
}
