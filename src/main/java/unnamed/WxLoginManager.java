/*
 * Keeps the user's login record, parsed from API JSON into WxUserLoginResult, in memory together
 * with the WeChat and Ali binding flags, and mirrors it into an MMKV store with the current device
 * id. fetchLoginResult is the main entry point. It answers from memory; otherwise it queues the
 * caller's listeners and either reuses a stored record saved within 30 minutes or requests a fresh
 * one. saveLogin or onAutoLoginError then notifies the queue and clears it. ctime and cacheTime
 * are read from MMKV at construction and written back only through their setters.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.xiang.yun.common.base.beans.wx.WxLoginResult;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 登录管理
 */
public class WxLoginManager {

    public final AdApiClient apiClient;
    /**
     * Set when fetchLoginResult answered from the stored record; flushPendingLoad then sends the
     * deferred network request once and clears the flag.
     */
    public boolean loadPending = false;

    /**
     * Null until a login is parsed or restored; while it is null, fetchLoginResult starts a load
     * and requestWithSession and requestAuthed fail at once.
     */
    public WxUserLoginResult loginResult;
    public boolean aliBound;
    public boolean weixinBound;
    public long ctime;
    public long cacheTime;
    /**
     * Callers waiting on the single in-flight load; a non-empty list tells fetchLoginResult that a
     * load is already running. Because it is a CopyOnWriteArrayList, listeners added while it is
     * being iterated do not break that loop.
     */
    public final List<Response.Listener<WxUserLoginResult>> successListeners;
    public final List<Response.ErrorListener> errorListeners;

    public static final String EMPTY_TEXT = StringDecoder.decrypt("");
    public static final String CTIME_KEY = StringDecoder.decrypt("");
    public static final String CACHE_TIME_KEY = StringDecoder.decrypt("");
    public static final String USER_INFO_KEY = StringDecoder.decrypt("");
    public static final String LAST_LOGIN_KEY = StringDecoder.decrypt("");

    public WxLoginManager(Context context) {
        this.apiClient = new AdApiClient(context);
        this.successListeners = new CopyOnWriteArrayList<>();
        this.errorListeners = new CopyOnWriteArrayList<>();
        MMKV kv = KvStore.getStore(StringDecoder.decrypt(""));
        this.ctime = kv.decodeLong(StringDecoder.decrypt(""));
        this.cacheTime = kv.decodeLong(StringDecoder.decrypt(""));
    }

    /**
     * A positive cacheTime always wins; for example, cacheTime 0 and ctime 500 gives 500.
     */
    public long getLatestTime() {
        if (cacheTime > 0) {
            return cacheTime;
        }
        return ctime;
    }

    public boolean isAliBound() {
        return aliBound;
    }

