/*
 * Tracks activity lifecycle callbacks: destruction is forwarded to ActivityStackManager, and for
 * activities that are not filtered out, start and resume record page timing through AppQuitUtils
 * and update NavigationGate's static state. isIgnoredActivity is the shared filter; it combines a
 * reflective check with substring matches on the activity's local class name, and both
 * onActivityStarted and onActivityResumed consult it before doing anything else.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvevan.major.module.appQuit.AppQuitUtils;
import com.calvevan.major.module.main.MainActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@Route(path = "/activity_manager/provider/mallProviderService")
public class ActivityStackWatcher implements LifecycleListener {

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStackManager.getInstance().onActivityDestroyed(activity);

    }

    @Override
    public void removeActivity(Activity activity) {
        // Only activities whose local class name contains the decoded string are unregistered; any
        // other activity stays registered in ActivityStackManager.
        if (activity.getLocalClassName().contains(StringDecoder.decrypt(""))){
            ActivityStackManager.getInstance().unregister(activity);
        }
    }

    /**
     * Asks a class looked up by reflection whether the activity is excluded;
     * only activities from the app's own package are checked.
     */
    public final boolean isReflectivelyExcluded(Activity activity) {
        // The reflective lookup runs only when the fully qualified class name contains the package
        // name; every other activity is reported as not excluded.
        if (activity.getClass().getName().contains(activity.getPackageName())) {
            try {
                    Class<?> checkerClass = Class.forName(StringDecoder.decrypt(""));
                Method checkMethod = checkerClass.getMethod(StringDecoder.decrypt(""), Activity.class);
                // Passing null as the receiver means the looked-up method must be static; its
                // Boolean result is unboxed directly into the return value.
                boolean isReflectivelyExcluded = (Boolean) checkMethod.invoke(null, activity);

                return isReflectivelyExcluded;
            } catch (ClassNotFoundException e) {
                // Each reflection failure is printed and treated as not excluded, so a missing
                // checker class or method never hides an activity.
                e.printStackTrace();
                return false;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                return false;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return false;
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }
    @Override
    public void init(Context context) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (isIgnoredActivity(activity)) return;
        AppQuitUtils.reportPageStay(activity);
        NavigationGate.recordTime();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (isIgnoredActivity(activity)) return;
        AppQuitUtils.recordPageStart(activity);
        // paused becomes true only when the resumed activity is MainActivity; any other resumed
        // activity clears it.
        NavigationGate.paused = activity instanceof MainActivity;
        // pending is set on every non-ignored resume, and NavigationGate.resume is called only
        // when the status check passes; otherwise pending stays set.
        NavigationGate.pending = true;
        if (AppCheckUtilsKt.isStatusAvailable()) {
            NavigationGate.resume();
        }
    }

    public final boolean isIgnoredActivity(Activity activity) {
        if (isReflectivelyExcluded(activity))
            return true;
        String name = activity.getLocalClassName();
        if (name.contains(StringDecoder.decrypt("")))
            return true;
        // A name containing any of these substrings is ignored; the loop returns on the first
        // match, so their order does not change the result.
        String[] ignored = {
                StringDecoder.decrypt(""),
                StringDecoder.decrypt(""),
                StringDecoder.decrypt(""),
                StringDecoder.decrypt(""),
                StringDecoder.decrypt(""),
                StringDecoder.decrypt(""),
                StringDecoder.decrypt(""),
                StringDecoder.decrypt("")
        };
        for (String item : ignored) {
            if (name.contains(item))
                return true;
        }
        return false;
    }
}
