/*
 * Schedules wake-up broadcasts through AlarmManager and hands each one to the listener registered
 * for its id. The constructor registers an inner receiver for the given action. scheduleAlarm
 * builds a broadcast PendingIntent that carries the id, arms the system alarm and records an
 * AlarmInfo in the id-keyed map. When the broadcast arrives, the receiver looks up that entry,
 * drops it if it is one-shot or re-arms it if it repeats, and then calls the listener. cancelAlarm
 * cancels the stored PendingIntent and removes the entry, so the map and the action string are the
 * state that scheduling, cancelling and delivery share.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 统一管理应用内闹钟（定时任务）的类。
 * 1. 通过AlarmManager设置定时任务。
 * 2. 支持通过ID取消定时任务。
 * 3. 支持回调通知，便于业务逻辑解耦。
 * 4. 根据不同API级别选择设置闹钟的方式。
 */
public class AlarmScheduler {
    // 闹钟触发回调接口，业务层实现此接口处理定时任务
    public interface OnAlarmListener {
        void onAlarm(int id); // 定时任务触发时回调，参数为任务ID
    }

    public Context context; // 上下文对象
    public AlarmManager alarmManager; // 系统闹钟管理器
    public AlarmReceiver receiver; // 内部广播接收器
    /**
     * Key under which scheduleAlarm stores the id; the key read back in onReceive must be equal to
     * it, or every lookup falls back to id -1.
     */
    public static final String ALARM_ID_EXTRA = StringDecryptor.decrypt(""); // Intent附加ID的key
    public String action; // 广播Action标识
    /**
     * Keyed by the caller's id, so scheduling the same id again overwrites its entry; SparseArray
     * has no locking of its own, and onReceive reads and removes entries on the main thread, where
     * a receiver registered without a Handler is delivered.
     */
    public SparseArray<AlarmInfo> alarms = new SparseArray<AlarmInfo>(); // 存储所有定时任务信息，key为ID

    // 构造函数，外部传入上下文和广播action
    public AlarmScheduler(Context context, String action) {
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(StringDecryptor.decrypt("")); // 获取系统闹钟服务
        this.receiver = new AlarmReceiver(); // 创建广播接收器
        this.action = action;
        // Called last so that the receiver and action are set before the filter is built; the
        // receiver is live from construction on, with no separate start call.
        registerReceiver(); // 注册广播接收器
    }

