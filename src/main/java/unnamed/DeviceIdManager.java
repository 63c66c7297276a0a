/*
 * Obtains a device query ID from the cn.shuzilm.core SDK, caches it through AdConfig and
 * PrefsStore, and reports it to the user service. initSdk must run first: it sets appContext,
 * which the query and the later callbacks use, and then starts the first query. onQueryResult
 * retries an empty or all-zero ID once; otherwise it passes the ID to updateCdid. updateCdid
 * either sends the ID at once or holds it in pendingCdid until flushPending is called. A
 * successful server reply is saved to preferences, so a later initSdk can seed the cache from it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.xiang.yun.common.base.services.IUserService;

import org.json.JSONObject;

public class DeviceIdManager {

    /**
     * volatile is needed for the double-checked locking in getInstance, so that no thread can see
     * a partly built instance.
     */
    public static volatile DeviceIdManager instance;
    public Context appContext;
    public String pendingCdid;
    /**
     * Counts failed queries for the life of the instance and is never reset. The first failure
     * raises it to 1, which passes the check and retries; the second raises it to 2, and the
     * failure is then reported.
     */
    public int retryCount = 0;

    public static DeviceIdManager getInstance() {
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化 SDK，若 logoUrl 为空直接回调 false 并提前返回
     */
    public void initSdk(Application app, AdConfig config) {
        String logoUrl = config.getLogoUrlOrDefault();
        if (TextUtils.isEmpty(logoUrl)) {
            ResultCallback2 cb = config.getExtraData();
            if (cb != null) cb.onResult(false, null);
            StringHelper.decrypt("");
            return;
        }

        // Must be set before queryDeviceId, because the callbacks reuse it for the network check,
        // the upload and the preferences.
        appContext = app;
        PrefsStore kv = new PrefsStore(app, StringHelper.decrypt(""));
        String cachedCdid = kv.getString(StringHelper.decrypt(""));
        // A previously saved ID seeds the data cache before the asynchronous query returns.
        if (!TextUtils.isEmpty(cachedCdid)) {
            AdConfig.initDataCache(cachedCdid);
        }
        cn.shuzilm.core.Main.init(app, logoUrl);
        cn.shuzilm.core.Main.setConfig(StringHelper.decrypt(""),
                StringHelper.decrypt(""));
        cn.shuzilm.core.Main.setConfig(StringHelper.decrypt(""),
                StringHelper.decrypt(""));
        queryDeviceId();
    }

    public void flushPending() {
        if (!TextUtils.isEmpty(pendingCdid)) {
            // pendingCdid is cleared after the hand-off, so a second call sends nothing.
            requestCdidUpdate(pendingCdid);
            pendingCdid = null;
        }
    }

    public final void queryDeviceId() {
        // The current user's token is passed in, and the result arrives later in onQueryResult.
        cn.shuzilm.core.Main.getQueryID(appContext, AdConfig.getCurrentUser().getToken(), null, 1, this::onQueryResult);
    }

    private void onQueryResult(String qid) {
        // 判断是否全零/空
        boolean isZero = TextUtils.isEmpty(qid) || qid.trim().chars().allMatch(c -> c == '0');

        StringHelper.decrypt("");
        String msg = StringHelper.decrypt("") + qid;

        // For example, " 000 " trims to "000" and counts as missing, the same as null or "".
        if (isZero) {
            String reportUrl = StringHelper.decrypt("");
            StringHelper.decrypt("");
            // The upload runs only when the user is enabled and the network is connected; the
            // retry below happens in either case.
            if (AppBootstrap.isUserEnabled() && DeviceInfoHelper.isNetworkConnected(appContext)) {
                CdidUploader.upload(appContext, reportUrl, true);
            }
            // 重试一次（最多 2 次尝试）
            if (++retryCount <= 1) {
                queryDeviceId();
                return;
            }
        } else {
            StringHelper.decrypt("");
            StringHelper.decrypt("");
            updateCdid(qid);
        }

        // 回调
        ResultCallback2 cb = AdConfig.getCurrentUser().getExtraData();
        // Reached only once retrying has ended or a non-zero ID has been handled, so the callback
        // fires once per query chain.
        if (cb != null) cb.onResult(!isZero, AdConfig.getStore().getSettings());
        AdSourceTracker.logFlag(!isZero);
    }

    public final void updateCdid(String newCdid) {
        // An ID equal to the stored settings value is ignored, so repeated queries do not report
        // it again.
        if (!newCdid.equals(AdConfig.getStore().getSettings())) {
            AdConfig.initDataCache(newCdid);
            // With no WeChat user info, the ID is held until flushPending; it has already been put
            // into the data cache.
            if (ServiceManager.getService(IUserService.class).getWxUserInfo() == null) {
                // 未登录时先暂存 cdid，之后由 flushPending 上报
                pendingCdid = newCdid;

                StringHelper.decrypt("");
                StringHelper.decrypt("");
            } else {
                requestCdidUpdate(newCdid);
            }
        } else {
            StringHelper.decrypt("");
            StringHelper.decrypt("");
        }
    }

    private void handleUpdateResponse(String cdid, JSONObject obj) {
        // Saves the ID that was sent so that initSdk can reuse it; the response object is not
        // read.
        new PrefsStore(appContext, StringHelper.decrypt(""))
                .putString(StringHelper.decrypt(""), cdid);
        StringHelper.decrypt("");
        StringHelper.decrypt("");
    }

    /** 真正上报新的 CDID 到服务器 */
    public final void requestCdidUpdate(String cdid) {
        // On error, the ID is neither saved nor queued again.
        ServiceManager.getService(IUserService.class).updateUserCdid(cdid,
                resp -> handleUpdateResponse(cdid, resp),
                err -> {
                    StringHelper.decrypt("");
                    String errInfo = StringHelper.decrypt("") + err.networkResponse;
                });
    }
}
