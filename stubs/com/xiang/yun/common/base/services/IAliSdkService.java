// Stand-in for the maker's IAliSdkService (a module service the app reaches through ServiceManager, which makes it by this class name): payments answer unpaid.
package com.xiang.yun.common.base.services;

import android.app.Application;
import android.app.Activity;
import android.content.Context;
import unnamed.PayCallback2;
import unnamed.ModuleService;

public class IAliSdkService implements ModuleService {
    @Override
    public void init(Application application) {
    }


    /** The Alipay SDK is a stand-in: every payment answers that the user cancelled (unpaid). */
    public void pay(Activity activity, String payInfo, String orderId, PayCallback2 callback) {
        callback.onPayFailed(6001, "cancelled: unpaid");
    }

    /** Signing a subscription needs the Alipay app: nothing is signed. */
    public void subscribe(Context context, String payInfo) {
    }

    /** The Alipay SDK is a stand-in: a sign-in authorisation fails, nobody is signed in. */
    public void callAliLoginAuthorize(Activity activity, boolean showLoading, unnamed.AliLoginCallback callback) {
        callback.onFailure("not signed in");
    }
}
