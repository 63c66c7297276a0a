/*
 * A feed-style ad view that passes every constructor argument straight to AdBaseView and then sets
 * the inherited default height to 45 dp.
 */
package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

public class FeedAdView extends AdBaseView {
    // 构造函数：接收广告展示所需的参数并传给父类
    public FeedAdView(Context mContext, final AdSource config, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener
            eventListener, AdContainer adContainer, String from) {
        super(mContext, config, positionConfig, eventListener, adContainer, from);
        // Assigned after the super call, so the parent constructor has already run by the time
        // this value is in place.
        defaultHeightDp = 45;
    }

}
