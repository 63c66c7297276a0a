/*
 * Schedules a repeating log upload: first after 5 minutes, then every 25. A java.util.Timer is
 * used when both the app's target SDK and the device are API 31 (S) or higher, and otherwise an
 * AlarmScheduler under alarm id 4. Each uploadLog run starts AdSourceChain, stores an empty
 * JSONObject through EventReporter3 and reports a timestamped message through sendLog, which
 * reports only when AppBootstrap has a current user that is enabled. Calling start again cancels
 * the previous timer or alarm first.
 */
package unnamed;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class UpdateScheduler {

    public static Timer timer;

    public static AlarmScheduler scheduler;

    public static final String EVENT_KEY = StringHelper.decrypt("");

    public static void start() {
        sendLog(formatNow()
                + StringHelper.decrypt(""));
        // Both conditions are required: an app targeting 30 on an API 33 device takes the alarm
        // path.
        if (AppBootstrap.getAppContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Cancelling the old timer ends its thread and pending task, so repeated start calls
            // do not stack uploads.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            // Delay 5*60*1000 = 300000 ms, period 25*60*1000 = 1500000 ms, with fixed-delay timing
            // from Timer.schedule.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    uploadLog();
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            }, 5 * 60 * 1000, 25 * 60 * 1000);
        } else {
            // An existing scheduler has alarm 4 cancelled before it is registered again; the first
            // call only obtains the scheduler from ComponentRegistry.
            if (scheduler != null) {
                scheduler.cancelAlarm(4);
            } else {
                scheduler = ComponentRegistry.getInstance(AppBootstrap.getAppContext()).getOrCreate(StringHelper.decrypt(""));
            }
            scheduler.scheduleAlarm(4, 5 * 60 * 1000, 25 * 60 * 1000,
                    true, new AlarmScheduler.OnAlarmListener() {
                        @Override
                        public void onAlarm(int alarmId) {
                            uploadLog();
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                        }
                    });
        }
        if (0x04000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void uploadLog() {
        // Without an app context the upload steps are skipped, but the timestamped message is
        // still sent.
        if (AppBootstrap.getAppContext() != null) {
            AdSourceChain.getInstance().startAll();
            JSONObject json = new JSONObject();
            EventReporter3.storeJson(StringHelper.decrypt(""), json);
        }
        sendLog(formatNow() + StringHelper.decrypt(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void sendLog(String msg) {
        if (AppBootstrap.isUserEnabled()) {
            StringHelper.decrypt("");
        }
        // The null check must come before isEnabled to avoid a NullPointerException when no user
        // is set.
        if (AppBootstrap.getCurrentUser() != null && AppBootstrap.getCurrentUser().isEnabled()) {
            AdSwitch.getInstance(EVENT_KEY).report(msg);
        }
        if (0x04000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static String formatNow() {
        Date oDate = new Date();
        // A new formatter per call, since SimpleDateFormat is not thread-safe and this runs on
        // timer and alarm callbacks; it uses the default locale and time zone.
        SimpleDateFormat simpleFormat = new SimpleDateFormat(StringHelper.decrypt(""));
        String now = simpleFormat.format(oDate);
        if (0x04000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return now;
    }

}
