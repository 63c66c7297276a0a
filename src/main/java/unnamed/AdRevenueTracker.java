package unnamed;

import java.math.BigDecimal;

/** Turns an ad's eCPM into the revenue of one show (eCPM / 1000) and hands it to the caller. */
public class AdRevenueTracker {
    public interface RevenueCallback {
        void onRevenue(BigDecimal revenue);
    }

    private static final AdRevenueTracker INSTANCE = new AdRevenueTracker();

    public static AdRevenueTracker getInstance() {
        return INSTANCE;
    }

    public void track(double ecpm, RevenueCallback callback) {
        callback.onRevenue(BigDecimal.valueOf(ecpm).divide(BigDecimal.valueOf(1000)));
    }

    /** The network's own price report: the stand-in networks report none, so nothing is called back. */
    public void reportRevenue(AdSource source, RevenueCallback callback) {
    }
}
