/*
 * Loader for interaction ads. It inherits loading and configuration from BaseAdLoader, reports its
 * source type as INTERACTION and leaves display to the base class's showInternal.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

public class InteractionAdLoader extends BaseAdLoader {

    public InteractionAdLoader(Context context, AdSource adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, AdContainer adContainer, String slotTag) {
        super(context, adConfig, positionConfigItem, adEventListener, adContainer, slotTag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // The type is fixed, so every instance reports INTERACTION whatever its config or slot.
        AdSourceType type = AdSourceType.INTERACTION;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        // Display is left entirely to showInternal with the given Activity; nothing specific to
        // interaction ads happens here.
        showInternal(activity);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
