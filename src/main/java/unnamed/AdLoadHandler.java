/*
 * Contract for starting an ad load, either in general or through a given AdLoader, with failures
 * reported as a message through ErrorCallback.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public interface AdLoadHandler {
    /**
     * 加载广告
     */
    void load(ErrorCallback callback);

    /**
     * 通过指定的loader去加载广告
     */
    void loadWith(AdLoader adLoader, ErrorCallback callback);

    int getCount();

    /**
     * 错误回调
     */
    interface ErrorCallback {
        /**
         * 错误回调
         */
        void onError(String message);
    }
}
