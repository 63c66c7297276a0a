// Stand-in for the maker's WeChat user info bean.
package com.xiang.yun.common.base.beans.wx;

public class WxUserLoginResult {
    private String currentCity;

    public String getCurrentCity() {
        return currentCity;
    }
}
