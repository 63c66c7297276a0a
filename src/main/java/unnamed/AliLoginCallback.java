package unnamed;

/** The outcome of an Alipay sign-in authorisation. */
public interface AliLoginCallback {
    void onSuccess(AliLoginResult result);

    void onFailure(String failureReason);
}
