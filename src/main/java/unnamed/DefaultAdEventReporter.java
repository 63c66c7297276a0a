package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** Keeps ad-stats events until flush, then hands them to the analytics SDK. */
public class DefaultAdEventReporter implements AdEventReporter {
    public final Context context;
    public final List<Object[]> pending = new ArrayList<>();

    public DefaultAdEventReporter(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public synchronized void flush() {
        for (Object[] event : pending) {
            AnalyticsHub.getInstance().track(context, (String) event[0], (JSONObject) event[1]);
        }
        pending.clear();
    }

    @Override
    public synchronized void trackEvent(String eventPath, JSONObject properties) {
        pending.add(new Object[]{eventPath, properties});
    }
}
