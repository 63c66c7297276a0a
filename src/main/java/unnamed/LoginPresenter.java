/*
 * Drives account login and registration for a Listener2 view. setLoginParams builds the request
 * JSON and records username and password, then calls login, which either calls AccountApi or, when
 * UserSession already has a valid token, completes at once. Results go to the view through
 * onComplete or onError and to other components as an IntObjectHolder with code 3 on the default
 * EventBus. destroy sets a flag that each view call checks, so responses arriving later do not
 * touch the cleared view.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.net.bean.account.LoginResultBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录表现器
 */
public class LoginPresenter implements PlaybackController {

    public Listener2 view;
    public JSONObject params;
    public boolean destroyed;
    public String username;
    public String password;

    public LoginPresenter(Context context, Listener2 listener2) {
        view = listener2;
    }

    @Override
    public void destroy() {
        // Callbacks test this flag rather than view, so setting it is what keeps late responses
        // away from the nulled view.
        destroyed = true;
        view = null;
    }


    public final void login() {
        // A network login happens only with no session or an expired token; otherwise the existing
        // session is reused.
        if (!UserSession.isLoggedIn() || UserSession.isTokenExpired()) {
            AccountApi.login(params, new IResponse<LoginResultBean>() {
                @Override
                public void onSuccess(LoginResultBean loginResultBean) {
                    // Session, saved credentials and the event are updated even after destroy;
                    // only the view call is guarded.
                    UserSession.login(String.valueOf(loginResultBean.getId()), loginResultBean.getToken());
                    AccountManager.saveCredentials(loginResultBean.getToken(), password, username);
                    EventBus.getDefault()
                            .post(new IntObjectHolder(3, loginResultBean));
                    if (!destroyed) {
                        view.onComplete();
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    if (!destroyed) {
                        // The server message is appended to a decoded prefix before reaching the
                        // view.
                        view.onError(StringDecoder.decrypt("") + msg);
                    }
                }
            });
        } else {
            if (!destroyed) {
                // No new token exists on this path, so null is passed with the username and
                // password stored by setLoginParams; this save is skipped once destroyed.
                AccountManager.saveCredentials(null, password, username);
                view.onComplete();
            }
        }
    }

    /**
     * 账号注册
     */
    public void register(String username, String password) {
        // The parameters shadow the username and password fields, which stay unchanged by
        // registration.
        AccountApi.requestWithParams(username, password, new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
                AccountManager.saveAccount(username);
                EventBus.getDefault()
                        .post(new IntObjectHolder(3, new LoginResultBean(0, username)));
                if (!destroyed) {
                    view.onComplete();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (!destroyed) {
                    view.onError(StringDecoder.decrypt("") + msg);
                }
            }
        });
    }

    /**
     * 将登录来源转换为登录类型
     */
    public final int toLoginType(String type) {
        // Empty or unrecognized sources map to 0; two decoded values map to 1 and 2.
        if (TextUtils.isEmpty(type)) {
            return 0;
        }
        if (type.equals(StringDecoder.decrypt(""))) {
            return 1;
        }
        if (type.equals(StringDecoder.decrypt(""))) {
            return 2;
        }
        return 0;
    }


    /**
     * 设置登录所需帐号密码并登录
     */
    public void setLoginParams(String appkey, String channel, String userName, String password, String loginSource) {
        try {
            // params is rebuilt on every call, and username, password and login are reached only
            // if every put succeeds.
            this.params = new JSONObject();
            params.put(StringDecoder.decrypt(""), userName);
            params.put(StringDecoder.decrypt(""), password);
            params.put(StringDecoder.decrypt(""), appkey);
            params.put(StringDecoder.decrypt(""), channel);
            params.put(StringDecoder.decrypt(""), toLoginType(loginSource));
            this.username = userName;
            this.password = password;
            login();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
