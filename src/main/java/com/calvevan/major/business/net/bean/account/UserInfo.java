package com.calvevan.major.business.net.bean.account;

/** The signed-in user's profile as the server sends it. */
public class UserInfo {
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
