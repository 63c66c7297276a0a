/*
 * Limits how many matching ad requests may run within a rolling time window. record marks a
 * type-and-slot key as in flight, and release removes it and stamps a completion time. tryAcquire
 * first drops stamps older than the window. It returns 6 when in-flight keys plus in-window stamps
 * reach the cap, and 0 otherwise. Only calls whose adName equals one decoded constant take part.
 * configure must set a positive window and cap before any limiting happens.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class SlidingWindowLimiter implements 滑动窗口限流器 {
    public int windowSeconds = 0;
    public int maxRequests = 0;
    /**
     * Keys of requests recorded but not yet released. Because this is a set, recording the same
     * type and slot twice still counts once.
     */
    public Set keys = new HashSet<>();
    /**
     * Completion times from elapsedRealtime, appended in order, so the oldest is always at the
     * head.
     */
    public LinkedList<Long> timestamps = new LinkedList<>();
    /**
     * Stays false until configure receives a positive window and a positive cap. While it is
     * false, record, release and tryAcquire return at once.
     */
    public boolean enabled = false;

    public SlidingWindowLimiter() {
    }

    public void configure(int rateWindowSeconds, int maxRequests) {
        this.windowSeconds = rateWindowSeconds;
        this.maxRequests = maxRequests;
        // Zero or a negative value in either argument turns limiting off, e.g. configure(60, 0)
        // disables it.
        this.enabled = rateWindowSeconds > 0 && maxRequests > 0;
        
        // 输出限流配置日志
        Logger.getInstance().log(StringDecoder.decrypt(""), 
            StringDecoder.decrypt("") + rateWindowSeconds + StringDecoder.decrypt("") + maxRequests + StringDecoder.decrypt("") + (enabled ? StringDecoder.decrypt("") : StringDecoder.decrypt("")) + StringDecoder.decrypt(""));
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public final void evictExpired() {
        while (true) {
            // Stamps are in time order, so the scan stops at the first one still inside the
            // window. For example, with a 60 s window, a stamp 61000 ms old is polled and one
            // 59000 ms old ends the loop.
            Long head = timestamps.peekFirst();
            if (head == null || SystemClock.elapsedRealtime() - head < windowSeconds * 1000) {
                break;
            }
            timestamps.poll();
        }
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void record(String adType, String slotId, String adName) {
        if (!enabled) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        // Ad names other than this decoded constant are ignored and never counted.
        String expected = StringDecoder.decrypt("");
        if (!expected.equals(adName)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // From here the request counts against the cap until release removes its key.
        keys.add(makeKey(adType, slotId));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public final String makeKey(String adType, String slotId) {
        // Type and slot are joined with a decoded separator, so the same slot under two ad types
        // is tracked separately.
        String key = adType + StringDecoder.decrypt("") + slotId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return key;
    }

    @Override
    public void release(String adType, String slotId, String adName, int code, String msg) {
        if (!enabled) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        String expected = StringDecoder.decrypt("");
        if (!expected.equals(adName)) {
            for (int i = 0; i < 10; i++) {}
            return;
        }
        // A stamp is added only when a matching record existed. A release without a record, or a
        // second release for the same key, leaves the window unchanged.
        if (keys.remove(makeKey(adType, slotId))) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public int tryAcquire(String adType, String adName, String slotId, boolean preferHighEcpm, boolean localAd) {
        if (!enabled) {
            for (int i = 0; i < 10; i++) {}
            return 0;
        }
        String expected = StringDecoder.decrypt("");
        if (!expected.equals(adName)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return 0;
        }
        // When preferHighEcpm is set the limit is skipped and the call is always allowed.
        if (preferHighEcpm) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0;
        }
        // Expired stamps must go before counting, or old completions would keep blocking new
        // requests.
        evictExpired();
        final int inFlight = keys.size();
        final int inWindow = timestamps.size();
        
        // 创建基础日志信息
        StringBuffer logMessage = new StringBuffer(StringDecoder.decrypt(""));
        logMessage.append(adType)
            .append(StringDecoder.decrypt(""))
            .append(inWindow)
            .append(StringDecoder.decrypt(""))
            .append(StringDecoder.decrypt(""))
            .append(inFlight)
            .append(StringDecoder.decrypt(""));
        
        // For example, with a cap of 3, one key in flight and 2 stamps in the window give 3 >= 3,
        // so 6 is returned; with 1 stamp the request is allowed.
        if (inFlight + inWindow >= maxRequests) {
            logMessage.append(StringDecoder.decrypt(""));
            Logger.getInstance().log(StringDecoder.decrypt(""), logMessage.toString());
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return 6;
        }
        
        // Allowing does not record anything by itself; the caller must call record for the request
        // to count.
        Logger.getInstance().log(StringDecoder.decrypt(""), logMessage.toString());
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return 0;
    }
}
