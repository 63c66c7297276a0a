/*
 * Toggles a window or system UI flag that the static initializer resolves by reflection, with the
 * path chosen by API level. setMode and applyMode prefer calling a boolean method found on
 * Activity. Without that method, setWindowFlag flips a named bit in the window's LayoutParams
 * flags below API 23. From API 23 on, it instead flips systemUiFlag on the decor view and sets a
 * LayoutParams int field to 0. The cached Method, Field and int values are shared static state,
 * left null or 0 when a lookup fails.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemUiFlags {
    public static Method activityIntMethod;
    public static Method activityBooleanMethod;
    public static Field layoutParamsIntField;
    public static int systemUiFlag;

    public static void setWindowFlag(Window window, boolean enabled) {
        if (Build.VERSION.SDK_INT < 23) {
            updateWindowFlag(window.getAttributes(), StringDecoder.decrypt(""), enabled);
            return;
        }
        View decorView = window.getDecorView();
        if (decorView != null) {
            updateSystemUiVisibility(decorView, enabled);
            setLayoutParamsValue(window, 0);
        }
    }

    /**
     * Writes only when the value differs, then calls setAttributes so the window takes the change;
     * if the field was not found, nothing happens.
     */
    public static void setLayoutParamsValue(Window window, int flagValue) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        Field field = layoutParamsIntField;
        if (field != null) {
            try {
                if (field.getInt(attributes) != flagValue) {
                    layoutParamsIntField.set(attributes, Integer.valueOf(flagValue));
                    window.setAttributes(attributes);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean updateWindowFlag(WindowManager.LayoutParams attrs, String flagName, boolean on) {
        try {
            Field flagField = attrs.getClass().getDeclaredField(flagName);
            flagField.setAccessible(true);
            int flag = flagField.getInt(attrs);
            Field flagsField = attrs.getClass().getDeclaredField(StringDecoder.decrypt(""));
            flagsField.setAccessible(true);
            int currentFlags = flagsField.getInt(attrs);
            // Turning on ORs the bit in and turning off masks it out; for example, flag 0x4 with
            // current flags 0x5 gives 0x1 when off and stays 0x5 when on, which returns false
            // because nothing changed.
            int newFlags = !on ? (~flag) & currentFlags : flag | currentFlags;
            if (currentFlags != newFlags) {
                flagsField.setInt(attrs, newFlags);
                return true;
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return false;
    }

    public static void setMode(Activity activity, boolean enabled) {
        applyMode(activity, enabled, true);
    }

    public static void applyMode(Activity activity, boolean enabled, boolean fallbackToWindow) {
        Method method = activityBooleanMethod;
        // A failing invoke is only printed, and the window path is used solely when the method was
        // not found and fallbackToWindow is true.
        if (method != null) {
            try {
                method.invoke(activity, enabled);
            } catch (IllegalAccessException e) {
                    e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (fallbackToWindow) {
            setWindowFlag(activity.getWindow(), enabled);
        }
    }

    public static void updateSystemUiVisibility(View decorView, boolean enabled) {
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // If the View constant could not be read, systemUiFlag is 0 and both branches reproduce
        // the current visibility, so nothing is set.
        int newVisibility = enabled ? systemUiVisibility | systemUiFlag : (~systemUiFlag) & systemUiVisibility;
        if (newVisibility != systemUiVisibility) {
            decorView.setSystemUiVisibility(newVisibility);
        }
    }

    static {
        // Each lookup has its own try, so one missing member does not stop the others from being
        // resolved.
        try {
            activityIntMethod = Activity.class.getMethod(StringDecoder.decrypt(""), Integer.TYPE);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            activityBooleanMethod = Activity.class.getMethod(StringDecoder.decrypt(""), Boolean.TYPE);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            layoutParamsIntField = WindowManager.LayoutParams.class.getField(StringDecoder.decrypt(""));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            systemUiFlag = View.class.getField(StringDecoder.decrypt("")).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
