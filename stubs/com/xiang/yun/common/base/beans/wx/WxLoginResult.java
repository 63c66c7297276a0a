// Stand-in for the maker's WeChat authorisation result: a WeChat SDK code (0 is success) and the user's ids.
package com.xiang.yun.common.base.beans.wx;

public class WxLoginResult {
    private int resultCode;
    private String errMsg;
    private boolean hasBindBefore;
    private String openId;
    private String unionId;
    private UserInfo userInfo;

    public boolean isSuccess() {
        return resultCode == 0;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public boolean isHasBindBefore() {
        return hasBindBefore;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo {
        private String nickName;
        private String iconUrl;

        public String getNickName() {
            return nickName;
        }

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
