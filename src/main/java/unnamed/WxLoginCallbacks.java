/*
 * Routes WeChat login results to registered listeners. A successful result that was not bound
 * before is first sent to IUserService to bind it to the account, and the bind success or error
 * then ends in dispatchResult. The broadcast variant notifies only its list, while the binding
 * variant notifies a delegate first and then its list. Each dispatch clears the list it was given,
 * so every registered listener receives at most one login result.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xiang.yun.common.base.beans.wx.WxLoginResult;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.net.StarbabaServerError;
import com.xiang.yun.common.base.services.IUserService;

import java.util.List;

/**
 * 微信登录相关call-backs
 */
public class WxLoginCallbacks {

    public final WxLoginListener broadcastListener;

    public final WxLoginListener bindingListener;

    public WxLoginCallbacks(List<WxLoginListener> bindingListeners, List<WxLoginListener> broadcastListeners, WxLoginListener listener) {
        // Both lists are stored as passed, not copied, so the clear in dispatchResult also empties
        // the caller's lists.
        this.broadcastListener = new CompositeLoginListener(broadcastListeners);
        this.bindingListener = new BindingLoginListener(listener, bindingListeners);
    }

    /**
     * 1 广播消息
     * 2绑定账户
     */
    public WxLoginListener getListener(int type) {
        // Any type other than 1 or 2 falls back to the broadcast listener through the recursive
        // call with 1.
        if (type == 1) {
            return broadcastListener;
        } else if (type == 2) {
            return bindingListener;
        } else {
            return getListener(1);
        }
    }

    public static final class BindingLoginListener implements WxLoginListener {

        public final List<WxLoginListener> listeners;

        /**
         * May be null; a null delegate is skipped both in onResp and in dispatchResult.
         */
        public WxLoginListener delegate;

        public BindingLoginListener(WxLoginListener delegate, List<WxLoginListener> listeners) {
            this.listeners = listeners;
            this.delegate = delegate;
        }

        @Override
        public void onLogin(WxLoginResult wxResult) {
            // Three paths follow: an already bound success dispatches at once, an unbound success
            // dispatches only after the bind request answers, and a failure or null result
            // dispatches directly.
            if (wxResult != null && wxResult.isSuccess()) {
                if (wxResult.isHasBindBefore()) {
                    //如果之前绑定过
                    dispatchResult(wxResult);
                    return;
                }
                // A copy is needed because wxResult is reassigned in the else branch, so it is not
                // effectively final and cannot be captured by the lambda.
                WxLoginResult theWxlResult1 = wxResult;
                ServiceManager.getService(IUserService.class).bindWeChatInfoToAccount(wxResult,
                        response -> onBindSuccess(theWxlResult1, response), this::onBindError);
            } else {
                // A null result is replaced with a generic ERR_COMM error so listeners never
                // receive null.
                if (wxResult == null) {
                    wxResult = new WxLoginResult();
                    wxResult.setResultCode(BaseResp.ErrCode.ERR_COMM);
                    wxResult.setErrMsg(StringDecoder.decrypt(""));
                }
                dispatchResult(wxResult);
            }
        }

        @Override
        public void onUserLogin(WxUserLoginResult wxResult) {
        }

        @Override
        public void onResp(BaseResp baseResp) {
            if (delegate != null) {
                delegate.onResp(baseResp);
            }
            // Unlike dispatchResult, forwarding raw responses does not clear the list, so these
            // listeners can receive several responses.
            for (WxLoginListener listener : listeners) {
                if (listener != null) {
                    listener.onResp(baseResp);
                }
            }
        }

        private void onBindSuccess(WxLoginResult wxLoginResult, WxUserLoginResult userLoginResult) {
            String desString = StringDecoder.decrypt("") + userLoginResult;
            // Listeners receive the original WeChat result, not the user login response returned
            // by the bind call.
            dispatchResult(wxLoginResult);
        }

        /**
         * 绑定错误
         */
        private void onBindError(VolleyError vError) {
            WxLoginResult wxLoginError = new WxLoginResult();
            // Server errors keep their own error code, while any other Volley error maps to
            // ERR_COMM; both keep the error's message.
            if (vError instanceof StarbabaServerError) {
                wxLoginError.setResultCode(((StarbabaServerError) vError).getErrorCode());
            } else {
                wxLoginError.setResultCode(BaseResp.ErrCode.ERR_COMM);
            }
            wxLoginError.setErrMsg(vError.getMessage());
            dispatchResult(wxLoginError);
        }


        public final void dispatchResult(WxLoginResult wxResult) {
            if (delegate != null) {
                delegate.onLogin(wxResult);
            }

            for (WxLoginListener listener : listeners) {
                if (listener != null) {
                    listener.onLogin(wxResult);
                }
            }

            // Clearing after notifying makes each listener one-shot, and later results reach only
            // the delegate.
            listeners.clear();
        }
    }

    /**
     * Same bind-then-dispatch flow as the binding listener, but without a delegate.
     */
    public static final class CompositeLoginListener implements WxLoginListener {
        public final List<WxLoginListener> listeners;
        public CompositeLoginListener(List<WxLoginListener> listeners) {
            this.listeners = listeners;
        }

        @Override
        public void onLogin(WxLoginResult wxResult) {
            if (wxResult != null && wxResult.isSuccess()) {
                if (wxResult.isHasBindBefore()) {
                    //已经是绑定过的进行回调
                    dispatchResult(wxResult);
                    return;
                }

                // Copied for the lambda because wxResult is reassigned in the else branch.
                WxLoginResult theWxResult = wxResult;

                ServiceManager.getService(IUserService.class).bindWeChatInfoToAccount(wxResult,
                        response -> onBindSuccess(theWxResult, response), this::onBindError);

            } else {
                // A null result becomes an ERR_COMM error so listeners always get an object.
                if (wxResult == null) {
                    wxResult = new WxLoginResult();
                    wxResult.setResultCode(BaseResp.ErrCode.ERR_COMM);
                    wxResult.setErrMsg(StringDecoder.decrypt(""));
                }

                dispatchResult(wxResult);
            }
        }

        @Override
        public void onUserLogin(WxUserLoginResult wxResult) {
        }

        @Override
        public void onResp(BaseResp baseResp) {
            for (WxLoginListener listener : listeners) {
                if (listener != null) {
                    listener.onResp(baseResp);
                }
            }
        }


        private void onBindSuccess(WxLoginResult wxLoginResult, WxUserLoginResult userLoginResult) {
            String desString = StringDecoder.decrypt("") + userLoginResult;
            dispatchResult(wxLoginResult);
        }

        /**
         * 绑定错误
         */
        private void onBindError(VolleyError vError) {
            WxLoginResult wxLoginError = new WxLoginResult();
            if (vError instanceof StarbabaServerError) {
                wxLoginError.setResultCode(((StarbabaServerError) vError).getErrorCode());
            } else {
                wxLoginError.setResultCode(BaseResp.ErrCode.ERR_COMM);
            }
            wxLoginError.setErrMsg(vError.getMessage());
            // Both server and other errors end in dispatchResult, which releases the listeners.
            dispatchResult(wxLoginError);
        }


        public final void dispatchResult(WxLoginResult wxResult) {
            for (WxLoginListener listener : listeners) {
                if (listener != null) {
                    listener.onLogin(wxResult);
                }
            }
            // Each listener is notified of one login result only, because the list is emptied
            // here.
            listeners.clear();
        }
    }
}
