package unnamed;

/** The outcome of an Alipay payment. */
public interface PayCallback2 {
    void onSuccess();

    void onPayFailed(int code, String msg);
}
