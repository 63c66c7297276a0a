/*
 * Takes part in a bidding round for one ad source. loadAd prepares and reports a bid, and
 * setBidResult stores the returned bid and price. onWin or onLose then records the outcome, sets
 * priority and status, works out a price in hundredths and calls the matching abstract report
 * hook. Subclasses supply reportBid, reportWin and reportLose, and both outcome paths return early
 * once the loader is no longer active.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BaseBidAdLoader extends AdLoader {

    public String sourceName;
    public String sourceId;
    /**
     * Own bid in hundredths of the ecpm unit, set by calcRandomPrice when this loader wins.
     */
    public int bidPrice;
    public Double price;
    public AdLoader lowerLoader;
    public AdLoader upperLoader;
    @Deprecated
    public boolean winner;
    public String trackingId;

    /**
     * Loser-side price in hundredths, taken from the losing loader's ecpm plus the configured max
     * price.
     */
    public int ecpmPrice;

    public BaseBidAdLoader(Context context, AdSource config, PositionConfigBean.PositionConfigItem placement,
                           AdEventListener nativeListener, AdContainer adContainer, String slotName) {
        super(context, config, placement, nativeListener, adContainer, slotName);
    }

    public void loadAd() {
        String bidMessage = StringHelper.decrypt("")
                + getSourceInfo().getSourceType() + StringHelper.decrypt("") + adLoadingMap + StringHelper.decrypt("");
        prepareBid();
        reportBid();
    }

    public abstract void reportBid();

    @Override
    public boolean isSupportBidding() {
        return true;
    }

    @Override
    public boolean isAutoLoad() {
        return true;
    }

    @Override
    public void onLose(AdLoader loser) {
        super.onLose(loser);
        // An inactive loader is left untouched: its fields, priority and status stay as they are
        // and nothing is reported.
        if (!isActive()) {
            return;
        }
        winner = false;
        setPriority(8);
        setSourceStatus(4);
        lowerLoader = loser;
        // Converted here so that reportLose and the status event below both see the current loser
        // price.
        ecpmPrice = toCents(lowerLoader.getEcpm());
        String priceMessage = StringHelper.decrypt("") + lowerLoader.getEcpm() + StringHelper.decrypt("") + ecpmPrice + StringHelper.decrypt("");

        String sourceMessage = StringHelper.decrypt("") + getSourceInfo().getSourceType() + StringHelper.decrypt("") + ecpmPrice + StringHelper.decrypt("");
        reportLose();

        String resultMessage = StringHelper.decrypt("") + getSourceInfo().getSourceType() + StringHelper.decrypt("") + adLoadingMap + StringHelper.decrypt("") + ecpmPrice;
        if (!AdConfigManager.getInstance().isDebugMode()) {
            recordEvent(StringHelper.decrypt(""));
        }

        // The status event is sent only when setBidResult stored a non-empty trackingId.
        if (!TextUtils.isEmpty(trackingId)) {
            EventReporter3.reportStatusEvent(getStatisticsAdBean(), false, ecpmPrice);
        }
    }

    /**
     * Adds the configured max price, scales by 100 and truncates toward zero. With a max price of
     * 0.5, an input of 1.234 gives 173.4 and so 173.
     */
    public int toCents(double fenloatPrice) {
        BigDecimal ecpmDecimal = BigDecimal.valueOf(fenloatPrice);
        return ecpmDecimal.add(AdConfigManager.getInstance().getMaxPrice()).multiply(BigDecimal.valueOf(100))
                .setScale(0, RoundingMode.DOWN).intValue();
    }

    public abstract void reportLose();

    @Override
    public void onWin(AdLoader second) {
        super.onWin(second);
        if (!isActive()) {
            return;
        }
        winner = true;
        setPriority(4);
        setSourceStatus(8);
        upperLoader = second;
        // Computed after upperLoader is assigned, because calcRandomPrice caps the bid using that
        // loader's ecpm.
        bidPrice = calcRandomPrice();
        String sourceMessage =
                StringHelper.decrypt("") + getSourceInfo().getSourceType() + StringHelper.decrypt("") + bidPrice + StringHelper.decrypt("");
        reportWin();
        String resultMessage = StringHelper.decrypt("") + getSourceInfo().getSourceType() + StringHelper.decrypt("") + adLoadingMap + StringHelper.decrypt("") + bidPrice;
        // This path is gated on sourceName, while the losing path is gated on trackingId.
        if (!TextUtils.isEmpty(sourceName)) {
            EventReporter3.reportStatusEvent(getStatisticsAdBean(), true, bidPrice);
        }
    }

    /**
     * 上报获胜
     */
    public abstract void reportWin();

    /**
     * The fields are assigned before updatePrice and the two hooks run, so those calls can read
     * the new values. The bid end time uses uptime, which does not jump when the wall clock
     * changes.
     */
    public void setBidResult(String sourceId, Double price, String sourceName, String trackingId) {
        this.sourceId = sourceId;
        this.price = price;
        this.sourceName = sourceName;
        this.trackingId = trackingId;
        updatePrice(this.price);
        onPriceUpdated();
        getStatisticsAdBean().setBidEndTime(SystemClock.uptimeMillis());
        String resultMessage = StringHelper.decrypt("") + getSourceInfo().getSourceType() + StringHelper.decrypt("") + adLoadingMap + StringHelper.decrypt("") + price;
        onBidResultSet();
    }

    /**
     * 计算自己的竞价价格
     */
    public int calcRandomPrice() {
        BigDecimal ecpmDecimal = AdConfigManager.getInstance().getMinPrice();

        //每次价格尾数减[1,5]分
        double decrement = Math.floor(Math.random() * 5 + 1);

        double max = upperLoader != null ? upperLoader.getEcpm() : getEcpm();
        //自己的出价，范围是，[0,min(自己的出价，上级出价加浮动)]
        BigDecimal effectEcpm = BigDecimal.valueOf(
                Math.min(getEcpm() - 0.01 * decrement, max + ecpmDecimal.doubleValue()));
        // Example: own ecpm 2.0, upper ecpm 1.5, min price 0.1 and decrement 3 give min(1.97, 1.6)
        // = 1.6, so 160. A negative result becomes 0.
        return Math.max(0, effectEcpm.multiply(BigDecimal.valueOf(100)).intValue());
    }
}
