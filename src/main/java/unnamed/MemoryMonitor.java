/*
 * Reports memory statistics for the current process and offers a reflective keyboard-hiding
 * helper. The constructor gets the ActivityManager service, records this process's pid and looks
 * up a method taking an int[]. getMemoryInfo invokes that method with the pid array and takes the
 * first Debug.MemoryInfo. dumpMemory joins those numbers with Runtime and native heap figures into
 * one string. Service, class, member and label names all come from StringDecoder.decode.
 * Reflective failures are swallowed and show up as null results.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryMonitor {

    /**
     * These stay null if the constructor's lookups fail, in which case getMemoryInfo returns null.
     */
    public Method memInfoMethod = null;
    public ActivityManager activityManager = null;
    public int[] pids = null;

    public MemoryMonitor(Context context) {
        // Steps run in order, so a failure leaves the fields set before it in place. A missing
        // method, for example, still leaves activityManager and pids assigned.
        try {
            this.activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            this.pids = new int[]{android.os.Process.myPid()};
            this.memInfoMethod = (Class.forName(StringDecoder.decode("")))
                    .getDeclaredMethod(StringDecoder.decode(""), new Class[]{int[].class});
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing for a null activity. The loop makes at most four attempts, with i taking the
     * values 1 to 4. Each attempt invokes a reflected InputMethodManager method with the window's
     * token, then makes a declared field writable and sets it to null on this manager. It returns
     * once that succeeds. An exception is printed and the next attempt starts.
     */
    public static void forceHideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // Retries a few times until the focused view field has been cleared
        for (int i = 0; ++i != 5; ) {
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(StringDecoder.decode(""));
                if (inputMethodManager != null) {
                    Method hideInputMethod = (InputMethodManager.class).getMethod(StringDecoder.decode(""), new Class[]{IBinder.class});
                    if (hideInputMethod != null) {
                        // The decor view's window token identifies the activity's window to the
                        // input method manager.
                        hideInputMethod.invoke(inputMethodManager, new Object[]{activity.getWindow().getDecorView().getWindowToken()});
                    }
                    Field focusedView = (InputMethodManager.class).getDeclaredField(StringDecoder.decode(""));
                    if (focusedView != null) {
                        focusedView.setAccessible(true);
                        focusedView.set(inputMethodManager, null);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when getMemoryInfo gives nothing. Debug.MemoryInfo fields are in kilobytes.
     * Runtime total and used memory are divided by 1024 twice to give megabytes, and free memory
     * once to give kilobytes. Native heap sizes are shifted right by 10 to give kilobytes.
     */
    public String dumpMemory() {
        Debug.MemoryInfo memoryInfo = getMemoryInfo();
        String report = null;
        if (memoryInfo != null) {
            String memoryInfoText = (StringDecoder.decode(""))
                    + memoryInfo.dalvikPss + (StringDecoder.decode(""))
                    + memoryInfo.dalvikSharedDirty + (StringDecoder.decode(""))
                    + memoryInfo.dalvikPrivateDirty + (StringDecoder.decode(""))
                    + memoryInfo.nativePss + (StringDecoder.decode(""))
                    + memoryInfo.nativeSharedDirty + (StringDecoder.decode(""))
                    + memoryInfo.nativePrivateDirty + (StringDecoder.decode(""))
                    + memoryInfo.otherPss + (StringDecoder.decode(""))
                    + memoryInfo.otherSharedDirty + (StringDecoder.decode(""))
                    + memoryInfo.otherPrivateDirty + (StringDecoder.decode(""));
            Runtime runtime = Runtime.getRuntime();
            long totalMemory = runtime.totalMemory();
            long freeMemory = runtime.freeMemory();
            // Worked example: totalMemory of 16,777,216 bytes prints as 16.0, and a native heap of
            // 2,097,152 bytes becomes 2048.
            report = memoryInfoText
                    + (StringDecoder.decode(""))
                    + totalMemory / 1024.0f / 1024.0f
                    + (StringDecoder.decode(""))
                    + (StringDecoder.decode(""))
                    + (totalMemory - freeMemory) / 1024.0f / 1024.0f
                    + (StringDecoder.decode(""))
                    + (StringDecoder.decode(""))
                    + freeMemory / 1024.0f
                    + (StringDecoder.decode(""))
                    + (StringDecoder.decode(""))
                    + (Debug.getNativeHeapSize() >> 10)
                    + (StringDecoder.decode(""))
                    + (Debug.getNativeHeapAllocatedSize() >> 10)
                    + (StringDecoder.decode(""))
                    + (Debug.getNativeHeapFreeSize() >> 10)
                    + (StringDecoder.decode(""));
        }
        return report;
    }

    /**
     * Returns null if the method was not found, returned null or threw, including a failed array
     * cast. Otherwise it returns element 0, which matches the single pid in pids.
     */
    public final Debug.MemoryInfo getMemoryInfo() {
        try {
            if (this.memInfoMethod != null) {
                Object memoryInfos = this.memInfoMethod.invoke(this.activityManager, new Object[]{this.pids});
                if (memoryInfos != null) {
                    return ((Debug.MemoryInfo[]) memoryInfos)[0];
                }
                return null;
            }
        } catch (Exception e) {
        }
        return null;
    }

}
