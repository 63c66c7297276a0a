package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils2 {
    public static String getFirstResolvedActivityName(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        if (packageInfo == null) {
            return null;
        }
        Intent intent = new Intent(StringDecoder.decrypt(""), null);
        intent.addCategory(StringDecoder.decrypt(""));
        intent.setPackage(packageInfo.packageName);

        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, 0);
        ResolveInfo resolveinfo = resolveInfoList.isEmpty() ? null : resolveInfoList.iterator().next();
        if (resolveinfo != null) {
            String packageName = resolveinfo.activityInfo.packageName;
            return resolveinfo.activityInfo.name;
        }
        return null;
    }

    public static String getProcessNameViaReflection() {
        try {
            Class<?> activityThread = Class.forName(
                    StringDecoder.decrypt(""),
                    false,
                    Application.class.getClassLoader());
            Method currentProcessName = activityThread.getDeclaredMethod(
                    StringDecoder.decrypt(""));
            currentProcessName.setAccessible(true);
            Object result = currentProcessName.invoke(null);
            if (result instanceof String) {
                return (String) result;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static boolean tryStartActivity(Context context, Intent intent) {
        boolean stared = false;
        try {
            context.startActivity(intent);
            stared = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stared;
    }

    public static boolean isPackageInstalled(final Context context, final String packageName) {
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info != null) {
            return true;
        } else {
            return false;
        }
    }

    public static String getCurrentProcessName() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Application.getProcessName();
            }
            String processName = readProcessNameFromFile();
            if (TextUtils.isEmpty(processName)) {
                processName = getProcessNameViaReflection();
            }
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void excludeFromRecents(Context context, List<Class<?>> appInfoActivityClassList) {
        try {
            ActivityManager am = ((ActivityManager) context.getSystemService(StringDecoder.decrypt("")));
            if (am != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (am.getAppTasks() == null) {
                        return;
                    }
                    if (am.getAppTasks().size() == 0) {
                        return;
                    }
                    if (am.getAppTasks().get(0).getTaskInfo() == null) {
                        return;
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ComponentName cn = am.getAppTasks().get(0).getTaskInfo().baseActivity;
                        String tag = StringDecoder.decrypt("");
                        String msg = StringDecoder.decrypt("") + cn.getClassName();
                        if (appInfoActivityClassList != null && containsClassName(cn.getClassName(), appInfoActivityClassList)) {
                            StringDecoder.decrypt("");
                            StringDecoder.decrypt("");
                            return;
                        }
                    }


                    String tag = StringDecoder.decrypt("");
                    String msg = StringDecoder.decrypt("");
                    am.getAppTasks().get(0).setExcludeFromRecents(true);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the leading non-zero bytes (at most 256) of a file and decodes them as a string.
     * Returns null if nothing could be read.
     */
    public static String readProcessNameFromFile() {
        final int maxSize = 256;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(StringDecoder.decrypt(""));
            byte[] buffer = new byte[maxSize];
            int bytesRead = 0;
            int amountOfBytes;
            while ((amountOfBytes = fileInputStream.read()) > 0 && bytesRead < maxSize) {
                buffer[bytesRead++] = (byte) amountOfBytes;
            }
            if (bytesRead > 0) {
                return new String(buffer, 0, bytesRead, StringDecoder.decrypt(""));
            }
        } catch (Throwable ignored) {
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取App名称
     */
    public static String getAppLabel(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            return applicationInfo.loadLabel(packageManager).toString();
        } catch (Exception e) {

        }
        return null;
    }

    public static boolean containsClassName(String name, List<Class<?>> list) {
        boolean contains = false;
        for (Class<?> clazz : list) {
            if (name.equals(clazz.getName()) || name.contains(clazz.getName())) {
                contains = true;
                break;
            }
        }
        return contains;
    }

}
