package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xiang.yun.common.base.beans.wx.WxLoginResult;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;

/** Hears the outcome of a WeChat authorisation and of the account login that follows it. */
public interface WxLoginListener {
    void onLogin(WxLoginResult wxResult);

    void onUserLogin(WxUserLoginResult wxResult);

    void onResp(BaseResp baseResp);
}
