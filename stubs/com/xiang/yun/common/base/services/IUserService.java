// Stand-in for the maker's IUserService (a module service the app reaches through ServiceManager, which makes it by this class name): no one is
// logged in.
package com.xiang.yun.common.base.services;

import android.app.Application;
import com.android.volley.Response;
import com.xiang.yun.common.base.beans.wx.WxLoginResult;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.net.StarbabaServerError;

import unnamed.ModuleService;

public class IUserService implements ModuleService {
    @Override
    public void init(Application application) {
    }

    public WxUserLoginResult getWxUserInfo() {
        return null;
    }

    /** Binding WeChat to the account needs a signed-in account: the answer is "not logged in". */
    public void bindWeChatInfoToAccount(WxLoginResult wxResult, Response.Listener<WxUserLoginResult> listener,
                                        Response.ErrorListener errorListener) {
        StarbabaServerError error = new StarbabaServerError();
        error.setErrorCode(401);
        error.setMessage("not logged in");
        errorListener.onErrorResponse(error);
    }

    /** When the user's install was attributed; no one is logged in, so never (0). */
    public long getUserAttributionTime() {
        return 0L;
    }

    /** Binding WeChat to the account needs a signed-in account: the answer is "not logged in". */
    public void bindWeChatInfoToAccount(WxLoginResult wxResult, Response.Listener<unnamed.ResponseBean> listener) {
        unnamed.ResponseBean answer = new unnamed.ResponseBean();
        answer.setSuccess(false);
        answer.setCode(401);
        answer.setMessage("not logged in");
        listener.onResponse(answer);
    }

    /** Signing in with the ad head (the device) is refused: the answer is "not logged in". */
    public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        StarbabaServerError error = new StarbabaServerError();
        error.setErrorCode(401);
        error.setMessage("not logged in");
        errorListener.onErrorResponse(error);
    }

    /** The second attribution time the start's answer gives; no one is logged in, so it is not kept. */
    public void saveUserSecondAttributionTime(long time) {
    }

    /** Updating the account's cdid needs a signed-in account: the answer is "not logged in". */
    public void updateUserCdid(String cdid, Response.Listener<org.json.JSONObject> listener,
                               Response.ErrorListener errorListener) {
        StarbabaServerError error = new StarbabaServerError();
        error.setErrorCode(401);
        error.setMessage("not logged in");
        errorListener.onErrorResponse(error);
    }
}
