package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** The base of a loader whose ad is a view in the page: the view's default height, in dp, set by the subclass. */
public class AdBaseView extends AdLoader {
    protected int defaultHeightDp;

    public AdBaseView(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                      AdEventListener listener, AdContainer adContainer, String positionName) {
        super(context, adSource, positionConfig, listener, adContainer, positionName);
    }
}
