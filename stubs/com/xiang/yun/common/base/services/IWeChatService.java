// Stand-in for the maker's IWeChatService (a module service the app reaches through ServiceManager, which makes it by this class name): WeChat is not installed, a payment answers unpaid.
package com.xiang.yun.common.base.services;

import android.app.Application;
import unnamed.PayCallback;
import unnamed.ModuleService;

public class IWeChatService implements ModuleService {
    @Override
    public void init(Application application) {
    }


    /** WeChat is not on this device: every payment answers unpaid. */
    public void pay(Application application, String payInfo, PayCallback callback) {
        callback.onPayFailed(-5, "WeChat is not installed: unpaid");
    }

    public void pay(android.content.Context context, String payInfo, PayCallback callback) {
        callback.onPayFailed(-5, "WeChat is not installed: unpaid");
    }

    /** WeChat is not on this device: the authorisation fails, nobody is signed in. */
    public void callWxLoginAuthorize(android.content.Context context, int type, unnamed.WxLoginListener listener) {
        com.xiang.yun.common.base.beans.wx.WxLoginResult result = new com.xiang.yun.common.base.beans.wx.WxLoginResult();
        result.setResultCode(-1);
        result.setErrMsg("WeChat is not installed: not signed in");
        listener.onLogin(result);
    }
}
