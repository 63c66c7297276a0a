package unnamed;

import com.xiang.yun.major.adcore.ad.adsources.hudong_ad.data.HdAdData;

/**
 * 互动广告的回调
 */
public interface HdAdListener {
    /**
     * 广告请求数据回调
     *
     * @param data 广告的数据
     */
    void onAdData(HdAdData data);

    /**
     * 广告点击
     */
    void onAdClick();

    /**
     * 收到的json数据
     *
     * @param json json数据
     */
    void onJsonReceived(String json);

    /**
     * 广告关闭
     */
    void onClose();
}
