package unnamed;

/** A rate limiter of ad requests (SlidingWindowLimiter's interface): acquire, record and release a slot. */
public interface 滑动窗口限流器 {
    int tryAcquire(String adType, String adName, String slotId, boolean preferHighEcpm, boolean localAd);

    void record(String adType, String slotId, String adName);

    void release(String adType, String slotId, String adName, int code, String msg);
}
