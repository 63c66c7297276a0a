package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/** Answer of an ad position config request: the config, or an error code and message. Callers implement
 * the config answer under one of two names, onLoaded or onReady; each forwards to the other. */
public interface AdStateListener {
    default void onLoaded(PositionConfigBean bean) {
        onReady(bean);
    }

    default void onReady(PositionConfigBean bean) {
        onLoaded(bean);
    }

    void onError(int code, String msg);
}
