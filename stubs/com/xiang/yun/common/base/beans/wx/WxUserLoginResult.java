// Stand-in for the maker's WeChat login result (the login SDK answers "not logged in", so none is made).
package com.xiang.yun.common.base.beans.wx;

public class WxUserLoginResult {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
