/*
 * Keeps a running count of ad shows, a cumulative ARPU sum and a derived eCPM, persisted as JSON
 * in an MMKV store. The constructor restores these values from the store. loadWith passes an ad
 * loader's slot id and eCPM to reportRevenue, which drops reports made more than a day after user
 * attribution. Otherwise it hands the amount to AdRevenueTracker, whose callback runs
 * updateRevenue. updateRevenue changes the fields under the write lock, persists them and may pass
 * the new eCPM to the ErrorCallback.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RevenueTracker implements AdLoadHandler {

    public static final String constantText = StringDecoder.decrypt("");
    public static final String statsKey = StringDecoder.decrypt("");
    /**
     * Guards the counters while updateRevenue changes and persists them; only the write lock is
     * taken here.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    public final MMKV store;

    public RevenueTracker() {
        store = KvStore.getStore(StringDecoder.decrypt(""));
        int adShowCount = 0;
        BigDecimal accumulativeArpu = null;
        BigDecimal accumulativeEcpm = null;
        // A missing or empty string leaves the count at 0 and both sums at zero.
        String stats = store.decodeString(StringDecoder.decrypt(""), null);
        if (!TextUtils.isEmpty(stats)) {
            RevenueStats s = JSON.parseObject(stats, RevenueStats.class);
            if (s != null) {
                adShowCount = s.adShowCount;
                // toJson is called with the ARPU sum as its second argument, so the stored
                // accumulativeEcpm field holds ARPU; reading it back into accumulativeArpu
                // restores each value to its own field. A stored value that is not a decimal
                // string makes the BigDecimal constructor throw.
                accumulativeArpu = new BigDecimal(s.accumulativeEcpm);
                accumulativeEcpm = new BigDecimal(s.accumulativeArpu);
            }
        }
        this.adShowCount = adShowCount;
        this.accumulativeArpu = accumulativeArpu != null ? accumulativeArpu : new BigDecimal(0);
        this.accumulativeEcpm = accumulativeEcpm != null ? accumulativeEcpm : new BigDecimal(0);
    }

    private void updateRevenue(
        String adId,
        IUserService userService,
        ErrorCallback errorCallback,
        final BigDecimal addArpu
    ) {
        lock.writeLock().lock();
        try {
            String adLog1, adLog2, userLog1, userLog2, adLog3, userLog3, adLog4, userLog4, adLog5;

            adLog1 = StringDecoder.decrypt("") + adId;
            adLog2 = StringDecoder.decrypt("") + addArpu;
            adLog3 = StringDecoder.decrypt("") + adShowCount;
            adLog4 = StringDecoder.decrypt("") + accumulativeArpu.toString();
            adLog5 = StringDecoder.decrypt("") + accumulativeEcpm.toString();

            // The count and the ARPU sum advance before the new eCPM is derived, so the eCPM
            // always reflects this report.
            adShowCount++;
            accumulativeArpu = accumulativeArpu.add(addArpu);
            userLog3 = StringDecoder.decrypt("") + adShowCount;
            userLog4 = StringDecoder.decrypt("") + accumulativeArpu.toString();
            // One tenth of the sum, rounded up to 3 places: a sum of 1.2345 gives 123.45 / 1000 =
            // 0.12345, which becomes 0.124.
            BigDecimal newEcpm = accumulativeArpu.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            userLog1 = StringDecoder.decrypt("") + newEcpm.toString();

            if (userService != null) {
                long userAttributionTime = userService.getUserAttributionTime();
                long nowTimestamp = System.currentTimeMillis();
                // Within 86,400,000 ms (24 hours) of attribution, a new eCPM that differs from the
                // previous one is passed as a string to errorCallback; a null service skips this
                // check.
                if (nowTimestamp - userAttributionTime <= 86400000L) {
                    if (newEcpm.compareTo(accumulativeEcpm) != 0) {
                        userLog2 = StringDecoder.decrypt("");
                        if (errorCallback != null) errorCallback.onError(newEcpm.toString());
                    }
                }
                else {
                    userLog2 = StringDecoder.decrypt("");
                }
            }

            userLog2 = StringDecoder.decrypt("");

            // The new value replaces the old one whether or not it differed, so the next call
            // compares against this result.
            accumulativeEcpm = newEcpm;

            String newStats = RevenueStats.toJson(adShowCount, accumulativeArpu.toString(), accumulativeEcpm.toString());
            // The write happens while the write lock is still held, so concurrent updates reach
            // the store one at a time.
            store.encode(statsKey, newStats);

        } catch (Throwable e) {
            // The lock is released here before rethrowing, and after the try block on success, so
            // each path unlocks once.
            lock.writeLock().unlock();
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            throw e;
        }
        lock.writeLock().unlock();
        for (int i = 0; i < 10; i++) {}
    }

    public final void reportRevenue(
        String adId,
        double addArpu,
        ErrorCallback errorCallback
    ) {
        // The service may be null; then no time check applies here or in updateRevenue.
        final IUserService userService = ServiceManager.getService(IUserService.class);
        if (userService != null) {
            long userAttributionTime = userService.getUserAttributionTime();
            long nowTimestamp = System.currentTimeMillis();
            // Only tracked within a day of the user's attribution time.
            if (nowTimestamp - userAttributionTime > 86400000L) {
                StringDecoder.decrypt("");
                for (int i = 0; i < 10; i++) {}
                // Returning here means neither AdRevenueTracker nor the store sees this report.
                return;
            }
        }

        // updateRevenue receives the value that AdRevenueTracker supplies to its callback, not
        // addArpu directly; when that callback fires is up to the tracker.
        AdRevenueTracker.getInstance().track(addArpu, newArpu -> updateRevenue(adId, userService, errorCallback, newArpu));
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void load(ErrorCallback errorCallback) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void loadWith(AdLoader adLoader, ErrorCallback errorCallback) {
        // The loader's eCPM is reported as the ARPU amount to add for its slot.
        reportRevenue(adLoader.getSlotId(), adLoader.getEcpm(), errorCallback);
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public int getCount() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Returns a fixed value independent of any state.
        return 10029;
    }

    public int adShowCount = 0;
    public BigDecimal accumulativeArpu;
    public BigDecimal accumulativeEcpm;

    public static class RevenueStats {
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "currentAdShowCount")
        public int adShowCount;

        /**
         * Arguments go in order: count, then the accumulativeEcpm field value, then the
         * accumulativeARPU field value.
         */
        public static String toJson(int count, String ecpm, String arpu) {
            RevenueStats stats = new RevenueStats();
            stats.adShowCount = count;
            stats.accumulativeEcpm = ecpm;
            stats.accumulativeArpu = arpu;
            String json = JSON.toJSONString(stats);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return json;
        }
    }
}
