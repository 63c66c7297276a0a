package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** What AdLoadManager makes for a source no loader is known for: it names the source and loads nothing (the layer skips it). */
public class PlaceholderAdLoader extends AdLoader {
    public PlaceholderAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                               AdEventListener listener, AdContainer container, String positionName) {
        super(context, adSource, item, listener, container, positionName);
    }
}