    // 注册广播接收器，监听指定action
    public final void registerReceiver() {
        IntentFilter filter = new IntentFilter(); // 创建Intent过滤器
        filter.addAction(action); // 添加监听的action
        // The filter is built from action once, while onReceive compares against the field each
        // time, so changing action after construction makes the receiver ignore broadcasts it is
        // still registered for.
        context.registerReceiver(receiver, filter); // 注册广播接收器
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    // 设置定时任务
    public void scheduleAlarm(int id, long delayMillis, long intervalMillis, boolean repeating, OnAlarmListener listener) {
        // Checked before the try so that the exception reaches the caller instead of being printed
        // and swallowed by the catch below.
        if (listener == null) {
            // 防止空指针异常，强制要求回调
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
        // An exception anywhere in this block is printed and swallowed, so a failure before
        // alarms.put leaves no entry and the caller gets no signal.
        try {
            Intent intent = new Intent(action); // 创建Intent，携带action
            intent.putExtra(ALARM_ID_EXTRA, id); // 附加ID信息，便于识别任务
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The request code is the id and the Intent carries the same action, so a second call
            // with the same id matches the existing PendingIntent; FLAG_UPDATE_CURRENT refreshes
            // its extras, and AlarmManager replaces the earlier alarm set for it.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT); // 创建PendingIntent
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Wall-clock time for RTC_WAKEUP, e.g. delayMillis 5000 at now 1,000,000 is due at
            // 1,005,000. On API 23+ the alarm fires once even when repeating. On 19–22 setWindow
            // also fires once, anywhere up to intervalMillis after the due time, and that window
            // applies to one-shot alarms too. In both cases onReceive does the re-arming; only
            // below 19 does setRepeating repeat on its own.
            long triggerTime = System.currentTimeMillis() + delayMillis; // 计算触发时间（当前时间+延迟）
            int requestCode = repeating ? 0 : 1;
            // 兼容不同Android版本设置闹钟
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // Android 6.0+，使用精确且允许休眠的闹钟
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                // Android 4.4+，使用setWindow，窗口长度为间隔时间
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerTime, intervalMillis, pendingIntent);
            } else {
                // 低版本直接重复设置闹钟
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, intervalMillis, pendingIntent);
            }
            // 保存任务信息，便于后续管理和回调
            alarms.put(id, new AlarmInfo(pendingIntent, listener, repeating, requestCode, intervalMillis));
        } catch (Exception e) {
            e.printStackTrace(); // 捕获异常，防止崩溃，便于调试
        }
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    // 取消指定ID的定时任务
    public void cancelAlarm(int id) {
        AlarmInfo info = alarms.get(id); // 获取任务信息
        // Unknown ids are ignored, and this includes a one-shot id whose broadcast was already
        // handled, since onReceive removed it.
        if (info != null) {
            alarmManager.cancel(info.pendingIntent); // 取消系统闹钟
            alarms.remove(id); // 从集合中移除
        }
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    // 内部广播接收器，处理闹钟触发事件
    public class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs before the action check, so it sees every broadcast delivered to this receiver.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String receivedAction = intent.getAction(); // 获取广播action
            if (AlarmScheduler.getAction(AlarmScheduler.this).equals(receivedAction)) { // 判断是否为自己注册的action
                // -1 is the fallback when the extra is absent, and it only finds an entry if a
                // caller scheduled id -1.
                int id = intent.getIntExtra(StringDecryptor.decrypt(""), -1); // 获取任务ID
                AlarmInfo info = (AlarmInfo) AlarmScheduler.getAlarms(AlarmScheduler.this).get(id); // 获取任务信息
                if (info != null) {
                    // The entry is removed before the listener runs, so a listener that schedules
                    // the same id again keeps its new entry.
                    if (!info.repeating) {
                        // 一次性任务，移除集合，防止重复回调
                        AlarmScheduler.getAlarms(AlarmScheduler.this).remove(id);
                    } else {
                        // 重复任务，Android 4.4+ 重新设置闹钟（更低版本由 setRepeating 自行重复）
                        try {
                            // Re-armed before the listener runs, so cancelAlarm(id) from inside
                            // the listener cancels the next occurrence. The next due time counts
                            // from delivery, not from the previous due time: due at 10,000 with
                            // interval 60,000 but delivered at 10,500 gives 70,500. Failures here
                            // are swallowed and the listener is still called.
                            int sdkVersion = Build.VERSION.SDK_INT;
                            if (sdkVersion >= 23) {
                                AlarmScheduler.getAlarmManager(AlarmScheduler.this).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + info.intervalMillis, info.pendingIntent);
                            } else if (sdkVersion >= 19) {
                                AlarmScheduler.getAlarmManager(AlarmScheduler.this).setWindow(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + info.intervalMillis, info.intervalMillis, info.pendingIntent);
                            }
                        } catch (Throwable t) {
                        }
                    }
                    // Never null here, because scheduleAlarm rejects a null listener before
                    // storing anything.
                    info.listener.onAlarm(id); // 回调业务层，处理定时任务
                }
            }
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        }
    }

    // 定时任务信息类，保存每个任务的详细参数
    public class AlarmInfo {
        /**
         * Kept so that cancelAlarm and the re-arm in onReceive use the same PendingIntent that was
         * armed.
         */
        public PendingIntent pendingIntent; // 系统定时任务标识
        public OnAlarmListener listener; // 业务回调接口
        public boolean repeating; // 是否为重复任务
        public int requestCode; // 设置时为重复任务则为0，否则为1，当前未使用
        /**
         * Used as the 19–22 delivery window, as the repeat period below 19, and as the re-arm
         * delay in onReceive.
         */
        public long intervalMillis; // 重复间隔时间（毫秒）
        public AlarmInfo(PendingIntent intent, OnAlarmListener
                listener, boolean repeating, int requestCode, long intervalMillis) {
            this.pendingIntent = intent;
            this.listener = listener;
            this.repeating = repeating;
            this.requestCode = requestCode;
            this.intervalMillis = intervalMillis;
        }
    }

    /**
     * Returns the live map as a raw type, which is why onReceive casts its entries; changes made
     * through it change the scheduler's own state.
     */
    public static SparseArray getAlarms(AlarmScheduler scheduler) {
        SparseArray<AlarmInfo> a = scheduler.alarms;
        for (int i = 0; i < 10; i++) {
        }
        return a;
    }

    public static AlarmManager getAlarmManager(AlarmScheduler scheduler) {
        AlarmManager m = scheduler.alarmManager;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return m;
    }

    public static String getAction(AlarmScheduler scheduler) {
        String v = scheduler.action;
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return v;
    }
}
