// Stand-in for the maker's net-stat SDK: traffic from the app's own traffic log (NetStatsRepository over TrafficStats).
package com.xm.netstat;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

import java.util.List;

import unnamed.AppTrafficInfo;
import unnamed.NetStatsRepository;

public class NetStatsManager {
    private static final NetStatsRepository repository = new NetStatsRepository();
    private static long lastRx;
    private static long lastTx;
    private static long lastTime;

    public static boolean hasUsagePermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }

    public static void requestUsagePermission() {
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    public static long getMobileTraffic(Context context, long start, long end) {
        return repository.countEventsBetween(context, start, end);
    }

    public static List<AppTrafficInfo> getAppTrafficList(Context context, long start, long end) {
        return repository.queryEvents(context, start, end);
    }

    /** Bytes per second since the previous sample (0 on the first). */
    public static synchronized NetSpeed getNetSpeed() {
        long rx = TrafficStats.getTotalRxBytes();
        long tx = TrafficStats.getTotalTxBytes();
        long now = SystemClock.elapsedRealtime();
        NetSpeed speed = new NetSpeed(0, 0);
        if (lastTime != 0 && now > lastTime) {
            speed = new NetSpeed((tx - lastTx) * 1000 / (now - lastTime), (rx - lastRx) * 1000 / (now - lastTime));
        }
        lastRx = rx;
        lastTx = tx;
        lastTime = now;
        return speed;
    }
}
