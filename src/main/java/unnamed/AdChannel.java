/*
 * Callbacks for an ad channel: status codes, per-loader display checks and load results.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public interface AdChannel {
    String getChannelName();

    void onStatusCode(int code);

    boolean canDisplay(AdLoader adLoader);

    void onLoadResult(AdLoader adLoader, boolean canDisplay);
}
