// Stand-in for the maker's WeChat login result and user info (the login SDK answers "not logged in").
package com.xiang.yun.common.base.beans.wx;

public class WxUserLoginResult {
    private String userId;
    private String currentCity;

    public String getUserId() {
        return userId;
    }

    public String getCurrentCity() {
        return currentCity;
    }
}
