/*
 * Accepts a listener and a WeChat response but performs no action with either.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WxRespDispatcher {

    public static void dispatch(WxLoginListener callback, BaseResp baseResp) {
        // 不做任何处理
    }
}