    /**
     * The fresh result goes to applyLoginResult, which only refreshes memory and flags; request
     * errors are ignored.
     */
    public void flushPendingLoad() {
        if (this.loadPending) {
            loadPending = false;
            apiClient.requestFeed(response -> applyLoginResult(response), new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        }
    }

    /**
     * 绑定阿里账号
     */
    public void bindAliAccount(String userId) {
        // Ignored without a login record, so the Ali flag is only set on top of an existing login.
        if (TextUtils.isEmpty(userId) || loginResult == null) {
            return;
        }
        loginResult.setAliUserId(userId);
        loginResult.setBindAliFlag(true);
        aliBound = true;
    }

    public WxUserLoginResult getLoginResult() {
        return this.loginResult;
    }

    public long getCtime() {
        return ctime;
    }

    /**
     * 微信授权登陆
     */
    public void loginWithWx(WxLoginResult result, Response.Listener<WxUserLoginResult> successListener, Response.ErrorListener errorListener) {
        // A null result fails through errorListener without any network call.
        if (result == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decrypt("")));
            }
            return;
        }
        // Defaults sent when the result carries no user info.
        String iconUrl = "";
        String nickName = "";
        WxLoginResult.UserInfo userInfo = result.getUserInfo();
        if (userInfo != null) {
            nickName = userInfo.getNickName();
            iconUrl = userInfo.getIconUrl();
        }
        // On success, handleLoginResponse stores and persists the record before it calls
        // successListener.
        apiClient.postFieldSet(iconUrl, nickName, result.getOpenId(), result.getUnionId(),
                response -> handleLoginResponse(successListener, response),
                error -> {
                    StringDecoder.decrypt("");
                    String message = StringDecoder.decrypt("") + error.getMessage();
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                });
    }

    /**
     * 获取用户微信信息
     */
    public void fetchUserInfo(Response.Listener<WxUserLoginResult> successListener, Response.ErrorListener errorListener) {
        // Parses the response only when a success listener exists, and leaves loginResult and the
        // binding flags untouched.
        apiClient.requestRefresh(
                response -> {
                    if (successListener != null) {
                        WxUserLoginResult result = JSON.parseObject(response.toString(), WxUserLoginResult.class);
                        successListener.onResponse(result);
                    }
                },
                error -> {
                    if (errorListener != null) {
                        StringDecoder.decrypt("");
                        String message = StringDecoder.decrypt("") + error.getMessage();
                        errorListener.onErrorResponse(error);
                    }
                });
    }

    public boolean isWeixinBound() {
        return weixinBound;
    }

    public void setCacheTime(long cacheTime) {
        // Zero is treated as unset, so it never overwrites the stored value; the same rule holds
        // in setCtime.
        if (cacheTime == 0) {
            return;
        }
        this.cacheTime = cacheTime;
        KvStore.getStore(EMPTY_TEXT).encode(CACHE_TIME_KEY, this.cacheTime);
    }

    public final void setCtime(long ctime) {
        if (ctime == 0) {
            return;
        }
        this.ctime = ctime;
        KvStore.getStore(EMPTY_TEXT).encode(CTIME_KEY, this.ctime);
    }

    /**
     * Unlike saveLogin, this does not call UserSession.login, persist the record or notify queued
     * listeners.
     */
    private void applyLoginResult(JSONObject response) {
        WxUserLoginResult result = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        if (result != null) {
            StringDecoder.decrypt("");
            String message = StringDecoder.decrypt("") + result.toString();
            loginResult = result;
            weixinBound = result.isBindWeixinFlag();
            aliBound = loginResult.isBindAliFlag();
            DateUtils3.saveTimestamp(loginResult.getCurrentTimeStamp());
        }
    }

    /**
     * Returns null when nothing is stored, when the stored device id differs from this device's,
     * or when reading or parsing throws. A record without a device id is accepted.
     */
    public final WxUserLoginResult loadCachedLogin() {
        try {
            MMKV kv = KvStore.getStore(EMPTY_TEXT);
            String userResult = kv.decodeString(USER_INFO_KEY);
            if (TextUtils.isEmpty(userResult)) {
                return null;
            }

            WxUserLoginResult result = JSON.parseObject(userResult, WxUserLoginResult.class);
            String deviceId = result.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)
                    && !deviceId.equals(AppBootstrap.resolveDeviceId(AppBootstrap.getAppContext()))) {
                return null;
            }
            // The stored timestamp is replaced with the current time before the record is
            // returned.
            result.setCurrentTimeStamp(System.currentTimeMillis());
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A record from the network is not from cache, so saveLogin will persist it and update ctime.
     */
    private void handleAutoLoginResponse(JSONObject response) {
        WxUserLoginResult result = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        boolean fromCache = false;
        saveLogin(result, fromCache);
    }

    /**
     * On a network failure, any stored record is used regardless of its age, because the 30-minute
     * check applies only in fetchLoginResult. Only when no record exists are SplashAdManager and
     * the queued error listeners told of the failure.
     */
    private void onAutoLoginError(VolleyError error) {
        WxUserLoginResult cached = loadCachedLogin();
        if (cached != null) {
            saveLogin(cached, true);
        } else {
            SplashAdManager.getInstance().onNetworkChanged(false);
            for (Response.ErrorListener listener : errorListeners) {
                if (listener != null) {
                    listener.onErrorResponse(error);
                }
            }
        }
        // Clears the queue in both branches, so the next fetchLoginResult call starts a new load.
        successListeners.clear();
        errorListeners.clear();
    }

    /**
     * Same storage steps as handleLoginResponse but with no caller callback; weixinBound can only
     * be raised here, never lowered.
     */
    private void handleWxLoginResponse(JSONObject response) {
        StringDecoder.decrypt("");
        String message = StringDecoder.decrypt("") + response;
        loginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        persistLogin(loginResult);
        setCtime(loginResult.getCtime());
        if (loginResult!= null && loginResult.isBindWeixinFlag()) {
            weixinBound = true;
        }
    }

    private void handleLoginResponse(Response.Listener<WxUserLoginResult> successListener, JSONObject response) {
        StringDecoder.decrypt("");
        String message = StringDecoder.decrypt("") + response;
        loginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        persistLogin(loginResult);
        setCtime(loginResult.getCtime());
        if (loginResult!= null && loginResult.isBindWeixinFlag()) {
            weixinBound = true;
        }
        if (successListener != null) {
            successListener.onResponse(loginResult);
        }
    }

    /**
     * UserSession.login runs before the listeners are notified, so they see an active session.
     * With fromCache true, the timestamp, ctime and store are left as they were, so the stored
     * save time keeps counting against the 30-minute window. A null result notifies nobody but
     * still empties both lists, which drops the queued error listeners too.
     */
    public final void saveLogin(WxUserLoginResult result, boolean fromCache) {
        loginResult = result;
        if (loginResult != null) {
            UserSession.login(loginResult.getUserId(), loginResult.getToken());
            SplashAdManager.getInstance().onNetworkChanged(true);
            weixinBound = loginResult.isBindWeixinFlag();
            aliBound = loginResult.isBindAliFlag();
            if (!fromCache) {
                DateUtils3.saveTimestamp(loginResult.getCurrentTimeStamp());
                setCtime(loginResult.getCtime());
                persistLogin(loginResult);
            }
            DeviceIdManager.getInstance().flushPending();
            for (Response.Listener<WxUserLoginResult> next : successListeners) {
                if (next != null) {
                    next.onResponse(loginResult);
                }
            }
        }
        successListeners.clear();
        errorListeners.clear();
    }

    /**
     * Answers synchronously when a record is in memory; otherwise it delivers the result through
     * the queued listeners once the load settles.
     */
    public void fetchLoginResult(Response.Listener<WxUserLoginResult> successListener, Response.ErrorListener errorListener) {
        if (loginResult != null) {
            if (successListener != null) {
                successListener.onResponse(loginResult);
            }
            return;
        }
        // Empty queues mean no load is in flight, so this caller starts one.
        if (successListeners.isEmpty() && errorListeners.isEmpty()) {
            // 要请求数据了
            if (successListener != null) {
                successListeners.add(successListener);
            }
            if (errorListener != null) {
                errorListeners.add(errorListener);
            }
            WxUserLoginResult cached = loadCachedLogin();
            long lastLogin = KvStore.getStore(EMPTY_TEXT).decodeLong(LAST_LOGIN_KEY);
            // The window is 30 × 60 × 1000 = 1,800,000 ms. A record saved 10 minutes (600,000 ms)
            // ago is reused, and loadPending marks that a real request is still owed.
            if (cached != null && (System.currentTimeMillis() - lastLogin < 30 * 60 * 1000)) {
                StringDecoder.decrypt("");
                loadPending = true;
                saveLogin(cached, true);
                return;
            }
            apiClient.requestFeed(response -> {
                handleAutoLoginResponse(response);
            }, error -> {
                onAutoLoginError(error);
            });
        } else {
            // Joins the running load; saveLogin or onAutoLoginError will call these listeners.
            if (successListener != null) {
                successListeners.add(successListener);
            }
            if (errorListener != null) {
                errorListeners.add(errorListener);
            }
            StringDecoder.decrypt("");
        }
    }

    /**
     * The device id is stamped on the passed object synchronously so loadCachedLogin can later
     * reject records from another device. The JSON and the current time are written later on
     * TaskExecutor3, so serialization reflects the object's state at that moment.
     */
    public final void persistLogin(WxUserLoginResult result) {
        result.setDeviceId(AppBootstrap.resolveDeviceId(AppBootstrap.getAppContext()));
        TaskExecutor3.execute(new Runnable() {
            @Override
            public void run() {
                MMKV kv = KvStore.getStore(StringDecoder.decrypt(""));
                kv.encode(StringDecoder.decrypt(""), JSON.toJSONString(result));
                kv.encode(StringDecoder.decrypt(""), System.currentTimeMillis());
            }
        });
    }

    /**
     * errorListener is called without a null check, so callers must pass one; the url is sent as
     * the single form field.
     */
    public void requestWithSession(String url, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        if (loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decrypt("")));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decrypt(""), url);
        apiClient.postFormData(params, successListener, errorListener);
    }

    /**
     * 微信绑定
     */
    public void bindWeixin(String iconUrl, String nickName, String openId, String unionId) {
        // Does nothing once WeChat is bound; failures reach no caller.
        if (weixinBound) {
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            return;
        }
        apiClient.postFieldSet(iconUrl, nickName, openId, unionId,
                response -> {
                    handleWxLoginResponse(response);
                },
                error -> {
                    StringDecoder.decrypt("");
                    String message = StringDecoder.decrypt("") + error.getMessage();
                });
    }

    /**
     * 带授权的请求
     */
    public void requestAuthed(String api, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // Behaves like requestWithSession, with the same non-null errorListener requirement.
        if (loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decrypt("")));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decrypt(""), api);
        apiClient.postFormData(params, successListener, errorListener);
    }

}
