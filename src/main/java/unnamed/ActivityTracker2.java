/*
 * Sends one event through EventReporter when an activity starts after enough time has passed since
 * the last recorded pause. Paused callbacks record each pause time in timer, and isDue on the next
 * start compares the current time against timer's last value and interval. When due, the code
 * saves a first timestamp if none exists, clears the flag store, and reports a JSON object holding
 * the uploaded state and the activity's class name. The uploaded field is shared across all
 * activities, so it changes after the first report.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTracker2 implements Application.ActivityLifecycleCallbacks {

    /**
     * Put into each report as it stood before that report, then set true once report returns, so
     * the first report carries false and later ones carry true.
     */
    public boolean uploaded = false;

    public Store store = new Store();
    public FlagStore flags = new FlagStore();
    public TimeStore timer = new TimeStore();

    public static final String EMPTY = StringDecoder.decrypt("");

    public ActivityTracker2() {
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        for(int i = 0; i < 10; i++);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long time = System.currentTimeMillis();
        // Pause times are what isDue later measures against, so a start with no pause long enough
        // before it sends nothing.
        timer.record(time);

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        for(int i = 0; i < 10; i++);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        try {
            // The timestamp and flag steps run before the JSON is built, so they take effect even
            // if a later put fails and the report is skipped.
            if (isDue()) {
                saveTimestamp();

                if (flags.isSet()) {
                    flags.set(false);
                }

                JSONObject obj = new JSONObject();
                // A JSONException here jumps to the outer catch, skipping the report and leaving
                // uploaded unchanged.
                obj.put(StringDecoder.decrypt(""), uploaded);
                // Has its own try so that failing to add the class name still lets the report go
                // out without that field.
                try {
                    obj.put(StringDecoder.decrypt(""), activity.getClass().getName());
                } catch (Exception ignored) {
                }

                EventReporter.getInstance().report(StringDecoder.decrypt(""), obj);
                uploaded = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    // True once more time than the stored interval has passed since the last recorded pause
    public final boolean isDue() {
        // Math.abs also counts a last time in the future as elapsed. Example: interval 30000, last
        // 100000, now 140000 gives 40000 > 30000, so due; a gap of exactly 30000 is not due.
        long now = Math.max(System.currentTimeMillis(), 946656000000L);
        boolean due = Math.abs(now - timer.getLast()) > timer.getInterval();
        String msg = StringDecoder.decrypt("") + due;
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        return due;
    }

    public final void saveTimestamp() {
        // Writes only while the stored value is null or empty, so the first due start keeps its
        // time and later starts never overwrite it.
        if (TextUtils.isEmpty(store.get())) {
            store.put(DateUtils2.formatTime(System.currentTimeMillis(), StringDecoder.decrypt("")));
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }
}
