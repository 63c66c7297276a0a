package unnamed;

/** An Alipay sign-in that succeeded: the user's id and auth code. */
public class AliLoginResult {
    private String userId;
    private String authCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
