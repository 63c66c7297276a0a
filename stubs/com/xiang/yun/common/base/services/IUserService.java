// Stand-in for the maker's IUserService (a module service the app reaches through ServiceManager): no one is
// logged in.
package com.xiang.yun.common.base.services;

import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;

import unnamed.ModuleService;

public interface IUserService extends ModuleService {
    default WxUserLoginResult getWxUserInfo() {
        return null;
    }
}
