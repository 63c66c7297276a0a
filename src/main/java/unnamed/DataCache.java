package unnamed;

import com.xiang.yun.common.base.beans.wx.WxLoginResult;

/** What the app keeps of the WeChat sign-in: the cached WeChat user (none while nobody signed in) and the page's callback. */
public class DataCache {
    private WxLoginResult wxUserInfo;
    private CallbackWrapper callback;

    public WxLoginResult getWxUserInfo() {
        return wxUserInfo;
    }

    public void setWxUserInfo(WxLoginResult wxUserInfo) {
        this.wxUserInfo = wxUserInfo;
    }

    public CallbackWrapper getCallback() {
        return callback;
    }

    public void setCallback(CallbackWrapper callback) {
        this.callback = callback;
    }
}
