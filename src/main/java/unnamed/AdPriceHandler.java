/*
 * Implements AdLoadHandler by forwarding a loader's revenue figure to the error callback. loadWith
 * reads the loader's source type and, for types 6 and 4 only, asks the AdRevenueTracker singleton
 * to report revenue for the loader's source. It passes a lambda that receives a BigDecimal and
 * hands that value's string form to errorCallback.onError. load never calls its callback, and
 * getCount returns the fixed value 7.
 */
package unnamed;

import android.os.Build;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class AdPriceHandler implements AdLoadHandler{
    public static final String emptyText = StringDecoder.decrypt("");

    @Override
    public void load(AdLoadHandler.ErrorCallback errorCallback) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void loadWith(AdLoader adLoader, AdLoadHandler.ErrorCallback errorCallback) {
        // A null loader returns at once, so the callback is not called.
        if (adLoader == null) {
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return;
        }

        int platform = adLoader.getSourceType();

        // 类型为6或4时查询价格并回调
        if (platform == 6 || platform == 4) {
            // onError fires only if the tracker invokes this lambda, and it receives the value's
            // text, for example "0.35" for a BigDecimal of 0.35. Any other source type, such as 5,
            // reports nothing.
            AdRevenueTracker.getInstance().reportRevenue(
                    adLoader.getSource(),
                    (BigDecimal allAdBean) -> {
                        String log = StringDecoder.decrypt("");
                        log += adLoader.getSourceName();
                        String log2 = StringDecoder.decrypt("");
                        log2 += allAdBean.toString();
                        errorCallback.onError(allAdBean.toString());
                        if (0x4000000 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
            );
        }

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

    }


    @Override
    public int getCount() {
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 7;
    }
}
