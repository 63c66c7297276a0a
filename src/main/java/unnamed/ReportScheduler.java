/*
 * Batches stats syncing for a StatsHandler. A change notification schedules this object on a
 * handler to run 15 seconds later, and further notifications are merged into that pending run
 * until it fires. When it runs, it clears the pending flag and starts a sync. Tracked events are
 * sent immediately, record a checkpoint and then schedule a run, while flush syncs at once.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class ReportScheduler implements AdEventReporter, Runnable, IntChangeListener {
    public static final long DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15);
    public final StatsHandler reporter;
    /**
     * Volatile, so the clear done in run on the handler's thread is seen by threads that call
     * onChanged.
     */
    public volatile boolean scheduled;
    public Handler handler;

    public ReportScheduler(BidConfig bidConfig) {
        reporter = new StatsHandler(bidConfig, this);
        handler = StatJsonUtils.createDefaultHandler(StringDecoder.decode(""));
        // The handler is assigned before onChanged posts to it; the sync request and first
        // checkpoint go out before the first delayed run is scheduled.
        reporter.requestSync();
        reporter.sendCheckpoint(1);
        onChanged(1);
    }

    /**
     * Syncs immediately and leaves any pending delayed run in place, so that run still fires
     * later.
     */
    @Override public void flush() {
        reporter.startSync();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override public void run() {
        // Cleared before syncing, so a change that arrives during the sync schedules another run.
        scheduled = false;
        reporter.startSync();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void report(JSONObject msg) {
        reporter.sendStatsJson(msg);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onChanged(int status) {
        StatJsonUtils.logMessage(StringDecoder.decode("") + status);
        // While a run is pending, new changes ride on it instead of posting more callbacks.
        if (scheduled) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        scheduled = true;
        StatJsonUtils.logMessage(StringDecoder.decode("") + status);
        handler.postDelayed(this, DELAY_MILLIS);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Report event
     */
    @Override
    public void trackEvent(String eventName, JSONObject params) {
        // Each event also records checkpoint 20 and makes sure a sync follows within 15 seconds.
        reporter.sendStat(eventName, params);
        reporter.sendCheckpoint(20);
        onChanged(3);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
