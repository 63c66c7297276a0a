package com.calvevan.major.business.net.bean.account;

/** The server's answer to a login: the account's id, name and token. */
public class LoginResultBean {
    private long id;
    private String userName;
    private String token;

    public LoginResultBean() {
    }

    public LoginResultBean(long id, String userName) {
        this.id = id;
        this.userName = userName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
