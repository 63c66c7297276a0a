// Stand-in for the maker's IUserService (a module service the app reaches through ServiceManager, which makes it by this class name): no one is
// logged in.
package com.xiang.yun.common.base.services;

import android.app.Application;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;

import unnamed.ModuleService;

public class IUserService implements ModuleService {
    @Override
    public void init(Application application) {
    }

    public WxUserLoginResult getWxUserInfo() {
        return null;
    }
}
