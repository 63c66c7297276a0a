package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** The crash reports made so far (saved) and those still to send (queued), by name, in the app's preferences. */
public class ReportStorage {
    private static SharedPreferences prefs() {
        return AppBootstrap.getAppContext().getSharedPreferences("crash_reports", Context.MODE_PRIVATE);
    }

    private static void add(String key, String report) {
        Set<String> reports = new HashSet<>(prefs().getStringSet(key, new HashSet<>()));
        reports.add(String.valueOf(report));
        prefs().edit().putStringSet(key, reports).apply();
    }

    public static void saveReport(String report) {
        add("saved", report);
    }

    public static void queueReport(String report) {
        add("queued", report);
    }

    public static Set<String> getQueued() {
        return prefs().getStringSet("queued", new HashSet<>());
    }
}
